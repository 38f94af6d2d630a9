/*
 * Shows the user's weight history as a paged list, lets them add a dated weight entry through a
 * dialog, and shows start, target and current weight above the list. onCreateView reads the access
 * key, user id and the stored start and target weights from SharedPreference, builds the views,
 * wraps the RecyclerView in Endless with a loading footer, and asks for page 1 through
 * WeightTrackerListMethod. Load-more passes its page number to that same method, while
 * swipe-to-refresh and a successful add both pass 1. Page 1 replaces the adapter's rows with
 * setData, and later pages append with addData and then end the load-more with loadMoreComplete.
 */
package com.mm.nithra.Appointment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Activity.BMIGraph;
import com.mm.nithra.Adapter.WeightAdapter;
import com.mm.nithra.Endless.Endless;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.WeightTracker.AddWeightTrackerResponse;
import com.mm.nithra.Response.WeightTracker.WeightTrackerResponse;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so that one onClick, switching on the view id, handles the
 * navigation icon, the profile button, the graph icon and the plus icon.
 */
public class WeightTracker extends Fragment implements View.OnClickListener {

    /**
     * Tag used by every Log.e call in this fragment.
     */
    static final String TAG = WeightTracker.class.getSimpleName();

    /**
     * Filled in onCreateView from SharedPreference and sent with both the list request and the add
     * request.
     */
    public String accesskey = "";
    public String userid = "";
    /**
     * Read from the "startweight" key; its value decides which of the two header layouts is shown.
     */
    public String presentweight = "";
    public String targetweight = "";

    TextView tv_title, tv_start, tv_target, tv_current, tv_start_text, tv_target_text, tv_current_text, recy_date, recy_weight;
    Button btn_updateprofile;
    LinearLayout ll_bottom;
    ImageView img_navigation;
    /**
     * Static fields are class-wide, so a second instance of this fragment writes over the same
     * values.
     */
    public static int page;
    /**
     * Set by the date picker in the add dialog; the month is stored zero-based, as DatePicker
     * supplies it.
     */
    public static int fromDay;
    public static int fromMonth;
    public static int fromYear;
    FrameLayout framelayout;
    TextView img_plus;
    TextView img_stock;
    ApiInterface apiInterface;
    WeightAdapter adapterWeightTracker;
    RecyclerView recyclerview;

    Fontutils fontutils;
    TextView tv_nodata;

    ProgressDialog progressDialog;

    LinearLayout ln_addstarttarget, ln_showstarttarget;

    /**
     * Assigned in onCreateView; being static, each newly created view replaces the previous
     * footer, Endless wrapper and refresh layout.
     */
    public static View loadingView;

    public static Endless endless;

    public static SwipeRefreshLayout swipe_refresh_layout;


    public WeightTracker() {
    }

    /**
     * Needs the fragment to be attached, since getActivity() supplies the system service; a
     * detached call throws and lands in WeightTrackerListMethod's catch block.
     */
    boolean internet_connection() {

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        //should check null because in air plan mode it will be null
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The progress dialog is shown before any data is requested. Only the list callbacks and
        // the offline and catch paths in WeightTrackerListMethod dismiss it, so every one of those
        // paths must call dismiss or the dialog stays up.
        Fabric.with(getActivity(), new Crashlytics());
        View view = inflater.inflate(R.layout.activity_weight_tracker, container, false);

        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        // Retrofit service built on the shared client from Constants; both the list call and the
        // add call go through it.
        apiInterface = Constants.getClient().create(ApiInterface.class);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.show();
        progressDialog.setMessage("Please Wait..");

        // The checks below call equals on presentweight and targetweight, so they rely on
        // getDefaults returning a non-null string for these keys.
        accesskey = SharedPreference.getDefaults(getActivity(), "accessKey");
        userid = SharedPreference.getDefaults(getActivity(), "userid");
        presentweight = SharedPreference.getDefaults(getActivity(), "startweight");
        targetweight = SharedPreference.getDefaults(getActivity(), "targetweight");

        fontutils = new Fontutils(getActivity());
        ln_addstarttarget = view.findViewById(R.id.ln_addstarttarget);
        ln_showstarttarget = view.findViewById(R.id.ln_showstarttarget);

        img_navigation = view.findViewById(R.id.img_navigation);
        img_navigation.setOnClickListener(this);

        framelayout = view.findViewById(R.id.framelayout);

        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(R.string.weighttracker);

        img_plus = view.findViewById(R.id.img_plus);
        img_plus.setOnClickListener(this);
        img_stock = view.findViewById(R.id.img_stock);
        img_stock.setOnClickListener(this);
        tv_start = view.findViewById(R.id.tv_start);
        tv_start_text = view.findViewById(R.id.tv_start_text);
        btn_updateprofile = view.findViewById(R.id.btn_updateprofile);
        btn_updateprofile.setOnClickListener(this);

        // An empty start weight or "0.00" both mean no start weight is set: the summary row is
        // hidden, the add-start/target layout is shown, and the plus and graph icons are hidden,
        // so the only way forward is btn_updateprofile.
        if (presentweight.equals("") || presentweight.isEmpty() || presentweight.equals("0.00")) {
            tv_start_text.setText("-");
            ln_showstarttarget.setVisibility(View.GONE);
            ln_addstarttarget.setVisibility(View.VISIBLE);
            img_plus.setVisibility(View.GONE);
            img_stock.setVisibility(View.GONE);
        } else {
            // A stored start weight of "72.5" is shown as "72.5kg", with no space before the unit.
            tv_start_text.setText(presentweight + "kg");
            ln_showstarttarget.setVisibility(View.VISIBLE);
            ln_addstarttarget.setVisibility(View.GONE);
            img_plus.setVisibility(View.VISIBLE);
            img_stock.setVisibility(View.VISIBLE);
        }
        tv_current = view.findViewById(R.id.tv_current);
        tv_current_text = view.findViewById(R.id.tv_current_text);
        tv_target = view.findViewById(R.id.tv_target);
        tv_target_text = view.findViewById(R.id.tv_target_text);
        // Unlike the start weight, "0.00" is not treated as missing here, so it would be shown as
        // "0.00kg".
        if (targetweight.equals("") || targetweight.isEmpty()) {
            tv_target_text.setText("-");
        } else {
            tv_target_text.setText(targetweight + "kg");
        }
        recy_date = view.findViewById(R.id.recy_date);
        recy_weight = view.findViewById(R.id.recy_weight);

        // Applies the app font to the three weight values and the two list header labels.
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_start_text));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_current_text));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_target_text));
        fontutils.changeFontOfTextView(view.findViewById(R.id.recy_date));
        fontutils.changeFontOfTextView(view.findViewById(R.id.recy_weight));

        ImageIcon.imageLogonithraapp.apply(getActivity(), img_plus);
        ImageIcon.imageLogonithraapp.apply(getActivity(), img_stock);

        // tv_current_text is not set here; it is filled from the newest entry when page 1 of the
        // list arrives.
        recyclerview = view.findViewById(R.id.recycler_view);
        ll_bottom = view.findViewById(R.id.ll_bottom);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(llm);

        // Footer row that Endless shows while the next page loads; it spans the full list width.
        loadingView = View.inflate(getActivity(), R.layout.layout_loading, null);
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Endless wraps the RecyclerView, so the adapter is handed to the wrapper below rather
        // than set on the RecyclerView directly.
        endless = Endless.applyTo(recyclerview, loadingView);

        tv_nodata = view.findViewById(R.id.tv_nodata);

        adapterWeightTracker = new WeightAdapter();

        endless.setAdapter(adapterWeightTracker);

        // Endless supplies the next page number. For pages after the first, the list method calls
        // loadMoreComplete in its callbacks and in the offline path so that Endless can request
        // more.
        endless.setLoadMoreListener(new Endless.LoadMoreListener() {
            @Override
            public void onLoadMore(int pageNumber) {
                WeightTrackerListMethod(pageNumber);
            }
        });

        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_red_dark, android.R.color.holo_green_light);
        // A pull reloads page 1, which swaps the whole list through setData instead of appending.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                WeightTrackerListMethod(1);
                ll_bottom.setVisibility(View.GONE);
            }

        });

        // First load of page 1; the progress dialog shown above is dismissed from inside this call
        // or its callback.
        WeightTrackerListMethod(1);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_updateprofile:
                // Replaces the content of framelayout with Profile and adds the change to the back
                // stack, so the back button returns to this screen.
                Fragment profile = new Profile();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.framelayout, profile);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case R.id.img_navigation:
                // If the drawer at the end edge is open it is closed; otherwise the drawer at the
                // start edge is opened. The drawer layout is the static field held by HomePage.
                if (HomePage.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    HomePage.drawerLayout.closeDrawer(GravityCompat.END);
                } else {
                    HomePage.drawerLayout.openDrawer(GravityCompat.START);
                }
                break;

            case R.id.img_stock:
                // Opens the BMI graph screen with the same enter and exit animations used when
                // this fragment opens.
                Intent intent = new Intent(getActivity(), BMIGraph.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                break;

            case R.id.img_plus:
                // Builds the add-entry dialog. It can be dismissed by a touch outside it, by the
                // back key, by Cancel or by the close icon.
                final AlertDialog maindialog = new AlertDialog.Builder(getActivity()).create();
                LayoutInflater inflater = getActivity().getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.dialog_weight_tracker, null);
                maindialog.setCanceledOnTouchOutside(true);
                maindialog.setCancelable(true);

                // Prefills the date field with today in dd-MM-yyyy form; for example day 5 of
                // month 3 is written as "05-03" followed by the four-digit year.
                Date dateforrow = Calendar.getInstance().getTime();
                final SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate = df.format(dateforrow);

                Log.e(TAG, "formattedDate =>" + formattedDate);

                // Round-trips the formatted string through a parser in the default locale, then
                // re-formats it after adding zero days, so changedDate has the same text as
                // formattedDate.
                SimpleDateFormat parser = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date today = null;

                try {
                    today = parser.parse(formattedDate);

                } catch (ParseException e1) {
                    e1.printStackTrace();
                }

                Calendar cal = Calendar.getInstance();
                // If parsing failed, today stays null and setTime throws. This cannot happen in
                // practice because the string was produced by the same pattern.
                cal.setTime(today);
                cal.add(Calendar.DATE, 0);// number of days to add to today

                String changedDate = parser.format(cal.getTime());

                Log.e(TAG, "changeddatechangeddate ->" + changedDate);

                final EditText ed_up_dialogdate = dialogView.findViewById(R.id.ed_up_dialogdate);
                // With focus turned off the keyboard cannot edit the field; its text changes only
                // through the date picker below.
                ed_up_dialogdate.setFocusable(false);
                ed_up_dialogdate.setText(changedDate);
                ed_up_dialogdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker always opens on today's date, not on the date already in the
                        // field.
                        final Calendar mcurrentDatetext = Calendar.getInstance();
                        final int year = mcurrentDatetext.get(Calendar.YEAR);
                        final int month = mcurrentDatetext.get(Calendar.MONTH);
                        int day = mcurrentDatetext.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog mDatePicker = null;

                        mDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker datepicker, int selectedyear,
                                                  int selectedmonth, int selectedday) {

                                mcurrentDatetext.set(Calendar.YEAR, selectedyear);
                                mcurrentDatetext.set(Calendar.MONTH, selectedmonth);
                                mcurrentDatetext.set(Calendar.DAY_OF_MONTH, selectedday);

                                fromDay = selectedday;
                                fromMonth = selectedmonth;
                                fromYear = selectedyear;

                                String paddedDay = String.valueOf(selectedday);
                                // DatePicker months run from 0 to 11, so one is added before
                                // padding; for example selectedday 7 and selectedmonth 0 give
                                // monthPlus 1 and the text "07-01-" followed by the year.
                                int monthPlus = selectedmonth + 1;
                                String paddedMonth = String.valueOf(monthPlus);

                                if (selectedday < 10) {
                                    paddedDay = "0" + selectedday;
                                }
                                if (monthPlus < 10) {
                                    paddedMonth = "0" + monthPlus;
                                }

                                ed_up_dialogdate.setText(paddedDay + "-" + paddedMonth
                                        + "-" + selectedyear);

                            }
                        }, year, month, day);

                        mDatePicker.setTitle(getResources().getString(R.string.app_name));

                        // The latest selectable date is the current moment, so future dates cannot
                        // be picked.
                        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());

                        mDatePicker.show();
                    }
                });
                final EditText ed_up_dialogweight = dialogView.findViewById(R.id.ed_up_dialogweight);
                final Button btnCancel = dialogView.findViewById(R.id.bt_cancel);
                final ImageView imgClose = dialogView.findViewById(R.id.img_close);
                final Button btnOk = dialogView.findViewById(R.id.bt_ok);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        maindialog.dismiss();
                    }
                });
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        maindialog.dismiss();
                    }
                });
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Validation stops at the first empty field, date before weight. Only
                        // emptiness is checked, and the weight text goes to the server exactly as
                        // typed.
                        if (ed_up_dialogdate.getText().toString().isEmpty() || ed_up_dialogdate.getText().toString().equals("")) {
                            Toast.makeText(getActivity(), "Enter Date", Toast.LENGTH_SHORT).show();
                        } else if (ed_up_dialogweight.getText().toString().isEmpty() || ed_up_dialogweight.getText().toString().equals("")) {
                            Toast.makeText(getActivity(), "Enter Weight", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // The API takes yyyy-MM-dd, so a field reading "07-01-" plus the
                                // year is sent as the year followed by "-01-07". If parsing fails,
                                // edittext_date keeps its null value.
                                SimpleDateFormat sdf_date = new SimpleDateFormat("dd-MM-yyyy");
                                SimpleDateFormat sdf2_date = new SimpleDateFormat("yyyy-MM-dd");

                                String edittext_date = null;

                                try {
                                    edittext_date = sdf2_date.format(sdf_date.parse(ed_up_dialogdate.getText().toString()));

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    Log.e(TAG, "ParseException ->" + e.getMessage());
                                }

                                // The dialog closes before the request is sent, so it is gone
                                // whether the add succeeds or fails.
                                maindialog.dismiss();
                                apiInterface.doAddWeightTrackerResponse(accesskey, userid, edittext_date,
                                        ed_up_dialogweight.getText().toString()).enqueue(new Callback<AddWeightTrackerResponse>() {
                                    @Override
                                    public void onResponse(Call<AddWeightTrackerResponse> call, Response<AddWeightTrackerResponse> response) {
                                        // A callback that arrives after the fragment is detached
                                        // returns early, because every toast below needs
                                        // getActivity().
                                        if (getActivity() == null) return;
                                        if (response.code() == 200) {
                                            // The server reports the outcome as the string "true"
                                            // in the body's status, not through the HTTP code.
                                            if (response.body().getStatus().equals("true")) {
                                                Toasty.success(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                                                Log.e(TAG, "succes add ->" + response.body().getMessage());
                                                // After a successful add, page 1 is fetched again,
                                                // so the new entry appears in the list and can
                                                // become the current weight.
                                                WeightTrackerListMethod(1);
                                            } else {
                                                Toasty.error(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                                                Log.e(TAG, "error add ->" + response.body().getMessage());
                                            }
                                        } else {
                                            // For non-200 codes Retrofit leaves body() null.
                                            String message = response.body() != null ? response.body().getMessage() : response.message();
                                            Toasty.error(getActivity(), "" + message, Toast.LENGTH_SHORT, true).show();
                                            Log.e(TAG, "error1 add ->" + message);
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<AddWeightTrackerResponse> call, Throwable t) {
                                        // Transport errors such as timeouts or no route show the
                                        // throwable's message in an error toast.
                                        if (getActivity() == null) return;
                                        Toasty.error(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
                                        Log.e(TAG, "Throwable add ->" + t.getMessage());
                                    }
                                });


                            } catch (Exception e) {
                                Toasty.error(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT, true).show();
                                Log.e(TAG, "Exception add ->" + e.getMessage());
                            }
                        }
                    }
                });

                // A transparent window background lets the dialog layout's own background and
                // shape show instead of the default dialog frame.
                maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = maindialog.getWindow();

                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                // Fixed width and height in pixels are applied to the window before setView and
                // show.
                lp.width = 150;
                lp.height = 500;
                window.setAttributes(lp);
                maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                maindialog.setView(dialogView);
                maindialog.setTitle("");
                // Applies the slide animation style to the dialog window's attributes before show.
                maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;


                maindialog.show();
                break;
        }
    }

    /**
     * Loads one page of entries; pagination 1 means the first load, a refresh or a reload after an
     * add, and larger values come from Endless load-more. Page 1 replaces the list and sets the
     * current weight, while later pages append. Outcomes that stop the spinner or dismiss the
     * dialog differ by branch, so changes must keep each path ending the progress dialog, the
     * refresh spinner and, for later pages, the load-more.
     */
    public void WeightTrackerListMethod(final int pagination) {
        try {
            if (internet_connection()) {
                // The footer bar is hidden whether or not this is page 1.
                if (pagination == 1) {
                    ll_bottom.setVisibility(View.GONE);
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }
                // The request carries the access key, the user id and the page number; the
                // callback runs later on the main thread.
                apiInterface.doWeightTrackerList(accesskey, userid, pagination).enqueue(new Callback<WeightTrackerResponse>() {
                    @Override
                    public void onResponse(Call<WeightTrackerResponse> call, Response<WeightTrackerResponse> response) {
                        if (getActivity() == null) return;
                        if (response.code() == 200) {
                            // Any HTTP 200 ends the first-load progress dialog, whatever the
                            // body's status.
                            progressDialog.dismiss();
                            if (response.body().getStatus().equals("true")) {
                                Log.e(TAG, "status ->" + response.body().getStatus());
                                ll_bottom.setVisibility(View.GONE);
                                if (response.body().getListing() != null) {
                                    int size = response.body().getListing().size();
                                    // An empty page 1 means the user has no entries, so the list
                                    // is hidden and a message is shown. An empty later page only
                                    // ends the load-more, and the rows already shown stay.
                                    if (size == 0) {
                                        if (pagination == 1) {
                                            recyclerview.setVisibility(View.GONE);
                                            tv_nodata.setVisibility(View.VISIBLE);
                                            tv_nodata.setText("No Data Found");
                                        } else {
                                            endless.loadMoreComplete();
                                        }
                                        swipe_refresh_layout.setRefreshing(false);
                                        if (swipe_refresh_layout != null) {
                                            swipe_refresh_layout.setRefreshing(false);
                                            swipe_refresh_layout.destroyDrawingCache();
                                            swipe_refresh_layout.clearAnimation();
                                        }

                                        // The graph icon is hidden only when page 1 comes back
                                        // empty; an empty later page keeps it visible, since
                                        // earlier pages had entries.
                                        if (pagination == 1) {
                                            img_stock.setVisibility(View.GONE);
                                        } else {
                                            img_stock.setVisibility(View.VISIBLE);
                                        }
                                        Log.e(TAG, "size0");
                                    } else {
                                        // Every pass writes the same values from item 0. The
                                        // newest entry is first in page 1's listing, and its
                                        // weight becomes the current weight, both on screen and
                                        // stored as "current_weight"; later pages hold older ones.
                                        if (pagination == 1) for (int i = 0; i < response.body().getListing().size(); i++) {
                                            Log.e(TAG, "response ->" + response.body().getListing().get(0).getBmi());
                                            tv_current_text.setText(response.body().getListing().get(0).getWeight() + " kg");
                                            SharedPreference.setDefaults(getActivity(), "current_weight", "" + response.body().getListing().get(0).getWeight());
                                        }
                                        img_stock.setVisibility(View.VISIBLE);
                                        recyclerview.setVisibility(View.VISIBLE);
                                        tv_nodata.setVisibility(View.GONE);
                                        // setData replaces the adapter's rows for a first page or
                                        // refresh, while addData appends a later page to them and
                                        // is followed by loadMoreComplete so the footer goes away.
                                        if (pagination == 1) {

                                            if (swipe_refresh_layout != null) {
                                                swipe_refresh_layout.setRefreshing(false);
                                                swipe_refresh_layout.destroyDrawingCache();
                                                swipe_refresh_layout.clearAnimation();
                                            }
                                            adapterWeightTracker.setData(response.body().getListing(), getActivity(), 1);
                                        } else {

                                            if (swipe_refresh_layout != null) {
                                                swipe_refresh_layout.setRefreshing(false);
                                                swipe_refresh_layout.destroyDrawingCache();
                                                swipe_refresh_layout.clearAnimation();
                                            }
                                            swipe_refresh_layout.setRefreshing(false);

                                            adapterWeightTracker.addData(response.body().getListing(), 1);
                                            endless.loadMoreComplete();
                                        }
                                    }
                                } else {
                                    // A true status with a null listing hides the list and shows
                                    // "No Data" on any page, including a load-more, which would
                                    // also hide rows already loaded.
                                    progressDialog.dismiss();
                                    recyclerview.setVisibility(View.GONE);
                                    tv_nodata.setVisibility(View.VISIBLE);
                                    tv_nodata.setText("No Data");
                                    if (pagination != 1) endless.loadMoreComplete();
                                }
                            } else {
                                // When the status is not "true" the list and message are left as
                                // they are; only a pending load-more is ended.
                                if (pagination != 1) endless.loadMoreComplete();
                            }
                        } else {
                            // For a non-200 reply the body is not read: the dialog and spinner
                            // stop and the list stays as it was.
                            progressDialog.dismiss();
                            swipe_refresh_layout.setRefreshing(false);
                            if (pagination != 1) endless.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(Call<WeightTrackerResponse> call, Throwable t) {
                        // A failed request hides the list and shows "No Data" whatever the page
                        // number, then stops the dialog, the spinner and any load-more.
                        progressDialog.dismiss();
                        recyclerview.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText("No Data");
                        swipe_refresh_layout.setRefreshing(false);
                        if (pagination != 1) endless.loadMoreComplete();
                        Log.e(TAG, "Throwable ->" + t.getMessage());
                    }
                });
            } else {
                // When offline no callback will run, so the progress dialog, the refresh spinner
                // and a load-more end here.
                progressDialog.dismiss();
                Toasty.error(getActivity(), "No Internet Connection!!!", Toast.LENGTH_SHORT, true).show();
                swipe_refresh_layout.setRefreshing(false);
                if (pagination != 1) endless.loadMoreComplete();
            }
        } catch (Exception e) {
            // Reached, for example, when internet_connection() throws because the fragment has no
            // activity; the list is hidden and "No Data" is shown.
            progressDialog.dismiss();
            recyclerview.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.VISIBLE);
            tv_nodata.setText("No Data");
            Log.e(TAG, "Exception ->" + e.getMessage());
        }
    }
}
