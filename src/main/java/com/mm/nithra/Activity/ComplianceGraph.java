/*
 * Shows a line chart of compliance percentages for the identifier passed in the "cppid" extra,
 * over a period the user chooses. onCreate sets up the chart and views, then requests period "1"
 * through onGraphMethod. onGraphMethod calls the compliance endpoint with the stored access key
 * and user id. When the request succeeds it refills the shared xValsbefore labels and yVals points
 * and hands them to setData, which draws them. The period dialog from onSelectViewGraph sends a
 * period code "1" to "6" back through the same request path, and the progress dialog is shown for
 * each load and closed by every callback outcome.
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
import com.mm.nithra.Response.PapGraphResponses.PapComplianceGraphResponse;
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
import retrofit2.Response;

/**
 * Activity that owns the chart, the period dialog and the network callback; every callback runs on
 * the main thread, so the shared lists and views are changed from one thread only.
 */
public class ComplianceGraph extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = ComplianceGraph.class.getSimpleName();
    Fontutils fontutils;
    TextView img_eyes, tv_summary;
    TextView tv_title, img_stock;
    ApiInterface apiInterface;
    /**
     * Request parameters sent with every chart load; accesskey and userid come from stored
     * preferences, and cppid comes from the launching intent.
     */
    String accesskey = "";
    String userid = "";
    String type = "";
    String cppid = "";
    ImageView img_back;
    ProgressDialog progressDialog;
    Intent intent;
    TextView tv_id_date_view_text;
    TextView tv_id_date;
    TextView tv_id_view_dropdown;
    TextView tv_sleephytips;
    RadioGroup radio_group;
    int durationid;
    String[] array;
    String randomStr;
    /**
     * Category labels for the x axis, one per entry of the response's day list, in response order;
     * cleared at the start of each load that has data.
     */
    ArrayList<String> xValsbefore = new ArrayList<>();
    ArrayList<Float> xValsduration = new ArrayList<>();
    /**
     * Chart points, one per duration entry; this same list object is passed to the dataset in
     * setData, so it is cleared and refilled in place on each load.
     */
    ArrayList<Entry> yVals = new ArrayList<>();
    Float durationlis;
    TextView textView;
    private LineChart mChart;
    String sleeptips = "";
    RelativeLayout rl_timeinbed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is first drawn fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.graph_compliance);
        tv_summary = findViewById(R.id.tv_summary);
        textView = findViewById(R.id.textView);
        textView.setText("Percentage");
        // getStringExtra returns null when the extra is missing, and that value is then sent
        // unchanged as cppid in every request.
        cppid = getIntent().getStringExtra("cppid");
        // Period code "1" is the code the dialog sends for its first option, so the first load
        // matches the default choice.
        type = "1";

        // Shown before the first request starts at the end of onCreate; onGraphMethod's callbacks
        // dismiss it on success, on error and on failure.
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setMessage("Please Wait...");
        apiInterface = Constants.getClient().create(ApiInterface.class);
        accesskey = SharedPreference.getDefaults(this, "accessKey");
        userid = SharedPreference.getDefaults(this, "userid");
        sleeptips = SharedPreference.getDefaults(this, "tips");
        tv_summary.setVisibility(View.GONE);
        rl_timeinbed = findViewById(R.id.rl_timeinbed);
        rl_timeinbed.setVisibility(View.GONE);

        tv_sleephytips = findViewById(R.id.tv_sleephytips);

        mChart = findViewById(R.id.linechart);
        mChart.setDrawGridBackground(false);
        intent = getIntent();

        // no description text
        mChart.getLegend().setForm(Legend.LegendForm.LINE);
        mChart.setDescription("");
        mChart.setNoDataTextDescription("You need to provide data for the chart.");

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        // limit line on the left axis
        LimitLine ll = new LimitLine(70f, "");
        ll.setLineWidth(3f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll.setTextSize(10f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.addLimitLine(ll);
        leftAxis.setAxisLineColor(R.color.colorPrimary);
        // Forcing 11 labels over the range 0 to 100 puts a label every 10 units: 0, 10, 20, up to
        // 100.
        leftAxis.setLabelCount(11, true);
        // Fixed bounds keep the axis at 0 to 100 whatever the loaded values are, so the view does
        // not rescale between periods.
        leftAxis.setAxisMaxValue(100f);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis is shown, so the 0 to 100 scale and the limit line appear once.
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setEnabled(true);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);

        // animate calls invalidate()...
        mChart.animateX(2500, Easing.EasingOption.EaseInOutQuart);
        mChart.invalidate();

        fontutils = new Fontutils(this);
        img_stock = findViewById(R.id.img_stock);
        img_stock.setVisibility(View.GONE);
        img_eyes = findViewById(R.id.img_eyes);
        img_eyes.setVisibility(View.GONE);
        tv_title = findViewById(R.id.tv_title);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);

        tv_title.setText("Compliance Graph");
        tv_id_date = findViewById(R.id.tv_id_date);
        tv_id_date_view_text = findViewById(R.id.tv_id_date_view_text);
        tv_id_view_dropdown = findViewById(R.id.tv_id_view_dropdown);

        tv_id_view_dropdown.setOnClickListener(this);
        tv_id_date_view_text.setOnClickListener(this);

        // The same icon helper is applied to all four views; two of them are hidden above and stay
        // hidden.
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), img_stock);
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), img_eyes);
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), tv_id_date);
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), tv_id_view_dropdown);
        fontutils.changeFontOfTextView(findViewById(R.id.tv_id_date_view_text));

        // Starts the first load; the chart stays empty until the callback calls setData.
        onGraphMethod(type);
    }

    /**
     * Wraps the current yVals in a new single dataset, pairs it with the given x labels, replaces
     * the chart's data and redraws. It relies on onGraphMethod having already filled yVals; each
     * Entry's index picks which label in xVals the point sits over.
     */
    private void setData(ArrayList<String> xVals) {

        LineDataSet set1;
        // create a dataset and give it a type
        set1 = new LineDataSet(yVals, "");
        set1.setColor(R.color.colorPrimary);
        set1.setCircleColor(R.color.colorPrimary);
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the datasets

        // xVals is the same list object as xValsbefore, so later clears of xValsbefore affect the
        // labels held by the chart.

        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);

        // set data
        mChart.setData(data);

        mChart.invalidate();
    }

    @Override
    public void onClick(View v) {

        // The period label and its dropdown icon both open the same period dialog.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_id_date_view_text:
            case R.id.tv_id_view_dropdown:
                onSelectViewGraph();
                break;
        }
    }

    /**
     * Builds and shows the period dialog. The selected radio button is mapped to a period code "1"
     * to "6" and passed to onGraphMethod when OK is pressed. The current label text decides which
     * button starts out checked.
     */
    private void onSelectViewGraph() {
        final AlertDialog maindialog = new AlertDialog.Builder(ComplianceGraph.this).create();
        View layout = getLayoutInflater().inflate(R.layout.dialog_graph_period, null);
        radio_group = layout.findViewById(R.id.radio_group);
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        final TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
        final TextView tv_ok = layout.findViewById(R.id.tv_ok);
        final RadioButton radio_oneweek = layout.findViewById(R.id.radio_oneweek);
        final RadioButton radio_onemonth = layout.findViewById(R.id.radio_onemonth);
        final RadioButton radio_threemonth = layout.findViewById(R.id.radio_threemonth);
        final RadioButton radio_sixmonth = layout.findViewById(R.id.radio_sixmonth);
        final RadioButton radio_oneyear = layout.findViewById(R.id.radio_oneyear);
        final RadioButton radio_since = layout.findViewById(R.id.radio_since);
        // Cancel only closes the dialog and sends no request.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maindialog.dismiss();
            }
        });
        // OK closes the dialog first, then checks the buttons in order; the first checked one
        // decides the code, and if none is checked no request is made.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maindialog.dismiss();
                if (radio_oneweek.isChecked()) {
                    Log.e(TAG, "one");
                    // The request is only queued here and its callback runs later on the main
                    // thread, so the progress dialog is shown before any response can dismiss it.
                    onGraphMethod("1");
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                } else if (radio_onemonth.isChecked()) {
                    Log.e(TAG, "two");
                    onGraphMethod("2");
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                } else if (radio_threemonth.isChecked()) {
                    Log.e(TAG, "sfhjphgf");
                    onGraphMethod("3");
                    // These calls redraw the data the chart already holds, because the new
                    // response has not arrived yet at this point.
                    mChart.notifyDataSetChanged();
                    mChart.invalidate();
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                } else if (radio_sixmonth.isChecked()) {
                    Log.e(TAG, "three");
                    onGraphMethod("4");
                    mChart.notifyDataSetChanged();
                    mChart.invalidate();
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                } else if (radio_oneyear.isChecked()) {
                    Log.e(TAG, "four");
                    onGraphMethod("5");
                    mChart.notifyDataSetChanged();
                    mChart.invalidate();
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                } else if (radio_since.isChecked()) {
                    Log.e(TAG, "five");
                    onGraphMethod("6");
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                }
            }
        });
        // Maps the current label text to a child index, so the radio group's first six children
        // must be RadioButtons in this order; text that matches none leaves every button
        // unchecked.
        if (tv_id_date_view_text.getText().toString().equals("Two Weeks")) {
            ((RadioButton) radio_group.getChildAt(0)).setChecked(true);
        } else if (tv_id_date_view_text.getText().toString().equals("One Month")) {
            ((RadioButton) radio_group.getChildAt(1)).setChecked(true);
        } else if (tv_id_date_view_text.getText().toString().equals("Three Months")) {
            ((RadioButton) radio_group.getChildAt(2)).setChecked(true);
        } else if (tv_id_date_view_text.getText().toString().equals("Six Months")) {
            ((RadioButton) radio_group.getChildAt(3)).setChecked(true);
        } else if (tv_id_date_view_text.getText().toString().equals("One Year")) {
            ((RadioButton) radio_group.getChildAt(4)).setChecked(true);
        } else if (tv_id_date_view_text.getText().toString().equals("Since Starting Treatment")) {
            ((RadioButton) radio_group.getChildAt(5)).setChecked(true);
        }

        // The listener is attached after the preselection above, so that programmatic check does
        // not run it. A tap changes the label at once, and the next opening of the dialog uses
        // that label to pick its checked button.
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
                    default:
                        break;
                }
            }
        });
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Point size = new Point();
        Display display = getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // These are raw pixel values set on a fresh LayoutParams object, applied to the dialog
        // window before it is shown.
        wmlp.width = 150;
        wmlp.height = 500;
        window.setAttributes(wmlp);
        // These calls override the earlier setCancelable(true) and
        // setCanceledOnTouchOutside(true), so only the dialog's own buttons close it.
        maindialog.setCancelable(false);
        maindialog.setCanceledOnTouchOutside(false);
        // The title feature has to be requested before the dialog's content is created, which
        // happens when show is called below.
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(layout);
        maindialog.setTitle("");
        // The animation style is set on the window attributes before show so that it applies to
        // the opening.
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();
    }

    /**
     * Loads compliance data for one period code and redraws the chart. The try block only covers
     * building and queuing the call. Network errors arrive in onFailure, and a response is handled
     * in onResponse, both on the main thread.
     */
    public void onGraphMethod(String type) {
        try {
            apiInterface.doPapComplianceGraphResponse(accesskey, userid, type, cppid).enqueue(new retrofit2.Callback<PapComplianceGraphResponse>() {
                @Override
                public void onResponse(Call<PapComplianceGraphResponse> call, Response<PapComplianceGraphResponse> response) {
                    // Only HTTP 200 is treated as success; any other status, including other 2xx
                    // codes, goes to the error branch.
                    if (response.code() == 200) {
                        progressDialog.dismiss();
                        PapComplianceGraphResponse graphResponseResponse = response.body();
                        // The body's status string must be exactly "true"; any other value shows
                        // the server message instead.
                        if (graphResponseResponse.getStatus().equals("true")) {
                            List<Daylist> daylist = graphResponseResponse.getDaylist();
                            List<Durationlist> durationlist = graphResponseResponse.getDurationlist();
                            // When both lists are null or empty nothing is cleared, so the chart
                            // keeps showing the previous period's data.
                            if ((daylist == null || daylist.size() == 0) && (durationlist == null || durationlist.size() == 0)) {
                                Toasty.error(ComplianceGraph.this, "No Data to View Graph!!!", Toast.LENGTH_SHORT, true).show();
                            } else {
                                // Both lists are cleared before refilling, so points from an
                                // earlier period never mix with the new ones.
                                xValsbefore.clear();
                                yVals.clear();
                                // An empty day list with a non-empty duration list leaves yVals
                                // cleared and does not call setData.
                                if (daylist == null || daylist.size() == 0) {
                                    Toasty.error(ComplianceGraph.this, "Data Size is Zero!!!", Toast.LENGTH_SHORT, true).show();
                                } else {
                                    // Labels are taken in response order, so the label at index n
                                    // belongs to any entry whose pos is n.
                                    for (int i = 0; i < daylist.size(); i++) {
                                        String date = daylist.get(i).getDate();
                                        xValsbefore.add(date);
                                    }

                                    for (int i = 0; durationlist != null && i < durationlist.size(); i++) {
                                        // An empty duration string is plotted as 0. For example, a
                                        // duration of "85.5" with pos 3 becomes Entry(85.5, 3): a
                                        // point of height 85.5 above the fourth x label.
                                        if (durationlist.get(i).getDuration().equals("")) {
                                            durationlis = (float) 0;
                                        } else {
                                            durationlis = Float.valueOf(durationlist.get(i).getDuration());
                                        }
                                        // pos is used directly as the x index and is not checked
                                        // against the day list's length.
                                        durationid = durationlist.get(i).getPos();
                                        xValsduration.add(durationlis);
                                        yVals.add(new Entry(durationlis, durationid));
                                    }

                                    // Drawn only after both loops finish, so the chart gets the
                                    // complete label and point lists in a single update.
                                    setData(xValsbefore);
                                }
                            }
                        } else {
                            // Dismissed here as well, because this branch can also be reached from
                            // the status check.
                            progressDialog.dismiss();
                            Toasty.error(ComplianceGraph.this, "" + graphResponseResponse.getMessage(), Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        progressDialog.dismiss();
                        // error responses carry no parsed body
                        String message = response.body() != null ? response.body().getMessage() : response.message();
                        Toasty.error(ComplianceGraph.this, "" + message, Toast.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onFailure(Call<PapComplianceGraphResponse> call, Throwable t) {
                    // Covers connection errors and body parsing errors; the throwable's message is
                    // shown as is, and the empty-string prefix makes a null message appear as
                    // "null".
                    progressDialog.dismiss();
                    Toasty.error(ComplianceGraph.this, "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
                }
            });
        } catch (Exception e) {
            // Reached only if building or queuing the call throws; the request never started, so
            // the dialog is closed here.
            progressDialog.dismiss();
            Toasty.error(ComplianceGraph.this, "" + e.getMessage(), Toast.LENGTH_SHORT, true).show();
        }
    }
}
