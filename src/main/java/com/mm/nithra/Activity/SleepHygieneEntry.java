/*
 * Runs a screen that loads a saved set of answers to thirteen sleep hygiene questions, lets the
 * user change them, and sends the new answers and their total back through the ApiInterface
 * client. onCreate reads the access key and record id from SharedPreference and starts the view
 * request in SleepHygieneEditMethod, whose callback fills the RecyclerView with
 * Adapter_sleep_hygiene_entry rows. Each row's radio group writes the chosen value into the shared
 * lists checked and checkedanswers, which the first bound row fills with the saved answers.
 * Tapping save runs onEditSleepHygieneMethod, which joins and sums those answers, posts them, and
 * on success shows the points dialog from onAlertDialog. onResume closes the screen when the
 * "sleephygieneback" preference is "1".
 */
package com.mm.nithra.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.SleepHygieneResponse.AddSleepHygieneResponse;
import com.mm.nithra.Response.SleepHygieneResponse.SleepHygieneViewListing;
import com.mm.nithra.Response.SleepHygieneResponse.SleepHygieneViewResponses;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that both shows and edits one sleep hygiene record; it is its own click listener for
 * the back, save and icon views.
 */
public class SleepHygieneEntry extends AppCompatActivity implements View.OnClickListener {
    /**
     * Retrofit service built in onCreate from Constants.getClient(); both the view request and the
     * edit request go through it.
     */
    ApiInterface apiInterface;
    private static final String TAG = SleepDiaryEntry.class.getSimpleName();
    Intent intent;
    /**
     * Static, so the last picked day, month index and year are shared by every instance and
     * outlive the activity; only the date picker callbacks write them.
     */
    public static int fromDay, fromMonth, fromYear;
    /**
     * accesskey and hd_id come from SharedPreference in onCreate and are passed to both requests;
     * date holds the stored record date shown in the header, and changeddate holds yesterday's
     * date in yyyy-MM-dd form.
     */
    String accesskey = "", userid = "", id = "", date = "",hd_id="",changeddate="",totalselectedanswerstring="";
    Fontutils fontutils;
    LinearLayout ll_save;
    ImageView img_back;
    TextView tv_title,tv_id_view,tv_id_view_date_text,tv_nodata,img_stock,img_eyes,tv_save, tv_description, tv_never, tv_rarely, tv_sometime, tv_freq,
            tv_always, tv_date, tv_datetext, tv_total_score, tv_total_score_count;
    RecyclerView recyclerview;
    /**
     * Question-id side of the per-row answer state: the first bound row adds every question's id,
     * and the radio listener overwrites entry (question id - 1). onEditSleepHygieneMethod treats an
     * empty list as "nothing answered".
     */
    public ArrayList<String> checked = new ArrayList<>();
    /**
     * Answer side, kept in step with checked: one entry per question, holding the answer as a
     * string from "0" to "4", overwritten by the radio listener. Its entries are joined for the
     * request and summed for the score.
     */
    public ArrayList<String> checkedanswers = new ArrayList<>();
    /**
     * One progress dialog shared by both requests; onCreate shows it before the view request, and
     * every callback path dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Running total that is added to on every save and never reset; the total that is sent and
     * shown comes from the local finalint instead.
     */
    int sum=0;
    /**
     * Sets up the full-screen layout, reads the stored keys, works out yesterday's date and then
     * starts the request that loads the saved answers. The request is sent only after the
     * RecyclerView has its layout manager, so the adapter set in its callback can draw at once.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar; this is set before setContentView so that it applies to the first
        // layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_sleep_hygiene_entry);
        // The client is created before any request method can run; both SleepHygieneEditMethod and
        // onEditSleepHygieneMethod use it without a null check.
        apiInterface = Constants.getClient().create(ApiInterface.class);
        intent = getIntent();
        accesskey = SharedPreference.getDefaults(SleepHygieneEntry.this, "accessKey");
        userid = SharedPreference.getDefaults(SleepHygieneEntry.this, "userid");
        // The same "hygieneid" preference is read into both id and hd_id; only hd_id is used by
        // the requests.
        id = SharedPreference.getDefaults(SleepHygieneEntry.this, "hygieneid");
        hd_id = SharedPreference.getDefaults(SleepHygieneEntry.this, "hygieneid");
        date = SharedPreference.getDefaults(SleepHygieneEntry.this, "hygienedate");
        // Shown before the layout is set up and dismissed only by the view request's callbacks, so
        // it covers the whole first load.
        progressDialog = new ProgressDialog(SleepHygieneEntry.this);
        progressDialog.show();
        progressDialog.setMessage("Please Wait...");
        // Formats today with a pattern and parses it back with the same pattern, which gives today
        // at midnight in the default time zone; the -1 day step below then starts from that
        // midnight.
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c);
        String formattedDate1 = df1.format(c);
        SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat fromUser1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // This local Date shadows the String field named date; later code in this method that
        // means the stored record date has to write this.date.
        Date date = null;
        try {
            date = fromUser.parse(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date1 = null;
        try {
            date1 = fromUser1.parse(formattedDate1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Previous day's date, sent with the edit request
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        c1.add(Calendar.DATE, -1);
        // changeddate is the day before today as yyyy-MM-dd. Calendar.add rolls across month and
        // year edges, so on the first of a month it gives the last day of the month before.
        changeddate = fromUser.format(c1.getTime());
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date1);
        c2.add(Calendar.DATE, -1);
        fontutils = new Fontutils(SleepHygieneEntry.this);
        tv_nodata=findViewById(R.id.tv_nodata);
        img_stock = findViewById(R.id.img_stock);
        img_eyes = findViewById(R.id.img_eyes);
        tv_title = findViewById(R.id.tv_title);
        img_back = findViewById(R.id.img_back);
        tv_id_view = findViewById(R.id.tv_id_view);
        tv_id_view_date_text = findViewById(R.id.tv_id_view_date_text);
        // Uses this.date, the "hygienedate" preference string, not the local midnight Date of the
        // same name.
        tv_id_view_date_text.setText(this.date);
        ll_save = findViewById(R.id.ll_save);
        img_back.setOnClickListener(this);
        ll_save.setOnClickListener(this);
        img_stock.setOnClickListener(this);
        // The graph and view icons get click handlers but start hidden, so their onClick cases run
        // only if some code makes them visible.
        img_stock.setVisibility(View.GONE);
        img_eyes.setOnClickListener(this);
        img_eyes.setVisibility(View.GONE);
        tv_title.setText("Sleep Hygiene");
        tv_description = findViewById(R.id.tv_description);
        tv_never = findViewById(R.id.tv_never);
        tv_rarely = findViewById(R.id.tv_rarely);
        tv_sometime = findViewById(R.id.tv_sometime);
        tv_freq = findViewById(R.id.tv_freq);
        tv_always = findViewById(R.id.tv_always);
        tv_date = findViewById(R.id.tv_date);
        tv_datetext = findViewById(R.id.tv_datetext);
        tv_total_score = findViewById(R.id.tv_total_score);
        tv_total_score_count = findViewById(R.id.tv_total_score_count);
        tv_save = findViewById(R.id.tv_save);
        recyclerview = findViewById(R.id.recycler_view);
        // A vertical linear list; setHasFixedSize tells RecyclerView that changes to the adapter's
        // contents do not change the list view's own size.
        recyclerview.setNestedScrollingEnabled(true);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(SleepHygieneEntry.this, LinearLayoutManager.VERTICAL, false));
        // Starts the asynchronous load of the saved answers for hd_id; rows, and with them the
        // checked and checkedanswers entries, only exist after its callback has set the adapter.
        SleepHygieneEditMethod(accesskey, hd_id);
        // Puts icon glyphs into the two hidden icon views and the date view.
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), img_stock);
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), img_eyes);
        ImageIcon.dateLogonithraapp.apply(getApplicationContext(), tv_id_view);
        fontutils.changeFontOfTextView(findViewById(R.id.tv_description));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_never));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_rarely));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_sometime));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_freq));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_always));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_date));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_datetext));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_total_score));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_total_score_count));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_save));
    }

    /**
     * Routes clicks by view id. Save sends the edited answers, the graph icon opens
     * Sleep_Hygiene_Graph, the eye icon switches to a read-only title and hides save, and the two
     * date views open a date picker.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
            // onEditSleepHygieneMethod shows the progress dialog itself before the request.
            case R.id.ll_save:
                onEditSleepHygieneMethod();
                break;
            // Opens the graph screen without extras, unlike the dialog's graph button, which adds
            // "hygiene_back".
            case R.id.img_stock:
                Intent intent=new Intent(SleepHygieneEntry.this,Sleep_Hygiene_Graph.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            // Read-only mode only hides the save view and retitles; the radio buttons in the rows
            // stay enabled.
            case R.id.img_eyes:
                tv_title.setText("View Sleep Hygiene");
                ll_save.setVisibility(View.GONE);
                img_eyes.setVisibility(View.GONE);
                break;
            // Opens a picker that starts on today; the chosen date is written into the static from
            // fields and shown as dd-MM-yyyy in the header text view.
            case R.id.tv_id_view:
                final Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(SleepHygieneEntry.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        mcurrentDate.set(Calendar.YEAR, selectedyear);
                        mcurrentDate.set(Calendar.MONTH, selectedmonth);
                        mcurrentDate.set(Calendar.DATE, selectedday);
                        SleepHygieneEntry.fromDay = selectedday;
                        SleepHygieneEntry.fromMonth = selectedmonth;
                        SleepHygieneEntry.fromYear = selectedyear;
                        // DatePicker months are 0-based, so 1 is added. For example, day 5 and
                        // month index 2 give "05-03-" followed by the year.
                        String dayFrom = String.valueOf(fromDay);
                        int month = fromMonth + 1;
                        String mon = String.valueOf(month);
                        // Pads a single digit to two, so the text keeps the dd-MM-yyyy width that
                        // the stored date uses.
                        if (fromDay < 10) {
                            dayFrom = "0" + fromDay;
                        }
                        if (month < 10) {
                            mon = "0" + month;
                        }
                        tv_id_view_date_text.setText(dayFrom + "-" + mon + "-" + fromYear);
                    }
                }, mYear, mMonth, mDay);
                mDatePicker.setTitle(getResources().getString(R.string.app_name));
                // Caps the picker at the current moment, so no future day can be chosen.
                mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                mDatePicker.show();
                break;
            // Same picker as the case above, opened from the date text itself; it writes the same
            // static fields and the same header view.
            case R.id.tv_id_view_date_text:
                final Calendar mcurrentDatetext = Calendar.getInstance();
                int mYeartext = mcurrentDatetext.get(Calendar.YEAR);
                int mMonthtext = mcurrentDatetext.get(Calendar.MONTH);
                int mDaytext = mcurrentDatetext.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePickertext = new DatePickerDialog(SleepHygieneEntry.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        mcurrentDatetext.set(Calendar.YEAR, selectedyear);
                        mcurrentDatetext.set(Calendar.MONTH, selectedmonth);
                        mcurrentDatetext.set(Calendar.DATE, selectedday);
                        SleepHygieneEntry.fromDay = selectedday;
                        SleepHygieneEntry.fromMonth = selectedmonth;
                        SleepHygieneEntry.fromYear = selectedyear;
                        String dayFrom = String.valueOf(fromDay);
                        int month = fromMonth + 1;
                        String mon = String.valueOf(month);
                        if (fromDay < 10) {
                            dayFrom = "0" + fromDay;
                        }
                        if (month < 10) {
                            mon = "0" + month;
                        }
                        tv_id_view_date_text.setText(dayFrom + "-" + mon + "-" + fromYear);
                    }
                }, mYeartext, mMonthtext, mDaytext);
                mDatePickertext.setTitle(getResources().getString(R.string.app_name));
                mDatePickertext.getDatePicker().setMaxDate(System.currentTimeMillis());
                mDatePickertext.show();
                break;
        }
    }

    /**
     * Fetches the saved record for hd_id and shows its listing as rows, or the no-data text when
     * the listing is empty. Every callback path dismisses the progress dialog that onCreate
     * showed. Errors appear as toasts carrying the server message or the exception message.
     */
    public void SleepHygieneEditMethod(String accesskey, String hd_id) {
        try {
            // enqueue runs the call off the main thread, and Retrofit delivers the callback on the
            // main thread, which is why the callback can touch views directly.
            apiInterface.doSleepHygieneViewResponse(accesskey, hd_id).enqueue(new Callback<SleepHygieneViewResponses>() {
                @Override
                public void onResponse(Call<SleepHygieneViewResponses> call, Response<SleepHygieneViewResponses> response) {
                    // Only HTTP 200 is read as a parsed body; any other code goes to the no-data
                    // branch below.
                    if (response.code() == 200) {
                        progressDialog.dismiss();
                        SleepHygieneViewResponses responses = response.body();
                        // The server reports its result as the string "true" in status, separately
                        // from the HTTP code.
                        if (responses.getStatus().equals("true")) {
                            Log.e(TAG, "success->" + response.body().getMessage());
                            List<SleepHygieneViewListing> sleepHygieneViewListings = responses.getListing();
                            // A non-empty listing builds the adapter, and an empty one shows
                            // tv_nodata instead.
                            if (sleepHygieneViewListings.size()!=0) {
                                if (sleepHygieneViewListings.size() == 0) {
                                    recyclerview.setVisibility(View.GONE);
                                    tv_nodata.setVisibility(View.VISIBLE);
                                } else {
                                    recyclerview.setVisibility(View.VISIBLE);
                                    tv_nodata.setVisibility(View.GONE);
                                    // The adapter keeps a reference to the list from the response
                                    // and the activity as its Context, which it uses for colours
                                    // and fonts.
                                    Adapter_sleep_hygiene_entry adapter_sleep_hygiene_entry = new Adapter_sleep_hygiene_entry(sleepHygieneViewListings, SleepHygieneEntry.this);
                                    recyclerview.setAdapter(adapter_sleep_hygiene_entry);
                                }
                            }
                            else {
                                recyclerview.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // A 200 reply whose status is not "true" leaves the list as it is and
                            // only shows the server's message.
                            Toasty.error(SleepHygieneEntry.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        // For a non-200 reply, Retrofit leaves body() null, so the message comes
                        // from the reply's status line.
                        progressDialog.dismiss();
                        recyclerview.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                        String message = response.body() != null ? response.body().getMessage() : response.message();
                        Toasty.error(SleepHygieneEntry.this, "" + message, Toast.LENGTH_SHORT, true).show();
                    }
                }

                // Network or conversion failure: shows the throwable's message and ends the wait
                // dialog; the list stays hidden or empty.
                @Override
                public void onFailure(Call<SleepHygieneViewResponses> call, Throwable t) {
                    Toasty.error(SleepHygieneEntry.this, "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while building or enqueueing the call; errors raised
            // later inside the callbacks are not caught here.
            progressDialog.dismiss();
            Toasty.error(SleepHygieneEntry.this, "" + e.getMessage(), Toast.LENGTH_SHORT, true).show();
        }
    }

    /**
     * Inner (non-static) adapter, so its bind code can write straight into the activity's checked
     * and checkedanswers lists. Each row shows one question with five radio choices worth 0 to 4.
     */
    public class Adapter_sleep_hygiene_entry extends RecyclerView.Adapter<Adapter_sleep_hygiene_entry.MyViewHolder> {
        private final String TAG = Adapter_sleep_hygiene_entry.class.getSimpleName();
        /**
         * Rows are read from this list by adapter position, so position n shows entry n of the
         * server listing.
         */
        List<SleepHygieneViewListing> sleepHygieneViewListings;
        private Context activity;
        Fontutils fontutils;

        /**
         * activity is used for getResources() colours and to build each holder's Fontutils.
         */
        public Adapter_sleep_hygiene_entry(List<SleepHygieneViewListing> sleepHygieneViewListings, Context activity) {
            this.sleepHygieneViewListings = sleepHygieneViewListings;
            this.activity = activity;
        }

        /**
         * Inflates one edit_sleep_hygiene row per holder without attaching it, as RecyclerView
         * needs.
         */
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_sleep_hygiene, parent, false);
            return new MyViewHolder(view);
        }

        /**
         * Fills a row from the listing, preselects and tints the answer recorded for it (at first
         * the saved one) and attaches the change listener. The first bind puts every question's id
         * and saved answer into the shared lists, question n as entry n - 1.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            for (int i = checked.size(); i < sleepHygieneViewListings.size(); i++) {
                checked.add(sleepHygieneViewListings.get(i).getQueId());
                checkedanswers.add(sleepHygieneViewListings.get(i).getAnswer());
            }
            String answer = checkedanswers.get(position);
            // An empty question shows "-" so that the row never renders blank.
            if (!sleepHygieneViewListings.get(position).getQuestion().equals("") && !sleepHygieneViewListings.get(position).getQuestion().isEmpty()) {
                holder.tv_text.setText(sleepHygieneViewListings.get(position).getQuestion());
            } else {
                holder.tv_text.setText("-");
            }
            // The number label is left as it was when the id is empty, so a recycled holder can
            // still show the previous row's number.
            if (!sleepHygieneViewListings.get(position).getQueId().equals("") && !sleepHygieneViewListings.get(position).getQueId().isEmpty()) {
                holder.tv_no.setText(sleepHygieneViewListings.get(position).getQueId()+".");
            }
            // Answers "0" to "4" select radio1 to radio5, tinted blue, green, yellow, orange and
            // red in that order. Any other value leaves no button selected.
            // The preset is applied while the row has no listener, so selecting the recorded
            // answer reports nothing, to this question or to the one the row showed before.
            holder.radio_group.setOnCheckedChangeListener(null);
            holder.radio_group.clearCheck();
            if (!answer.equals("") && !answer.isEmpty()) {
                if (answer.equals("0")) {
                    holder.radio1.setChecked(true);
                    holder.radio1.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.bluecolor)));
                }
                else if (answer.equals("1")) {
                    holder.radio2.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.greencolor)));
                    holder.radio2.setChecked(true);
                }
                else if (answer.equals("2")) {
                    holder.radio3.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.yellowcolor)));
                    holder.radio3.setChecked(true);
                }
                else if (answer.equals("3")) {
                    holder.radio4.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.orangecolor)));
                    holder.radio4.setChecked(true);
                }
                else if (answer.equals("4")) {
                    holder.radio5.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.redcolor)));
                    holder.radio5.setChecked(true);
                }
            }
            Log.e(TAG, "sleepHygieneViewListings.get(position).getQueId() ->" + sleepHygieneViewListings.get(position).getQueId());
            // On a change, turns the question id ("1" to "13") into list index id - 1 and the
            // checked radio into an answer "0" to "4". List.set needs that index to exist already,
            // which the first bind makes for every question.
            holder.radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Log.e(TAG, "sleepHygieneViewListings.get(position).getQueId() ->" + sleepHygieneViewListings.get(position).getQueId());
                    // position is captured as final when bound, so the listener reads the question
                    // id of the row it was bound for.
                    if (sleepHygieneViewListings.get(position).getQueId().equals("1")) {
                        if (holder.radio1.isChecked()) {
                            checked.set(0,"0");
                            checkedanswers.set(0,"0");
                        }
                        else if (holder.radio2.isChecked()) {
                            checked.set(0,"1");
                            checkedanswers.set(0,"1");
                        }
                        else if (holder.radio3.isChecked()) {
                            checked.set(0,"2");
                            checkedanswers.set(0,"2");
                        }
                        else if (holder.radio4.isChecked()) {
                            checked.set(0,"3");
                            checkedanswers.set(0,"3");
                        }
                        else if (holder.radio5.isChecked()) {
                            checked.set(0,"3");
                            checkedanswers.set(0,"4");
                        }
                    }
                    else if (sleepHygieneViewListings.get(position).getQueId().equals("2")) {
                        if (holder.radio1.isChecked()) {
                            checked.set(1,"0");
                            checkedanswers.set(1,"0");
                        }
                        else if (holder.radio2.isChecked()) {
                            checked.set(1,"1");
                            checkedanswers.set(1,"1");
                        }
                        else if (holder.radio3.isChecked()) {
                            checked.set(1,"2");
                            checkedanswers.set(1,"2");
                        }
                        else if (holder.radio4.isChecked()) {
                            checked.set(1,"3");
                            checkedanswers.set(1,"3");
                        }
                        else if (holder.radio5.isChecked()) {
                            checked.set(1,"3");
                            checkedanswers.set(1,"4");
                        }
                    }
                    else if (sleepHygieneViewListings.get(position).getQueId().equals("3")) {
                        if (holder.radio1.isChecked()) {
                            checked.set(2,"0");
                            checkedanswers.set(2,"0");
                        }
                        else if (holder.radio2.isChecked()) {
                            checked.set(2,"1");
                            checkedanswers.set(2,"1");
                        }
                        else if (holder.radio3.isChecked()) {
                            checked.set(2,"2");
                            checkedanswers.set(2,"2");
                        }
                        else if (holder.radio4.isChecked()) {
                            checked.set(2,"3");
                            checkedanswers.set(2,"3");
                        }
                        else if (holder.radio5.isChecked()) {
                            checked.set(2,"3");
                            checkedanswers.set(2,"4");
                        }
                    }
                    else if (sleepHygieneViewListings.get(position).getQueId().equals("4")) {
                        if (holder.radio1.isChecked()) {
                            checked.set(3,"0");
                            checkedanswers.set(3,"0");
                        }
                        else if (holder.radio2.isChecked()) {
                            checked.set(3,"1");
                            checkedanswers.set(3,"1");
                        }
                        else if (holder.radio3.isChecked()) {
                            checked.set(3,"2");
                            checkedanswers.set(3,"2");
                        }
                        else if (holder.radio4.isChecked()) {
                            checked.set(3,"3");
                            checkedanswers.set(3,"3");
                        }
                        else if (holder.radio5.isChecked()) {
                            checked.set(3,"3");
                            checkedanswers.set(3,"4");
                        }
                    }
                    else if (sleepHygieneViewListings.get(position).getQueId().equals("5")) {
                        if (holder.radio1.isChecked()) {
                            checked.set(4,"0");
                            checkedanswers.set(4,"0");
                        }
                        else if (holder.radio2.isChecked()) {
                            checked.set(4,"1");
                            checkedanswers.set(4,"1");
                        }
                        else if (holder.radio3.isChecked()) {
                            checked.set(4,"2");
                            checkedanswers.set(4,"2");
                        }
                        else if (holder.radio4.isChecked()) {
                            checked.set(4,"3");
                            checkedanswers.set(4,"3");
                        }
                        else if (holder.radio5.isChecked()) {
                            checked.set(4,"3");
                            checkedanswers.set(4,"4");
                        }
                    }
                    else if (sleepHygieneViewListings.get(position).getQueId().equals("6")) {
                        if (holder.radio1.isChecked()) {
                            checked.set(5,"0");
                            checkedanswers.set(5,"0");
                        }
                        else if (holder.radio2.isChecked()) {
                            checked.set(5,"1");
                            checkedanswers.set(5,"1");
                        }
                        else if (holder.radio3.isChecked()) {
                            checked.set(5,"2");
                            checkedanswers.set(5,"2");
                        }
                        else if (holder.radio4.isChecked()) {
                            checked.set(5,"3");
                            checkedanswers.set(5,"3");
                        }
                        else if (holder.radio5.isChecked()) {
                            checked.set(5,"3");
                            checkedanswers.set(5,"4");
                        }
                    }
                    else if (sleepHygieneViewListings.get(position).getQueId().equals("7")) {
                        if (holder.radio1.isChecked()) {
                            checked.set(6,"0");
                            checkedanswers.set(6,"0");
                        }
                        else if (holder.radio2.isChecked()) {
                            checked.set(6,"1");
                            checkedanswers.set(6,"1");
                        }
                        else if (holder.radio3.isChecked()) {
                            checked.set(6,"2");
                            checkedanswers.set(6,"2");
                        }
                        else if (holder.radio4.isChecked()) {
                            checked.set(6,"3");
                            checkedanswers.set(6,"3");
                        }
                        else if (holder.radio5.isChecked()) {
                            checked.set(6,"3");
                            checkedanswers.set(6,"4");
                        }
                    }
                    else if (sleepHygieneViewListings.get(position).getQueId().equals("8")) {
                        if (holder.radio1.isChecked()) {
                            checked.set(7,"0");
                            checkedanswers.set(7,"0");
                        }
                        else if (holder.radio2.isChecked()) {
                            checked.set(7,"1");
                            checkedanswers.set(7,"1");
                        }
                        else if (holder.radio3.isChecked()) {
                            checked.set(7,"2");
                            checkedanswers.set(7,"2");
                        }
                        else if (holder.radio4.isChecked()) {
                            checked.set(7,"3");
                            checkedanswers.set(7,"3");
                        }
                        else if (holder.radio5.isChecked()) {
                            checked.set(7,"3");
                            checkedanswers.set(7,"4");
                        }
                    }
                    else if (sleepHygieneViewListings.get(position).getQueId().equals("9")) {
                        if (holder.radio1.isChecked()) {
                            checked.set(8,"0");
                            checkedanswers.set(8,"0");
                        }
                        else if (holder.radio2.isChecked()) {
                            checked.set(8,"1");
                            checkedanswers.set(8,"1");
                        }
                        else if (holder.radio3.isChecked()) {
                            checked.set(8,"2");
                            checkedanswers.set(8,"2");
                        }
                        else if (holder.radio4.isChecked()) {
                            checked.set(8,"3");
                            checkedanswers.set(8,"3");
                        }
                        else if (holder.radio5.isChecked()) {
                            checked.set(8,"3");
                            checkedanswers.set(8,"4");
                        }
                    }
                    else if (sleepHygieneViewListings.get(position).getQueId().equals("10")) {
                        if (holder.radio1.isChecked()) {
                            checked.set(9,"0");
                            checkedanswers.set(9,"0");
                        }
                        else if (holder.radio2.isChecked()) {
                            checked.set(9,"1");
                            checkedanswers.set(9,"1");
                        }
                        else if (holder.radio3.isChecked()) {
                            checked.set(9,"2");
                            checkedanswers.set(9,"2");
                        }
                        else if (holder.radio4.isChecked()) {
                            checked.set(9,"3");
                            checkedanswers.set(9,"3");
                        }
                        else if (holder.radio5.isChecked()) {
                            checked.set(9,"3");
                            checkedanswers.set(9,"4");
                        }
                    }
                    else if (sleepHygieneViewListings.get(position).getQueId().equals("11")) {
                        if (holder.radio1.isChecked()) {
                            checked.set(10,"0");
                            checkedanswers.set(10,"0");
                        }
                        else if (holder.radio2.isChecked()) {
                            checked.set(10,"1");
                            checkedanswers.set(10,"1");
                        }
                        else if (holder.radio3.isChecked()) {
                            checked.set(10,"2");
                            checkedanswers.set(10,"2");
                        }
                        else if (holder.radio4.isChecked()) {
                            checked.set(10,"3");
                            checkedanswers.set(10,"3");
                        }
                        else if (holder.radio5.isChecked()) {
                            checked.set(10,"3");
                            checkedanswers.set(10,"4");
                        }
                    }
                    else if (sleepHygieneViewListings.get(position).getQueId().equals("12")) {
                        if (holder.radio1.isChecked()) {
                            checked.set(11,"0");
                            checkedanswers.set(11,"0");
                        }
                        else if (holder.radio2.isChecked()) {
                            checked.set(11,"1");
                            checkedanswers.set(11,"1");
                        }
                        else if (holder.radio3.isChecked()) {
                            checked.set(11,"2");
                            checkedanswers.set(11,"2");
                        }
                        else if (holder.radio4.isChecked()) {
                            checked.set(11,"3");
                            checkedanswers.set(11,"3");
                        }
                        else if (holder.radio5.isChecked()) {
                            checked.set(11,"3");
                            checkedanswers.set(11,"4");
                        }
                    }
                    else if (sleepHygieneViewListings.get(position).getQueId().equals("13")) {
                        if (holder.radio1.isChecked()) {
                            checked.set(12,"0");
                            checkedanswers.set(12,"0");
                        }
                        else if (holder.radio2.isChecked()) {
                            checked.set(12,"1");
                            checkedanswers.set(12,"1");
                        }
                        else if (holder.radio3.isChecked()) {
                            checked.set(12,"2");
                            checkedanswers.set(12,"2");
                        }
                        else if (holder.radio4.isChecked()) {
                            checked.set(12,"3");
                            checkedanswers.set(12,"3");
                        }
                        else if (holder.radio5.isChecked()) {
                            checked.set(12,"3");
                            checkedanswers.set(12,"4");
                        }
                    }
                }
            });
        }

        /**
         * The row count is the listing size, so the question ids the server sends decide which
         * list indexes the listener can reach.
         */
        @Override
        public int getItemCount() {
            return sleepHygieneViewListings.size();
        }

        /**
         * Holds the number, question text, radio group and its five buttons, which are looked up
         * once per inflated row.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_no, tv_text;
            RadioGroup radio_group;
            RadioButton radio1,radio2,radio3,radio4,radio5;
            public MyViewHolder(View itemView) {
                super(itemView);
                // Writes a new Fontutils into the adapter's shared fontutils field each time a
                // holder is created; it is only used here, to set the question text's font.
                fontutils = new Fontutils(activity);
                tv_no = itemView.findViewById(R.id.tv_no);
                tv_text = itemView.findViewById(R.id.tv_text);
                radio_group = itemView.findViewById(R.id.radio_group);
                radio1 = itemView.findViewById(R.id.radio1);
                radio2 = itemView.findViewById(R.id.radio2);
                radio3 = itemView.findViewById(R.id.radio3);
                radio4 = itemView.findViewById(R.id.radio4);
                radio5 = itemView.findViewById(R.id.radio5);
                fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_text));

            }
        }
    }

    /**
     * Parses each string as an int and returns the values that parse, in their original order.
     * Entries that are empty, null or non-numeric are logged and dropped, so ["0", "", "3"] gives
     * [0, 3].
     */
    private ArrayList<Integer> getIntegerArray(ArrayList<String> stringArray) {
        ArrayList<Integer> result = new ArrayList<>();
        for (String stringValue : stringArray) {
            try {
                result.add(Integer.parseInt(stringValue));
            } catch (NumberFormatException nfe) {
                Log.e("NumberFormat", "Parsing failed! " + stringValue + " can not be an integer");
            }
        }
        return result;
    }
    /**
     * Same parsing as getIntegerArray: strings that fail to parse are skipped, and the save step
     * uses this result for the total that it sends and shows.
     */
    private ArrayList<Integer> finalgetIntegerArray(ArrayList<String> stringArray) {
        ArrayList<Integer> result = new ArrayList<>();
        for (String stringValue : stringArray) {
            try {
                result.add(Integer.parseInt(stringValue));
            } catch (NumberFormatException nfe) {
                Log.e("NumberFormat", "Parsing failed! " + stringValue + " can not be an integer");
            }
        }
        return result;
    }
    /**
     * Builds the edit request from the shared answer lists and sends it with yesterday's date and
     * the sum of the answers. The answers are sent as a comma-joined string with a trailing comma,
     * while the question ids sent are the fixed string "1" to "13". A success reply opens the
     * points dialog with the same total.
     */
    public void onEditSleepHygieneMethod() {
        StringBuilder concatTextanswers = new StringBuilder(), concatText = new StringBuilder();
        // An empty list means no row has been bound yet, for example when the view request failed
        // or returned no listing, and then only the "answer all" toast runs.
        if (checked.size() != 0) {
            if (checked != null) {
                // Builds the question id string; the request does not use it and sends the fixed
                // id list instead.
                for (int i = 0; i < checked.size(); i++) {
                    concatText.append(checked.get(i).toString() + ",");
                }
                String finalConcatText = "";
                // Joins the answers with a comma after each one, so ["0","2","4"] becomes
                // "0,2,4,". The string still keeps empty entries even though the sum below skips
                // them.
                for (int i = 0; i < checkedanswers.size(); i++) {
                    concatTextanswers.append(checkedanswers.get(i).toString() + ",");
                    finalConcatText = concatTextanswers.toString();
                }
                Log.e(TAG, "checked resultList questions ->" + checked);
                Log.e(TAG, "checked resultList answers ->" + checkedanswers);
                // Both lists of numbers come from checkedanswers; finalInts feeds the sum field,
                // and finalInts1 gives the total that is sent.
                ArrayList<Integer> finalInts = getIntegerArray(checkedanswers);
                ArrayList<Integer> finalInts1 = finalgetIntegerArray(checkedanswers);
                // Adds to the field, so the sum field carries the totals of earlier saves as well.
                for(int i : finalInts){
                    sum=sum+i;
                }
                // The total posted and shown. For answers "0","2","4" it is 6; with thirteen
                // answers each at most 4, they give at most 52.
                int finalint=0;
                for(int i : finalInts1){
                    finalint=finalint+i;
                }
                String finalstrng=String.valueOf(finalint);
                Log.e(TAG, "finalsum ->" +finalint);
                try {
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                    int finalfinalint = finalint;
                    // Posts the access key, record id, yesterday's date, the fixed question id
                    // list, the joined answers and the total as a string.
                    apiInterface.doEditSleepHygieneResponse(accesskey, hd_id, changeddate, "1,2,3,4,5,6,7,8,9,10,11,12,13", finalConcatText, finalstrng).enqueue(new Callback<AddSleepHygieneResponse>() {
                        @Override
                        public void onResponse(Call<AddSleepHygieneResponse> call, final Response<AddSleepHygieneResponse> response) {
                            // Same outcome split as the view request: HTTP 200 with status "true"
                            // counts as success, 200 with any other status shows the server
                            // message, and any other code shows the reply's status message.
                            if (response.code() == 200) {
                                progressDialog.dismiss();
                                AddSleepHygieneResponse responses = response.body();
                                // On success the points dialog gets finalfinalint, the total
                                // computed above, not a value from the reply.
                                if (responses.getStatus().equals("true")) {
                                    Log.e(TAG, "status ->" + responses.getStatus());
                                    Toasty.success(SleepHygieneEntry.this, "" + responses.getMessage(), Toast.LENGTH_SHORT, true).show();
                                    onAlertDialog(finalfinalint);
                                } else {
                                    Log.e(TAG, "error1 ->" + responses.getStatus());
                                    Toasty.error(SleepHygieneEntry.this, "" + responses.getMessage(), Toast.LENGTH_SHORT, true).show();
                                }
                            } else {
                                // For a non-200 reply Retrofit leaves body() null, so the message
                                // comes from the reply's status line.
                                progressDialog.dismiss();
                                String message = response.body() != null ? response.body().getMessage() : response.message();
                                Log.e(TAG, "status error1 ->" + message);
                                Toasty.error(SleepHygieneEntry.this, "" + message, Toast.LENGTH_SHORT, true).show();
                            }
                        }

                        // Transport failure: closes the wait dialog and shows the throwable's
                        // message; nothing from the lists is cleared, so a later tap sends again.
                        @Override
                        public void onFailure(Call<AddSleepHygieneResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            Log.e(TAG, "Throwable->" + t.getMessage());
                            Toasty.error(SleepHygieneEntry.this, "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
                        }
                    });
                } catch (Exception e) {
                    progressDialog.dismiss();
                    Log.e(TAG, "Exception->" + e.getMessage());
                    Toasty.error(SleepHygieneEntry.this, "" + e.getMessage(), Toast.LENGTH_SHORT, true).show();
                }
            }
        } else {
            Toasty.error(SleepHygieneEntry.this, "Please Answer All the Questions!! ", Toast.LENGTH_SHORT, true).show();
        }
    }

    /**
     * Shows a full-screen dialog with only the total points line; the emoji, points table and
     * action text in the layout are hidden. Its two buttons either close the dialog and leave this
     * screen, or open the graph screen.
     */
    public void onAlertDialog(int finalint) {
        final AlertDialog maindialog = new AlertDialog.Builder(SleepHygieneEntry.this).create();
        View alert = this.getLayoutInflater().inflate(R.layout.lifestyle_smiley_dialog, null);
        // Tapping outside or pressing back only closes the dialog and leaves the activity open.
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        // A transparent window background lets the layout's own shapes show without the default
        // dialog frame.
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnsubmit = alert.findViewById(R.id.btn_submit);
        Button btngraph = alert.findViewById(R.id.btn_graph);
        TextView tv_totalpoint = alert.findViewById(R.id.tv_totalpoint);
        ImageView img_emoji = alert.findViewById(R.id.img_emoji);
        img_emoji.setVisibility(View.GONE);
        LinearLayout ln_pointstable = alert.findViewById(R.id.ln_pointstable);
        ln_pointstable.setVisibility(View.GONE);
        TextView tv_action = alert.findViewById(R.id.tv_action);
        tv_action.setVisibility(View.GONE);
        // For a total of 6 this reads "Total Points : 6".
        tv_totalpoint.setText("Total Points : " + finalint);
        tv_totalpoint.setTextColor(alert.getResources().getColor(R.color.colorBlack));
        // Done closes the dialog and then leaves the activity through onBackPressed.
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maindialog.dismiss();
                onBackPressed();
            }
        });
        // Opens the graph screen with the extra "hygiene_back" set to "1"; this activity stays on
        // the back stack.
        btngraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maindialog.dismiss();
                Intent intent=new Intent(SleepHygieneEntry.this,Sleep_Hygiene_Graph.class);
                // onResume here closes this activity only if the "sleephygieneback" preference is
                // "1" when the activity comes back to the front.
                intent.putExtra("hygiene_back","1");
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        // Sizes the dialog window to the full display size in pixels; the fresh LayoutParams
        // replace the window's earlier attributes.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        lp.width = size.x;
        lp.height = size.y;
        window.setAttributes(lp);
        // requestWindowFeature has to run before the dialog's content is created, which happens on
        // the first show() below.
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(alert);
        maindialog.setTitle("");
        // Sets the enter and exit animation style on the window attributes before show(), so the
        // first appearance already uses it.
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();
    }

    /**
     * Each time the screen returns to the front, checks the "sleephygieneback" preference and
     * leaves the screen if it is "1".
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Read with equals right after, so this relies on getDefaults returning a non-null string
        // for a key that has not been set.
        String back = SharedPreference.getDefaults(SleepHygieneEntry.this, "sleephygieneback");
        Log.e(TAG, "back ->" + back);
        // Only the exact string "1" closes the screen; "0" or any other value leaves it open.
        if (back.equals("1")) {
            onBackPressed();
            // Resets the preference to "0" so that the next resume of this screen does not close
            // it again.
            SharedPreference.setDefaults(SleepHygieneEntry.this, "sleephygieneback", "0");
        }
    }

}
