/*
 * Opens the questionnaire fragments that HomePage shows from its drawer entries (sleep disorder,
 * lifestyle and feedback) and checks which answers reach the backend, how they are scored and
 * which dialogs follow. open signs in, builds HomePage, clicks an entry and waits for the
 * fragment's question list. submit clicks that fragment's submit button, and stored waits for a
 * given number of records of one kind. open sets the user and home fields that the other helpers
 * read, so those helpers need open to run first. Several tests scroll rows away and back to check
 * that answers stay with their questions when rows are redrawn.
 */
package com.mm.nithra.booking;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mm.nithra.AppTest;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionnaireTest extends AppTest {

    /**
     * Both fields are set by open and replaced on each later call, so helpers act on the latest
     * screen opened.
     */
    private JsonObject user;
    private HomePage home;

    /** Signs in, opens the drawer entry's fragment in HomePage and waits for its questions. */
    private RecyclerView open(int entry) {
        user = signIn("pat@example.com");
        home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(entry).performClick();
        // Running the main looper lets the fragment transaction commit before the fragment is
        // looked up in R.id.frame.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.getSupportFragmentManager().findFragmentById(R.id.frame).getView().findViewById(R.id.recycler_view);
        // The adapter has items only after the questions have loaded.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private void submit() {
        home.getSupportFragmentManager().findFragmentById(R.id.frame).getView().findViewById(R.id.btn_submit).performClick();
    }

    /**
     * The wait needs exactly count records of the kind, so an extra record would keep it from ever
     * being met.
     */
    private List<JsonObject> stored(String kind, int count) {
        List<JsonObject> stored = backend.records(user, kind);
        waitUntil(() -> stored.size() == count);
        return stored;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void assertOpensHome(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        // The button must start HomePage afresh.
        assertEquals(HomePage.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sleepDisorderAnswersWithoutWarningGoUpAfterTheNotice() {
        RecyclerView list = open(R.id.tv_sleep_disorder_questioner_text);
        // The 28 rows include header rows, such as the title at position 0.
        assertEquals(28, list.getAdapter().getItemCount());
        assertEquals("Sleep Disordered Breathing / Sleep Apnea", ((TextView) scrolledTo(list, 0).findViewById(R.id.tv_title)).getText().toString());
        // Positions 1 and 13 go up below as ids "1" and "9": the header rows among positions 0 to
        // 12 shift position 13 down by four.
        scrolledTo(list, 1).findViewById(R.id.ch_question).performClick();
        scrolledTo(list, 13).findViewById(R.id.ch_question).performClick();
        // the tick of question 1 is still shown after its row was redrawn
        scrolledTo(list, 27);
        scrolledTo(list, 0);
        assertTrue(((CheckBox) scrolledTo(list, 1).findViewById(R.id.ch_question)).isChecked());

        submit();
        Dialog notice = ShadowDialog.getLatestDialog();
        // With no category warning raised, submit first shows this notice, and the answers go up
        // only after its OK.
        assertEquals("Not Meeting Criteria", text(notice, R.id.tv_title));
        notice.findViewById(R.id.tv_ok).performClick();
        JsonObject answer = stored("sleepquestionnaire", 1).get(0);
        assertEquals("[\"1\",\"9\"]", answer.get("questions").toString());
        // The next dialog is recognised by its ln_callappointment view; its close button leads
        // back home.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ln_callappointment) != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sleep Disorder Questionnaire Submitted"));
        assertOpensHome(ShadowDialog.getLatestDialog(), R.id.img_close);
    }

    @Test
    public void sleepDisorderQuestionsShowForAPatientWithoutBirthDate() {
        JsonObject patient = new JsonObject();
        patient.addProperty("user", "New Patient");
        patient.addProperty("email", "pat@example.com");
        backend.addUser(patient);
        // A patient stored without a birth date must still get all 28 questions.
        assertEquals(28, open(R.id.tv_sleep_disorder_questioner_text).getAdapter().getItemCount());
    }

    @Test
    public void categoryWarningIsShownAndAnswersGoUpDirectly() {
        RecyclerView list = open(R.id.tv_sleep_disorder_questioner_text);
        // Position 8 (id "6") raises a category alert as soon as it is ticked.
        scrolledTo(list, 8).findViewById(R.id.ch_question).performClick();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Insmonia", shadowOf(warning).getTitle().toString());
        assertEquals(home.getString(R.string.insomnia_popup), shadowOf(warning).getMessage().toString());
        warning.dismiss();

        // After a warning, submit sends the answers with no notice dialog; only id "6" was ticked.
        submit();
        assertEquals("[\"6\"]", stored("sleepquestionnaire", 1).get(0).get("questions").toString());
    }

    @Test
    public void aServerErrorOnSubmitIsShownAndARetrySendsEachAnswerOnce() {
        RecyclerView list = open(R.id.tv_sleep_disorder_questioner_text);
        scrolledTo(list, 1).findViewById(R.id.ch_question).performClick();
        // The working route is kept so it can be put back after the failure.
        Backend.Route saved = backend.route("Addsleepquestionnaire");
        backend.route("Addsleepquestionnaire", request -> {
            throw new RuntimeException("down");
        });
        submit();
        Dialog notice = ShadowDialog.getLatestDialog();
        // The same notice is used for the retry: its OK is clicked again once the route is
        // restored.
        notice.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        backend.route("Addsleepquestionnaire", saved);
        notice.findViewById(R.id.tv_ok).performClick();
        // A single record holding ["1"] shows the failed attempt stored nothing and the retry sent
        // each answer once.
        assertEquals("[\"1\"]", stored("sleepquestionnaire", 1).get(0).get("questions").toString());
        waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("Sleep Disorder Questionnaire Submitted"));

        // after a warning the answers go up directly, and an error there is shown as well
        backend.route("Addsleepquestionnaire", request -> {
            throw new RuntimeException("down");
        });
        scrolledTo(list, 8).findViewById(R.id.ch_question).performClick();
        submit();
        waitUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void lifestyleAnswersStayWithTheirQuestionsWhileScrollingAndCountOnce() {
        RecyclerView list = open(R.id.tv_lifestylescreen_text);
        assertEquals(13, list.getAdapter().getItemCount());
        // Each of the 13 rows is answered "always", then read back in reverse so every row is
        // redrawn before it is checked.
        for (int i = 0; i < 13; i++) scrolledTo(list, i).findViewById(R.id.rd_always).performClick();
        for (int i = 12; i >= 0; i--) {
            assertTrue(((RadioButton) scrolledTo(list, i).findViewById(R.id.rd_always)).isChecked());
        }
        // Changing question 1 after the others checks that the newest answer replaces the older
        // one.
        scrolledTo(list, 0).findViewById(R.id.rd_never).performClick();
        submit();
        JsonObject answer = stored("lifestylequestionnaire", 1).get(0);
        // Thirteen answers show that the changed answer did not add a fourteenth.
        assertEquals(13, answer.getAsJsonArray("answers").size());
        // question 1's changed answer, the last one given, goes up paired with question 1
        for (int i = 0; i < 13; i++) {
            // The answer is found through its question id because the position of "1" in the array
            // is not assumed.
            if (answer.getAsJsonArray("questions").get(i).getAsString().equals("1")) assertEquals("0", answer.getAsJsonArray("answers").get(i).getAsString());
        }
        // "always" scores 3 for the 7 questions of type A and 0 for the 6 of type D; question 1
        // (type A) changed to "never" scores 0
        assertEquals("18", answer.get("points").getAsString());
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.img_emoji) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        // A total of 18 is labelled "Fair".
        assertEquals("Fair", text(result, R.id.tv_action));
        assertEquals("Total Lifestyle Score : 18", text(result, R.id.tv_totalpoint));
        assertOpensHome(result, R.id.btn_submit);
    }

    @Test
    public void lifestyleWithUnansweredQuestionIsRefused() {
        RecyclerView list = open(R.id.tv_lifestylescreen_text);
        // Only positions 0 to 11 are answered, so the toast names the 13th question by its
        // ordinal.
        for (int i = 0; i < 12; i++) scrolledTo(list, i).findViewById(R.id.rd_never).performClick();
        submit();
        assertEquals("Please Answer 13th Question ", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertTrue(backend.records(user, "lifestylequestionnaire").isEmpty());
    }

    @Test
    public void laterQuestionIdsHoldingTheDigitsOfUnansweredOnesDoNotStandInForThem() {
        // questions 4 to 13 of the lifestyle screening, 3 to 12 of the feedback
        RecyclerView list = open(R.id.tv_lifestylescreen_text);
        // Ids 10 to 13 all contain the digit 1, so answers matched to ids by their digits would
        // make question 1 look answered; the toast must still name the 1st.
        for (int i = 3; i < 13; i++) scrolledTo(list, i).findViewById(R.id.rd_never).performClick();
        submit();
        assertEquals("Please Answer 1st Question ", ShadowToast.getTextOfLatestToast());

        list = open(R.id.tv_feedback_text);
        for (int i = 3; i < 16; i++) {
            RatingBar stars = scrolledTo(list, i).findViewById(R.id.rating_bar);
            // Rows whose rating bar's parent is hidden take no rating and are skipped.
            if (((View) stars.getParent()).getVisibility() == View.VISIBLE) stars.setRating(3);
        }
        submit();
        assertEquals("Please Answer 1st Question ", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertTrue(backend.records(user, "lifestylequestionnaire").isEmpty());
        assertTrue(backend.records(user, "feedback").isEmpty());
    }

    @Test
    public void lifestyleOfflineOrServerErrorsAreShownWhenLoadingAndSubmitting() {
        signIn("pat@example.com");
        // Offline, opening the lifestyle screen must show the toast and leave the latest dialog
        // closed.
        online(false);
        Robolectric.buildActivity(HomePage.class).setup().get().findViewById(R.id.tv_lifestylescreen_text).performClick();
        settle(100);
        assertEquals("No Internet Connection!!!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        online(true);

        Backend.Route questions = backend.route("Lifestylequestionnaire");
        // Loading the questions now throws in the backend, which must show up as an error toast.
        backend.route("Lifestylequestionnaire", request -> { throw new IllegalStateException("down"); });
        Robolectric.buildActivity(HomePage.class).setup().get().findViewById(R.id.tv_lifestylescreen_text).performClick();
        waitUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));

        backend.route("Lifestylequestionnaire", questions);
        RecyclerView list = open(R.id.tv_lifestylescreen_text);
        for (int i = 0; i < 13; i++) scrolledTo(list, i).findViewById(R.id.rd_never).performClick();
        backend.route("Addlifestylequestionnaire", request -> { throw new IllegalStateException("down"); });
        // The reset keeps the earlier load error toast from satisfying the wait below.
        ShadowToast.reset();
        submit();
        waitUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void answersArrivingAfterTheScreenWasLeftAreDroppedQuietly() {
        RecyclerView list = open(R.id.tv_feedback_text);
        for (int i = 0; i < 16; i++) {
            RatingBar stars = scrolledTo(list, i).findViewById(R.id.rating_bar);
            if (((View) stars.getParent()).getVisibility() == View.VISIBLE) stars.setRating(4);
        }
        submit();
        // Leaving for the home screen right after submit means the reply arrives after the
        // fragment has been replaced; the test passes only if that late reply raises nothing.
        home.findViewById(R.id.tv_home).performClick();
        stored("feedback", 1);

        list = open(R.id.tv_lifestylescreen_text);
        for (int i = 0; i < 13; i++) scrolledTo(list, i).findViewById(R.id.rd_never).performClick();
        submit();
        home.findViewById(R.id.tv_home).performClick();
        stored("lifestylequestionnaire", 1);
        // Letting time pass before the test ends gives any late callback the chance to run.
        settle(300);
    }

    @Test
    public void feedbackRatingsStayWithTheirQuestionsAndAreScoredOnceOnEachSubmit() {
        RecyclerView list = open(R.id.tv_feedback_text);
        assertEquals(16, list.getAdapter().getItemCount());
        for (int i = 0; i < 16; i++) {
            RatingBar stars = scrolledTo(list, i).findViewById(R.id.rating_bar);
            if (((View) stars.getParent()).getVisibility() == View.VISIBLE) stars.setRating(4);
        }
        for (int i = 15; i >= 0; i--) {
            RatingBar stars = scrolledTo(list, i).findViewById(R.id.rating_bar);
            if (((View) stars.getParent()).getVisibility() == View.VISIBLE) assertEquals(4, stars.getRating(), 0);
        }
        ((RatingBar) scrolledTo(list, 1).findViewById(R.id.rating_bar)).setRating(2);
        submit();
        List<JsonObject> stored = stored("feedback", 1);
        // Twelve answers come from 16 rows because four rows show no rating bar.
        assertEquals(12, stored.get(0).getAsJsonArray("answers").size());
        // Eleven ratings of 4 and one of 2 give 44 + 2 = 46.
        assertEquals("46", stored.get(0).get("points").getAsString());
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rating_bar) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        // 46 / 12, truncated
        assertEquals(3, ((RatingBar) result.findViewById(R.id.rating_bar)).getNumStars());
        // a second submit sends the same score, not one added onto the first
        submit();
        // The second submit is stored as a second record, at index 1.
        assertEquals("46", stored("feedback", 2).get(1).get("points").getAsString());
        assertOpensHome(result, R.id.btn_submit);
    }
}
