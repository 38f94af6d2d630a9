/*
 * Robolectric tests of the four paged record screens reached from HomePage's drawer: medication,
 * investigation, clinical notes and comorbidities. Each test loads records for its patient into
 * the backend's data through records(), signs the patient in, opens the screen with
 * ProfileTest.open and reads rows laid out by row(). Paging follows Backend.listing: ten rows a
 * page, newest first. Scrolling to the last row asks for the next page. The failure walk-through
 * checks that errors, lost network and late replies leave each list usable.
 */
package com.mm.nithra.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mm.nithra.AppTest;
import com.mm.nithra.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;

import static com.mm.nithra.profile.ProfileTest.open;
import static com.mm.nithra.profile.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class RecordsTest extends AppTest {

    /**
     * records() tags every entry with this email, and the backend ties data rows to a user by that
     * member.
     */
    static final String EMAIL = "records.patient@example.test";

    /** Adds the patient's entries to a data section: days from..to of January 2024, "#" the day. */
    void records(String section, int from, int to, String members) {
        StringBuilder json = new StringBuilder("{\"" + section + "\":[");
        for (int i = from; i <= to; i++) {
            // records("medication", 2, 12, ...) writes eleven entries with ids 502 to 512 and
            // dates 2024-01-02 to 2024-01-12. Each "#" in members becomes the day, so day 5 gets
            // "Drug 5".
            json.append(i == from ? "" : ",").append(String.format("{\"email\":\"%s\",\"id\":\"%d\",\"date\":\"2024-01-%02d\",%s}",
                    EMAIL, 500 + i, i, members.replace("#", String.valueOf(i))));
        }
        // A section that already exists gets these entries appended rather than replaced, so two
        // calls for one section add up.
        backend.load(json + "]}");
    }

    /** The row at that position, laid out (scrolling there asks for the next page at the end). */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // An exact 480 by 4000 pixel measure and layout make the list create its view holders now;
        // otherwise findViewHolderForAdapterPosition gives null and the return throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen's list once it holds that many rows (and the footer of a page asked for after). */
    static RecyclerView list(View screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Counting with >= lets the wait pass whether or not a footer row has been added after the
        // rows.
        waitUntil(() -> list.getAdapter().getItemCount() >= rows);
        return list;
    }

    @Test
    public void medicationPagesNewestFirstAndOpensThePrescription() {
        // Days 2 to 12, ids 502 to 512, all with an empty prescription.
        records("medication", 2, 12, "\"drug\":\"Drug #\",\"dose\":\"5 mg\",\"frequency\":\"Daily\",\"days\":\"#\","
                + "\"nextfollowupdate\":\"\",\"instruction\":\"After food\",\"prescription\":\"\"");
        // This entry is loaded second but dated day 1 with id 501, so it sorts last, at position
        // 11.
        records("medication", 1, 1, "\"drug\":\"Melatonin\",\"dose\":\"3 mg\",\"prescription\":\"Melatonin 3 mg at bedtime\"");
        signIn(EMAIL);
        View screen = open(R.id.tv_medication_text);
        assertEquals("Medication", text(screen, R.id.tv_title));
        // Page 1 holds the ten newest, days 12 down to 3.
        RecyclerView list = list(screen, 10);
        View newest = row(list, 0);
        assertEquals("Drug 12", text(newest, R.id.tv_drug_text));
        assertEquals("12-01-2024", text(newest, R.id.tv_id_view));
        // With an empty prescription, the link to it is hidden.
        assertEquals(View.GONE, newest.findViewById(R.id.tv_id_viewpdf).getVisibility());

        // Bringing row 9, the last of page 1, into view asks for page 2, which holds Drug 2 and
        // Melatonin at positions 10 and 11.
        row(list, 9);
        waitUntil(() -> list.getAdapter().getItemCount() >= 12);
        assertEquals("Drug 2", text(row(list, 10), R.id.tv_drug_text));
        View first = row(list, 11);
        assertEquals("Melatonin", text(first, R.id.tv_drug_text));
        // Melatonin has no frequency member, so its frequency shows empty.
        assertEquals("", text(first, R.id.tv_frequency_text));
        first.findViewById(R.id.tv_id_viewpdf).performClick();
        Intent opened = shadowOf((Activity) screen.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The prescription opens through an ACTION_VIEW intent on the backend's prescription
        // address with record id 501.
        assertEquals(backend.url() + "prescription?id=501", opened.getDataString());
    }

    @Test
    public void investigationCardShowsItsValuesAndOpensTheReports() {
        // One record, dated 2024-01-01, with id 501.
        records("investigation", 1, 1, "\"inv_type\":\"PSG\",\"inv_sleeplatency\":\"24 min\",\"inv_lowestoxygen\":\"81 %\","
                + "\"inv_sleepstudy\":\"Severe obstructive sleep apnea\"");
        signIn(EMAIL);
        View screen = open(R.id.tv_investigation_text);
        assertEquals("Test Patient", text(screen, R.id.tv_id_view_paname_text));
        View card = row(list(screen, 1), 0);
        assertEquals("PSG", text(card, R.id.tv_id_view_psg));
        assertEquals("01-01-2024", text(card, R.id.tv_date_text));
        assertEquals("24 min", text(card, R.id.tv_latency_text));
        assertEquals("81 %", text(card, R.id.tv_spo2_text));
        assertEquals(View.GONE, card.findViewById(R.id.ln_n1).getVisibility());

        // The first report icon opens a dialog with the sleep study text, and its close icon
        // dismisses it.
        card.findViewById(R.id.img_view_fp).performClick();
        AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("SLEEP STUDY REPORT", ((TextView) report.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Severe obstructive sleep apnea", ((TextView) report.findViewById(R.id.tv_one)).getText().toString());
        report.findViewById(R.id.img_close).performClick();
        assertFalse(report.isShowing());

        // The second report icon has nothing to show for this record, so only a toast appears.
        card.findViewById(R.id.img_view_sleepstudy1).performClick();
        assertEquals("No Data to View!!!", ShadowToast.getTextOfLatestToast());
    }

    /** A notes screen: ten rows newest first, the 11th and 12th on page 2. */
    void notesPage(String section, int entry, String title) {
        // Twelve notes for days 1 to 12: page 1 is notes 12 down to 3, page 2 notes 2 and 1.
        records(section, 1, 12, "\"desc\":\"Note #\"");
        signIn(EMAIL);
        View screen = open(entry);
        assertEquals(title, text(screen, R.id.tv_title));
        RecyclerView list = list(screen, 10);
        assertEquals("12-01-2024", text(row(list, 0), R.id.tv_datetext));
        assertEquals("Note 12", text(row(list, 0), R.id.tv_text));
        row(list, 9);
        waitUntil(() -> list.getAdapter().getItemCount() >= 12);
        // Position 11 holds the oldest note, day 1.
        assertEquals("Note 1", text(row(list, 11), R.id.tv_text));
    }

    @Test
    public void clinicalNotesPageNewestFirst() {
        notesPage("clinicalnotes", R.id.tv_clinicalnotes_text, "Diagnosis with Clinical Notes");
    }

    @Test
    public void comorbiditiesPageNewestFirst() {
        notesPage("comorbidities", R.id.tv_comordibities_text, "Relevant Combordibities");
    }

    /**
     * A records screen whose replies fail: a non-200 reply or no network ends the progress dialog
     * and the refresh spinner; a later page that failed or came back empty is asked for again when
     * the user scrolls on; a reply that comes after the user left the screen is let go.
     */
    void listRidesOutFailedReplies(int entry, String route, String section) throws Exception {
        // Twelve rows, enough for a second page.
        records(section, 1, 12, "\"desc\":\"Note #\"");
        signIn(EMAIL);
        // The working route is kept so it can be put back after the failing replies.
        Backend.Route rows = backend.route(route);
        // A RuntimeException thrown inside a route makes Backend.serve answer with code 500 and
        // status "false" in the body.
        Backend.Route failing = request -> {
            throw new IllegalStateException("down");
        };
        online(false);
        open(entry);
        // Opened with no network, the screen has already closed its progress dialog, so no wait is
        // needed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        online(true);
        backend.route(route, failing);
        // With the network back but the failing route, the dialog closes once the 500 reply comes.
        View screen = open(entry);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
        // A pull-to-refresh against the same failing route also ends its spinner.
        SwipeRefreshLayout pull = pullDown(screen);
        waitUntil(() -> !pull.isRefreshing());
        online(false);
        // Offline, the pull ends its spinner at once.
        pullDown(screen);
        assertFalse(pull.isRefreshing());
        online(true);
        backend.route(route, rows);
        // With the working route back, this pull loads page 1.
        pullDown(screen);
        RecyclerView list = list(screen, 10);

        online(false);
        // Offline, reaching the last row adds nothing, and after settling the count is still the
        // ten rows of page 1.
        list.scrollToPosition(9);
        settle(200);
        assertEquals(10, list.getAdapter().getItemCount());
        online(true);
        // A 500 reply and an unreadable body each leave the count at ten, and the next scroll
        // still asks again.
        for (Backend.Route reply : new Backend.Route[]{failing, request -> UNREADABLE}) {
            backend.route(route, reply);
            scrollOn(list);
            assertEquals(10, list.getAdapter().getItemCount());
        }
        // With the working route restored, the next scroll gets page 2, the notes of days 2 and 1.
        backend.route(route, rows);
        scrollOn(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // page 3 is empty: the loading row goes
        list.scrollToPosition(11);
        settle(300);
        assertEquals(12, list.getAdapter().getItemCount());

        // two replies, a non-200 and an unreadable one, come after the user left
        CountDownLatch left = new CountDownLatch(1);
        AtomicInteger replies = new AtomicInteger();
        // The first held request gets the 500 reply and later ones the unreadable body.
        backend.route(route, heldBy(left, request -> replies.incrementAndGet() == 1 ? failing.handle(request) : UNREADABLE));
        pullDown(screen);
        pullDown(screen);
        ((Activity) screen.getContext()).findViewById(R.id.tv_profile_text).performClick();
        settle(100);
        left.countDown();
        // No assertion follows: this part passes when the late replies are let go without an
        // exception.
        settle(300);
    }

    @Test
    public void recordListsRideOutFailedRepliesAndAskAgainForALaterPage() throws Exception {
        // The four screens run one after another in one test, each on its own route and data
        // section.
        listRidesOutFailedReplies(R.id.tv_medication_text, "Medication", "medication");
        listRidesOutFailedReplies(R.id.tv_investigation_text, "Investigation", "investigation");
        listRidesOutFailedReplies(R.id.tv_clinicalnotes_text, "Clinicalnotes", "clinicalnotes");
        listRidesOutFailedReplies(R.id.tv_comordibities_text, "Comorbidies", "comorbidities");
    }

    @Test
    public void aPatientWithNoRecordsSeesNoDataFound() {
        // The only medication entry belongs to another email, so the new patient matches none.
        records("medication", 1, 1, "\"drug\":\"Not mine\"");
        signIn("new.patient@example.test");
        for (int entry : new int[]{R.id.tv_medication_text, R.id.tv_investigation_text, R.id.tv_clinicalnotes_text, R.id.tv_comordibities_text}) {
            View screen = open(entry);
            View nodata = screen.findViewById(R.id.tv_nodata);
            // The message appears once the empty reply arrives, and the list itself stays hidden.
            waitUntil(() -> nodata.getVisibility() == View.VISIBLE);
            assertEquals("No Data Found", text(screen, R.id.tv_nodata));
            assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());
        }
    }
}
