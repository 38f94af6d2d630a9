/*
 * Shows a full-screen line chart of AHI values for one CPAP record, whose id arrives as the intent
 * extra "cppid", fetched through ApiInterface.doPapAhiGraphResponse. onCreate sets up the chart
 * axes and header views, then asks for period type "1". The period dialog, opened from the date
 * text or the dropdown icon, maps six radio buttons to the type strings "1" to "6" and calls
 * onGraphMethod again. That method's Retrofit callback refills the shared xValsbefore and yVals
 * lists and passes them to setData, which replaces the chart data. The shared progressDialog is
 * shown before each request and dismissed on every callback path.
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
import android.widget.RelativeLayout;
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
import com.mm.nithra.Response.PapGraphResponses.PapAhiGraphResponse;
import com.mm.nithra.Response.SleepDiaryGraphResponse.Daylist;
import com.mm.nithra.Response.SleepDiaryGraphResponse.Durationlist;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the back icon and the two period views; onClick routes by
 * view id.
 */
public class CpapGraph extends AppCompatActivity implements View.OnClickListener {

    ProgressDialog progressDialog;
    /**
     * Every Log.e call here uses this tag, which takes its text from SleepDiaryEntry's simple
     * name, so this screen's log lines appear under that name.
     */
    private static final String TAG = SleepDiaryEntry.class.getSimpleName();
    private LineChart mChart;
    // Key string
    String accesskey = "", userid = "", type = "", cppid = "";
    ImageView img_back;
    TextView tv_title, img_stock, img_eyes, tv_id_date, tv_id_date_view_text, tv_id_view_dropdown,
            tv_summary, tv_sleephytips;
    RadioGroup radio_group;
    String[] array;
    RelativeLayout rl_timeinbed;
    String randomStr;
    /**
     * X-axis labels, one date per Daylist item, in response order; the Entry x indexes in yVals
     * point into this list.
     */
    ArrayList<String> xValsbefore = new ArrayList<>();
    ArrayList<Float> xValsduration = new ArrayList<>();
    /**
     * Scratch holders for the value and position of the duration item being parsed in
     * onGraphMethod's loop.
     */
    Float durationlis;
    int durationid;
    /**
     * Chart points; each Entry pairs a parsed duration value with an x index taken from the item's
     * pos field.
     */
    ArrayList<Entry> yVals = new ArrayList<Entry>();
    Fontutils fontutils;
    String sleeptips = "";
    ApiInterface apiInterface;
    Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is inflated into a
        // window that already has no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//Fullscreen
        overridePendingTransition(R.anim.enter, R.anim.exit);

        //crashanalytics
        Fabric.with(this, new Crashlytics());

        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.graph_cpap);

        tv_summary = findViewById(R.id.tv_summary);
        tv_summary.setVisibility(View.GONE);

        rl_timeinbed = findViewById(R.id.rl_timeinbed);
        rl_timeinbed.setVisibility(View.GONE);
        // Initial period code, the same one the OK button sends when radio_oneweek is checked.
        type = "1";
        cppid = getIntent().getStringExtra("cppid");
        // Shown here and dismissed only by onGraphMethod's callbacks once the first request
        // finishes.
        progressDialog = new ProgressDialog(CpapGraph.this);
        progressDialog.show();
        progressDialog.setMessage("Please Wait...");
        // The service proxy must exist before onGraphMethod runs at the end of onCreate.
        apiInterface = Constants.getClient().create(ApiInterface.class);
        accesskey = SharedPreference.getDefaults(CpapGraph.this, "accessKey");
        userid = SharedPreference.getDefaults(CpapGraph.this, "userid");

        sleeptips = SharedPreference.getDefaults(CpapGraph.this, "tips");

        tv_sleephytips = findViewById(R.id.tv_sleephytips);
        mChart = findViewById(R.id.linechart);

        mChart.setDrawGridBackground(false);
        intent = getIntent();
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE); //set legend form
        mChart.setDescription("");
        // This text is shown while the chart has no data, that is until the first successful
        // setData.
        mChart.setNoDataTextDescription("You need to provide data for the chart.");

        // enable touch gestures
        mChart.setTouchEnabled(true);
        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        // Horizontal reference line at value 5 on the left axis; setDrawLimitLinesBehindData below
        // keeps it under the plotted line.
        LimitLine ll = new LimitLine(5f, "");
        ll.setLineWidth(3f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll.setTextSize(10f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.addLimitLine(ll);
        leftAxis.setAxisLineColor(R.color.colorPrimary);
        // Forcing 11 labels on a fixed 0 to 50 range gives a step of 5: 0, 5, 10 up to 50, so the
        // limit line at 5 sits on the first labelled gridline above zero. Values above 50 fall
        // outside the fixed range.
        leftAxis.setLabelCount(11, true);
        leftAxis.setAxisMaxValue(50f);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawLimitLinesBehindData(true);
        // Only the left axis is drawn; the right one is turned off so the limit line and labels
        // appear once.
        mChart.getAxisRight().setEnabled(false);

        mChart.getAxisLeft().setEnabled(true);

        XAxis xAxis = mChart.getXAxis();


        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);

        // The x animation is set up before any data exists.
        mChart.animateX(2500, Easing.EasingOption.EaseInOutQuart);

        mChart.invalidate();

        fontutils = new Fontutils(CpapGraph.this);
        img_stock = findViewById(R.id.img_stock);
        img_stock.setVisibility(View.GONE);
        img_eyes = findViewById(R.id.img_eyes);
        img_eyes.setVisibility(View.GONE);
        tv_title = findViewById(R.id.tv_title);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        tv_title.setText("AHI Graph");
        tv_id_date = findViewById(R.id.tv_id_date);
        tv_id_date_view_text = findViewById(R.id.tv_id_date_view_text);
        tv_id_view_dropdown = findViewById(R.id.tv_id_view_dropdown);
        tv_id_view_dropdown.setOnClickListener(this);
        tv_id_date_view_text.setOnClickListener(this);
        // Puts the icon glyph from ImageIcon onto these text views; img_stock and img_eyes get it
        // even though they are hidden.
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), img_stock);
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), img_eyes);
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), tv_id_date);
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), tv_id_view_dropdown);

        fontutils.changeFontOfTextView(findViewById(R.id.tv_id_date_view_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_sleephytips));

        // Starts the first fetch; the chart is filled later, when the callback calls setData.
        onGraphMethod(type);

    }

    /**
     * Wraps yVals in a single LineDataSet, pairs it with the given x labels by index, replaces
     * whatever data the chart held, and invalidates to force a redraw. It expects onGraphMethod to
     * have filled both lists first.
     */
    private void setData(ArrayList<String> xValsbefore) {
        LineDataSet set1 = new LineDataSet(yVals, "");
        set1.setColor(R.color.colorPrimary);
        set1.setCircleColor(R.color.colorPrimary);
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(xValsbefore, dataSets);
        mChart.setData(data);
        mChart.invalidate();
    }

    @Override
    public void onClick(View v) {
        // The date text and the dropdown icon open the same period dialog.
        switch (v.getId()) {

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

    /**
     * Builds the period dialog from a custom layout, preselects the radio button matching the
     * current label, and keeps the label in step with the selection. Only OK sends a request.
     * Because the change listener rewrites tv_id_date_view_text at once, the label keeps a new
     * choice even when the dialog is then closed with Cancel.
     */
    private void onSelectViewGraph() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(CpapGraph.this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_graph_period, null);

        // Kept in a field; the preselection below relies on its children 0 to 5 being in the same
        // order as the six label strings.
        radio_group = dialogView.findViewById(R.id.radio_group);

        final AlertDialog maindialog = builder.create();
        maindialog.setCanceledOnTouchOutside(true);
        // These two settings are overridden to false before show, so the dialog closes only
        // through Cancel or OK.
        maindialog.setCancelable(true);

        final RadioButton radio_oneweek = dialogView.findViewById(R.id.radio_oneweek);
        final RadioButton radio_onemonth = dialogView.findViewById(R.id.radio_onemonth);
        final RadioButton radio_threemonth = dialogView.findViewById(R.id.radio_threemonth);
        final RadioButton radio_sixmonth = dialogView.findViewById(R.id.radio_sixmonth);
        final RadioButton radio_oneyear = dialogView.findViewById(R.id.radio_oneyear);
        final RadioButton radio_since = dialogView.findViewById(R.id.radio_since);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvOk = dialogView.findViewById(R.id.tv_ok);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maindialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first; then the first checked button picks the type. If none
                // is checked, no request is sent and the progress dialog stays hidden.
                maindialog.dismiss();

                if (radio_oneweek.isChecked()) {
                    Log.e(TAG, "one");
                    // onGraphMethod only enqueues the call, so showing the progress dialog right
                    // after it still comes before the callback that dismisses it, which runs on
                    // the main thread after this handler returns.
                    onGraphMethod("1");
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                } else if (radio_onemonth.isChecked()) {
                    Log.e(TAG, "two");
                    onGraphMethod("2");
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                } else if (radio_threemonth.isChecked()) {
                    Log.e(TAG, "three");
                    onGraphMethod("3");
                    // These calls redraw the data the chart already holds; the new period's data
                    // arrive later through setData.
                    mChart.notifyDataSetChanged();
                    mChart.invalidate();
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                } else if (radio_sixmonth.isChecked()) {
                    Log.e(TAG, "four");
                    onGraphMethod("4");
                    mChart.notifyDataSetChanged();
                    mChart.invalidate();
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                } else if (radio_oneyear.isChecked()) {
                    Log.e(TAG, "five");
                    onGraphMethod("5");
                    mChart.notifyDataSetChanged();
                    mChart.invalidate();
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                } else if (radio_since.isChecked()) {
                    Log.e(TAG, "six");
                    onGraphMethod("6");
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                }
            }
        });

        // Matches the label text to a child index; for example "Six Months" checks child 3. Text
        // that matches none of the six strings leaves nothing preselected.
        if (tv_id_date_view_text.getText().toString().equals("Two Weeks")) {
            RadioButton rbtnLowest = (RadioButton) radio_group.getChildAt(0);
            rbtnLowest.setChecked(true);
        } else if (tv_id_date_view_text.getText().toString().equals("One Month")) {
            RadioButton rbtnLowest = (RadioButton) radio_group.getChildAt(1);
            rbtnLowest.setChecked(true);
        } else if (tv_id_date_view_text.getText().toString().equals("Three Months")) {
            RadioButton rbtnLowest = (RadioButton) radio_group.getChildAt(2);
            rbtnLowest.setChecked(true);
        } else if (tv_id_date_view_text.getText().toString().equals("Six Months")) {
            RadioButton rbtnLowest = (RadioButton) radio_group.getChildAt(3);
            rbtnLowest.setChecked(true);
        } else if (tv_id_date_view_text.getText().toString().equals("One Year")) {
            RadioButton rbtnLowest = (RadioButton) radio_group.getChildAt(4);
            rbtnLowest.setChecked(true);
        } else if (tv_id_date_view_text.getText().toString().equals("Since Starting Treatment")) {
            RadioButton rbtnLowest = (RadioButton) radio_group.getChildAt(5);
            rbtnLowest.setChecked(true);
        }

        // The listener is attached after the preselection, so setChecked above does not fire it.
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
                        tv_id_date_view_text.setText("Since Starting Treatment");
                        break;
                }


            }
        });

        // A transparent window background lets only the inflated layout's own background show.
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Fixed pixel sizes are written into a fresh LayoutParams and applied to the dialog window
        // before it is shown.
        wmlp.width = 150;
        wmlp.height = 500;
        window.setAttributes(wmlp);
        maindialog.setCancelable(false);
        maindialog.setCanceledOnTouchOutside(false);
        // Requested before setView and show, because window features must be requested before
        // content is added.
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(dialogView);
        maindialog.setTitle("");
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();
    }

    /**
     * Sends the period type with the stored credentials and cppid, then handles the result on the
     * main thread. Only HTTP 200 with status "true" and a non-empty day list redraws the chart.
     * Every other path shows an error toast and leaves the previous chart data in place.
     */
    public void onGraphMethod(String type) {
        try {
            apiInterface.doPapAhiGraphResponse(accesskey, userid, type, cppid)
                    .enqueue(new Callback<PapAhiGraphResponse>() {
                        @Override
                        public void onResponse(Call<PapAhiGraphResponse> call, Response<PapAhiGraphResponse> response) {
                            // The progress dialog is dismissed as soon as a 200 arrives, before
                            // the body is inspected.
                            if (response.code() == 200) {
                                progressDialog.dismiss();
                                PapAhiGraphResponse papAhiGraphResponse = response.body();
                                // Status is compared as the string "true", not as a boolean.
                                if (papAhiGraphResponse.getStatus().equals("true")) {
                                    Log.e(TAG, "status->" + papAhiGraphResponse.getMessage());
                                    List<Daylist> daylists = papAhiGraphResponse.getDaylist();
                                    List<Durationlist> durationlists = papAhiGraphResponse.getDurationlist();

                                    // The outer check passes when either list has items. The chart
                                    // is rebuilt only when daylists has items; with only durations
                                    // present, the "Data Size is Zero" toast appears instead.
                                    if ((daylists != null && daylists.size() != 0) || (durationlists != null && durationlists.size() != 0)) {
                                        Log.e(TAG, "kfhff");
                                        // Clearing before refilling makes a new period replace the
                                        // old points and labels instead of adding to them.
                                        xValsbefore.clear();// Before load
                                        yVals.clear();// Before load list clear
                                        if (daylists != null && daylists.size() != 0) {
                                            for (int xy = 0; xy < daylists.size(); xy++) {
                                                String day = daylists.get(xy).getDate();
                                                xValsbefore.add(day);
                                            }
                                            for (int xys = 0; durationlists != null && xys < durationlists.size(); xys++) {
                                                // An empty duration is plotted as 0; otherwise the
                                                // string is parsed. For example, duration "12.5"
                                                // with pos 3 becomes Entry(12.5f, 3), drawn above
                                                // the label at xValsbefore index 3.
                                                if (durationlists.get(xys).getDuration().equals("")) {
                                                    durationlis = 0.0f;
                                                } else {
                                                    String duration = durationlists.get(xys).getDuration();
                                                    durationlis = Float.valueOf(duration);
                                                }
                                                // The x index comes from the item's pos field, not
                                                // from the loop counter, so points can skip labels
                                                // or land on any day.
                                                durationid = durationlists.get(xys).getPos();
                                                xValsduration.add(durationlis);
                                                yVals.add(new Entry(durationlis, durationid));
                                            }
                                            // Called once, after both loops, so the chart is set
                                            // with complete lists.
                                            setData(xValsbefore);
                                        } else {
                                            Toasty.error(CpapGraph.this, "Data Size is Zero!!!", Toast.LENGTH_SHORT, true).show();
                                        }
                                    } else {
                                        Toasty.error(CpapGraph.this, "No Data to View Graph!!!", Toast.LENGTH_SHORT, true).show();
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    Log.e(TAG, "status->" + papAhiGraphResponse.getMessage());
                                    Toasty.error(CpapGraph.this, "" + papAhiGraphResponse.getMessage(), Toast.LENGTH_SHORT, true).show();
                                }
                            } else {
                                progressDialog.dismiss();
                                // Non-200 replies carry no parsed body
                                String message = response.body() != null ? response.body().getMessage() : response.message();
                                Toasty.error(CpapGraph.this, "" + message, Toast.LENGTH_SHORT, true).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<PapAhiGraphResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            Toasty.error(CpapGraph.this, "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
                        }
                    });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toasty.error(CpapGraph.this, "" + e.getMessage(), Toast.LENGTH_SHORT, true).show();
        }

    }
}
