/*
 * Exercises the sleep diary through Robolectric against the in-process backend: the paged list on
 * the home page, adding, viewing and editing entries, and the hours graph. Entries are seeded
 * straight into the backend's diary records with dates counted back from today, so the tests do
 * not depend on a fixed calendar date. pick drives the dropdown popups and returns their labels.
 * row forces a layout so that RecyclerView rows exist before they are read. Several tests swap the
 * Sleepdiary or Sleepdiarygraph route for a failing or trimmed one to cover error paths.
 */
package com.mm.nithra.diary;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonObject;
import com.mm.nithra.Activity.AddSleepDiaryEntry;
import com.mm.nithra.Activity.SleepDiaryEntry;
import com.mm.nithra.Activity.SleepDiaryGraph;
import com.mm.nithra.AppTest;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.R;
import com.mm.nithra.URL.SharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiaryTest extends AppTest {

    private static String day(int daysAgo) {
        // Uses the device's default time zone and today's date, so the tests shift with the clock,
        // but every assertion is built through this same helper.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(day.getTime());
    }

    /** Stores an entry of that day as the backend keeps an added one. */
    private JsonObject entry(JsonObject user, int daysAgo, String slept, String woke, String hours) {
        // The returned object is the same one appended to the backend list, so a test can read the
        // stored record from it later.
        JsonObject entry = new JsonObject();
        entry.addProperty("id", backend.nextId());
        entry.addProperty("entrydt", day(daysAgo));
        entry.addProperty("sddt", day(daysAgo));
        entry.addProperty("daytimenaps", "30 mins");
        entry.addProperty("slepttime", slept);
        entry.addProperty("wakeuptime", woke);
        entry.addProperty("nightwakeup", "2");
        entry.addProperty("sleepduration", "6 hrs");
        entry.addProperty("wassleep", "Good");
        entry.addProperty("tablettaken", "Yes");
        entry.addProperty("dosechange", "No");
        entry.addProperty("calculateduration", hours);
        backend.records(user, "diary").add(entry);
        return entry;
    }

    /** Opens the popup of that view and picks the label (none: just reads the choices). */
    private static List<String> pick(Activity activity, int id, String label) {
        activity.findViewById(id).performClick();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        ListAdapter adapter = popup.getListView().getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) labels.add(String.valueOf(adapter.getItem(i)));
        if (label != null) {
            // The failure message lists the choices that were offered.
            assertTrue(labels + " lacks " + label, labels.contains(label));
            popup.performItemClick(labels.indexOf(label));
        }
        return labels;
    }

    private static View row(RecyclerView list, int position, int id) {
        // RecyclerView creates view holders only on layout, so it is measured and laid out at 480
        // by 4000 first. A position that still has no holder, such as a loading row, gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listPagesAndOpensTodaysEntryForEditAndOlderOnesForView() {
        JsonObject user = signIn("diary@example.com");
        // Ten entries from 10 to 1 days ago plus today's, 11 in all, so a first page of 10 leaves
        // one entry for page 2.
        for (int i = 10; i > 0; i--) entry(user, i, "22", "5", "7");
        JsonObject today = entry(user, 0, "22", "6", "8");
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(R.id.tv_sleep_diary_text).performClick();
        settle(100);
        final RecyclerView list = home.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // The list is newest first, so row 0 is today's entry, showing its calculated duration of
        // 8 hours.
        assertEquals(day(0), ((TextView) row(list, 0, R.id.tv_date)).getText().toString());
        assertEquals("8 hrs", ((TextView) row(list, 0, R.id.tv_sleep_hrs)).getText().toString());
        // Laying out row 9 brings the end of page 1 into view and starts the load of page 2.
        row(list, 9, R.id.tv_date);
        // the loading row stands last until page 2 is in
        waitUntil(() -> row(list, 10, R.id.tv_date) != null);
        assertEquals(day(10), ((TextView) row(list, 10, R.id.tv_date)).getText().toString());

        // Only today's entry opens for editing, and its id is copied into the preferences for the
        // edit screen.
        row(list, 0, R.id.tv_edit).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(SleepDiaryEntry.class.getName(), edit.getComponent().getClassName());
        assertEquals("Edit Sleep Dairy", edit.getStringExtra("sleep_darly"));
        assertEquals(Backend.str(today, "id"), SharedPreference.getDefaults(home, "id"));

        // Yesterday's entry refuses editing with a toast and starts no activity, but can still be
        // opened for viewing with its date copied into the preferences.
        row(list, 1, R.id.tv_edit).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Sorry! Sleep diary values cannot be edited 24 hrs after the entry", ShadowToast.getTextOfLatestToast());
        row(list, 1, R.id.tv_eye).performClick();
        assertEquals("View Sleep Dairy", shadowOf(home).getNextStartedActivity().getStringExtra("sleep_darly"));
        assertEquals(day(1), SharedPreference.getDefaults(home, "entrydate"));

        home.findViewById(R.id.img_plus).performClick();
        assertEquals(AddSleepDiaryEntry.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.img_stock).performClick();
        assertEquals(SleepDiaryGraph.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The diary list of the drawer entry once it shows that many rows. */
    private static RecyclerView list(int rows) {
        // Builds its own HomePage, so each call starts a new diary list.
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(R.id.tv_sleep_diary_text).performClick();
        settle(100);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void aLaterPageThatFailedOrCameBackEmptyIsAskedForAgainWhenTheUserScrollsOn() {
        JsonObject user = signIn("diary@example.com");
        // Exactly ten entries (15 to 6 days ago) fill page 1, so any later page has nothing until
        // more are added.
        for (int i = 15; i > 5; i--) entry(user, i, "22", "5", "7");
        RecyclerView list = list(10);
        online(false);
        // Offline, scrolling to the end adds no rows.
        list.scrollToPosition(9);
        settle(200);
        assertEquals(10, list.getAdapter().getItemCount());

        // page 2 answers HTTP 500, then unreadably, then with no rows
        online(true);
        Backend.Route rows = backend.route("Sleepdiary");
        // After each failure the count is still 10, and the next scroll asks for page 2 again
        // instead of stopping.
        backend.route("Sleepdiary", request -> { throw new IllegalStateException("down"); });
        scrollOn(list);
        assertEquals(10, list.getAdapter().getItemCount());
        backend.route("Sleepdiary", request -> UNREADABLE);
        scrollOn(list);
        assertEquals(10, list.getAdapter().getItemCount());
        backend.route("Sleepdiary", rows);
        scrollOn(list);
        assertEquals(10, list.getAdapter().getItemCount());

        // Five older entries (20 to 16 days ago) are added, so the next scroll finds page 2 with
        // five rows, giving 15.
        for (int i = 20; i > 15; i--) entry(user, i, "22", "5", "7");
        scrollOn(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
    }

    @Test
    public void aRowWithoutDateShowsADashAndIsNotOpenedForEdit() {
        entry(signIn("diary@example.com"), 0, "22", "6", "8");
        Backend.Route rows = backend.route("Sleepdiary");
        backend.route("Sleepdiary", request -> {
            // deepCopy leaves the stored record alone, so only this reply carries the blank date.
            JsonObject reply = rows.handle(request).deepCopy();
            reply.getAsJsonArray("listing").get(0).getAsJsonObject().addProperty("sddt", "");
            return reply;
        });
        RecyclerView list = list(1);
        assertEquals("-", ((TextView) row(list, 0, R.id.tv_date)).getText().toString());
        row(list, 0, R.id.tv_edit).performClick();
        assertEquals("Sorry! Sleep diary values cannot be edited 24 hrs after the entry", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedAnswerThatComesAfterTheDiaryWasLeftIsDropped() {
        signIn("diary@example.com");
        // Every Sleepdiary request throws, and the user goes home before the reply arrives. The
        // test asserts nothing and passes if the late failure raises no error.
        backend.route("Sleepdiary", request -> { throw new IllegalStateException("down"); });
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(R.id.tv_sleep_diary_text).performClick();
        home.findViewById(R.id.tv_home).performClick();
        settle(500);
    }

    @Test
    public void addStartsEmptyOnTodayAndPostsTheNewEntry() {
        JsonObject user = signIn("diary@example.com");
        // left behind by an entry opened from the list before
        SharedPreference.setDefaults(context(), "sleeptime", "23");
        SharedPreference.setDefaults(context(), "wassleep", "Bad");
        AddSleepDiaryEntry add = Robolectric.buildActivity(AddSleepDiaryEntry.class).setup().get();
        assertEquals(day(0), text(add, R.id.tv_id_view_date_text));
        assertEquals("-", text(add, R.id.tv_dropdown_texttwo));
        assertFalse(((RadioButton) add.findViewById(R.id.wassleepbadradio)).isChecked());

        // The duration choices follow the hours in bed; the wake-up icon offers the wake-up times.
        pick(add, R.id.ln_drop_two, "4AM");
        pick(add, R.id.tv_dropdownthree, "8AM");
        List<String> durations = pick(add, R.id.tv_dropdownfive, null);
        assertEquals("4 hrs", durations.get(durations.size() - 1));
        // Moving the bed time to 3AM and the wake time to 6AM limits the choices to 3 hours, which
        // still includes 2 hrs 30 mins. The two pairs of ids set the same two times.
        pick(add, R.id.tv_dropdowntwo, "3AM");
        pick(add, R.id.ln_drop_three, "6AM");
        durations = pick(add, R.id.tv_dropdownfive, "2 hrs 30 mins");
        assertEquals("3 hrs", durations.get(durations.size() - 1));
        pick(add, R.id.tv_dropdown, "1 hr");
        pick(add, R.id.ln_drop_four, "2");
        ((RadioButton) add.findViewById(R.id.wassleepgoodradio)).setChecked(true);
        ((RadioButton) add.findViewById(R.id.rb_tablettakenno)).setChecked(true);
        add.findViewById(R.id.bt_sleep_daily).performClick();

        waitUntil(add::isFinishing);
        assertEquals("Sleep Diary Added Successfully", ShadowToast.getTextOfLatestToast());
        JsonObject stored = backend.records(user, "diary").get(0);
        assertEquals(day(0), Backend.str(stored, "sddt"));
        // Times are stored as bare hours without AM/PM, and dosechange is stored as lowercase "no"
        // when the tablet was not taken.
        assertEquals("3", Backend.str(stored, "slepttime"));
        assertEquals("6", Backend.str(stored, "wakeuptime"));
        assertEquals("1 hr", Backend.str(stored, "daytimenaps"));
        assertEquals("2", Backend.str(stored, "nightwakeup"));
        assertEquals("2 hrs 30 mins", Backend.str(stored, "sleepduration"));
        assertEquals("Good", Backend.str(stored, "wassleep"));
        assertEquals("no", Backend.str(stored, "dosechange"));
    }

    @Test
    public void addRefusesAWakeUpNotAfterTheBedTime() {
        signIn("diary@example.com");
        AddSleepDiaryEntry add = Robolectric.buildActivity(AddSleepDiaryEntry.class).setup().get();
        // The checks run in order: sleep quality, then the dose question once tablet-taken is Yes
        // makes it appear, then the times.
        add.findViewById(R.id.bt_sleep_daily).performClick();
        assertEquals("Select was sleep good or bad", ShadowToast.getTextOfLatestToast());
        ((RadioButton) add.findViewById(R.id.wassleepgoodradio)).setChecked(true);
        ((RadioButton) add.findViewById(R.id.rb_tablettakenyes)).setChecked(true);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ln_didyouchangedose).getVisibility());
        add.findViewById(R.id.bt_sleep_daily).performClick();
        assertEquals("Select changed dose or not", ShadowToast.getTextOfLatestToast());
        ((RadioButton) add.findViewById(R.id.rb_changedoseyes)).setChecked(true);
        pick(add, R.id.ln_drop_two, "2AM");
        pick(add, R.id.ln_drop_three, "2AM");
        add.findViewById(R.id.bt_sleep_daily).performClick();
        // Equal times of 2AM are refused, and the screen stays open.
        assertEquals("Wake up time must greater than slept time", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void viewShowsTheStoredEntryAndEditSavesItsNewDate() {
        JsonObject user = signIn("diary@example.com");
        JsonObject entry = entry(user, 0, "23", "11", "12");
        // Each pair maps a preference key to a record field. The names differ only for entrydate
        // and sleeptime.
        String[][] keys = {{"entrydate", "entrydt"}, {"daytimenaps", "daytimenaps"}, {"sleeptime", "slepttime"},
                {"wakeuptime", "wakeuptime"}, {"nightwakeup", "nightwakeup"}, {"sleepduration", "sleepduration"},
                {"wassleep", "wassleep"}, {"tablettaken", "tablettaken"}, {"dosechange", "dosechange"}, {"id", "id"}};
        for (String[] key : keys) SharedPreference.setDefaults(context(), key[0], Backend.str(entry, key[1]));

        SleepDiaryEntry view = Robolectric.buildActivity(SleepDiaryEntry.class,
                new Intent(context(), SleepDiaryEntry.class).putExtra("sleep_darly", "View Sleep Dairy")).setup().get();
        assertEquals("11PM", text(view, R.id.tv_dropdown_texttwo));
        assertEquals("11AM", text(view, R.id.tv_dropdown_textthree));
        // View shows the stored sleepduration (6 hrs), not the calculated 12 hours.
        assertEquals("6 hrs", text(view, R.id.tv_dropdown_textfive));
        // tablettaken is Yes, so the dose section shows, with No checked.
        assertTrue(((RadioButton) view.findViewById(R.id.rb_changedoseno)).isChecked());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ln_didyouchangedose).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.bt_sleep_daily).getVisibility());

        SleepDiaryEntry edit = Robolectric.buildActivity(SleepDiaryEntry.class,
                new Intent(context(), SleepDiaryEntry.class).putExtra("sleep_darly", "Edit Sleep Dairy")).setup().get();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        edit.findViewById(R.id.tv_id_view).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle(0) runs pending main-thread work so that the picked date reaches the text view.
        settle(0);
        assertEquals(day(1), text(edit, R.id.tv_id_view_date_text));
        edit.findViewById(R.id.bt_sleep_daily).performClick();

        waitUntil(edit::isFinishing);
        assertEquals("Sleep Diary Updated Successfully", ShadowToast.getTextOfLatestToast());
        // entry is the object held in the backend list, so these checks see the update: only the
        // date changed, and the other fields kept their stored values.
        assertEquals(day(1), Backend.str(entry, "sddt"));
        assertEquals("23", Backend.str(entry, "slepttime"));
        assertEquals("11", Backend.str(entry, "wakeuptime"));
        assertEquals("No", Backend.str(entry, "dosechange"));
    }

    @Test
    public void graphShowsEachDaysHoursForTheChosenPeriod() {
        JsonObject user = signIn("diary@example.com");
        // The entry 20 days ago lies outside the two-week window and shows up only in the
        // one-month view.
        entry(user, 20, "22", "4", "6");
        entry(user, 2, "22", "6", "8");
        entry(user, 0, "23", "5", "6");
        SleepDiaryGraph graph = Robolectric.buildActivity(SleepDiaryGraph.class).setup().get();
        final LineChart chart = graph.findViewById(R.id.linechart);
        waitUntil(() -> chart.getLineData() != null);
        LineData data = chart.getLineData();
        ILineDataSet set = data.getDataSetByIndex(0);
        // Every one of the 14 days gets a point, with today in slot 13: two days ago is slot 11
        // with 8 hours, yesterday is 0, and today is 6.
        assertEquals(14, data.getXVals().size());
        assertEquals(14, set.getEntryCount());
        assertEquals(11, set.getEntryForIndex(11).getXIndex());
        assertEquals(8f, set.getEntryForIndex(11).getVal(), 0);
        assertEquals(0f, set.getEntryForIndex(12).getVal(), 0);
        assertEquals(6f, set.getEntryForIndex(13).getVal(), 0);

        graph.findViewById(R.id.tv_id_date_view_text).performClick();
        Dialog period = ShadowDialog.getLatestDialog();
        ((RadioButton) period.findViewById(R.id.radio_onemonth)).setChecked(true);
        period.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> chart.getLineData().getDataSetByIndex(0).getEntryCount() > 14);
        set = chart.getLineData().getDataSetByIndex(0);
        assertEquals("One Month", text(graph, R.id.tv_id_date_view_text));
        assertEquals(chart.getLineData().getXVals().size(), set.getEntryCount());
        // With the last point for today, 20 days back is count - 1 - 20, that is count - 21, which
        // holds the 6 hours.
        assertEquals(6f, set.getEntryForIndex(set.getEntryCount() - 21).getVal(), 0);
    }

    @Test
    public void graphOfDaysWithoutHoursShowsTheDays() {
        entry(signIn("diary@example.com"), 2, "22", "6", "8");
        Backend.Route hours = backend.route("Sleepdiarygraph");
        // The reply keeps its days but loses durationlist, so the chart gets 14 labels and no
        // points.
        backend.route("Sleepdiarygraph", request -> {
            JsonObject reply = hours.handle(request);
            reply.remove("durationlist");
            return reply;
        });
        LineChart chart = Robolectric.buildActivity(SleepDiaryGraph.class).setup().get().findViewById(R.id.linechart);
        waitUntil(() -> chart.getLineData() != null);
        assertEquals(14, chart.getLineData().getXVals().size());
        assertEquals(0, chart.getLineData().getDataSetByIndex(0).getEntryCount());
    }
}
