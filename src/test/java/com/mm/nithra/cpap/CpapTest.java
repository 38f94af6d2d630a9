/*
 * Tests the PAP machine screens: the machines list opened from HomePage, the AHI and compliance
 * value lists with paging and pull to refresh, and the two chart screens. machine signs in and
 * loads one machine with id 7001 into the backend's "pap" section, and values builds its lists of
 * {date, kind} objects. stored finds that machine again, so a test can read or change what the
 * backend holds, and open starts a screen with the "cppid" extra. Several tests swap a backend
 * route for a failing, unreadable or held one and later put the saved route back to check how each
 * screen copes.
 */
package com.mm.nithra.cpap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.nithra.Activity.AhiActivity;
import com.mm.nithra.Activity.ComplianceActivity;
import com.mm.nithra.Activity.ComplianceGraph;
import com.mm.nithra.Activity.CpapGraph;
import com.mm.nithra.AppTest;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CpapTest extends AppTest {

    static final String EMAIL = "pap.patient@example.test";

    /** A machine of the patient with AHI and compliance values given as {date, value} pairs. */
    void machine(String startdt, String[] ahi, String[] compliance) {
        signIn(EMAIL);
        // The JSON is built by concatenation, so startdt and the values are inserted as they are
        // and must not contain quotes.
        backend.load("{\"pap\":[{\"email\":\"" + EMAIL + "\",\"id\":\"7001\",\"product\":\"Mask A\",\"date\":\"2024-03-01\","
                + "\"startdt\":\"" + startdt + "\",\"ahi\":[" + values("ahi", ahi) + "],\"compliance\":[" + values("compliance", compliance) + "]}]}");
    }

    /**
     * Pairs are read two at a time: values("ahi", "d", "12.5") gives {"date":"d","ahi":"12.5"}. An
     * empty list gives "", and an odd count fails on the last index.
     */
    static String values(String kind, String... pairs) {
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            // A comma goes only before every object after the first.
            json.append(i == 0 ? "" : ",").append("{\"date\":\"").append(pairs[i]).append("\",\"").append(kind).append("\":\"").append(pairs[i + 1]).append("\"}");
        }
        return json.toString();
    }

    JsonObject stored() {
        // valuesListReloadsOnPull changes the returned object and expects the backend's next reply
        // to include that change.
        for (JsonElement machine : backend.section("pap")) {
            if (Backend.str(machine.getAsJsonObject(), "id").equals("7001")) return machine.getAsJsonObject();
        }
        // Reached only if machine 7001 was never loaded.
        throw new AssertionError("no machine");
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        // Callers wait for the holder first, since a row not laid out yet has no holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends Activity> T open(Class<T> screen) {
        // Every screen receives the same machine id through "cppid".
        return Robolectric.buildActivity(screen, new Intent().putExtra("cppid", "7001")).setup().get();
    }

    @Test
    public void machinesListTakesTheStartDateAndOpensEachScreen() {
        // With an empty start date the row shows "-" until one is picked.
        machine("", new String[0], new String[0]);
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(R.id.tv_cpap_text).performClick();
        waitUntil(() -> home.findViewById(R.id.btn_instruction) != null);
        View screen = home.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = row(list, 0);
        assertEquals("Mask A", text(row, R.id.tv_maskname));
        assertEquals("01-03-2024", text(row, R.id.tv_datetext));
        assertEquals("-", text(row, R.id.tv_date));

        row.findViewById(R.id.tv_date_ico).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is the third month, which gives the day-first
        // "05-03-2024" checked below.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "Treatment Start Date Updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("05-03-2024", Backend.str(stored(), "startdt"));
        // The row shows the new date in place, without reloading the list.
        assertEquals("05-03-2024", text(row, R.id.tv_date));

        // icons[i] must start screens[i], each with the machine's id.
        int[] icons = {R.id.tv_eye, R.id.tv_stock, R.id.tv_complianceeye, R.id.tv_compliancestock};
        Class<?>[] screens = {AhiActivity.class, CpapGraph.class, ComplianceActivity.class, ComplianceGraph.class};
        for (int i = 0; i < icons.length; i++) {
            row.findViewById(icons[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals("7001", started.getStringExtra("cppid"));
        }
        // The instruction button opens the PDF through ACTION_VIEW.
        screen.findViewById(R.id.btn_instruction).performClick();
        Intent document = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, document.getAction());
        assertTrue(document.getDataString().contains("cpapinstruction.pdf"));
    }

    @Test
    public void machinesListEndsTheWaitingOnAFailedReplyAndLetsGoOfRepliesAfterTheUserLeft() throws Exception {
        machine("", new String[0], new String[0]);
        // Nine more machines make ten, a full first page, so scrolling to the end asks for page 2.
        for (int id = 7002; id <= 7010; id++) {
            backend.load("{\"pap\":[{\"email\":\"" + EMAIL + "\",\"id\":\"" + id + "\",\"product\":\"Mask\",\"date\":\"2024-03-01\"}]}");
        }
        Backend.Route machines = backend.route("Paptreatment");
        Backend.Route failing = request -> {
            throw new IllegalStateException("down");
        };
        // The first load fails, and both the progress dialog and the pull's refresh indicator must
        // still end.
        backend.route("Paptreatment", failing);
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(R.id.tv_cpap_text).performClick();
        waitUntil(() -> home.findViewById(R.id.btn_instruction) != null);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
        View screen = home.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        SwipeRefreshLayout pull = pullDown(screen);
        waitUntil(() -> !pull.isRefreshing());

        backend.route("Paptreatment", machines);
        pullDown(screen);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The restored route fills the list with all ten machines.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // page 2 is empty: the loading row goes
        list.scrollToPosition(9);
        settle(300);
        assertEquals(10, list.getAdapter().getItemCount());

        // a start date and two list replies, a non-200 and an unreadable one, come after the user left
        CountDownLatch left = new CountDownLatch(1);
        AtomicInteger replies = new AtomicInteger();
        // Both routes are wrapped by heldBy with the latch, so their replies are expected to wait
        // until the user has moved to the profile screen. The first list reply throws and the next
        // is UNREADABLE.
        backend.route("Addpap", heldBy(left, backend.route("Addpap")));
        backend.route("Paptreatment", heldBy(left, request -> replies.incrementAndGet() == 1 ? failing.handle(request)
                : UNREADABLE));
        scrolledTo(list, 0).findViewById(R.id.tv_date_ico).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pullDown(screen);
        pullDown(screen);
        // The profile entry replaces the fragment before the held replies are released.
        home.findViewById(R.id.tv_profile_text).performClick();
        settle(100);
        left.countDown();
        // No check follows: the test passes if the late replies raise nothing.
        settle(300);
    }

    /** Opens a values screen, checks its newest-first rows, then adds a value and pulls to refresh. */
    void valuesListReloadsOnPull(Class<? extends Activity> screenClass, String kind) throws Exception {
        // The same array feeds both kinds, so either screen shows the same dates and values.
        String[] values = {"2024-03-02", "12.5", "2024-03-09", "7.1"};
        machine("", values, values);
        Activity screen = open(screenClass);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Newest first: the later of the two dates is row 0.
        assertEquals("09-03-2024", text(row(list, 0), R.id.tv_date));
        assertEquals("7.1", text(row(list, 0), R.id.tv_ahivalues));
        assertEquals("12.5", text(row(list, 1), R.id.tv_ahivalues));

        // A newer value is added straight into the backend's machine, so only a reload can bring
        // it to the top.
        stored().getAsJsonArray(kind).add(new JsonParser().parse(values(kind, "2024-03-16", "4.0")));
        pullDown(screen.getWindow().getDecorView());
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null && "4.0".equals(text(row(list, 0), R.id.tv_ahivalues)));
    }

    @Test
    public void ahiValuesListNewestFirstAndPullToRefreshReloads() throws Exception {
        valuesListReloadsOnPull(AhiActivity.class, "ahi");
    }

    @Test
    public void complianceValuesListNewestFirstAndPullToRefreshReloads() throws Exception {
        valuesListReloadsOnPull(ComplianceActivity.class, "compliance");
    }

    /** A machine with 15 AHI and compliance values: one full page and a part of another. */
    void fifteenValues() {
        // Day d fills indices 2d−2 and 2d−1: day 3 gives index 4 its date and index 5 the value
        // "3.0".
        String[] values = new String[30];
        for (int day = 1; day <= 15; day++) {
            values[2 * day - 2] = String.format("2024-03-%02d", day);
            values[2 * day - 1] = day + ".0";
        }
        machine("", values, values);
    }

    @Test
    public void valuesPagedToTheEndAndRefreshedPageToTheEndAgain() throws Exception {
        fifteenValues();
        Activity screen = open(AhiActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Round 0 pages from a fresh screen; round 1 refreshes and must page through again without
        // duplicating rows.
        for (int round = 0; round < 2; round++) {
            if (round == 1) {
                // a pull to refresh starts at the top of the list
                list.scrollToPosition(0);
                settle(100);
                pullDown(screen.getWindow().getDecorView());
            }
            // Pages hold ten values, so the first page brings the count to 10 and the second to
            // 15.
            waitUntil(() -> list.getAdapter().getItemCount() == 10);
            list.scrollToPosition(9);
            waitUntil(() -> list.getAdapter().getItemCount() == 15);
            // the end of the last page asks for one more, which is empty: the loading row goes
            list.scrollToPosition(14);
            settle(300);
            assertEquals(15, list.getAdapter().getItemCount());
        }
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 15; i++) shown.add(text(scrolledTo(list, i), R.id.tv_ahivalues));
        // Fifteen distinct values show that no row is repeated after the refresh.
        assertEquals(15, shown.size());
    }

    /**
     * A values screen with 15 values: a later page not had offline, or answered by the failing
     * reply, is asked for again when the user scrolls on; an empty last page ends the list.
     */
    void laterPageNotHadIsAskedForAgain(Class<? extends Activity> screenClass, String route, Backend.Route failing) {
        fifteenValues();
        Activity screen = open(screenClass);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Offline, reaching the end of page one loads nothing and the count stays 10.
        online(false);
        list.scrollToPosition(9);
        settle(200);
        assertEquals(10, list.getAdapter().getItemCount());

        online(true);
        Backend.Route values = backend.route(route);
        backend.route(route, failing);
        scrollOn(list);
        // The failing reply also leaves the count unchanged.
        assertEquals(10, list.getAdapter().getItemCount());

        backend.route(route, values);
        scrollOn(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        // Newest first, day 15 is at position 0, so position 10 holds day 5 with "5.0".
        assertEquals("5.0", text(scrolledTo(list, 10), R.id.tv_ahivalues));
        list.scrollToPosition(14);
        settle(300);
        assertEquals(15, list.getAdapter().getItemCount());
    }

    @Test
    public void aLaterPageFailedOfflineOrUnreadableIsAskedForAgainWhenTheUserScrollsOn() {
        // The AHI screen gets an unreadable reply, while the compliance test below uses one that
        // throws.
        laterPageNotHadIsAskedForAgain(AhiActivity.class, "Paptreatmentahi", request -> UNREADABLE);
    }

    @Test
    public void complianceLaterPageOfflineOrFailedIsAskedForAgainAndAnEmptyLastPageEndsTheList() {
        laterPageNotHadIsAskedForAgain(ComplianceActivity.class, "Paptreatmentcompliance", request -> {
            throw new RuntimeException("down");
        });
    }

    @Test
    public void ahiGraphPlotsTheValuesOfTheChosenPeriod() {
        LocalDate today = LocalDate.now();
        machine("", new String[]{today.minusDays(3).toString(), "8.5", today.minusDays(20).toString(), "15"}, new String[0]);
        CpapGraph screen = open(CpapGraph.class);
        LineChart chart = screen.findViewById(R.id.linechart);
        waitUntil(() -> chart.getLineData() != null);
        // The chart opens on the two-week period.
        assertEquals("Two Weeks", text(screen.getWindow().getDecorView(), R.id.tv_id_date_view_text));
        LineData twoWeeks = chart.getLineData();
        // Two weeks gives 14 labels, one per day.
        assertEquals(14, twoWeeks.getXVals().size());
        // Today is index 13 of 14, so the value from three days ago sits at 13 − 3 = 10.
        assertEquals(8.5f, twoWeeks.getDataSetByIndex(0).getEntryForIndex(10).getVal(), 0.001f);

        screen.findViewById(R.id.tv_id_view_dropdown).performClick();
        AlertDialog periods = (AlertDialog) ShadowDialog.getLatestDialog();
        periods.findViewById(R.id.radio_onemonth).performClick();
        periods.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> chart.getLineData() != twoWeeks);
        assertEquals("One Month", text(screen.getWindow().getDecorView(), R.id.tv_id_date_view_text));
        LineData month = chart.getLineData();
        // The last label is today, so the value from 20 days ago sits at size − 1 − 20, that is
        // size − 21.
        assertEquals(15f, month.getDataSetByIndex(0).getEntryForIndex(month.getXVals().size() - 21).getVal(), 0.001f);
    }

    @Test
    public void complianceGraphSinceStartingTreatmentBeginsAtTheStartDate() {
        LocalDate today = LocalDate.now();
        // Treatment started five days ago, and the compliance values are from eight and two days
        // ago.
        machine(today.minusDays(5).toString(), new String[0],
                new String[]{today.minusDays(8).toString(), "40", today.minusDays(2).toString(), "88"});
        ComplianceGraph screen = open(ComplianceGraph.class);
        LineChart chart = screen.findViewById(R.id.linechart);
        waitUntil(() -> chart.getLineData() != null);
        LineData twoWeeks = chart.getLineData();
        // In the two-week view the value from eight days ago sits at 13 − 8 = 5.
        assertEquals(40f, twoWeeks.getDataSetByIndex(0).getEntryForIndex(5).getVal(), 0.001f);

        screen.findViewById(R.id.tv_id_date_view_text).performClick();
        AlertDialog periods = (AlertDialog) ShadowDialog.getLatestDialog();
        periods.findViewById(R.id.radio_since).performClick();
        periods.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> chart.getLineData() != twoWeeks);
        LineData since = chart.getLineData();
        // From the start date through today is 6 days, and the value from two days ago sits at 5 −
        // 2 = 3.
        assertEquals(6, since.getXVals().size());
        assertEquals(88f, since.getDataSetByIndex(0).getEntryForIndex(3).getVal(), 0.001f);
    }

    /** The route's own reply, less its list of values. */
    Backend.Route withoutValues(String name) {
        // The current route is taken before it is replaced; reading it later would give back the
        // wrapper itself.
        Backend.Route values = backend.route(name);
        return request -> {
            JsonObject reply = values.handle(request);
            // Removing "durationlist" leaves the rest of the reply as the route built it.
            reply.remove("durationlist");
            return reply;
        };
    }

    @Test
    public void graphsOfDaysWithoutValuesShowTheDaysAndAFailedReplyShowsItsStatus() {
        String[] values = {LocalDate.now().minusDays(3).toString(), "9"};
        machine("", values, values);
        backend.route("Papahigraph", withoutValues("Papahigraph"));
        backend.route("Papcompliancegraph", withoutValues("Papcompliancegraph"));
        // Both chart screens must still label 14 days while plotting no entries.
        for (Class<? extends Activity> graph : Arrays.asList(CpapGraph.class, ComplianceGraph.class)) {
            LineChart chart = open(graph).findViewById(R.id.linechart);
            waitUntil(() -> chart.getLineData() != null);
            assertEquals(14, chart.getLineData().getXVals().size());
            assertEquals(0, chart.getLineData().getDataSetByIndex(0).getEntryCount());
        }

        // With a throwing route, the AHI chart shows the error as a toast.
        backend.route("Papahigraph", request -> {
            throw new RuntimeException("down");
        });
        open(CpapGraph.class);
        waitUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
    }
}
