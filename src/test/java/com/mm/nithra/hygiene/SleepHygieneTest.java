/*
 * Exercises the sleep hygiene screens against the test backend: the assessment list fragment with
 * its paging, pull to refresh and edit and view links, the add and edit screens with their answer
 * checks and point totals, the read-only view, the points graph, and the server-error toasts.
 * store seeds assessments straight into the user's backend records, with each answer keyed by
 * question number and their sum as points, so every score a screen shows can be predicted. row,
 * rows, tap and text read the RecyclerViews. The class-level tall screen keeps all thirteen
 * questions bound at once, while the tests that need rows to be recycled override it with a phone
 * size.
 */
package com.mm.nithra.hygiene;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.mm.nithra.Activity.AddSleepHygiene;
import com.mm.nithra.Activity.SleepHygieneEntry;
import com.mm.nithra.Activity.SleepHygieneView;
import com.mm.nithra.Activity.Sleep_Hygiene_Graph;
import com.mm.nithra.AppTest;
import com.mm.nithra.Appointment.SleepHygiene;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.R;
import com.mm.nithra.URL.SharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A screen tall enough for all thirteen questions, so no row is recycled and bound again (the edit test excepted). */
@Config(qualifiers = "w400dp-h2600dp")
public class SleepHygieneTest extends AppTest {

    /**
     * Day-month-year, used both for seeded hadt values and for the dates the screens show, so the
     * two compare as plain strings.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /** Stores an assessment as Addsleephygiene does: answers by question id "1".., their sum. */
    private JsonObject store(JsonObject user, LocalDate day, int... answers) {
        JsonObject record = new JsonObject();
        JsonObject byQuestion = new JsonObject();
        // Answers and points are kept as strings; for example all(1) yields points "13" and all(2)
        // yields "26".
        int points = 0;
        for (int i = 0; i < answers.length; i++) {
            byQuestion.addProperty(String.valueOf(i + 1), String.valueOf(answers[i]));
            points += answers[i];
        }
        // Each record gets its own id, which the list later passes on through the hygieneid
        // preference.
        record.addProperty("id", backend.nextId());
        record.addProperty("hadt", day.format(SHOWN));
        record.add("answers", byQuestion);
        record.addProperty("points", String.valueOf(points));
        // Appending to the user's hygiene records is what the list, edit, view and graph requests
        // then read back.
        backend.records(user, "hygiene").add(record);
        return record;
    }

    /**
     * Thirteen equal answers, one per question, giving the 13, 26 and 39 point scores used below.
     */
    private static int[] all(int answer) {
        int[] answers = new int[13];
        java.util.Arrays.fill(answers, answer);
        return answers;
    }

    /** The list's row at that position, as the (tall) screen lays it out. */
    private static View row(RecyclerView list, int position) {
        // settle lets pending layout run so the holder exists; findViewHolderForAdapterPosition
        // returns null for a row not laid out, and this would then throw.
        settle(20);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A list without an adapter counts as zero rows, so waitUntil can poll before anything is
        // bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
    }

    private static TextView text(View view, int id) {
        return view.findViewById(id);
    }

    @Test
    public void listShowsAssessmentsAndOpensTheirScreens() {
        JsonObject user = signIn("hygiene@example.com");
        // older scores 26 and today 13; the assertions on rows 0 and 1 show the newest row comes
        // first.
        JsonObject older = store(user, LocalDate.now().minusDays(3), all(2));
        JsonObject today = store(user, LocalDate.now(), all(1));
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        SleepHygiene fragment = new SleepHygiene();
        home.displaySelectedFragment(fragment);
        settle(50);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // Polls until the list reply is bound with at least the two seeded rows.
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);

        View first = row(list, 0);
        assertEquals(LocalDate.now().format(SHOWN), text(first, R.id.tv_date).getText().toString());
        assertEquals("13", text(first, R.id.tv_sleep_score).getText().toString());
        assertEquals("26", text(row(list, 1), R.id.tv_sleep_score).getText().toString());

        // Clears anything started during setup so the null check below sees only what the edit tap
        // started.
        shadowOf(home).clearNextStartedActivities();
        // The three-day-old row is past the 24-hour edit window, so its edit link shows a toast
        // and starts nothing.
        tap(row(list, 1), R.id.tv_edit);
        assertEquals("Sorry! Sleep Hygiene values cannot be edited 24 hrs after the entry", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Today's row may be edited: the tap starts SleepHygieneEntry and stores the row's id
        // under hygieneid for that screen to load.
        tap(row(list, 0), R.id.tv_edit);
        assertEquals(SleepHygieneEntry.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Backend.str(today, "id"), SharedPreference.getDefaults(home, "hygieneid"));

        // The view link has no time limit and overwrites hygieneid with its own row's id.
        tap(row(list, 1), R.id.tv_eye);
        assertEquals(SleepHygieneView.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Backend.str(older, "id"), SharedPreference.getDefaults(home, "hygieneid"));

        // The add screen's title travels in the hygiene_entry extra.
        fragment.getView().findViewById(R.id.img_plus).performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(AddSleepHygiene.class.getName(), add.getComponent().getClassName());
        assertEquals("Add Sleep Hygiene", add.getStringExtra("hygiene_entry"));

        // The list's graph leaves no back flag behind, which would close the next add screen.
        fragment.getView().findViewById(R.id.img_stock).performClick();
        Intent graph = shadowOf(home).getNextStartedActivity();
        assertEquals(Sleep_Hygiene_Graph.class.getName(), graph.getComponent().getClassName());
        // Built from the intent the list started, so it carries no hygiene_back extra and its back
        // press must leave the stored flag empty.
        Sleep_Hygiene_Graph screen = Robolectric.buildActivity(Sleep_Hygiene_Graph.class, graph).setup().get();
        screen.onBackPressed();
        assertEquals("", SharedPreference.getDefaults(home, "sleephygieneback"));
    }

    /** The list of the drawer entry once it shows that many rows. */
    private static RecyclerView list(int rows) {
        // Opens the list through the drawer entry, then waits for exactly that many rows so
        // callers start from a known count.
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(R.id.tv_hygiene_tips_text).performClick();
        settle(100);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The list's refresh layout once a pull to refresh was answered. */
    private static SwipeRefreshLayout pulled(RecyclerView list) throws Exception {
        // pullDown performs the refresh gesture on the list's screen, and settle gives the reply
        // time to be handled before isRefreshing is read.
        SwipeRefreshLayout pull = pullDown(list.getRootView());
        settle(300);
        return pull;
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the default phone size: not all of a page is in view
    public void aLaterPageThatFailedOrCameBackEmptyIsAskedForAgainWhenTheUserScrollsOn() throws Exception {
        JsonObject user = signIn("hygiene@example.com");
        // Ten assessments, 15 down to 6 days old, fill the list; page 2 has nothing to return
        // until more are stored.
        for (int i = 15; i > 5; i--) store(user, LocalDate.now().minusDays(i), all(1));
        RecyclerView list = list(10);
        // Offline, scrolling to the end adds no rows and a pull to refresh still stops spinning.
        online(false);
        list.scrollToPosition(9);
        settle(200);
        assertEquals(10, list.getAdapter().getItemCount());
        assertFalse(pulled(list).isRefreshing());

        // page 2 answers HTTP 500, then unreadably, then with no rows
        online(true);
        // The working list route is saved so it can be put back after the failure cases.
        Backend.Route rows = backend.route("Sleephygienelist");
        // Every failure below has to leave the ten rows and still let the next scroll ask for the
        // same page again.
        backend.route("Sleephygienelist", request -> { throw new IllegalStateException("down"); });
        scrollOn(list);
        assertEquals(10, list.getAdapter().getItemCount());
        // and a pull to refresh that gets HTTP 500 stops spinning
        assertFalse(pulled(list).isRefreshing());
        // A reply the app cannot parse.
        backend.route("Sleephygienelist", request -> UNREADABLE);
        scrollOn(list);
        assertEquals(10, list.getAdapter().getItemCount());
        // With the route back, page 2 answers with no rows; the final step shows that this empty
        // answer did not end paging.
        backend.route("Sleephygienelist", rows);
        scrollOn(list);
        assertEquals(10, list.getAdapter().getItemCount());

        // Five older assessments, 20 down to 16 days old, give page 2 its rows, so the next scroll
        // brings the list to 15.
        for (int i = 20; i > 15; i--) store(user, LocalDate.now().minusDays(i), all(1));
        scrollOn(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
    }

    @Test
    public void aRowWithoutDateShowsADashAndIsNotOpenedForEdit() {
        store(signIn("hygiene@example.com"), LocalDate.now(), all(1));
        Backend.Route rows = backend.route("Sleephygienelist");
        // deepCopy keeps the blanked date to this reply alone, leaving untouched whatever object
        // the working route handed back.
        backend.route("Sleephygienelist", request -> {
            JsonObject reply = rows.handle(request).deepCopy();
            reply.getAsJsonArray("listing").get(0).getAsJsonObject().addProperty("hadt", "");
            return reply;
        });
        RecyclerView list = list(1);
        // A row without a date shows a dash and is treated as outside the edit window, so the same
        // toast appears.
        assertEquals("-", text(row(list, 0), R.id.tv_date).getText().toString());
        tap(row(list, 0), R.id.tv_edit);
        assertEquals("Sorry! Sleep Hygiene values cannot be edited 24 hrs after the entry", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedAnswerThatComesAfterTheListWasLeftIsDropped() {
        signIn("hygiene@example.com");
        // Every list request fails, and the user goes home before the failure is handled.
        backend.route("Sleephygienelist", request -> { throw new IllegalStateException("down"); });
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(R.id.tv_hygiene_tips_text).performClick();
        home.findViewById(R.id.tv_home).performClick();
        // Nothing is asserted: the test passes when handling the late failure, after the list
        // fragment has been left, throws nothing during settle.
        settle(500);
    }

    @Test
    public void addChecksTheAnswersSendsThemAndShowsThePoints() {
        JsonObject user = signIn("hygiene@example.com");
        AddSleepHygiene add = Robolectric.buildActivity(AddSleepHygiene.class,
                new Intent().putExtra("hygiene_entry", "Add Sleep Hygiene")).setup().get();
        // The add screen's thirteen questions have to load before any answer can be given.
        waitUntil(() -> rows(add) == 13);
        RecyclerView list = add.findViewById(R.id.recycler_view);
        assertEquals("Add Sleep Hygiene", text(add.getWindow().getDecorView(), R.id.tv_title).getText().toString());
        assertEquals("1.", text(row(list, 0), R.id.tv_no).getText().toString());

        // Saving with nothing answered is refused with a toast.
        add.findViewById(R.id.ll_save).performClick();
        assertEquals("Please Answer All the Questions!! ", ShadowToast.getTextOfLatestToast());

        int[] radios = {R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5};
        // Questions 1 to 12 get radio1 to radio5 in turn, worth 0 to 4; question 13 stays
        // unanswered, so the save names it.
        for (int i = 0; i < 12; i++) {
            ((RadioButton) row(list, i).findViewById(radios[i % 5])).setChecked(true);
        }
        add.findViewById(R.id.ll_save).performClick();
        assertEquals("Please Answer 13th Question ", ShadowToast.getTextOfLatestToast());
        // No record was stored, so the check runs before anything is sent.
        assertTrue(backend.records(user, "hygiene").isEmpty());

        ((RadioButton) row(list, 12).findViewById(R.id.radio5)).setChecked(true);
        add.findViewById(R.id.ll_save).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_totalpoint) != null);
        // 0+1+2+3+4 twice, 0+1, then 4 for the last question.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the same total that the backend stored, and the record is dated today
        // in the shown format.
        assertEquals("Total Points : 25", text(dialog.getWindow().getDecorView(), R.id.tv_totalpoint).getText().toString());
        assertEquals("Sleep Hygiene Added Successfully", ShadowToast.getTextOfLatestToast());
        List<JsonObject> stored = backend.records(user, "hygiene");
        assertEquals(1, stored.size());
        assertEquals("25", Backend.str(stored.get(0), "points"));
        assertEquals(LocalDate.now().format(SHOWN), Backend.str(stored.get(0), "hadt"));
        // Question 9 is row 8, whose radio is radios[8 % 5] = radio4, worth 3.
        assertEquals("3", Backend.str(stored.get(0).getAsJsonObject("answers"), "9"));

        // From the add flow the graph gets hygiene_back "1", unlike the list's graph, so its back
        // press can flag the add screen to close.
        dialog.findViewById(R.id.btn_graph).performClick();
        Intent graph = shadowOf(add).getNextStartedActivity();
        assertEquals(Sleep_Hygiene_Graph.class.getName(), graph.getComponent().getClassName());
        assertEquals("1", graph.getStringExtra("hygiene_back"));
    }

    @Test
    public void addSendsEachQuestionsLastAnswerWhateverTheOrderOfAnswering() {
        JsonObject user = signIn("hygiene@example.com");
        AddSleepHygiene add = Robolectric.buildActivity(AddSleepHygiene.class).setup().get();
        waitUntil(() -> rows(add) == 13);
        RecyclerView list = add.findViewById(R.id.recycler_view);
        int[] radios = {R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5};
        // questions 13 down to 4 first, so 1, 2 and 3 are still unanswered
        for (int i = 12; i >= 3; i--) ((RadioButton) row(list, i).findViewById(radios[(i + 1) % 5])).setChecked(true);
        // Questions 13 down to 4 are answered with radios[(i + 1) % 5], so the save names question
        // 1, the first still unanswered.
        add.findViewById(R.id.ll_save).performClick();
        assertEquals("Please Answer 1st Question ", ShadowToast.getTextOfLatestToast());
        // Question 1 is set first to radios[1], worth 1, and then to radio5, worth 4, so the
        // stored answer has to be the last one checked.
        for (int i = 2; i >= 0; i--) ((RadioButton) row(list, i).findViewById(radios[(i + 1) % 5])).setChecked(true);
        // question 1 changes from 1 to 4
        ((RadioButton) row(list, 0).findViewById(R.id.radio5)).setChecked(true);
        add.findViewById(R.id.ll_save).performClick();
        List<JsonObject> stored = backend.records(user, "hygiene");
        waitUntil(() -> stored.size() == 1);
        assertEquals("4", Backend.str(stored.get(0).getAsJsonObject("answers"), "1"));
        // Question i + 1 expects (i + 1) % 5; for example question 5 (i = 4) expects 0.
        for (int i = 1; i < 13; i++) {
            assertEquals(String.valueOf((i + 1) % 5), Backend.str(stored.get(0).getAsJsonObject("answers"), String.valueOf(i + 1)));
        }
        // Questions 2 to 13 give 2+3+4+0+1 twice and then 2+3, 25 in all, and 4 for question 1
        // makes 29.
        assertEquals("29", Backend.str(stored.get(0), "points"));
    }

    @Test
    public void aServerErrorOnLoadingOrSavingIsShownAndNothingIsStored() {
        JsonObject user = signIn("hygiene@example.com");
        JsonObject today = store(user, LocalDate.now(), all(1));
        SharedPreference.setDefaults(context(), "hygieneid", Backend.str(today, "id"));
        // The four routes the add and edit screens call all fail at first; each working route is
        // saved so some can be put back later.
        String[] paths = {"Sleephygiene", "Sleephygieneview", "Addsleephygiene", "Editsleephygiene"};
        Backend.Route[] saved = new Backend.Route[4];
        for (int i = 0; i < 4; i++) {
            saved[i] = backend.route(paths[i]);
            backend.route(paths[i], request -> {
                throw new RuntimeException("down");
            });
        }
        AddSleepHygiene add = Robolectric.buildActivity(AddSleepHygiene.class).setup().get();
        // Each screen's failed load shows one toast, so counting toasts tells the edit screen's
        // failure apart from the add screen's.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        SleepHygieneEntry edit = Robolectric.buildActivity(SleepHygieneEntry.class).setup().get();
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        // A failed load leaves the no-data message visible on both screens.
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_nodata).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_nodata).getVisibility());

        // Only the first two routes come back, so both screens can load their questions while
        // their saves still fail.
        backend.route(paths[0], saved[0]);
        backend.route(paths[1], saved[1]);
        AddSleepHygiene addAgain = Robolectric.buildActivity(AddSleepHygiene.class).setup().get();
        waitUntil(() -> rows(addAgain) == 13);
        for (int i = 0; i < 13; i++) {
            ((RadioButton) row(addAgain.findViewById(R.id.recycler_view), i).findViewById(R.id.radio3)).setChecked(true);
        }
        addAgain.findViewById(R.id.ll_save).performClick();
        // The failed add gives the third toast; the edit screen then loads the stored assessment
        // and its failed save gives the fourth.
        waitUntil(() -> ShadowToast.shownToastCount() == 3);
        SleepHygieneEntry editAgain = Robolectric.buildActivity(SleepHygieneEntry.class).setup().get();
        waitUntil(() -> rows(editAgain) == 13);
        editAgain.findViewById(R.id.ll_save).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        // Still one record with its original 13 points, so neither failed save changed the
        // backend.
        assertEquals(1, backend.records(user, "hygiene").size());
        assertEquals("13", Backend.str(today, "points"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the default phone size: rows are reused as the list scrolls
    public void editShowsAndSendsEachQuestionsOwnAnswerWhileScrolling() {
        JsonObject user = signIn("hygiene@example.com");
        JsonObject today = store(user, LocalDate.now(), all(1));
        SharedPreference.setDefaults(context(), "hygieneid", Backend.str(today, "id"));
        SharedPreference.setDefaults(context(), "hygienedate", Backend.str(today, "hadt"));
        // The entry screen reads hygieneid and hygienedate from preferences, so both are set
        // before it is built.
        SleepHygieneEntry edit = Robolectric.buildActivity(SleepHygieneEntry.class).setup().get();
        waitUntil(() -> rows(edit) == 13);
        RecyclerView list = edit.findViewById(R.id.recycler_view);
        // questions 1, 7, 12 and 13 change to 4, 0, 2 and 3; the others keep the stored 1
        int[] radios = {R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5};
        // All answers stay 1 except the four changed, so the total is 9 × 1 + 4 + 0 + 2 + 3 = 18.
        int[] answers = all(1);
        answers[0] = 4;
        answers[6] = 0;
        answers[11] = 2;
        answers[12] = 3;
        // On this small screen rows are recycled while scrolling, so each newly bound row has to
        // show the stored 1 (radio2) before it is changed.
        for (int i = 0; i < 13; i++) {
            View row = scrolledTo(list, i);
            assertTrue(((RadioButton) row.findViewById(R.id.radio2)).isChecked());
            ((RadioButton) row.findViewById(radios[answers[i]])).setChecked(true);
        }
        // Scrolling back rebinds recycled rows, and each has to show its own new answer rather
        // than one left in the view by another row.
        for (int i = 12; i >= 0; i--) {
            assertTrue(((RadioButton) scrolledTo(list, i).findViewById(radios[answers[i]])).isChecked());
        }
        edit.findViewById(R.id.ll_save).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_totalpoint) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Total Points : 18", text(dialog.getWindow().getDecorView(), R.id.tv_totalpoint).getText().toString());
        // The edit rewrote the seeded record itself, so today's points, answers and date now read
        // as edited.
        assertEquals("18", Backend.str(today, "points"));
        for (int i = 0; i < 13; i++) {
            assertEquals(String.valueOf(answers[i]), Backend.str(today.getAsJsonObject("answers"), String.valueOf(i + 1)));
        }
        assertEquals(LocalDate.now().format(SHOWN), Backend.str(today, "hadt"));
    }

    @Test
    public void editWithNothingLoadedSendsNothingAndLeavesNoWaitDialog() {
        signIn("hygiene@example.com");
        // An id that matches no stored record, so the load finds nothing.
        SharedPreference.setDefaults(context(), "hygieneid", "999");
        SleepHygieneEntry edit = Robolectric.buildActivity(SleepHygieneEntry.class).setup().get();
        waitUntil(() -> "No Record Found".equals(ShadowToast.getTextOfLatestToast()));
        // The wait dialog shown while loading has to be dismissed once the empty reply arrives,
        // and the refused save must not bring it back.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertFalse(wait.isShowing());

        edit.findViewById(R.id.ll_save).performClick();
        assertEquals("Please Answer All the Questions!! ", ShadowToast.getTextOfLatestToast());
        assertFalse(wait.isShowing());
    }

    @Test
    public void viewShowsOneAssessmentReadOnly() {
        JsonObject user = signIn("hygiene@example.com");
        // Answers cycle 0 to 4, so question 4 holds 3.
        JsonObject older = store(user, LocalDate.now().minusDays(5), 0, 1, 2, 3, 4, 0, 1, 2, 3, 4, 0, 1, 2);
        SharedPreference.setDefaults(context(), "hygieneid", Backend.str(older, "id"));
        SharedPreference.setDefaults(context(), "hygienedate", Backend.str(older, "hadt"));
        SleepHygieneView view = Robolectric.buildActivity(SleepHygieneView.class).setup().get();
        waitUntil(() -> rows(view) == 13);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        assertEquals("View Sleep Hygiene", text(view.getWindow().getDecorView(), R.id.tv_title).getText().toString());
        assertEquals(Backend.str(older, "hadt"), text(view.getWindow().getDecorView(), R.id.tv_id_view_date_text).getText().toString());
        // Read-only: the save button is gone.
        assertEquals(View.GONE, view.findViewById(R.id.ll_save).getVisibility());

        View fourth = row(list, 3);
        assertEquals("4.", text(fourth, R.id.tv_no).getText().toString());
        assertEquals(Backend.str(backend.section("hygiene_questions").get(3).getAsJsonObject(), "question"),
                text(fourth, R.id.tv_text).getText().toString());
        // The view shows only the chosen answer, in radio1, with its value as text, so radio1 is
        // checked and reads 3 though the add screen would use radio4 for 3.
        RadioButton answer = fourth.findViewById(R.id.radio1);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertTrue(answer.isChecked());
        assertEquals("3", answer.getText().toString());
    }

    @Test
    public void graphPlotsThePointsPerPeriodAndFlagsTheBackToTheAddScreen() {
        JsonObject user = signIn("hygiene@example.com");
        // Points are 13 today, 26 three days ago and 39 forty days ago; the last shows only once
        // the three-month period is picked.
        store(user, LocalDate.now(), all(1));
        store(user, LocalDate.now().minusDays(3), all(2));
        store(user, LocalDate.now().minusDays(40), all(3));
        Sleep_Hygiene_Graph graph = Robolectric.buildActivity(Sleep_Hygiene_Graph.class,
                new Intent().putExtra("hygiene_back", "1")).setup().get();
        LineChart chart = graph.findViewById(R.id.linechart);
        waitUntil(() -> chart.getLineData() != null);
        assertEquals(52f, chart.getAxisLeft().getAxisMaxValue(), 0f);
        // The default period has 14 daily points ending today: index 13 holds today's 13 and index
        // 10, three days earlier, holds 26.
        assertEquals(14, chart.getLineData().getXVals().size());
        assertEquals(26f, chart.getLineData().getDataSetByIndex(0).getEntryForIndex(10).getVal(), 0f);
        assertEquals(13f, chart.getLineData().getDataSetByIndex(0).getEntryForIndex(13).getVal(), 0f);

        // The period picker is a dialog; choosing three months relabels the picker and redraws the
        // chart over more days.
        graph.findViewById(R.id.tv_id_date_view_text).performClick();
        Dialog period = ShadowDialog.getLatestDialog();
        ((RadioButton) period.findViewById(R.id.radio_threemonth)).setChecked(true);
        period.findViewById(R.id.tv_ok).performClick();
        assertEquals("Three Months", text(graph.getWindow().getDecorView(), R.id.tv_id_date_view_text).getText().toString());
        waitUntil(() -> chart.getLineData().getXVals().size() > 14);
        int days = chart.getLineData().getXVals().size();
        // days - 1 is today, so days - 41 is forty days earlier, where the 39-point assessment
        // lands.
        assertEquals(39f, chart.getLineData().getDataSetByIndex(0).getEntryForIndex(days - 41).getVal(), 0f);

        // Back from a graph opened with hygiene_back "1" stores sleephygieneback "1".
        graph.findViewById(R.id.img_back).performClick();
        assertEquals("1", SharedPreference.getDefaults(graph, "sleephygieneback"));
        // The add screen under the graph closes itself when it comes back.
        AddSleepHygiene add = Robolectric.buildActivity(AddSleepHygiene.class).setup().get();
        // Finding the flag, the add screen finishes at once and resets the flag to "0".
        assertTrue(add.isFinishing());
        assertEquals("0", SharedPreference.getDefaults(add, "sleephygieneback"));
    }
}
