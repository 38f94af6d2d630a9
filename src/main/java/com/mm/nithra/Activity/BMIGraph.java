/*
 * Shows two line charts for the signed-in user over a chosen period. mChart plots the BMI
 * request's values on a 0–50 axis with reference lines at 25 and 30, and linechartweight plots the
 * weight-tracker request's values on a 0–100 axis. onCreate calls onView("1"), which rebuilds the
 * view wiring and chart styling, labels the period and fires both Retrofit requests with the same
 * period code. Each callback turns its day list into x labels and its duration list into Entry
 * points, stored in field lists, then hands them to setData or setWeightData. Picking a period in the
 * dialog from onSelectViewGraph calls onView again, repeating setup and both requests.
 */
package com.mm.nithra.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.SleepDiaryGraphResponse.Daylist;
import com.mm.nithra.Response.SleepDiaryGraphResponse.Durationlist;
import com.mm.nithra.Response.WeightTrackGraphResponses.BMIResponse;
import com.mm.nithra.Response.WeightTrackGraphResponses.WeightTrackWeightResponse;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({ "ResourceType","StringConcatenationMissingWhitespace" })
public class BMIGraph extends AppCompatActivity implements View.OnClickListener{

    // Re-found inside each new period dialog and read there to preselect the button that matches
    // the current label.
    RadioGroup radio_group;
    TextView tv_id_view_dropdown,img_stock,img_eyes;
    Fontutils fontutils;
    private LineChart  mChart;
    private LineChart  linechartweight;
    public XAxis xAxis,overXAxis;
    public YAxis leftAxis,overleftAxis;	// Y-Axis (left side of the graph)
    public Legend l,overl;	// legend object; the colored squares at the bottom of the graph with labels
    public LimitLine upper_limit,upper_limit2,upper_limit3;// limit lines to draw into the graph
    // The tag is built from SleepDiaryEntry's simple name, so every log line from this screen
    // carries that name rather than BMIGraph.
    private static final String TAG = SleepDiaryEntry.class.getSimpleName();
    ApiInterface apiInterface;
    ProgressDialog progressDialog;
    // Read from SharedPreference in onView and passed as the first two arguments of both graph
    // requests.
    String accesskey = "",userid="";
    // Labels and points for linechartweight, filled by the weight-tracker callback and read by
    // setWeightData; they are cleared before each refill so a new period never appends to the old one.
    ArrayList<String> xValsbefore = new ArrayList<String>();
    ArrayList<Entry> yVals = new ArrayList<>();

    // Labels and points for mChart, filled by the BMI callback and read by setData.
    ArrayList<String> BmixValsbefore = new ArrayList<String>();
    ArrayList<Entry> BmiyVals = new ArrayList<>();

    // Per-iteration scratch values for the duration loops; each loop resets the Float to null
    // before parsing, so a blank duration never reuses the previous day's number.
    Float durationlis,Bmidurationlis;
 int durationid,Bmidurationid;
    ImageView img_back;
    TextView tv_title,tv_id_date_view_text, tv_sleephytips, tv_tips,tv_id_date;
    String randomStr;
    Intent intent,overweightintent;
    String[] array;
    String sleeptips="";
    // Shared by both request callbacks: each callback replaces these with its own response's
    // lists. Retrofit delivers enqueued callbacks on the main thread, so one callback's loops
    // finish before the other can swap them.
    List<Durationlist> durationlists = new ArrayList<Durationlist>();
    List<Daylist> daylists = new ArrayList<Daylist>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before setContentView, and setContentView must run before onView, because
        // onView looks views up with findViewById.
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        // Starts Crashlytics crash reporting for this activity before the layout is inflated.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_bmigraph);
        // Code "1" is the default period and shows the label "Two Weeks".
        onView("1");
    }
    // Takes a period code "1" to "6" and runs on every period change, so views, listeners, the API
    // client, axis settings and limit lines are all set again each time before both requests go
    // out.
    private void onView(String selectedpos) {

        // A fresh dialog replaces the field on every call; both requests show it again and each
        // callback dismisses it, so the first response to arrive hides it.
        progressDialog = new ProgressDialog(BMIGraph.this);
        progressDialog.show();
        progressDialog.setMessage("Please Wait...");
        apiInterface = Constants.getClient().create(ApiInterface.class);

        tv_sleephytips = findViewById(R.id.tv_sleephytips);
        array = getResources().getStringArray(R.array.weightrandomtips);
        // nextInt(array.length) yields 0 to length-1, so with 5 tips the index is 0 to 4; an empty
        // array would make nextInt throw IllegalArgumentException.
        randomStr = array[new Random().nextInt(array.length)];
        tv_sleephytips.setText(randomStr);

        tv_id_date = findViewById(R.id.tv_id_date);
        tv_id_date_view_text = findViewById(R.id.tv_id_date_view_text);
        tv_id_view_dropdown = findViewById(R.id.tv_id_view_dropdown);

        tv_id_view_dropdown.setOnClickListener(this);
        tv_id_date_view_text.setOnClickListener(this);

        accesskey = SharedPreference.getDefaults(BMIGraph.this, "accessKey");
        userid = SharedPreference.getDefaults(BMIGraph.this, "userid");
        sleeptips = SharedPreference.getDefaults(BMIGraph.this, "tips");

        mChart = findViewById(R.id.linechart);
        mChart.setBackgroundColor(Color.WHITE);

        linechartweight = findViewById(R.id.linechartbmi);

        mChart.setDrawGridBackground(false);
        linechartweight.setDrawGridBackground(false);

        intent		 = getIntent();
        overweightintent		 = getIntent();


        // Both fields take mChart's legend; the LINE form draws a short line sample beside each
        // dataset label.
        l = mChart.getLegend();
        overl = mChart.getLegend();
        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        overl.setForm(Legend.LegendForm.LINE);

        // no description text
        mChart.setDescription("");
        mChart.setNoDataTextDescription("You need to provide data for the chart.");
        // enable touch gestures
        mChart.setTouchEnabled(true);
        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);


        // no description text
        linechartweight.setDescription("");
        linechartweight.setNoDataTextDescription("You need to provide data for the chart.");

        // enable touch gestures
        linechartweight.setTouchEnabled(true);
        // enable scaling and dragging
        linechartweight.setDragEnabled(true);
        linechartweight.setScaleEnabled(true);


        // Horizontal reference line at y = 25 on mChart, labelled at its right top end.
        upper_limit = new LimitLine(25f, "Overweight - BMI");
        upper_limit.setLineWidth(4f);
        upper_limit.setLineColor(getResources().getColor(R.color.yellowcolor));
        upper_limit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        upper_limit.setTextSize(10f);


        // Second reference line at y = 30, drawn in the red resource color.
        upper_limit2 = new LimitLine(30f, "Obese - BMI");
        upper_limit2.setLineWidth(4f);
        upper_limit2.setLineColor(getResources().getColor(R.color.redcolor));
        upper_limit2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        upper_limit2.setTextSize(10f);



        upper_limit3 = new LimitLine(35f, "");
        upper_limit3.setLineWidth(4f);
        upper_limit3.setLineColor(getResources().getColor(R.color.redcolor));
        upper_limit3.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        upper_limit3.setTextSize(10f);


        // The range is fixed at 0 to 50, and setLabelCount(11, true) forces exactly 11 evenly
        // spaced labels, so they step by 5: 0, 5, 10 up to 50.
        leftAxis = mChart.getAxisLeft();
        leftAxis.addLimitLine(upper_limit);
        leftAxis.addLimitLine(upper_limit2);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.colorPrimary));
        leftAxis.setLabelCount(11, true);
        leftAxis.setAxisMaxValue(50f);
        leftAxis.setAxisMinValue(0f);


        leftAxis.setDrawZeroLine(true);
          // Draws the 25 and 30 lines under the data line, so points lying on them stay visible.
          leftAxis.setDrawLimitLinesBehindData(true);
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setEnabled(true);

        xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);
        // Animates the x direction over 2500 ms with quartic ease in and out; the points arrive
        // later from the BMI callback through setData.
        mChart.animateX(2500, Easing.EasingOption.EaseInOutQuart);
        mChart.invalidate();

        // The weight chart gets no limit lines; 0 to 100 with 11 forced labels gives steps of 10.
        overleftAxis = linechartweight.getAxisLeft();

        overleftAxis.setAxisLineColor(getResources().getColor(R.color.colorPrimary));
        overleftAxis.setLabelCount(11, true);
        overleftAxis.setAxisMaxValue(100f);
        overleftAxis.setAxisMinValue(0f);
        overleftAxis.setDrawZeroLine(true);
        overleftAxis.setDrawLimitLinesBehindData(true);
        linechartweight.getAxisRight().setEnabled(false);
        linechartweight.getAxisLeft().setEnabled(true);

        overXAxis = linechartweight.getXAxis();
        overXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        overXAxis.setTextSize(8f);
        linechartweight.animateX(2500, Easing.EasingOption.EaseInOutQuart);
        linechartweight.invalidate();


        fontutils = new Fontutils(BMIGraph.this);
        tv_tips = findViewById(R.id.tv_tips);

        img_stock = findViewById(R.id.img_stock);
        img_stock.setVisibility(View.GONE);
        img_eyes = findViewById(R.id.img_eyes);
        img_eyes.setVisibility(View.GONE);

        tv_title = findViewById(R.id.tv_title);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        tv_title.setText("Graph");
        ImageIcon.imageLogonithraapp.apply(this,img_stock);
        ImageIcon.imageLogonithraapp.apply(this,img_eyes);

        ImageIcon.imageLogonithraapp.apply(this,tv_id_date);
        ImageIcon.imageLogonithraapp.apply(this,tv_id_view_dropdown);

        fontutils.changeFontOfTextView(findViewById(R.id.tv_id_date_view_text));

        // These label strings are matched word for word by onSelectViewGraph's preselection and
        // its change listener, so a change here must be made there too. A code outside "1" to "6"
        // leaves the previous label in place.
        switch (selectedpos) {
            case "1":
                tv_id_date_view_text.setText("Two Weeks");
                break;
            case "2":
                tv_id_date_view_text.setText("One Month");
                break;
            case "3":
                tv_id_date_view_text.setText("Three Months");
                break;
            case "4":
                tv_id_date_view_text.setText("Six Months");
                break;
            case "5":
                tv_id_date_view_text.setText("One Year");
                break;
            case "6":
                tv_id_date_view_text.setText("Starting Treatment");
                break;
        }

        // Both requests are sent with the same code and finish independently in either order; each
        // one fills only its own chart.
        onBmiGraphMethod(selectedpos);
        onWeightTrackerMethod(selectedpos);

    }



    // Wraps BmiyVals in one styled dataset and sets it on mChart with the given labels. In this
    // LineData(xVals, dataSets) form each Entry's x index picks its label, so an entry at pos 3
    // sits above the label at index 3; every pos must be in 0 to labels.size()-1.
    private void setData(ArrayList<String> xValsbefore) {


        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(BmiyVals, "");
        set1.setColor(getResources().getColor(R.color.colorPrimary));
        set1.setCircleColor(getResources().getColor(R.color.colorPrimary));
        set1.setLineWidth(2f);

        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(8f);
        set1.setDrawCubic(true);

        set1.setDrawFilled(false);
        set1.setDrawStepped(true);
        set1.disableDashedLine();

        set1.setFillDrawable(getResources().getDrawable(R.drawable.bg_redcolornew));
// create a data object with the datasets
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.clear();
        dataSets.add(set1); // add the datasets
        // The label list passed in is the BmixValsbefore field, filled by the BMI callback just
        // before this call.
        LineData data = new LineData(xValsbefore, dataSets);
        mChart.setData(data);

        data = mChart.getLineData();


    }

    // Same styling as setData, but it wraps yVals from the weight-tracker callback and sets the
    // result on linechartweight.
    private void setWeightData(ArrayList<String> xValsbefore) {

        // Create a dataset with entries
        // create a dataset and give it a type
        LineDataSet set1_weight = new LineDataSet(yVals, "");
        set1_weight.setColor(getResources().getColor(R.color.colorPrimary));
        set1_weight.setCircleColor(getResources().getColor(R.color.colorPrimary));
        set1_weight.setLineWidth(2f);

        set1_weight.setCircleRadius(3f);
        set1_weight.setDrawCircleHole(false);
        set1_weight.setValueTextSize(8f);
        set1_weight.setDrawCubic(true);

     set1_weight.setDrawFilled(false);
        set1_weight.setDrawStepped(true);
        set1_weight.disableDashedLine();

        // Color of the crosshair drawn when a user taps a point.
        set1_weight.setHighLightColor(getResources().getColor(R.color.colorPrimary));
        set1_weight.setFillDrawable(getResources().getDrawable(R.drawable.bg_redcolornew));

// create a data object with the datasets
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.clear();
        dataSets.add(set1_weight); // add the datasets
        LineData data = new LineData(xValsbefore, dataSets);
        linechartweight.setData(data);

        data = linechartweight.getLineData();

    }

    // The back arrow leaves via onBackPressed; the period label and the dropdown icon both open
    // the same period dialog.
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_id_date_view_text:
                onSelectViewGraph();
                break;
            case R.id.tv_id_view_dropdown:
                onSelectViewGraph();
                break;
        }
    }

    // Builds the period picker from dialog_graph_period each time it opens. A button is
    // preselected from the current label, picking another button changes the label at once, and OK
    // calls onView with the checked button's code.
    private void onSelectViewGraph() {
        final AlertDialog maindialog = new AlertDialog.Builder(BMIGraph.this).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_graph_period, null);
        radio_group = dialogView.findViewById(R.id.radio_group);

        final RadioButton radio_oneweek = dialogView.findViewById(R.id.radio_oneweek);
        final RadioButton radio_onemonth = dialogView.findViewById(R.id.radio_onemonth);
        final RadioButton radio_threemonth = dialogView.findViewById(R.id.radio_threemonth);
        final RadioButton radio_sixmonth = dialogView.findViewById(R.id.radio_sixmonth);
        final RadioButton radio_oneyear = dialogView.findViewById(R.id.radio_oneyear);
        final RadioButton radio_since = dialogView.findViewById(R.id.radio_since);

        // These are overridden by the setCancelable(false) and setCanceledOnTouchOutside(false)
        // calls below, so the dialog closes only through Cancel or OK.
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);

        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maindialog.dismiss();
            }
        });

        // Buttons are checked in order and mapped to codes "1" to "6", so radio_oneweek sends "1",
        // which onView labels "Two Weeks". If none is checked, the dialog just closes.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maindialog.dismiss();

                if(radio_oneweek.isChecked()){
                    Log.e(TAG,"one");
                    onView("1");
                } else if(radio_onemonth.isChecked()){
                    Log.e(TAG,"two");
                    onView("2");
                } else if(radio_threemonth.isChecked()){
                    Log.e(TAG,"three");
                    onView("3");
                } else if(radio_sixmonth.isChecked()){
                    Log.e(TAG,"four");
                    onView("4");
                } else if(radio_oneyear.isChecked()){
                    Log.e(TAG,"five");
                    onView("5");
                } else if(radio_since.isChecked()){
                    Log.e(TAG,"six");
                    onView("6");
                }

            }
        });

        // Preselection goes by child index, so the radio group's first six children must be
        // RadioButtons in this order; any other view at those positions makes the cast throw
        // ClassCastException.
        if(tv_id_date_view_text.getText().toString().equals("Two Weeks")) {
            ((RadioButton)radio_group.getChildAt(0)).setChecked(true);
        } else if(tv_id_date_view_text.getText().toString().equals("One Month")) {
            ((RadioButton)radio_group.getChildAt(1)).setChecked(true);
        } else if(tv_id_date_view_text.getText().toString().equals("Three Months")) {
            ((RadioButton)radio_group.getChildAt(2)).setChecked(true);
        } else if(tv_id_date_view_text.getText().toString().equals("Six Months")) {
            ((RadioButton)radio_group.getChildAt(3)).setChecked(true);
        } else if(tv_id_date_view_text.getText().toString().equals("One Year")) {
            ((RadioButton)radio_group.getChildAt(4)).setChecked(true);
        } else if(tv_id_date_view_text.getText().toString().equals("Starting Treatment")) {
            ((RadioButton)radio_group.getChildAt(5)).setChecked(true);
        }

        // Registered after the preselection above, so that programmatic setChecked does not fire
        // it; only a user's pick rewrites the label.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_oneweek:
                        tv_id_date_view_text.setText("Two Weeks");
                        break;

                    case R.id.radio_onemonth:
                        tv_id_date_view_text.setText("One Month");
                        break;

                    case R.id.radio_threemonth:
                        tv_id_date_view_text.setText("Three Months");
                        break;

                    case R.id.radio_sixmonth:
                        tv_id_date_view_text.setText("Six Months");
                        break;

                    case R.id.radio_oneyear:
                        tv_id_date_view_text.setText("One Year");
                        break;

                    case R.id.radio_since:
                        tv_id_date_view_text.setText("Starting Treatment");
                        break;
                }
            }
        });


        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // New LayoutParams replace the window's attributes, giving a 150 by 500 pixel window; the
        // display size read into size plays no part in these numbers.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();

        Window window = maindialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        wmlp.width = 150;
        wmlp.height = 500;
        window.setAttributes(wmlp);

        maindialog.setCancelable(false);
        maindialog.setCanceledOnTouchOutside(false);
        // The title feature has to be requested before show adds the content, so this call must
        // stay ahead of maindialog.show().
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(dialogView);
        maindialog.setTitle("");
        // Changed on the live attributes after setAttributes, so the bottom-dialog animation
        // applies when show runs.
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();

    }
    // Requests BMI data for userid and the period code through doBMIGraphResponse. enqueue returns
    // at once and the callback fills BmixValsbefore and BmiyVals and draws mChart later.
    public void onBmiGraphMethod(String types){

        progressDialog.show();
        progressDialog.setMessage("Please Wait...");
        Log.e(TAG,"bmi graph ->"+"http://api.example/app/jsonapi/Bmigraph?userid="+userid+"&type="+types);
        try {
            apiInterface.doBMIGraphResponse(accesskey, userid, types).enqueue(new Callback<BMIResponse>() {
                @Override
                public void onResponse(Call<BMIResponse> call, Response<BMIResponse> response) {
                    int statusCode = response.code();
                    // Only HTTP 200 counts as success; any other code, such as 404 or 500, goes to
                    // the last else branch.
                    if (statusCode == 200) {
                        progressDialog.dismiss();
                        BMIResponse BMIResponseModel = response.body();
                        // The server's status is compared as the string "true", not as a boolean.
                        if (BMIResponseModel.getStatus().equals("true")) {
                            Log.e(TAG, "status->" + BMIResponseModel.getMessage());
                            if (daylists != null) daylists.clear();
                            if (durationlists != null) durationlists.clear();

                            daylists = BMIResponseModel.getDaylist();
                            durationlists = BMIResponseModel.getDurationlist();

                            // Goes on if either list has items, but the chart is drawn only when
                            // daylists is non-empty. For example, zero days and three durations
                            // pass this test, then hit the inner else and show "Data Size is
                            // Zero!!!".
                            if (daylists != null && daylists.size() != 0 || durationlists != null && durationlists.size() != 0) {
                                BmixValsbefore.clear();
                                BmiyVals.clear();
                                if (daylists != null && daylists.size() != 0) {

                                    for (int i = 0; i <daylists.size(); i++) {
                                        String xvaluedate = daylists.get(i).getDate();

                                        BmixValsbefore.add(xvaluedate);
                                        Log.e(TAG, "BmixValsdate ->" + BmixValsbefore);
                                    }
                                    // Each duration becomes one Entry with its parsed value and
                                    // pos as x index, so "23.5" at pos 2 becomes Entry(23.5f, 2).
                                    // A blank duration leaves the value null, and unboxing it
                                    // inside the try throws, so that day gets no point.
                                    for (int i = 0; durationlists != null && i < durationlists.size(); i++) {
                                        Bmidurationlis = null;
                                        if (durationlists.get(i).getDuration().equals("")) {
                                            Log.e(TAG, "Bmidurationlisdurationlis ->" + Bmidurationlis);
                                        } else {
                                            Bmidurationlis = Float.valueOf(durationlists.get(i).getDuration());
                                        }
                                        Bmidurationid = durationlists.get(i).getPos();
                                        try {
                                            BmiyVals.add(new Entry(Bmidurationlis, Bmidurationid));
                                        } catch (Exception e) {
                                        }
                                    }

                                    // Runs only after both loops, so the chart gets the full label
                                    // list and all entries at once.
                                    setData(BmixValsbefore);
                                } else {
                                    Toasty.error(BMIGraph.this, "Data Size is Zero!!!", Toast.LENGTH_SHORT, true).show();
                                }

                            } else {
                                Log.e(TAG, "daylists Or durationlists size is null or zero->" + daylists);
                                Toasty.error(BMIGraph.this, "No Data to View Graph!!!", Toast.LENGTH_SHORT, true).show();
                            }
                        } else {
                            // A status other than "true" shows the server's own message in an
                            // error toast.
                            progressDialog.dismiss();
                            Log.e(TAG, "status->" + BMIResponseModel.getMessage());
                            Toasty.error(BMIGraph.this,"" + BMIResponseModel.getMessage(),Toast.LENGTH_SHORT,true).show();
                        }
                    } else {
                        progressDialog.dismiss();
                        // error responses usually carry no parsed body
                        String message = response.body() != null ? response.body().getMessage() : "Server Error";
                        Log.e(TAG, "status->" + message);
                        Toasty.error(BMIGraph.this,"" + message,Toast.LENGTH_SHORT,true).show();
                    }
                }

                @Override
                public void onFailure(Call<BMIResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    Log.e(TAG, "Throwable->" + t.getMessage());
                    Toasty.error(BMIGraph.this,"" + t.getMessage(),Toast.LENGTH_SHORT,true).show();
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            Log.e(TAG, "Exception->" + e.getMessage());
            Toasty.error(BMIGraph.this,"" + e.getMessage(),Toast.LENGTH_SHORT,true).show();
        }

    }

    // Same flow as onBmiGraphMethod, but it calls doWeightTrackerWeightGraphResponse, fills
    // xValsbefore and yVals, and draws linechartweight through setWeightData.
    public void onWeightTrackerMethod(String types){

        progressDialog.show();progressDialog.setMessage("Please Wait...");
        Log.e(TAG,"userid "+userid);
        Log.e(TAG,"type "+types);
        try {
            apiInterface.doWeightTrackerWeightGraphResponse(accesskey, userid, types).enqueue(new Callback<WeightTrackWeightResponse>() {
                @Override
                public void onResponse(Call<WeightTrackWeightResponse> call, Response<WeightTrackWeightResponse> response) {
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        progressDialog.dismiss();
                        WeightTrackWeightResponse WeightTrackWeightResponsemodel = response.body();
                        if (WeightTrackWeightResponsemodel.getStatus().equals("true")) {
                            Log.e(TAG, "status->" + WeightTrackWeightResponsemodel.getMessage());
                            if (daylists != null) daylists.clear();
                            if (durationlists != null) durationlists.clear();

                            daylists = WeightTrackWeightResponsemodel.getDaylist();
                            durationlists = WeightTrackWeightResponsemodel.getDurationlist();

                            // As in the BMI callback, either list being non-empty passes, but
                            // drawing also needs daylists to have items.
                            if (daylists != null && daylists.size() != 0 || durationlists != null && durationlists.size() != 0) {
                                xValsbefore.clear();
                                yVals.clear();
                                if (daylists != null && daylists.size() != 0) {

                                    for (int i = 0; i <daylists.size(); i++) {
                                        String xvaluedate = daylists.get(i).getDate();

                                        xValsbefore.add(xvaluedate);
                                        Log.e(TAG, "xValsdate ->" + xValsbefore);
                                    }
                                    // A duration of "68" at pos 0 becomes Entry(68f, 0), plotted
                                    // on the 0–100 axis; a blank duration gives no point because
                                    // unboxing the null value throws inside the try.
                                    for (int i = 0; durationlists != null && i < durationlists.size(); i++) {
                                        durationlis = null;
                                        if (durationlists.get(i).getDuration().equals("")) {
                                            Log.e(TAG, "durationlisdurationlis --> " + durationlis);
                                        } else {
                                            durationlis = Float.valueOf(durationlists.get(i).getDuration());
                                        }
                                        durationid = durationlists.get(i).getPos();
                                        Log.e(TAG, "durationlisdurationlis -->123 " + durationlis);
                                        try {
                                            yVals.add(new Entry(durationlis, durationid));
                                        } catch (Exception e) {
                                        }
                                    }

                                    // Draws the weight chart only after all labels and entries
                                    // have been collected.
                                    setWeightData(xValsbefore);
                                } else {
                                    Toasty.error(BMIGraph.this, "Data Size is Zero!!!", Toast.LENGTH_SHORT, true).show();
                                }

                            } else {
                                Log.e(TAG, "daylists Or durationlists size is null or zero->" + daylists);
                                Toasty.error(BMIGraph.this, "No Data to View Graph!!!", Toast.LENGTH_SHORT, true).show();
                            }
                        } else {
                            progressDialog.dismiss();
                            Log.e(TAG, "status->" + WeightTrackWeightResponsemodel.getMessage());
                            Toasty.error(BMIGraph.this,"" + WeightTrackWeightResponsemodel.getMessage(),Toast.LENGTH_SHORT,true).show();
                        }
                    } else {
                        // Unlike the BMI request, any non-200 code here always shows the fixed
                        // text "Server Error" without reading the body.
                        progressDialog.dismiss(); Log.e(TAG, "status-> Server Error");
                        Toasty.error(BMIGraph.this,"Server Error",Toast.LENGTH_SHORT,true).show();
                    }
                }

                @Override
                public void onFailure(Call<WeightTrackWeightResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    Log.e(TAG, "Throwable->" + t.getMessage());
                    Toasty.error(BMIGraph.this,"" + t.getMessage(),Toast.LENGTH_SHORT,true).show();
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            Log.e(TAG, "Exception->" + e.getMessage());
            Toasty.error(BMIGraph.this,"" + e.getMessage(),Toast.LENGTH_SHORT,true).show();
        }

    }

}
