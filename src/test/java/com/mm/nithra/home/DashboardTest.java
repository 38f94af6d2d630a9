/*
 * Drives the home screen under Robolectric and checks that the dashboard fragment's tiles, its
 * slider pages and the booking landing page each lead to the right fragment or Activity. Each test
 * calls start, which signs a user in, builds HomePage and keeps it in the home field that frame,
 * shown and started then read. frame and shown idle the main looper before looking up the fragment
 * in R.id.frame, so a fragment swap queued by a tap has committed first. started taps a view and
 * reads the next Activity the shadow recorded, so it belongs only after a click that starts one.
 */
package com.mm.nithra.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.nithra.Activity.BookAppointment;
import com.mm.nithra.Activity.SleepDisorderQuationer;
import com.mm.nithra.Activity.SleepStudy;
import com.mm.nithra.Activity.UthopianBookAppointment;
import com.mm.nithra.AppTest;
import com.mm.nithra.Appointment.BookAppointmentNew;
import com.mm.nithra.Appointment.BookAppointmentNew2;
import com.mm.nithra.Appointment.LifeStyleScreeningQuestionnaire;
import com.mm.nithra.Appointment.Notification;
import com.mm.nithra.Appointment.SleepDiary;
import com.mm.nithra.Appointment.SleepHygiene;
import com.mm.nithra.Appointment.WeightTracker;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTest {

    /**
     * Set by start; frame, shown and started all read it, so start has to run first in every test.
     */
    private HomePage home;

    /**
     * The user is signed in before the Activity is built so HomePage has one at creation; the idle
     * afterwards runs whatever the first layout posted to the main looper.
     */
    private HomePage start() {
        signIn("home@example.com");
        home = Robolectric.buildActivity(HomePage.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    /**
     * Returns the root view of the fragment currently in the frame container; without the idle a
     * pending replace would not have committed yet and the previous fragment's view would come
     * back.
     */
    private View frame() {
        shadowOf(getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
    }

    private Fragment shown() {
        shadowOf(getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Taps the view and returns the name of the Activity that it started. */
    private String started(View view) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls each see only
        // the Activity started by their own tap.
        view.performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() {
        start();
        // Each pair is a dashboard tile id and the fragment class that tapping it should put in
        // the frame.
        Object[][] tiles = {{R.id.ll_sleep_hygiene, SleepHygiene.class}, {R.id.ll_sleep_diary, SleepDiary.class},
                {R.id.ll_sleep_disorder, SleepDisorderQuationer.class}, {R.id.ll_healthy_lifestyle, LifeStyleScreeningQuestionnaire.class},
                {R.id.ll_weight_tracker, WeightTracker.class}, {R.id.ll_notification, Notification.class}};
        for (Object[] tile : tiles) {
            // The dashboard is put back before every tap because each tile replaces it, and the
            // next tile id would otherwise not be found in the frame.
            home.displaySelectedFragment(new BookAppointmentNew2());
            frame().findViewById((Integer) tile[0]).performClick();
            assertEquals(tile[1], shown().getClass());
        }
        // Back on the dashboard for the three booking tiles, which start Activities instead of
        // swapping fragments.
        home.displaySelectedFragment(new BookAppointmentNew2());
        View dashboard = frame();
        assertEquals(BookAppointment.class.getName(), started(dashboard.findViewById(R.id.ll_sleep)));
        assertEquals(SleepStudy.class.getName(), started(dashboard.findViewById(R.id.ll_study)));
        assertEquals(UthopianBookAppointment.class.getName(), started(dashboard.findViewById(R.id.ll_diet)));
        // The dashboard's back arrow opens the navigation drawer rather than leaving the screen.
        dashboard.findViewById(R.id.img_back).performClick();
        // Advancing the clock a second lets the drawer's opening animation run its posted steps
        // before the slide is finished off.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomePage.drawerLayout.computeScroll(); // a frame: the drawer's slide settles
        shadowOf(getMainLooper()).idle();
        assertTrue(HomePage.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void sliderPagesOpenTheirBookings() {
        start();
        // The slider is read from the dashboard HomePage shows on its own at start, with no
        // displaySelectedFragment call.
        ViewPager pager = frame().findViewById(R.id.viewpager);
        // One indicator dot per slider page, two in all.
        assertEquals(2, ((ViewGroup) frame().findViewById(R.id.indicator)).getChildCount());
        View first = null;
        View second = null;
        // The pages are picked out by their tv_sleep heading rather than by child index, since a
        // ViewPager's child order need not match page order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            String text = ((TextView) page.findViewById(R.id.tv_sleep)).getText().toString();
            if (text.equals("Sleep Consultation")) first = page;
            if (text.equals("Diet Consultation")) second = page;
        }
        // Copied into an array so the lambda can read them, because first and second are
        // reassigned in the loop and so are not effectively final.
        final View[] pages = {first, second};
        // Polls until both pages show an image, so the text and click checks below run on fully
        // bound pages.
        waitUntil(() -> ((ImageView) pages[0].findViewById(R.id.iv_c_study)).getDrawable() != null
                && ((ImageView) pages[1].findViewById(R.id.iv_c_study)).getDrawable() != null);
        // The same view ids carry different labels per page, which is why ll_sleep and ll_study
        // start different Activities on each page below.
        assertEquals("Sleep Study", ((TextView) first.findViewById(R.id.tv_sleep_study)).getText().toString());
        assertEquals("Sleep Consultation", ((TextView) second.findViewById(R.id.tv_sleep_study)).getText().toString());
        assertEquals(BookAppointment.class.getName(), started(first.findViewById(R.id.ll_sleep)));
        assertEquals(SleepStudy.class.getName(), started(first.findViewById(R.id.ll_study)));
        assertEquals(UthopianBookAppointment.class.getName(), started(second.findViewById(R.id.ll_sleep)));
        assertEquals(BookAppointment.class.getName(), started(second.findViewById(R.id.ll_study)));
    }

    @Test
    public void bookingLandingButtonsOpenTheBookings() {
        // tv_bookappoint_text is a drawer entry on the Activity, so it is looked up on HomePage
        // rather than in the fragment.
        start().findViewById(R.id.tv_bookappoint_text).performClick();
        assertTrue(shown() instanceof BookAppointmentNew);
        View landing = frame();
        assertEquals("Book Appointment", ((TextView) landing.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(BookAppointment.class.getName(), started(landing.findViewById(R.id.btn_sleep_consult)));
        assertEquals(SleepStudy.class.getName(), started(landing.findViewById(R.id.btn_sleep_study)));
        assertEquals(UthopianBookAppointment.class.getName(), started(landing.findViewById(R.id.btn_diet_consult)));
    }
}
