/*
 * The add form of the sleep diary: SleepDiaryEntry's screen, pickers and checks, opened empty on
 * today's date, and posting a new entry for the user instead of editing a stored one.
 */
package com.mm.nithra.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.mm.nithra.R;
import com.mm.nithra.Response.SleepDiaryResponses.EditSleepDiaryResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;

public class AddSleepDiaryEntry extends SleepDiaryEntry {

    /** Orders two dates as Date.compareTo does; the list screens use it for their edit check. */
    public static int compareTo(Date d1, Date d2) {
        return d1.compareTo(d2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The form was filled from the last entry opened in the list; an added entry starts empty.
        tv_title.setText(R.string.diary_add_title);
        tv_id_view_date_text.setText(new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime()));
        tv_dropdown_text.setText("-");
        tv_dropdown_texttwo.setText("-");
        tv_dropdown_texthree.setText("-");
        tv_dropdown_textfour.setText("-");
        tv_dropdown_textfive.setText("-");
        rb_good_bad.clearCheck();
        rb_tablet_takes.clearCheck();
        rb_tablet_take.clearCheck();
        ln_didyouchangedose.setVisibility(View.GONE);
    }

    /** Posts a new entry for the user; its reply is read as the edit reply. */
    @Override
    @SuppressWarnings("unchecked")
    Call<EditSleepDiaryResponse> sendEntry(String startdt, String daytimenaps, String slepttime, String wakeuptime,
                                           String nightwakeup, String durationsleeptime, String wassleep,
                                           String tablettaken, String dose) {
        return (Call<EditSleepDiaryResponse>) (Call<? extends EditSleepDiaryResponse>) apiInterface.doAddSleepDiaryResponse(
                accesskey, userid, startdt, daytimenaps, slepttime, wakeuptime, nightwakeup, durationsleeptime,
                wassleep, tablettaken, dose);
    }
}
