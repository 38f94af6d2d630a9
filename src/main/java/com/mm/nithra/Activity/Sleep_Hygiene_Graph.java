/*
 * Plots the user's sleep hygiene points per day: SleepDiaryGraph's screen, period dialog and
 * chart, asking for the hygiene points, with a left axis fixed at 0 to 52, the range of a total
 * over thirteen answers worth 0 to 4. Opened from the list, and from the add and edit screens;
 * when the intent carries hygiene_back "1", leaving sets the "sleephygieneback" preference, which
 * closes the add or edit screen underneath when it resumes.
 */
package com.mm.nithra.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.mm.nithra.R;
import com.mm.nithra.Response.SleepDiaryGraphResponse.SleepDiaryGraphResponses;
import com.mm.nithra.URL.SharedPreference;

import retrofit2.Call;

public class Sleep_Hygiene_Graph extends SleepDiaryGraph {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_title.setText("Sleep Hygiene Graph");
        tv_timeinbed.setText("Total Points");
        // Thirteen answers of 0 to 4 give a total of 0 to 52; 14 labels put one every 4 points.
        YAxis leftAxis = ((LineChart) findViewById(R.id.linechart)).getAxisLeft();
        leftAxis.setLabelCount(14, true);
        leftAxis.setAxisMaxValue(52);
    }

    /** Asks for the hygiene points; their reply has the diary graph's members. */
    @Override
    @SuppressWarnings("unchecked")
    Call<SleepDiaryGraphResponses> graphCall(String listtype) {
        return (Call<SleepDiaryGraphResponses>) (Call<? extends SleepDiaryGraphResponses>)
                apiInterface.doSleepHygieneGraphResponse(accesskey, userid, listtype);
    }

    /** Leaving after an add or edit tells that screen, through the preference, to close too. */
    @Override
    public void onBackPressed() {
        if ("1".equals(getIntent().getStringExtra("hygiene_back"))) {
            SharedPreference.setDefaults(this, "sleephygieneback", "1");
        }
        super.onBackPressed();
    }
}
