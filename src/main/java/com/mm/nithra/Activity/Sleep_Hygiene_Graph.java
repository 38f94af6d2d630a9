/*
 * Plots the user's sleep hygiene points per day as one line chart, modelled on SleepDiaryGraph: the
 * same layout, the same period dialog with codes "1" to "6", and a left axis fixed at 0 to 52, the
 * range of a total over thirteen answers worth 0 to 4. Opened from the list, and from the add and
 * edit screens; when the intent carries hygiene_back "1", leaving sets the "sleephygieneback"
 * preference, which closes the add or edit screen underneath when it resumes.
 */
package com.mm.nithra.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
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
import com.mm.nithra.Response.SleepHygieneGraphResponses.SleepHygieneGraphResponse;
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

public class Sleep_Hygiene_Graph extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "Sleep_Hygiene_Graph";
    private LineChart mChart;
    Fontutils fontutils;
    ImageView img_back;
    TextView tv_title;
    RadioGroup radio_group;
    TextView tv_id_date, tv_id_date_view_text, tv_id_view_dropdown, tv_summary, tv_timeinbed, tv_sleephytips, img_stock, img_eyes;
    String accesskey = "";
    String userid = "";
    String[] array;
    /**
     * Reused across requests and cleared before each refill, so a new period replaces the old one.
     */
    ArrayList<String> xValsbefore = new ArrayList<String>();
    ArrayList<Entry> yVals = new ArrayList<Entry>();
    ProgressDialog progressDialog;
    ApiInterface apiInterface;

    @Override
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

        tv_timeinbed = (TextView) findViewById(R.id.tv_timeinbed);
        tv_sleephytips = (TextView) findViewById(R.id.tv_sleephytips);
        array = getResources().getStringArray(R.array.randomtips);
        tv_sleephytips.setText(array[new Random().nextInt(array.length)]);
        tv_timeinbed.setText("Total Points");

        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setMessage("Please Wait...");

        mChart = (LineChart) findViewById(R.id.linechart);
        mChart.setDrawGridBackground(false);
        mChart.getLegend().setForm(Legend.LegendForm.LINE);
        mChart.setDescription("");
        mChart.setNoDataTextDescription("You need to provide data for the chart.");
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        LimitLine topLine = new LimitLine(0f, "Cut off");
        topLine.setLineWidth(4f);
        topLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        topLine.setTextSize(10f);

        // Thirteen answers of 0 to 4 give a total of 0 to 52; 14 labels put one every 4 points.
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.addLimitLine(topLine);
        leftAxis.setAxisLineColor(R.color.colorPrimary);
        leftAxis.setLabelCount(14, true);
        leftAxis.setAxisMaxValue(52);
        leftAxis.setAxisMinValue(0);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawLimitLinesBehindData(true);
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setEnabled(true);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);
        mChart.animateX(2500, Easing.EasingOption.EaseInOutQuart);
        mChart.invalidate();

        fontutils = new Fontutils(this);
        img_stock = (TextView) findViewById(R.id.img_stock);
        img_stock.setVisibility(View.GONE);
        img_eyes = (TextView) findViewById(R.id.img_eyes);
        img_eyes.setVisibility(View.GONE);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        tv_title.setText("Sleep Hygiene Graph");
        tv_id_date = (TextView) findViewById(R.id.tv_id_date);
        tv_id_date_view_text = (TextView) findViewById(R.id.tv_id_date_view_text);
        tv_id_view_dropdown = (TextView) findViewById(R.id.tv_id_view_dropdown);
        tv_summary = (TextView) findViewById(R.id.tv_summary);
        tv_id_view_dropdown.setOnClickListener(this);
        tv_id_date_view_text.setOnClickListener(this);

        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), tv_id_date);
        ImageIcon.imageLogonithraapp.apply(getApplicationContext(), tv_id_view_dropdown);
        fontutils.changeFontOfTextView(findViewById(R.id.tv_id_date_view_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_timeinbed));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_summary));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_sleephytips));

        onGraphMethod("1");
    }

    /** Builds one data set from yVals with the given day labels; it replaces the chart's data. */
    private void setData(ArrayList<String> xValsbefore) {
        LineDataSet set1 = new LineDataSet(yVals, "Day");
        set1.setColor(R.color.colorPrimary);
        set1.setCircleColor(R.color.colorPrimary);
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setHighLightColor(R.color.colorPrimary);
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);
        mChart.setData(new LineData(xValsbefore, dataSets));
        mChart.invalidate();
    }

    @Override
    public void onClick(View v) {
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

    /** Leaving after an add or edit tells that screen, through the preference, to close too. */
    @Override
    public void onBackPressed() {
        if ("1".equals(getIntent().getStringExtra("hygiene_back"))) {
            SharedPreference.setDefaults(this, "sleephygieneback", "1");
        }
        super.onBackPressed();
    }

    /** The period dialog of SleepDiaryGraph: the checked period's code "1".."6" is sent on OK. */
    private void onSelectViewGraph() {
        final AlertDialog mDialogBuilder = new AlertDialog.Builder(Sleep_Hygiene_Graph.this).create();
        View inflate = getLayoutInflater().inflate(R.layout.dialog_graph_period, null);
        radio_group = (RadioGroup) inflate.findViewById(R.id.radio_group);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) inflate.findViewById(R.id.tv_ok);
        final RadioButton radio_oneweek = (RadioButton) inflate.findViewById(R.id.radio_oneweek);
        final RadioButton radio_onemonth = (RadioButton) inflate.findViewById(R.id.radio_onemonth);
        final RadioButton radio_threemonth = (RadioButton) inflate.findViewById(R.id.radio_threemonth);
        final RadioButton radio_sixmonth = (RadioButton) inflate.findViewById(R.id.radio_sixmonth);
        final RadioButton radio_oneyear = (RadioButton) inflate.findViewById(R.id.radio_oneyear);
        final RadioButton radio_since = (RadioButton) inflate.findViewById(R.id.radio_since);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogBuilder.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogBuilder.dismiss();
                String type = radio_oneweek.isChecked() ? "1" : radio_onemonth.isChecked() ? "2"
                        : radio_threemonth.isChecked() ? "3" : radio_sixmonth.isChecked() ? "4"
                        : radio_oneyear.isChecked() ? "5" : radio_since.isChecked() ? "6" : null;
                if (type != null) {
                    onGraphMethod(type);
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait...");
                }
            }
        });

        String[] periods = {"Two Weeks", "One Month", "Three Months", "Six Months", "One Year", "Starting Treatment"};
        for (int i = 0; i < periods.length; i++) {
            if (tv_id_date_view_text.getText().toString().equals(periods[i])) {
                ((RadioButton) radio_group.getChildAt(i)).setChecked(true);
            }
        }
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                tv_id_date_view_text.setText(periods[group.indexOfChild(group.findViewById(checkedId))]);
            }
        });

        mDialogBuilder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.width = 150;
        wmlp.height = 500;
        mDialogBuilder.getWindow().setAttributes(wmlp);
        mDialogBuilder.setCancelable(false);
        mDialogBuilder.setCanceledOnTouchOutside(false);
        mDialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogBuilder.setView(inflate);
        mDialogBuilder.setTitle("");
        mDialogBuilder.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        mDialogBuilder.show();
    }

    /** Requests the points of a period ("1".."6") and plots them: an empty day counts as 0. */
    public void onGraphMethod(String listtype) {
        Log.e(TAG, "type list ->" + listtype);
        try {
            apiInterface.doSleepHygieneGraphResponse(accesskey, userid, listtype).enqueue(new Callback<SleepHygieneGraphResponse>() {
                @Override
                public void onResponse(Call<SleepHygieneGraphResponse> call, Response<SleepHygieneGraphResponse> response) {
                    progressDialog.dismiss();
                    if (response.code() == 200) {
                        SleepHygieneGraphResponse graphResponse = response.body();
                        if (graphResponse.getStatus().equals("true")) {
                            List<Daylist> daylists = graphResponse.getDaylist();
                            List<Durationlist> durationlists = graphResponse.getDurationlist();
                            if ((daylists != null && daylists.size() != 0) || (durationlists != null && durationlists.size() != 0)) {
                                xValsbefore.clear();
                                yVals.clear();
                                if (daylists != null && daylists.size() != 0) {
                                    for (int i = 0; i < daylists.size(); i++) {
                                        xValsbefore.add(daylists.get(i).getDate());
                                    }
                                    for (int j = 0; j < durationlists.size(); j++) {
                                        String points = durationlists.get(j).getDuration();
                                        yVals.add(new Entry(points.equals("") ? 0f : Float.valueOf(points), durationlists.get(j).getPos()));
                                    }
                                    setData(xValsbefore);
                                } else {
                                    Toasty.error(Sleep_Hygiene_Graph.this, "Data Size is Zero!!!", Toast.LENGTH_SHORT, true).show();
                                }
                            } else {
                                Toasty.error(Sleep_Hygiene_Graph.this, "No Data to View Graph!!!", Toast.LENGTH_SHORT, true).show();
                            }
                        } else {
                            Toasty.error(Sleep_Hygiene_Graph.this, "" + graphResponse.getMessage(), Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        String message = response.body() != null ? response.body().getMessage() : response.message();
                        Toasty.error(Sleep_Hygiene_Graph.this, "" + message, Toast.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onFailure(Call<SleepHygieneGraphResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    Toasty.error(Sleep_Hygiene_Graph.this, "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            Toasty.error(Sleep_Hygiene_Graph.this, "" + ex.getMessage(), Toast.LENGTH_SHORT, true).show();
        }
    }
}
