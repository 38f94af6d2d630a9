/*
 * Checks HomePage's drawer header and entries, how the stored push_notification_type chooses the
 * first fragment, the press-back-twice exit, and the store-version check that offers an update.
 * start signs a user in, writes the push type to shared preferences before the Activity is built,
 * and idles the main looper. shown reads the fragment in the frame container after idling, and
 * colour reads a TextView's current text colour to tell the highlighted drawer entry from the idle
 * ones. The update tests wrap or seed the backend's store page and wait on its answer with
 * waitUntil and settle.
 */
package com.mm.nithra.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.widget.TextView;

import com.mm.nithra.Activity.SleepDisorderQuationer;
import com.mm.nithra.AppTest;
import com.mm.nithra.Appointment.BookAppointmentNew2;
import com.mm.nithra.Appointment.Cpap;
import com.mm.nithra.Appointment.Profile;
import com.mm.nithra.Appointment.SleepDiary;
import com.mm.nithra.Appointment.SleepHygiene;
import com.mm.nithra.Appointment.WeightTracker;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.R;
import com.mm.nithra.URL.SharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomePageTest extends AppTest {

    private HomePage start(String pushType) {
        signIn("home@example.com");
        // The push type is written before buildActivity, so it is already in preferences when
        // HomePage sets up and picks its first fragment.
        SharedPreference.setDefaults(context(), "push_notification_type", pushType);
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    private static Fragment shown(HomePage home) {
        shadowOf(getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private static int colour(HomePage home, int id) {
        return ((TextView) home.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void headerShowsTheUserAndDrawerEntriesShowTheirScreen() {
        HomePage home = start("");
        assertEquals("Test Patient", ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("home@example.com", ((TextView) home.findViewById(R.id.tv_user_email)).getText().toString());
        // The back arrow here opens the drawer, which needs a second of animation, a computeScroll
        // and another idle before isDrawerOpen reports it open.
        home.findViewById(R.id.img_back).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomePage.drawerLayout.computeScroll(); // a frame: the drawer's slide settles
        shadowOf(getMainLooper()).idle();
        assertTrue(HomePage.drawerLayout.isDrawerOpen(GravityCompat.START));

        // Choosing a drawer entry swaps the fragment and recolours the entries: both
        // tv_sleep_diary_text and tv_sleep_diary take colorPrimary while the other entries fall
        // back to slide_bar1.
        home.findViewById(R.id.tv_sleep_diary_text).performClick();
        assertTrue(shown(home) instanceof SleepDiary);
        int primary = home.getResources().getColor(R.color.colorPrimary);
        int idle = home.getResources().getColor(R.color.slide_bar1);
        assertEquals(primary, colour(home, R.id.tv_sleep_diary_text));
        assertEquals(primary, colour(home, R.id.tv_sleep_diary));
        assertEquals(idle, colour(home, R.id.tv_home));
        assertEquals(idle, colour(home, R.id.tv_profile_text));

        // The user's name in the header acts as a drawer entry and opens Profile.
        home.findViewById(R.id.tv_user_name).performClick();
        assertTrue(shown(home) instanceof Profile);
        home.findViewById(R.id.tv_sleep_disorder_text).performClick();
        assertTrue(shown(home) instanceof SleepDisorderQuationer);
    }

    @Test
    public void pushTypesRouteTheFirstScreen() {
        // CM, CL and CH all route to Cpap; each pass builds a fresh HomePage, and the code passed
        // as the assertion message names the one that fails.
        for (String code : new String[]{"CM", "CL", "CH"}) {
            assertTrue(code, shown(start(code)) instanceof Cpap);
        }
        assertTrue(shown(start("CW")) instanceof WeightTracker);
        assertTrue(shown(start("PR")) instanceof Profile);
        assertTrue(shown(start("SH")) instanceof SleepHygiene);
        assertTrue(shown(start("SD")) instanceof SleepDiary);
        // A code matching none of the routes above, "0" here, leaves the dashboard in the frame.
        assertTrue(shown(start("0")) instanceof BookAppointmentNew2);
    }

    @Test
    public void backOnceShowsHomeAndPromptsTwiceExits() {
        // Starting on Profile shows that the first back both puts the dashboard back and shows the
        // exit prompt; only a second back finishes the Activity.
        HomePage home = start("PR");
        home.onBackPressed();
        assertTrue(shown(home) instanceof BookAppointmentNew2);
        assertEquals("Please click Back again to exit", ((TextView) home.findViewById(R.id.snackbar_text)).getText().toString());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backAfterTwoSecondsOnlyPromptsAgain() {
        HomePage home = start("");
        home.onBackPressed();
        // 2100 ms is just past the two-second window, so the second press is treated as a first
        // press again and only prompts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }

    @Test
    public void newerStoreVersionOffersTheUpdateWithoutHoldingUpTheScreen() {
        // The latch holds the store-page request open until start has returned, so the screen is
        // shown to come up without waiting for the version check.
        CountDownLatch screenUp = new CountDownLatch(1);
        // The existing handler is kept so the wrapper can hand the request on to it after the wait
        // and return the normal store reply.
        Backend.Page storePage = backend.page("/store/apps/details");
        backend.page("/store/apps/details", request -> {
            try {
                // await gives up after five seconds even if the latch is never counted down, so
                // the request cannot block without end.
                screenUp.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return storePage.handle(request);
        });
        HomePage home = start("");
        // Counting down only after start has returned is what shows the screen did not wait for
        // the store reply.
        screenUp.countDown();
        // The dialog appears only once the delayed reply has been handled, so it is polled for.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New Update Available", shadowOf(dialog).getTitle().toString());
        // The positive button starts a VIEW intent on the market: URI for this package.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.mm.nithra", store.getDataString());
    }

    @Test
    public void sameStoreVersionOffersNothing() {
        // Seeds the store with this package at version 1.0, the case the test name calls the same
        // version.
        backend.load("{\"store_releases\": [{\"id\": \"com.mm.nithra\", \"version\": \"1.0\"}]}");
        start("");
        // Waiting for a request under /store/ confirms the check ran, and settle then gives its
        // reply time to be handled before no dialog is asserted.
        waitUntil(() -> String.join(" ", backend.requested).contains("/store/"));
        settle(300);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
