/*
 * Exercises the three booking screens against the backend object from AppTest, whose routes the
 * tests read and replace. Each screen opens a form dialog from tv_callappointment. submitForm
 * fills and submits that form, and book then checks the stored appointment record and the
 * confirmation dialog that follows. Further tests cover refusal of a form with no type, an error
 * toast when the booking route throws, and the intents started by the footer links. The last test
 * covers the sleep-study document screen, which shows three tabs that are stepped through with the
 * forward and back controls.
 */
package com.mm.nithra.booking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mm.nithra.Activity.BookAppointment;
import com.mm.nithra.Activity.SleepStudy;
import com.mm.nithra.Activity.Sleep_study_Document;
import com.mm.nithra.Activity.UthopianBookAppointment;
import com.mm.nithra.AppTest;
import com.mm.nithra.R;
import com.mm.nithra.URL.SharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookingTest extends AppTest {

    /** Opens the screen's booking form, picks the first type, writes a reason and submits. */
    private Dialog submitForm(Class<? extends Activity> screen, boolean pickType) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the click.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(R.id.tv_callappointment).performClick();
        // The form is taken as the latest dialog, so the click on tv_callappointment must show it
        // at once.
        Dialog form = ShadowDialog.getLatestDialog();
        // With pickType false the type field stays empty, which formWithoutTypeIsRefused needs in
        // order to reach the validation toast.
        if (pickType) {
            form.findViewById(R.id.ed_book_typeappointment).performClick();
            // Position 0 of the dropdown is chosen, which is why book compares the stored type
            // with element 0 of the resource array it is given.
            ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        }
        ((EditText) form.findViewById(R.id.ed_book_description)).setText("Snoring at night");
        form.findViewById(R.id.btn_submit).performClick();
        return form;
    }

    /**
     * type is the short code expected in "type" (for example "SC"), types is the string-array
     * resource the dropdown lists, and kind is text expected in the confirmation dialog's title.
     */
    private void book(Class<? extends Activity> screen, String type, int types, String kind) {
        JsonObject user = signIn("pat@example.com");
        Dialog form = submitForm(screen, true);
        // The condition below re-reads this same list, so the test relies on it filling as records
        // arrive.
        List<JsonObject> stored = backend.records(user, "appointments");
        // Waiting also for a dialog other than the form matters because the confirmation read
        // below is taken as the latest dialog.
        waitUntil(() -> !stored.isEmpty() && ShadowDialog.getLatestDialog() != form);
        JsonObject booking = stored.get(0);
        // Period.between counts only completed years, so the day before the birthday gives one
        // year less than the birthday itself; the screen must derive the age the same way.
        String age = String.valueOf(Period.between(LocalDate.of(1980, 6, 15), LocalDate.now()).getYears());
        assertEquals(type, booking.get("type").getAsString());
        assertEquals("Test Patient", booking.get("name").getAsString());
        assertEquals(age, booking.get("age").getAsString());
        assertEquals(context().getResources().getStringArray(types)[0], booking.get("typeofappointment").getAsString());
        assertEquals("Snoring at night", booking.get("description").getAsString());
        String confirmation = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
        assertTrue(confirmation, confirmation.contains(kind));
        // A successful booking must dismiss the form.
        assertTrue(!form.isShowing());
    }

    @Test
    public void sleepConsultationIsBooked() {
        book(BookAppointment.class, "SC", R.array.typeofappointment, "Sleep Consultation");
    }

    @Test
    public void dietConsultationIsBooked() {
        book(UthopianBookAppointment.class, "DC", R.array.typeofappointment, "Diet Consultation");
    }

    @Test
    public void sleepStudyIsBooked() {
        book(SleepStudy.class, "SS", R.array.typeofstudy, "Sleep Study");
    }

    @Test
    public void formWithoutTypeIsRefused() {
        JsonObject user = signIn("pat@example.com");
        Dialog form = submitForm(BookAppointment.class, false);
        // The trailing space is part of the expected toast text, because the comparison is exact.
        assertEquals("Enter Type of Appointment ", ShadowToast.getTextOfLatestToast());
        // Letting time pass before checking the records shows that nothing was sent, not just that
        // nothing had arrived yet.
        settle(300);
        assertTrue(form.isShowing());
        assertTrue(backend.records(user, "appointments").isEmpty());
    }

    @Test
    public void aBookingAnsweredWithAnErrorStatusShowsItAndKeepsTheForm() {
        signIn("pat@example.com");
        // Every booking request now throws in the backend, which the screens are expected to
        // report as "Internal Server Error".
        backend.route("Bookappointment", request -> {
            throw new RuntimeException("down");
        });
        for (Class<? extends Activity> screen : Arrays.asList(BookAppointment.class, SleepStudy.class)) {
            // Without the reset, the first screen's error toast would satisfy the wait for the
            // second screen at once.
            ShadowToast.reset();
            Dialog form = submitForm(screen, true);
            waitUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(form.isShowing());
        }
    }

    @Test
    public void footerLinksStartTheirIntents() {
        signIn("pat@example.com");
        Activity without = Robolectric.buildActivity(BookAppointment.class).setup().get();
        // Before WhatsApp is registered, the chat link shows a toast and starts no activity.
        without.findViewById(R.id.tv_footskype).performClick();
        assertEquals("Whatsapp is not installed in your Mobile!!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(without).getNextStartedActivity());

        // Registering a package named com.whatsapp with the shadow package manager makes the app
        // find WhatsApp installed.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(context().getPackageManager()).installPackage(whatsapp);
        // Row i holds, for screens[i], the expected mobile dial URI, landline dial URI, email
        // address and WhatsApp jid.
        String[][] links = {
                {"tel:+91 9000000000", "tel:+91 44 40000000", "admin@sleep-institute.example", "919000000000@s.whatsapp.net"},
                {"tel:+91 90000 00001", "tel:+91 44 40000000", "info@clinic.example", "919000000001@s.whatsapp.net"},
                {"tel:+91 98765 43210", "tel:+91 44 12345678", "support@clinic.example", "919876543210@s.whatsapp.net"}};
        Class<?>[] screens = {BookAppointment.class, UthopianBookAppointment.class, SleepStudy.class};
        for (int i = 0; i < screens.length; i++) {
            // The cast is unchecked because the array is typed Class<?>, while every entry is an
            // Activity subclass.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screens[i]).setup().get();
            activity.findViewById(R.id.tv_footmobilenumber).performClick();
            Intent dial = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(links[i][0], dial.getData().toString());
            activity.findViewById(R.id.tv_footphonenum).performClick();
            assertEquals(links[i][1], shadowOf(activity).getNextStartedActivity().getData().toString());
            activity.findViewById(R.id.tv_footemail).performClick();
            // The email link starts a chooser, so the ACTION_SENDTO intent is read from the
            // chooser's EXTRA_INTENT.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            // getSchemeSpecificPart drops the URI scheme and leaves only the address.
            assertEquals(links[i][2], mail.getData().getSchemeSpecificPart());
            activity.findViewById(R.id.tv_footskype).performClick();
            Intent chat = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.whatsapp.Conversation", chat.getComponent().getClassName());
            assertEquals(links[i][3], chat.getStringExtra("jid"));
        }
    }

    /**
     * instantiateItem returns Object, hence the cast; the caller needs the fragment's view to
     * exist already.
     */
    private static View page(ViewPager pager, int position) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    @Test
    public void sleepStudyDocumentShowsItsThreeTabs() {
        signIn("pat@example.com");
        SleepStudy study = Robolectric.buildActivity(SleepStudy.class).setup().get();
        RecyclerView list = study.findViewById(R.id.recycler_view);
        // The popup icon on the first row opens the document screen and stores that row's id, "3",
        // as "docid".
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_popup_three).performClick();
        Intent open = shadowOf(study).getNextStartedActivity();
        assertEquals(Sleep_study_Document.class.getName(), open.getComponent().getClassName());
        assertEquals("3", SharedPreference.getDefaults(study, "docid"));

        // The captured intent is reused, so the document activity starts with exactly what the
        // list screen sent.
        Sleep_study_Document document = Robolectric.buildActivity(Sleep_study_Document.class, open).setup().get();
        assertEquals("INSTRUCTIONS FOR  MULTIPLE SLEEP LATENCY TEST", ((TextView) document.findViewById(R.id.tv_title)).getText().toString());
        TabLayout tabs = document.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("DO's", tabs.getTabAt(1).getText().toString());
        ViewPager pager = document.findViewById(R.id.viewpager);
        View how = page(pager, 0);
        assertEquals(document.getString(R.string.multiplesleephowthree), ((TextView) how.findViewById(R.id.tv_3)).getText().toString());
        // On the first tab unused lines such as tv_6 are gone and the back arrow is hidden.
        assertEquals(View.GONE, how.findViewById(R.id.tv_6).getVisibility());
        assertEquals(View.GONE, document.findViewById(R.id.imageView_arrow).getVisibility());

        // image_flag moves one tab forward and imageView_arrow one tab back; the arrow appears
        // once the pager leaves tab 0.
        document.findViewById(R.id.image_flag).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, document.findViewById(R.id.imageView_arrow).getVisibility());
        View dos = page(pager, 1);
        assertEquals(View.GONE, dos.findViewById(R.id.img).getVisibility());
        // The dot label reads "3." on tv_dot9, so numbering follows the items shown rather than
        // the view's position.
        assertEquals("3.", ((TextView) dos.findViewById(R.id.tv_dot9)).getText().toString());
        assertEquals(document.getString(R.string.multiplesleepdofour), ((TextView) dos.findViewById(R.id.tv_9)).getText().toString());

        document.findViewById(R.id.image_flag).performClick();
        // On the last tab the forward control hides itself.
        assertEquals(View.GONE, document.findViewById(R.id.image_flag).getVisibility());
        View dont = page(pager, 2);
        assertEquals(document.getString(R.string.multiplesleepdontdothree), ((TextView) dont.findViewById(R.id.tv_3)).getText().toString());
        assertEquals(View.GONE, dont.findViewById(R.id.tv_4).getVisibility());

        // Going back from tab 2 must land on tab 1.
        document.findViewById(R.id.imageView_arrow).performClick();
        assertEquals(1, pager.getCurrentItem());
    }
}
