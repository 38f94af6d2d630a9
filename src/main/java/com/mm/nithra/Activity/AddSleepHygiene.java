/*
 * Shows a sleep-hygiene questionnaire loaded from the server, takes one rating per question, and
 * posts the answers with a chosen date and a total score. onCreate reads the access key and other
 * values from SharedPreference, binds the views, sets the date to today and starts the question
 * request. The nested adapter fills the list and its radio-group listeners write question ids and
 * scores into the activity's shared lists `checked` and `checkedanswers`. onSubmitAddMethod joins
 * those lists, checks that all thirteen questions appear, sums the scores and sends them with
 * `changeddate`, which the date pickers can replace. On success a dialog shows the total, and
 * onResume closes the screen when a preference flag is set on return.
 */
package com.mm.nithra.Activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.SleepHygieneResponse.AddSleepHygieneResponse;
import com.mm.nithra.Response.SleepHygieneResponse.SleepHygieneQuestions;
import com.mm.nithra.Response.SleepHygieneResponse.SleepHygieneQuestionsListing;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import java.text.DateFormat;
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
 * Activity and single click listener for every tappable view on the screen; the view ids are
 * routed through the switch in onClick.
 */
public class AddSleepHygiene extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared by both requests: it is shown in onCreate before the questions load and again on
     * submit, and each callback path dismisses it.
     */
    ProgressDialog progressDialog;
    private static final String TAG = SleepDiaryEntry.class.getSimpleName();
    ApiInterface apiInterface;
    RecyclerView recyclerview;
    Fontutils fontutils;
    TextView img_stock, img_eyes, tv_title;
    ImageView img_back;
    TextView tv_id_view, tv_save;
    TextView tv_id_view_date_text;
    LinearLayout ll_save;
    String ha_id = "";
    /**
     * Read from the "accessKey" preference in onCreate and passed as the first argument of both
     * API calls.
     */
    String accesskey = "";
    /**
     * Question ids, appended by the adapter's radio listener each time a button in a question's
     * group is checked; a changed answer replaces the question's earlier one. onSubmitAddMethod
     * checks which questions were answered and sends them joined with commas.
     */
    public ArrayList<String> checked = new ArrayList<>();
    /**
     * Score strings "0" to "4", added in the same order as the ids in `checked`. They are joined
     * as the submitted answer list and parsed to compute the total.
     */
    public ArrayList<String> checkedanswers = new ArrayList<>();
    String totalselectedanswerstring = "";
    /**
     * Running total added to by the radio listeners and by onSubmitAddMethod; the total that is
     * sent and shown comes from a separate local sum.
     */
    int sum = 0;
    /**
     * Last date chosen in either picker, with the month kept zero-based as DatePicker reports it.
     * Because these fields are static, the values outlive this activity instance.
     */
    public static int fromDay, fromMonth, fromYear;
    //intent get String
    Intent intent;
    //Textview Initialization
    TextView tv_description, tv_never, tv_rarely, tv_sometime, tv_freq, tv_always, tv_date, tv_datetext, tv_total_score, tv_total_score_count, tv_nodata;
    /**
     * Holds the score string of the most recent radio change, one of "0" to "4".
     */
    String checkedstring = "";
    /**
     * `changeddate` is the yyyy-MM-dd date sent on submit. It starts as today and is overwritten
     * whenever a date is picked.
     */
    String changeddate = "", validationdate = "", validationdatesharedpreference = "", validatechangeddate = "";
    /**
     * `date1compare` holds the "twoweeksdate" preference; `date2compare` holds today in
     * dd-MM-yyyy.
     */
    String date1compare = "", date2compare = "";//validation Days string

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests full screen before setContentView so the layout is inflated without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        // Starts crash reporting before the layout is inflated, so failures from this point on are
        // captured.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_sleep_hygiene_entry);

        intent = getIntent();
        // Retrofit service built on the shared client from Constants; both network calls in this
        // class go through it.
        apiInterface = Constants.getClient().create(ApiInterface.class);
        ha_id = SharedPreference.getDefaults(this, "hygieneid");
        accesskey = SharedPreference.getDefaults(this, "accessKey");
        validationdatesharedpreference = SharedPreference.getDefaults(this, "twoweeksdate");
        date1compare = validationdatesharedpreference;
        fontutils = new Fontutils(this);
        progressDialog = new ProgressDialog(this);

        // Shown before the question request starts; SleepHygieneAddMethod's callbacks dismiss it.
        progressDialog.show();
        progressDialog.setMessage("Please Wait...");

        Calendar now = Calendar.getInstance();
        // There are two renderings of today: yyyy-MM-dd is the form the server receives, and
        // dd-MM-yyyy is the form shown on screen.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat formatterdd = new SimpleDateFormat("dd-MM-yyyy");
        String todaysdate = formatter.format(now.getTime());
        String formattedDate = formatterdd.format(now.getTime());

        SimpleDateFormat dff1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat formatt1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        // Formatting today and parsing it back yields a Date at local midnight, with the time of
        // day dropped.
        Date date1 = null;
        try {
            date1 = dff1.parse(todaysdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date dateforma1 = null;
        try {
            dateforma1 = formatt1.parse(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Adding zero days leaves the date unchanged, so `changeddate` and `validatechangeddate`
        // both equal today in yyyy-MM-dd.
        Calendar cc1 = Calendar.getInstance();
        cc1.setTime(date1);
        cc1.add(Calendar.DATE, 0);
        changeddate = dff1.format(cc1.getTime());
        validatechangeddate = dff1.format(cc1.getTime());
        Log.e(TAG, "changeddatechangeddate ->" + changeddate);


        // The same zero-day step on the dd-MM-yyyy date gives the text first shown in
        // `tv_id_view_date_text`.
        Calendar cc = Calendar.getInstance();
        cc.setTime(dateforma1);
        cc.add(Calendar.DATE, 0);
        String formatchangeddate = formatt1.format(cc.getTime());
        Log.e(TAG, "formatchangeddate ->" + formatchangeddate);

        // Because no days were added, this is the same string as `formatchangeddate`, and it is
        // stored for later comparison.
        String afterAddingWeekone = formatt1.format(cc.getTime());
        date2compare = afterAddingWeekone;


        img_stock = findViewById(R.id.img_stock);
        // The graph and eye icons are hidden on this screen but still get this activity as their
        // click listener.
        img_stock.setVisibility(View.INVISIBLE);
        img_eyes = findViewById(R.id.img_eyes);
        img_eyes.setVisibility(View.INVISIBLE);
        tv_title = findViewById(R.id.tv_title);
        img_back = findViewById(R.id.img_back);

        tv_id_view = findViewById(R.id.tv_id_view);
        // The calendar icon and the date text beside it both open a date picker that writes the
        // same fields.
        tv_id_view.setOnClickListener(this);
        tv_id_view_date_text=findViewById(R.id.tv_id_view_date_text);
        tv_id_view_date_text.setOnClickListener(this);
        tv_id_view_date_text.setText(formatchangeddate);
        ll_save = findViewById(R.id.ll_save);
        tv_nodata = findViewById(R.id.tv_nodata);
        img_back.setOnClickListener(this);
        ll_save.setOnClickListener(this);
        img_stock.setOnClickListener(this);
        img_eyes.setOnClickListener(this);
        // The default title is replaced by the "hygiene_entry" extra. The catch only handles a
        // thrown exception; a missing extra returns null and does not reach it.
        tv_title.setText("Edit Sleep Hygiene");
        try {
            String sleep = intent.getStringExtra("hygiene_entry");
            tv_title.setText(sleep);

        } catch (Exception e) {
            tv_title.setText("Sleep Hygiene");
        }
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
        tv_save.setOnClickListener(this);

        recyclerview = findViewById(R.id.recycler_view);
        // Vertical list whose size does not depend on its content; nested scrolling lets it scroll
        // inside the parent layout.
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Started after the list and the no-data view are bound, because the callbacks change
        // their visibility.
        SleepHygieneAddMethod(accesskey);
        //clickable icon
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), img_stock);
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), img_eyes);
        ImageIcon.dateLogonithraapp.apply(getApplicationContext(), tv_id_view);

        //apply fonts
        fontutils.changeFontOfTextView(findViewById(R.id.tv_description));
        // Applies the shared font to every label on the screen, one view at a time.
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

    //Api Integration
    public void SleepHygieneAddMethod(String accesskey) {
        // Fetches the question list asynchronously. With Retrofit on Android the callbacks run on
        // the main thread, so they can touch views directly. HTTP 200 with status "true" and a
        // non-empty listing binds the adapter. An empty listing shows the no-data view. Any other
        // status shows the server's message in a toast.
        try {
            Call<SleepHygieneQuestions> sleepHygieneQuestionsCall = apiInterface.doSleepHygieneQuestionResponse(accesskey);
            sleepHygieneQuestionsCall.enqueue(new Callback<SleepHygieneQuestions>() {
                @Override
                public void onResponse(Call<SleepHygieneQuestions> call, Response<SleepHygieneQuestions> response) {
                    if (response.code() == 200) {
                        progressDialog.dismiss();
                        SleepHygieneQuestions sleepHygieneQuestions = response.body();
                        // The status arrives as a string and is compared with the literal "true",
                        // not parsed as a boolean.
                        if (sleepHygieneQuestions.getStatus().equals("true")) {
                            List<SleepHygieneQuestionsListing> sleepHygieneQuestionsListings = sleepHygieneQuestions.getListing();
                            if (sleepHygieneQuestionsListings.size() != 0) {
                                if (sleepHygieneQuestionsListings.size() == 0) {

                                    recyclerview.setVisibility(View.GONE);
                                    tv_nodata.setVisibility(View.VISIBLE);
                                } else {
                                    recyclerview.setVisibility(View.VISIBLE);
                                    tv_nodata.setVisibility(View.GONE);


                                    // The adapter receives this activity as its context. Its
                                    // listeners are inner-class code, so they write straight into
                                    // this activity's `checked` and `checkedanswers` lists.
                                    Adapter_SleepHygiene adapter_sleephygiene = new Adapter_SleepHygiene(sleepHygieneQuestionsListings, AddSleepHygiene.this);
                                    recyclerview.setAdapter(adapter_sleephygiene);

                                }
                            } else {
                                recyclerview.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.VISIBLE);

                            }
                        } else {
                            Toasty.error(AddSleepHygiene.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        // On a non-200 code the list is hidden, the no-data text is shown and the
                        // message is toasted.
                        progressDialog.dismiss();
                        recyclerview.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                        String message = response.body() != null ? response.body().getMessage() : response.message();
                        Toasty.error(AddSleepHygiene.this, "" + message, Toast.LENGTH_SHORT, true).show();

                    }
                }

                @Override
                public void onFailure(Call<SleepHygieneQuestions> call, Throwable t) {
                    // Runs on a network or conversion failure; the throwable's message is shown
                    // and the progress dialog is closed.
                    Toasty.error(AddSleepHygiene.this, "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the call, before any callback
            // can run.
            progressDialog.dismiss();
            Toasty.error(this, "" + e.getMessage(), Toast.LENGTH_SHORT, true).show();
        }
    }

    //clickable item onclick listeners

    @Override
    public void onClick(View view) {
        // Dispatches on view id. `ll_save` and `tv_save` both submit, and the two date views each
        // open their own picker.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_stock:
                // Opens the graph without extras, unlike the success dialog, which adds
                // "hygiene_back".
                startActivity(new Intent(this, Sleep_Hygiene_Graph.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_save:
                onSubmitAddMethod();
                break;
            case R.id.tv_id_view: {
                // The picker always opens on today, not on the date picked last.
                final Calendar mcurrentDate = Calendar.getInstance();
                final int year = mcurrentDate.get(Calendar.YEAR);
                final int month = mcurrentDate.get(Calendar.MONTH);
                final int day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {

                        mcurrentDate.set(Calendar.YEAR, selectedyear);
                        mcurrentDate.set(Calendar.MONTH, selectedmonth);
                        mcurrentDate.set(Calendar.DAY_OF_MONTH, selectedday);
                        // The raw picker values are stored, so `fromMonth` is zero-based; for
                        // example, March is stored as 2.
                        fromDay = selectedday;
                        fromMonth = selectedmonth;
                        fromYear = selectedyear;


                        // Day and month are zero-padded to two digits. For example, day 5 with
                        // month index 2 becomes "05" and "03". The display text is then "05-03-"
                        // plus the year, and `changeddate` is the year followed by "-03-05".
                        String datetoSet = String.valueOf(selectedday);
                        String monthtoset = String.valueOf(selectedmonth + 1);
                        if (selectedday < 10) {
                            datetoSet = "0" + selectedday;
                        }

                        if (selectedmonth + 1 < 10) {
                            monthtoset = "0" + (selectedmonth + 1);
                        }


                        tv_id_view_date_text.setText(datetoSet + "-" + monthtoset + "-" + selectedyear);
                        // This yyyy-MM-dd value is what onSubmitAddMethod sends as the entry date.
                        changeddate = selectedyear + "-" + monthtoset + "-" + datetoSet;



                    }
                }, year, month, day);
                mDatePicker.setTitle(getResources().getString(R.string.app_name));
                DatePicker datePicker = mDatePicker.getDatePicker();
                Calendar calendar = Calendar.getInstance();
                long currentTime = System.currentTimeMillis();
                calendar.setTimeInMillis(currentTime);
                // Setting the max date to now disables every future day in the picker.
                datePicker.setMaxDate(currentTime);
                mDatePicker.show();

            }
            break;
            case R.id.tv_id_view_date_text: {
                // Same picker logic as the icon case, opened from the date text itself; both write
                // `tv_id_view_date_text` and `changeddate`.
                final Calendar mcurrentDatetext = Calendar.getInstance();
                final int year = mcurrentDatetext.get(Calendar.YEAR);
                final int month = mcurrentDatetext.get(Calendar.MONTH);
                final int day = mcurrentDatetext.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePickertext = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {

                        mcurrentDatetext.set(Calendar.YEAR, selectedyear);
                        mcurrentDatetext.set(Calendar.MONTH, selectedmonth);
                        mcurrentDatetext.set(Calendar.DAY_OF_MONTH, selectedday);
                        fromDay = selectedday;
                        fromMonth = selectedmonth;
                        fromYear = selectedyear;


                        String datetoSet = String.valueOf(selectedday);
                        String monthtoset = String.valueOf(selectedmonth + 1);
                        if (selectedday < 10) {
                            datetoSet = "0" + selectedday;
                        }

                        if (selectedmonth + 1 < 10) {
                            monthtoset = "0" + (selectedmonth + 1);
                        }
                        // Shown as dd-MM-yyyy, while `changeddate` keeps yyyy-MM-dd for the
                        // request.
                        tv_id_view_date_text.setText(datetoSet + "-" + monthtoset + "-" + selectedyear);
                        changeddate = selectedyear + "-" + monthtoset + "-" + datetoSet;


                    }
                }, year, month, day);
                mDatePickertext.setTitle(getResources().getString(R.string.app_name));
                DatePicker datePicker2 = mDatePickertext.getDatePicker();
                Calendar calendar = Calendar.getInstance();
                long currentTime = System.currentTimeMillis();
                calendar.setTimeInMillis(currentTime);
                // The max date of now again blocks future dates for this second entry point.
                datePicker2.setMaxDate(currentTime);
                mDatePickertext.show();

            }
            break;
            case R.id.tv_save:
                onSubmitAddMethod();
                break;
        }
    }

    /**
     * Parses each string to an Integer and keeps the input order. An entry that fails to parse is
     * logged and skipped rather than thrown; for example, ["0","3","x"] gives [0,3]. An empty
     * input gives an empty list.
     */
    private ArrayList<Integer> getIntegerArray(ArrayList<String> stringArray) {
        ArrayList<Integer> result = new ArrayList<Integer>();
        for (String stringValue : stringArray) {
            try {
                //Convert String to Integer, and store it into integer array list.
                result.add(Integer.parseInt(stringValue));
            } catch (NumberFormatException nfe) {
                Log.e("NumberFormat", "Parsing failed! " + stringValue + " can not be an integer");
            }
        }
        return result;
    }

    /**
     * Same parse-and-skip logic as getIntegerArray. Its result feeds the local total that is
     * submitted and shown.
     */
    private ArrayList<Integer> finalgetIntegerArray(ArrayList<String> stringArray) {
        ArrayList<Integer> result = new ArrayList<Integer>();
        for (String stringValue : stringArray) {
            try {
                //Convert String to Integer, and store it into integer array list.
                result.add(Integer.parseInt(stringValue));
            } catch (NumberFormatException nfe) {
                Log.e("NumberFormat", "Parsing failed! " + stringValue + " can not be an integer");
            }
        }
        return result;
    }

    //Submit
    public void onSubmitAddMethod() {
        // Builds comma-joined strings from the two shared lists, validates that questions 1 to 13
        // appear, sums the scores and posts the entry. Each joined string keeps a trailing comma;
        // for example, ids ["1","2"] give "1,2,".
        StringBuilder selectedanswerscheck = new StringBuilder();
        StringBuilder selectedanswers = new StringBuilder();

        // With no recorded answers at all, the final else shows the generic "answer all" toast and
        // nothing is sent.
        if (!(checked == null) && !(checked.size() == 0)) {
            String checknumber = "";
            for (int i = 0; i < checked.size(); i++) {
                selectedanswerscheck.append(checked.get(i).toString() + ",");
                checknumber = selectedanswerscheck.toString();

            }
            String selectedanswerstring = "";
            // Joins the scores the same way; for example, ["0","4"] gives "0,4,". The string keeps
            // its trailing comma and is sent as the answer list.
            for (int i = 0; i < checkedanswers.size(); i++) {
                selectedanswers.append(checkedanswers.get(i).toString() + ",");
                selectedanswerstring = selectedanswers.toString();

            }
            // Each check looks for a question id in order, 1 through 13. The first one not found
            // raises a toast naming that question, and the method stops without sending.
            if (checked.contains("1") == false) {
                Toasty.error(AddSleepHygiene.this, "Please Answer 1st Question ", Toast.LENGTH_SHORT, true).show();
            } else if (checked.contains("2") == false) {
                Toasty.error(AddSleepHygiene.this, "Please Answer 2nd Question ", Toast.LENGTH_SHORT, true).show();
            } else if (checked.contains("3") == false) {
                Toasty.error(AddSleepHygiene.this, "Please Answer 3rd Question ", Toast.LENGTH_SHORT, true).show();
            } else if (checked.contains("4") == false) {
                Toasty.error(AddSleepHygiene.this, "Please Answer 4th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (checked.contains("5") == false) {
                Toasty.error(AddSleepHygiene.this, "Please Answer 5th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (checked.contains("6") == false) {
                Toasty.error(AddSleepHygiene.this, "Please Answer 6th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (checked.contains("7") == false) {
                Toasty.error(AddSleepHygiene.this, "Please Answer 7th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (checked.contains("8") == false) {
                Toasty.error(AddSleepHygiene.this, "Please Answer 8th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (checked.contains("9") == false) {
                Toasty.error(AddSleepHygiene.this, "Please Answer 9th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (checked.contains("10") == false) {
                Toasty.error(AddSleepHygiene.this, "Please Answer 10th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (checked.contains("11") == false) {
                Toasty.error(AddSleepHygiene.this, "Please Answer 11th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (checked.contains("12") == false) {
                Toasty.error(AddSleepHygiene.this, "Please Answer 12th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (checked.contains("13") == false) {
                Toasty.error(AddSleepHygiene.this, "Please Answer 13th Question ", Toast.LENGTH_SHORT, true).show();

            } else {
                // Both integer lists are parsed from the same `checkedanswers` list.
                ArrayList<Integer> justnumbers = new ArrayList<Integer>();

                ArrayList<Integer> fjustnumberes = new ArrayList<Integer>();

                justnumbers = getIntegerArray(checkedanswers);
                fjustnumberes = finalgetIntegerArray(checkedanswers);

                for (int j : justnumbers) {
                    sum += j;
                }


                // Local total that starts from zero on every submit; for example, scores
                // "1","4","0" give 5. It is sent as the score and shown in the dialog.
                int sumtotal = 0;

                for (int j : fjustnumberes) {
                    sumtotal += j;
                }

                String totalscoretext = String.valueOf(sumtotal);

                try {
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                    // A final copy so the anonymous callback can capture the total for the dialog.
                    final int finalSumtotal = sumtotal;
                    // The question ids and their answers are sent in the same order, the order they
                    // were selected, together with the picked date and the total as text.
                    Call<AddSleepHygieneResponse> addSleepHygieneResponseCall = apiInterface.doAddSleepHygieneResponse(accesskey, changeddate, checknumber, selectedanswerstring, totalscoretext);
                    addSleepHygieneResponseCall.enqueue(new Callback<AddSleepHygieneResponse>() {
                        @Override
                        public void onResponse(Call<AddSleepHygieneResponse> call, Response<AddSleepHygieneResponse> response) {
                            if (response.code() == 200) {
                                progressDialog.dismiss();
                                AddSleepHygieneResponse addSleepHygieneResponse = response.body();
                                // On status "true" the server message is toasted and the points
                                // dialog opens with the captured total.
                                if (addSleepHygieneResponse.getStatus().equals("true")) {
                                    Toasty.success(AddSleepHygiene.this, "" + addSleepHygieneResponse.getMessage(), Toast.LENGTH_SHORT, true).show();
                                    //Lifestyle smiley dialog open
                                    onAlertDialog(finalSumtotal);
                                } else {
                                    Toasty.error(AddSleepHygiene.this, "" + addSleepHygieneResponse.getMessage(), Toast.LENGTH_SHORT, true).show();
                                }

                            } else {
                                // Non-200 path: the progress dialog closes and the message is
                                // toasted.
                                progressDialog.dismiss();
                                String message = response.body() != null ? response.body().getMessage() : response.message();
                                Toasty.error(AddSleepHygiene.this, "" + message, Toast.LENGTH_SHORT, true).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<AddSleepHygieneResponse> call, Throwable t) {
                            // A network failure leaves the entry unsent and shows the throwable's
                            // message.
                            progressDialog.dismiss();
                            Toasty.error(AddSleepHygiene.this, "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
                        }
                    });
                } catch (Exception e) {
                    progressDialog.dismiss();
                    Toasty.error(this, "" + e.getMessage(), Toast.LENGTH_SHORT, true).show();
                }
            }

        } else {
            Toasty.error(AddSleepHygiene.this, "Please Answer All the Questions!! ", Toast.LENGTH_SHORT, true).show();
        }
    }

    //Lifestyle smiley dialog open
    public void onAlertDialog(int totalpoints) {
        // Shows the submitted total in the smiley layout. The emoji, the points table and the
        // action text are hidden, so only the total and the two buttons remain.
        AlertDialog mainDialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        final View view1 = inflater.inflate(R.layout.lifestyle_smiley_dialog, null);
        mainDialog.setCanceledOnTouchOutside(true);
        mainDialog.setCancelable(true);
        // A transparent window background, so only the inflated layout's own background is drawn.
        mainDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btn_graph = view1.findViewById(R.id.btn_graph);
        Button btn_submit = view1.findViewById(R.id.btn_submit);
        TextView tv_totalpoint = view1.findViewById(R.id.tv_totalpoint);
        ImageView img_emoji = view1.findViewById(R.id.img_emoji);
        img_emoji.setVisibility(View.GONE);
        LinearLayout ln_pointstable = view1.findViewById(R.id.ln_pointstable);
        ln_pointstable.setVisibility(View.GONE);
        TextView tv_action = view1.findViewById(R.id.tv_action);
        tv_action.setVisibility(View.GONE);
        // For example, a total of 5 shows "Total Points : 5" in black.
        tv_totalpoint.setText("Total Points : " + totalpoints);
        tv_totalpoint.setTextColor(view1.getResources().getColor(R.color.colorBlack));

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog, then leaves this screen through onBackPressed.
                mainDialog.dismiss();
                onBackPressed();
            }
        });
        btn_graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainDialog.dismiss();
                // Opens the graph with "hygiene_back" set to "1". When this activity resumes,
                // onResume checks the "sleephygieneback" preference to decide whether to close.
                startActivity(new Intent(AddSleepHygiene.this, Sleep_Hygiene_Graph.class).putExtra("hygiene_back", "1"));
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        // Sizes the dialog window to the full display width and height, read from the default
        // display.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = mainDialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        layoutParams.width = size.x;
        layoutParams.height = size.y;
        window.setAttributes(layoutParams);
        mainDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mainDialog.setView(view1);
        mainDialog.setTitle("");
        // Sets the enter and exit animation style just before show so it applies to this display.
        mainDialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        mainDialog.show();
    }

    //Adapter_SleepHygiene ->EDIT
    public class Adapter_SleepHygiene extends RecyclerView.Adapter<Adapter_SleepHygiene.MyViewHolder> {
        Animation animation;
        ImageIcon imageIcon;
        private final String TAG = Adapter_SleepHygiene.class.getSimpleName();
        /**
         * The question list from the response, held by reference; item count and binding read it
         * directly.
         */
        List<SleepHygieneQuestionsListing> sleepHygieneQuestionsListings;
        private Context activity;
        Fontutils fontutils;

        /**
         * Stores the listing and context. The holders later use the context to build Fontutils.
         */
        public Adapter_SleepHygiene(List<SleepHygieneQuestionsListing> sleepHygieneQuestionsListings, Context activity) {
            this.sleepHygieneQuestionsListings = sleepHygieneQuestionsListings;
            this.activity = activity;
        }

        /**
         * Holds one question row: its number, its text and a group of five radio buttons for the
         * ratings.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rl_layout;
            RadioButton radio1, radio2, radio3, radio4, radio5;
            TextView tv_text, tv_no;
            RadioGroup radio_group;

            public MyViewHolder(View itemView) {
                super(itemView);
                // Each holder creates a Fontutils and assigns it to the adapter's shared
                // `fontutils` field before styling the question text.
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


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates one question row into the list without attaching it, which RecyclerView
            // does itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.edit_sleep_hygiene, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // A blank question or id leaves that text view unset. The per-position view type
            // returned by getItemViewType means rows are not reused across positions, so no stale
            // text is carried over.
            if (sleepHygieneQuestionsListings.get(position).getQuestion().equals("") || sleepHygieneQuestionsListings.get(position).getQuestion().isEmpty()) {
            } else {
                holder.tv_text.setText(sleepHygieneQuestionsListings.get(position).getQuestion());
            }

            if (sleepHygieneQuestionsListings.get(position).getQueId().equals("") || sleepHygieneQuestionsListings.get(position).getQueId().isEmpty()) {
            } else {
                // The id is shown followed by a dot, for example "3.".
                holder.tv_no.setText(sleepHygieneQuestionsListings.get(position).getQueId() + ".");
            }

            // Records the selection for this row's question. Buttons one to five map to scores "0"
            // to "4": the question id is appended to `checked` and the score to `checkedanswers`.
            // The listener captures `position` from this bind.
            holder.radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // a changed answer replaces the question's earlier one
                    int earlier = checked.indexOf(sleepHygieneQuestionsListings.get(position).getQueId());
                    if (earlier >= 0) {
                        checked.remove(earlier);
                        checkedanswers.remove(earlier);
                    }
                    StringBuilder first = new StringBuilder();
                    StringBuilder second = new StringBuilder();
                    StringBuilder third = new StringBuilder();
                    StringBuilder fourth = new StringBuilder();
                    StringBuilder Fifth = new StringBuilder();

                    // The first checked button in order decides the score string that is recorded.
                    if (holder.radio1.isChecked()) {
                        checked.add(sleepHygieneQuestionsListings.get(position).getQueId());
                        checkedstring = "0";
                        checkedanswers.add(checkedstring);
                        // Parses all recorded scores and adds their sum to the activity's `sum`
                        // field.
                        ArrayList<Integer> finalanswers = getIntegerArray(checkedanswers);

                        for (int j : finalanswers) {
                            sum += j;
                        }

                    } else if (holder.radio2.isChecked()) {
                        checked.add(sleepHygieneQuestionsListings.get(position).getQueId());
                        checkedstring = "1";
                        checkedanswers.add(checkedstring);
                        ArrayList<Integer> finalanswers = getIntegerArray(checkedanswers);

                        for (int j : finalanswers) {
                            sum += j;
                        }
                    } else if (holder.radio3.isChecked()) {
                        checked.add(sleepHygieneQuestionsListings.get(position).getQueId());
                        checkedstring = "2";
                        checkedanswers.add(checkedstring);
                        ArrayList<Integer> finalanswers = getIntegerArray(checkedanswers);

                        for (int j : finalanswers) {
                            sum += j;
                        }
                    } else if (holder.radio4.isChecked()) {
                        checked.add(sleepHygieneQuestionsListings.get(position).getQueId());
                        checkedstring = "3";
                        checkedanswers.add(checkedstring);
                        ArrayList<Integer> finalanswers = getIntegerArray(checkedanswers);

                        for (int j : finalanswers) {
                            sum += j;
                        }
                    } else if (holder.radio5.isChecked()) {
                        checked.add(sleepHygieneQuestionsListings.get(position).getQueId());
                        checkedstring = "4";
                        checkedanswers.add(checkedstring);
                        ArrayList<Integer> finalanswers = getIntegerArray(checkedanswers);

                        for (int j : finalanswers) {
                            sum += j;
                        }
                    } else {
                        // Reached when no button in the group is checked, for example after the
                        // group is cleared. ArrayList.remove(Object) drops only the first matching
                        // question id and score string.
                        if (holder.radio1.isChecked() == false) {
                            checked.remove(sleepHygieneQuestionsListings.get(position).getQueId());
                            checkedstring = "0";
                            checkedanswers.remove(checkedstring);

                            // Rebuilds the comma-joined answer string from the remaining scores,
                            // keeping the trailing comma.
                            for (int i = 0; i < checkedanswers.size(); i++) {
                                first.append(checkedanswers.get(i).toString() + ",");
                                totalselectedanswerstring = first.toString();
                            }

                            ArrayList<Integer> finalanswers = getIntegerArray(checkedanswers);
                            for (int j : finalanswers) {
                                sum += j;
                            }
                        } else if (holder.radio2.isChecked() == false) {
                            checked.remove(sleepHygieneQuestionsListings.get(position).getQueId());
                            checkedstring = "1";
                            // Removes the first "1" from the scores, whichever question it
                            // belonged to.
                            checkedanswers.remove(checkedstring);
                            for (int i = 0; i < checkedanswers.size(); i++) {
                                second.append(checkedanswers.get(i).toString() + ",");
                                totalselectedanswerstring = second.toString();
                            }
                            ArrayList<Integer> finalanswers = getIntegerArray(checkedanswers);
                            for (int j : finalanswers) {
                                sum += j;
                            }

                        } else if (holder.radio3.isChecked() == false) {
                            checked.remove(sleepHygieneQuestionsListings.get(position).getQueId());
                            checkedstring = "2";
                            // Removes the first "2" from the scores list and then rebuilds the
                            // joined string.
                            checkedanswers.remove(checkedstring);
                            for (int i = 0; i < checkedanswers.size(); i++) {
                                third.append(checkedanswers.get(i).toString() + ",");
                                totalselectedanswerstring = third.toString();
                            }

                            ArrayList<Integer> finalanswers = getIntegerArray(checkedanswers);
                            for (int j : finalanswers) {
                                sum += j;
                            }

                        } else if (holder.radio4.isChecked() == false) {
                            checked.remove(sleepHygieneQuestionsListings.get(position).getQueId());
                            checkedstring = "3";
                            // Removes the first "3" from the scores list and then rebuilds the
                            // joined string.
                            checkedanswers.remove(checkedstring);
                            for (int i = 0; i < checkedanswers.size(); i++) {
                                fourth.append(checkedanswers.get(i).toString() + ",");
                                totalselectedanswerstring = fourth.toString();
                            }
                            ArrayList<Integer> finalanswers = getIntegerArray(checkedanswers);
                            for (int j : finalanswers) {
                                sum += j;
                            }

                        } else if (holder.radio5.isChecked() == false) {
                            checked.remove(sleepHygieneQuestionsListings.get(position).getQueId());
                            checkedstring = "4";
                            // Removes the first "4" from the scores list and then rebuilds the
                            // joined string.
                            checkedanswers.remove(checkedstring);
                            for (int i = 0; i < checkedanswers.size(); i++) {
                                Fifth.append(checkedanswers.get(i).toString() + ",");
                                totalselectedanswerstring = Fifth.toString();
                            }
                            ArrayList<Integer> finalanswers = getIntegerArray(checkedanswers);
                            for (int j : finalanswers) {
                                sum += j;
                            }

                        }
                    }
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes every row its own view type, so a holder is only
            // rebound at the position it was created for.
            return position;
        }

        @Override
        public int getItemCount() {
            // One row per question in the listing; an empty listing gives zero rows.
            return sleepHygieneQuestionsListings.size();
        }
    }

    //Back resume Method
    @Override
    protected void onResume() {
        super.onResume();
        // Reads the back flag from preferences each time the screen comes to the front, including
        // the first start.
        String sleephygien_back = SharedPreference.getDefaults(AddSleepHygiene.this, "sleephygieneback");
        Log.e(TAG, "back ->" + sleephygien_back);
        // When the flag is "1", the screen closes and the flag is reset to "0", so the close
        // happens only once per set.
        if (sleephygien_back.equals("1")) {
            onBackPressed();
            SharedPreference.setDefaults(AddSleepHygiene.this, "sleephygieneback", "0");
        }

    }
}
