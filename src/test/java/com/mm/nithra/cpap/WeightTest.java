/*
 * Drives the weight tracker and the BMI and weight graphs through Robolectric against the
 * in-process backend, with the backend's weight records seeded directly. Each test signs in, seeds
 * records through weigh, opens a screen, and waits on the UI with waitUntil or settle. Some tests
 * swap a backend route for a failing, altered or held one, then restore the saved route to check
 * recovery. openTracker stores the HomePage it builds in home, which later steps use to navigate
 * away.
 */
package com.mm.nithra.cpap;

import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.JsonObject;
import com.mm.nithra.Activity.BMIGraph;
import com.mm.nithra.AppTest;
import com.mm.nithra.Appointment.Profile;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.R;
import com.mm.nithra.URL.SharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import backend.Backend;

import static com.mm.nithra.cpap.CpapTest.row;
import static com.mm.nithra.cpap.CpapTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WeightTest extends AppTest {

    static final String EMAIL = "weight.patient@example.test";

    HomePage home;

    /** The weight tracker as the drawer opens it. */
    View openTracker() {
        home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(R.id.tv_weighttracker_text).performClick();
        waitUntil(() -> home.findViewById(R.id.img_plus) != null);
        return home.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
    }

    /**
     * Appends a record straight to the user's weight list without the app's add flow, with the
     * date in dd-MM-yyyy and the weight as text.
     */
    void weigh(JsonObject user, LocalDate day, String weight) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", backend.nextId());
        entry.addProperty("entrydt", day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        entry.addProperty("weight", weight);
        backend.records(user, "weight").add(entry);
    }

    @Test
    public void weightListNewestFirstKeepsTheNewestAsCurrentWeightAcrossPages() {
        JsonObject user = signIn(EMAIL);
        // Seeds day 1 to 12 of January at 91 minus the day, so day 1 weighs 90 and day 12, the
        // newest, weighs 79.
        for (int day = 1; day <= 12; day++) weigh(user, LocalDate.of(2024, 1, day), String.valueOf(91 - day));
        View screen = openTracker();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // A first page holds 10 rows, and row 0 must be bound before its text can be read.
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("82kg", text(screen, R.id.tv_start_text));
        assertEquals("72kg", text(screen, R.id.tv_target_text));
        // The current weight is the newest entry (79), shown with a space before the unit, while
        // list rows show no space.
        assertEquals("79 kg", text(screen, R.id.tv_current_text));
        assertEquals("12-01-2024", text(row(list, 0), R.id.tv_date));
        assertEquals("79kg", text(row(list, 0), R.id.tv_weight));

        // Scrolling to the last row of page 1 pulls page 2 with the two oldest entries, making 12
        // rows.
        list.scrollToPosition(9);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // Older rows from page 2 must not replace the current weight, and the stored preference
        // holds the bare number without the unit.
        assertEquals("79 kg", text(screen, R.id.tv_current_text));
        assertEquals("79", SharedPreference.getDefaults(context(), "current_weight"));
    }

    /** Adds a weight of today through the tracker's dialog. */
    static void addWeight(View screen, String weight) {
        screen.findViewById(R.id.img_plus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_up_dialogweight)).setText(weight);
        dialog.findViewById(R.id.bt_ok).performClick();
    }

    @Test
    public void failedRepliesEndTheWaitingAndRepliesAfterTheUserLeftAreLetGo() throws Exception {
        JsonObject user = signIn(EMAIL);
        for (int day = 1; day <= 12; day++) weigh(user, LocalDate.of(2024, 1, day), String.valueOf(91 - day));
        // While offline the tracker opens without leaving the progress dialog up.
        online(false);
        openTracker();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        online(true);
        // The real route is kept so it can be put back after the failures.
        Backend.Route weights = backend.route("Weight");
        Backend.Route failing = request -> {
            throw new IllegalStateException("down");
        };
        backend.route("Weight", failing);
        View screen = openTracker();
        Dialog progress = ShadowDialog.getLatestDialog();
        // A thrown route must still end the progress dialog and then the pull-to-refresh spinner.
        waitUntil(() -> !progress.isShowing());
        SwipeRefreshLayout pull = pullDown(screen);
        waitUntil(() -> !pull.isRefreshing());

        backend.route("Weight", weights);
        pullDown(screen);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // page 3 is empty: the loading row goes
        list.scrollToPosition(11);
        settle(300);
        assertEquals(12, list.getAdapter().getItemCount());

        Backend.Route add = backend.route("Addweight");
        // A failing add reports through a toast and stores nothing.
        backend.route("Addweight", failing);
        addWeight(screen, "76.4");
        waitUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));

        // Both routes hold their replies until the latch opens, which happens only after the user
        // has moved to the profile screen.
        CountDownLatch left = new CountDownLatch(1);
        backend.route("Addweight", heldBy(left, add));
        backend.route("Weight", heldBy(left, weights));
        addWeight(screen, "75.9");
        pullDown(screen);
        home.findViewById(R.id.tv_profile_text).performClick();
        settle(100);
        left.countDown();
        settle(300);
        // 12 seeded plus the 75.9 add, whose held reply came after the tracker was left; the
        // failed 76.4 is not stored. The test also checks that the late replies do not crash the
        // app.
        assertEquals(13, backend.records(user, "weight").size());
    }

    @Test
    public void withoutStartWeightTheTrackerOffersTheProfile() {
        signIn(EMAIL);
        // An empty start weight switches the tracker to the prompt that leads to the profile.
        SharedPreference.setDefaults(context(), "startweight", "");
        View screen = openTracker();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ln_addstarttarget).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.img_plus).getVisibility());
        screen.findViewById(R.id.btn_updateprofile).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.framelayout) != null);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        assertTrue(shown instanceof Profile);
    }

    @Test
    public void addWeightRefusesAnEmptyWeightThenStoresTheDatedWeightAndReloads() {
        JsonObject user = signIn(EMAIL);
        View screen = openTracker();
        waitUntil(() -> "No Data Found".equals(text(screen, R.id.tv_nodata)));

        screen.findViewById(R.id.img_plus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing OK with no weight shows a toast and keeps the dialog open.
        dialog.findViewById(R.id.bt_ok).performClick();
        assertEquals("Enter Weight", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.ed_up_dialogdate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so 0 is January and the date becomes 15-01-2024.
        picker.updateDate(2024, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "15-01-2024".equals(text(dialog.getWindow().getDecorView(), R.id.ed_up_dialogdate)));
        ((EditText) dialog.findViewById(R.id.ed_up_dialogweight)).setText("76.4");
        dialog.findViewById(R.id.bt_ok).performClick();

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Saving reloads the list, so both the current weight and row 0 must show the new value.
        waitUntil(() -> "76.4 kg".equals(text(screen, R.id.tv_current_text)) && list.findViewHolderForAdapterPosition(0) != null);
        List<JsonObject> stored = backend.records(user, "weight");
        assertEquals(1, stored.size());
        assertEquals("15-01-2024", stored.get(0).get("entrydt").getAsString());
        assertEquals("76.4kg", text(row(list, 0), R.id.tv_weight));
    }

    @Test
    public void graphsPlotTheBmiFromTheStoredHeightAndTheWeights() {
        JsonObject user = signIn(EMAIL);
        LocalDate today = LocalDate.now();
        // The entries fall three days and one day before today, inside the default two-week
        // window.
        weigh(user, today.minusDays(3), "82");
        weigh(user, today.minusDays(1), "80");
        BMIGraph screen = Robolectric.buildActivity(BMIGraph.class).setup().get();
        LineChart bmi = screen.findViewById(R.id.linechart);
        LineChart weight = screen.findViewById(R.id.linechartbmi);
        waitUntil(() -> bmi.getLineData() != null && weight.getLineData() != null);

        LineData bmis = bmi.getLineData();
        // 14 day slots with today in slot 13, so three days back lands at 13 - 3 = 10.
        assertEquals(14, bmis.getXVals().size());
        assertEquals(2, bmis.getDataSetByIndex(0).getEntryCount());
        assertEquals(10, bmis.getDataSetByIndex(0).getEntryForIndex(0).getXIndex());
        assertEquals(26.8f, bmis.getDataSetByIndex(0).getEntryForIndex(0).getVal(), 0.001f);
        assertEquals(26.1f, bmis.getDataSetByIndex(0).getEntryForIndex(1).getVal(), 0.001f);
        // The left axis of the BMI chart carries two limit lines.
        assertEquals(2, bmi.getAxisLeft().getLimitLines().size());
        // The second chart plots the raw weights; its second point is the 80 from yesterday.
        assertEquals(80f, weight.getLineData().getDataSetByIndex(0).getEntryForIndex(1).getVal(), 0.001f);
    }

    @Test
    public void graphsOfRepliesLackingAListShowWhatCameAndAnotherPeriodStillLoads() {
        JsonObject user = signIn(EMAIL);
        weigh(user, LocalDate.now().minusDays(3), "82");
        Backend.Route bmis = backend.route("Bmigraph"), weights = backend.route("Weightgraph");
        // Each reply loses the list it would be charted from, but the rest of the reply is kept.
        backend.route("Bmigraph", request -> {
            JsonObject reply = bmis.handle(request);
            reply.remove("daylist");
            return reply;
        });
        backend.route("Weightgraph", request -> {
            JsonObject reply = weights.handle(request);
            reply.remove("durationlist");
            return reply;
        });
        BMIGraph screen = Robolectric.buildActivity(BMIGraph.class).setup().get();
        LineChart bmi = screen.findViewById(R.id.linechart);
        LineChart weight = screen.findViewById(R.id.linechartbmi);
        // With no daylist the BMI chart stays empty, while the weight chart still gets its 14
        // labels with no points, and a toast reports no data.
        waitUntil(() -> weight.getLineData() != null && "Data Size is Zero!!!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(bmi.getLineData());
        assertEquals(14, weight.getLineData().getXVals().size());
        assertEquals(0, weight.getLineData().getDataSetByIndex(0).getEntryCount());

        LineData twoWeeks = weight.getLineData();
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.tv_id_date_view_text).performClick();
        Dialog period = ShadowDialog.getLatestDialog();
        period.findViewById(R.id.radio_onemonth).performClick();
        period.findViewById(R.id.tv_ok).performClick();
        // Choosing one month must load new data and show a new toast, even though this reply also
        // lacks durationlist.
        waitUntil(() -> weight.getLineData() != twoWeeks && ShadowToast.shownToastCount() > toasts);
        // More than 27 labels, which is longer than the default two-week window.
        assertTrue(weight.getLineData().getXVals().size() > 27);
    }
}
