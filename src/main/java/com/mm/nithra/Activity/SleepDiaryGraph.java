/*
 * Fetches a user's sleep diary durations from a remote API and plots them as a single line chart
 * with a fixed 0 to 12 vertical scale. onCreate reads the access key, user id and tips flag from
 * shared preferences, sets up the chart and views, and requests period code "1". The period dialog
 * maps the checked radio button to a code from "1" to "6" and calls onGraphMethod again. Each
 * successful response clears the shared xValsbefore and yVals lists, refills them, and passes them
 * to setData, which replaces whatever the chart showed. One progress dialog is shared by all
 * requests, and every response, failure or exception path dismisses it.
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
import com.mm.nithra.Response.SleepDiaryGraphResponse.SleepDiaryGraphResponses;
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

public class SleepDiaryGraph extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "SleepDiaryGraph";
    private LineChart mChart;
    Fontutils fontutils;
    ImageView img_back;
    TextView tv_title;
    RadioGroup radio_group;
    /**
     * img_stock and img_eyes are TextViews despite their names; onCreate hides both and still
     * applies the icon style to them.
     */
    TextView tv_id_date, tv_id_date_view_text, tv_id_view_dropdown, tv_summary, tv_timeinbed, tv_sleephytips, img_stock, img_eyes;
    String sleeptips = "";
    String randomStr;
    String accesskey = "";
    String userid = "";
    String type = "";
    String[] array;
    Intent intent;
    /**
     * Holds the x index of the entry being built, taken from each duration item's getPos; it is
     * overwritten on every loop pass.
     */
    int durationid;

    /**
     * These lists are fields reused across requests, so onGraphMethod clears them before
     * refilling; otherwise a second period would be appended to the first on the same chart.
     */
    ArrayList<String> xValsbefore = new ArrayList<String>();
    ArrayList<Float> xValsduration = new ArrayList<Float>();
    ArrayList<Entry> yVals = new ArrayList<Entry>();
    /**
     * Holds the parsed value for the current duration item. It is reset on every pass of the loop,
     * so no value carries over between items.
     */
    Float durationlis;
    ProgressDialog progressDialog;
    ApiInterface apiInterface;

    /**
     * Order matters here: the API proxy and the preference values must be set before the final
     * onGraphMethod call, because that request sends accesskey and userid.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.activity_mysleepdisordergraph);
        apiInterface = Constants.getClient().create(ApiInterface.class);

        accesskey = SharedPreference.getDefaults(this, "accessKey");
        userid = SharedPreference.getDefaults(this, "userid");
        sleeptips = SharedPreference.getDefaults(this, "tips");
        Log.e(TAG, "sleeptips->" + sleeptips);

        tv_timeinbed = findViewById(R.id.tv_timeinbed);
        tv_sleephytips = findViewById(R.id.tv_sleephytips);

        array = getResources().getStringArray(R.array.randomtips);
        // nextInt(array.length) returns an index from 0 to length minus 1; with five tips it
        // returns 0 to 4. The tips array must not be empty, because nextInt(0) throws.
        randomStr = array[new Random().nextInt(array.length)];
        tv_sleephytips.setText(randomStr);

        tv_timeinbed.setText("Time in Bed");
        // "1" is the same code the period dialog sends for its first radio button, so the screen
        // opens on that period.
        type = "1";


        // The dialog is shown before the request is sent; only the callback or the catch block in
        // onGraphMethod dismisses it.
        progressDialog =new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setMessage("Please Wait...");

        mChart = findViewById(R.id.linechart);

//        no grid background behind the chart

        mChart.setDrawGridBackground(false);

//        configure legends

        mChart.getLegend().setForm(Legend.LegendForm.LINE);

//        empty description for the chart

        mChart.setDescription("");

//display a message when a chart has no data

        mChart.setNoDataTextDescription("You need to provide data for the chart.");


        // Touch, drag and scale together allow pinch zoom and panning, which matters when a long
        // period puts many day labels on the x axis.
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

//        limit line at zero on the left axis
        LimitLine topLine = new LimitLine(0f, "Cut off");
        topLine.setLineWidth(4f);
        topLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        topLine.setTextSize(10f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.addLimitLine(topLine);
        leftAxis.setAxisLineColor(R.color.colorPrimary);
        // With the label count forced and the range fixed at 0 to 12, the 12 labels are spaced
        // 12/11, about 1.09, apart.
        leftAxis.setLabelCount(12, true);
        // The range is fixed, not fitted to the data, so the scale does not change between periods
        // and values above 12 fall outside the axis.
        leftAxis.setAxisMaxValue(12);
        leftAxis.setAxisMinValue(0);
        leftAxis.setDrawZeroLine(true);

//        limit lines are drawn behind data and not on top

        leftAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis is drawn, so the limit line and the labels appear on one side.
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setEnabled(true);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);

        // Animates the x axis over 2500 ms with an ease-in-out curve.
        mChart.animateX(2500, Easing.EasingOption.EaseInOutQuart);

        mChart.invalidate();

        fontutils=new Fontutils(this);
        img_stock=findViewById(R.id.img_stock);
        img_stock.setVisibility(View.GONE);
        img_eyes=findViewById(R.id.img_eyes);
        img_eyes.setVisibility(View.GONE);
        tv_title = findViewById(R.id.tv_title);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        tv_title.setText("Sleep Diary Graph");
        tv_id_date = findViewById(R.id.tv_id_date);
        tv_id_date_view_text = findViewById(R.id.tv_id_date_view_text);
        tv_id_view_dropdown = findViewById(R.id.tv_id_view_dropdown);
        tv_summary = findViewById(R.id.tv_summary);
        tv_timeinbed = findViewById(R.id.tv_timeinbed);
        // Both the period text and its dropdown icon open the same period dialog.
        tv_id_view_dropdown.setOnClickListener(this);
        tv_id_date_view_text.setOnClickListener(this);

        // Applies the icon style to these views; tv_id_date and tv_id_view_dropdown show icons
        // next to the period text.
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), img_stock);
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), img_eyes);
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), tv_id_date);
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), tv_id_view_dropdown);

        fontutils.changeFontOfTextView(findViewById(R.id.tv_id_date_view_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_timeinbed));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_summary));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_sleephytips));


        // Sends the first request for the default period; the chart stays empty until the response
        // arrives.
        onGraphMethod(type);

    }

    /**
     * Builds one data set from the yVals field, not from a parameter, and pairs it with the given
     * labels. In this library version each Entry carries an x index, so an entry with index 3 is
     * drawn above xValsbefore.get(3). Calling mChart.setData replaces the previous data set, so
     * only one period is ever shown.
     */
    private void setData(ArrayList<String> xValsbefore) {

        LineDataSet set1;
        set1 = new LineDataSet(yVals, "Day");

        set1.setColor(R.color.colorPrimary);
        set1.setCircleColor(R.color.colorPrimary);
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        // Draws solid point markers without a hollow centre.
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setHighLightColor(R.color.colorPrimary);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);

        LineData data = new LineData(xValsbefore, dataSets);

        mChart.setData(data);

        // Forces a redraw so the new data appears at once rather than on the next layout pass.
        mChart.invalidate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // onBackPressed finishes the activity, but the rest of this case still runs, so
                // the "tips" preference is written as "1" on the way out.
                onBackPressed();
                SharedPreference.setDefaults(SleepDiaryGraph.this, "tips", "1");
                break;
            case R.id.tv_id_date_view_text:
                onSelectViewGraph();
                break;
            case R.id.tv_id_view_dropdown:
                onSelectViewGraph();
                break;
        }
    }

    /**
     * Builds a new dialog on every call and reassigns the radio_group field to that dialog's
     * group, so the field always refers to the dialog opened most recently.
     */
    private void onSelectViewGraph() {
        final AlertDialog maindialog = new AlertDialog.Builder(SleepDiaryGraph.this).create();
        View inflate = getLayoutInflater().inflate(R.layout.dialog_graph_period, null);
        radio_group = inflate.findViewById(R.id.radio_group);
        // These two settings are changed to false further down before show, so in practice the
        // dialog closes only through Cancel or OK.
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        final RadioButton radio_oneweek = inflate.findViewById(R.id.radio_oneweek);
        final RadioButton radio_onemonth = inflate.findViewById(R.id.radio_onemonth);
        final RadioButton radio_threemonth = inflate.findViewById(R.id.radio_threemonth);
        final RadioButton radio_sixmonth = inflate.findViewById(R.id.radio_sixmonth);
        final RadioButton radio_oneyear = inflate.findViewById(R.id.radio_oneyear);
        final RadioButton radio_since = inflate.findViewById(R.id.radio_since);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maindialog.dismiss();
            }
        });
        // Dismisses the dialog, then sends a request for the checked period: one week gives "1",
        // one month "2", three months "3", six months "4", one year "5" and since gives "6". If no
        // button is checked, no request is sent.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maindialog.dismiss();
                if (radio_oneweek.isChecked()) {
                    Log.e(TAG,"one");
                    onGraphMethod("1");
                    // The progress dialog is shown after the request is enqueued. This still works
                    // because the response callback runs later on the main thread, after this
                    // handler returns.
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");

                } else if (radio_onemonth.isChecked()) {
                    Log.e(TAG,"two");
                    onGraphMethod("2");
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");

                } else if (radio_threemonth.isChecked()) {
                    Log.e(TAG,"sfhjphgf");
                    onGraphMethod("3");
                    // This redraws the data the chart already holds; the new period's data only
                    // appears when the callback calls setData.
                    mChart.notifyDataSetChanged();
                    mChart.invalidate();
                    progressDialog.show();

                    progressDialog.setMessage("Please Wait...");
                } else if (radio_sixmonth.isChecked()) {
                    Log.e(TAG,"three");
                    onGraphMethod("4");
                    mChart.notifyDataSetChanged();
                    mChart.invalidate();
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                } else if (radio_oneyear.isChecked()) {
                    Log.e(TAG,"four");
                    onGraphMethod("5");
                    mChart.notifyDataSetChanged();
                    mChart.invalidate();
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                } else if (radio_since.isChecked()) {
                    Log.e(TAG,"five");
                    onGraphMethod("6");
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                }

            }
        });



        // Checks a button to match the current period text, using child order in radio_group:
        // index 0 is "Two Weeks" and index 5 is "Starting Treatment". If the text matches none of
        // these, no button starts checked. This runs before the change listener is attached, so
        // preselecting does not rewrite the text.
        if (tv_id_date_view_text.getText().toString().equals("Two Weeks")) {
            ((RadioButton)radio_group.getChildAt(0)).setChecked(true);
        } else if (tv_id_date_view_text.getText().toString().equals("One Month")) {
            ((RadioButton)radio_group.getChildAt(1)).setChecked(true);
        } else if (tv_id_date_view_text.getText().toString().equals("Three Months")) {
            ((RadioButton)radio_group.getChildAt(2)).setChecked(true);
        } else if (tv_id_date_view_text.getText().toString().equals("Six Months")) {
            ((RadioButton)radio_group.getChildAt(3)).setChecked(true);
        } else if (tv_id_date_view_text.getText().toString().equals("One Year")) {
            ((RadioButton)radio_group.getChildAt(4)).setChecked(true);
        } else if (tv_id_date_view_text.getText().toString().equals("Starting Treatment")) {
            ((RadioButton)radio_group.getChildAt(5)).setChecked(true);
        }

        // Updates the period text as soon as a button is picked, before OK is pressed. The graph
        // itself only reloads from the OK handler.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_onemonth:
                        tv_id_date_view_text.setText("One Month");
                        break;
                    case R.id.radio_oneweek:
                        tv_id_date_view_text.setText("Two Weeks");
                        break;
                    case R.id.radio_oneyear:
                        tv_id_date_view_text.setText("One Year");
                        break;
                    case R.id.radio_since:
                        tv_id_date_view_text.setText("Starting Treatment");
                        break;
                    case R.id.radio_sixmonth:
                        tv_id_date_view_text.setText("Six Months");
                        break;
                    case R.id.radio_threemonth:
                        tv_id_date_view_text.setText("Three Months");
                        break;
                }
            }
        });

        // A transparent window background lets the inflated layout's own background shape show
        // through.
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // Sets a fixed window size in pixels through a fresh LayoutParams object.
        wmlp.width = 150;
        wmlp.height = 500;
        window.setAttributes(wmlp);
        maindialog.setCancelable(false);
        maindialog.setCanceledOnTouchOutside(false);
        // The title feature is requested before show, which is when the dialog installs its
        // content.
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(inflate);
        maindialog.setTitle("");
        // The animation style is set before show so that the opening animation uses it.
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();

    }

    /**
     * Enqueues an asynchronous request with the access key, user id and period code. Retrofit on
     * Android delivers onResponse and onFailure on the main thread, so the callbacks can update
     * views and the chart directly.
     */
    public void onGraphMethod(String listtype) {

        Log.e(TAG, "type list ->" + listtype);
        try {
            graphCall(listtype).enqueue(new Callback<SleepDiaryGraphResponses>() {
                @Override
                public void onResponse(Call<SleepDiaryGraphResponses> call, Response<SleepDiaryGraphResponses> response) {
                    // Only status code 200 counts as success; any other code, including other 2xx
                    // codes, goes to the else branch.
                    if (response.code() == 200) {
                        progressDialog.dismiss();
                        SleepDiaryGraphResponses sleepDiaryGraphResponses=response.body();
                        // Success also requires the body's status field to equal the string
                        // "true". Any other value shows the server's message instead.
                        if (sleepDiaryGraphResponses.getStatus().equals("true")) {
                            Log.e(TAG,"status->"+sleepDiaryGraphResponses.getMessage());
                            List<Daylist> daylists = sleepDiaryGraphResponses.getDaylist();
                            List<Durationlist> durationlists = sleepDiaryGraphResponses.getDurationlist();
                            // Goes ahead if either list has items, and clears both chart lists
                            // first. If daylists is then empty, the lists are left cleared,
                            // setData is not called, and the chart keeps its previous data.
                            if ((daylists != null && daylists.size() != 0) || (durationlists != null && durationlists.size() != 0)) {
                                xValsbefore.clear();
                                yVals.clear();
                                // x labels come only from daylists, one per item, in response
                                // order.
                                if (daylists != null && daylists.size() != 0) {
                                    String date;
                                    for (int i = 0; i < daylists.size(); i++) {
                                        date = daylists.get(i).getDate();
                                        xValsbefore.add(date);
                                        Log.e(TAG, "xValsdate ->" + xValsbefore);
                                    }
                                    // Each duration item becomes one point. For example, a
                                    // duration of "7.5" with pos 2 becomes Entry(7.5f, 2), drawn
                                    // above the third date label.
                                    for (int j = 0; durationlists != null && j < durationlists.size(); j++) {
                                        // an empty duration is plotted as zero
                                        if (durationlists.get(j).getDuration().equals("")){
                                            durationlis=0.0f;
                                            Log.e(TAG, "durationlisdurationlis ->" + durationlis);
                                        } else {
                                            durationlis = Float.valueOf(durationlists.get(j).getDuration());
                                        }
                                        // The pos value becomes the integer x index that links
                                        // this point to a day label.
                                        durationid = durationlists.get(j).getPos();
                                        yVals.add(new Entry(durationlis, durationid));
                                    }

                                    // Passes the refilled labels to setData; the points are read
                                    // from the yVals field.
                                    setData(xValsbefore);
                                }  else {
                                    Toasty.error(SleepDiaryGraph.this, "Data Size is Zero!!!", Toast.LENGTH_SHORT, true).show();
                                }
                            } else {
                                Log.e(TAG, "daylists Or durationlists size is null or zero->"+daylists);
                                Toasty.error(SleepDiaryGraph.this, "No Data to View Graph!!!", Toast.LENGTH_SHORT, true).show();

                            }
                        } else {
                            // Here the request succeeded but the server's status was not "true",
                            // so the server's message is shown as an error toast.
                            Log.e(TAG,"status->"+sleepDiaryGraphResponses.getMessage());
                            Toasty.error(SleepDiaryGraph.this, ""+sleepDiaryGraphResponses.getMessage(), Toast.LENGTH_SHORT, true).show();
                        }

                    } else {
                        progressDialog.dismiss();
                        // error responses usually carry no body
                        String message = response.body() != null ? response.body().getMessage() : response.message();
                        Log.e(TAG,"status->"+message);
                        Toasty.error(SleepDiaryGraph.this, ""+message, Toast.LENGTH_SHORT, true).show();
                    }
                }

                // Runs when no HTTP response was received at all, for example on a network error,
                // or when the response could not be converted.
                @Override
                public void onFailure(Call<SleepDiaryGraphResponses> call, Throwable t) {
                    progressDialog.dismiss();
                    Log.e(TAG,"Throwable->"+t.getMessage());
                    Toasty.error(SleepDiaryGraph.this, ""+t.getMessage(), Toast.LENGTH_SHORT, true).show();
                }
            });

        } catch (Exception ex) {
            progressDialog.dismiss();
            Log.e(TAG, "Exception->"+ex.getMessage());
            Toasty.error(SleepDiaryGraph.this, ""+ex.getMessage(), Toast.LENGTH_SHORT, true).show();
        }

    }

    /** The request for a period's points; Sleep_Hygiene_Graph asks for the hygiene points. */
    Call<SleepDiaryGraphResponses> graphCall(String listtype) {
        return apiInterface.doSleepDiaryGraphResponse(accesskey, userid, listtype);
    }
}
