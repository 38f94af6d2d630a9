/*
 * Robolectric tests of the profile and notification screens. Each test signs a patient in and
 * opens a screen through HomePage's drawer entry. It then edits fields by typing, picking from
 * list popups, using the date dialog or flipping a switch. Afterwards it checks both the user
 * object the backend holds and the app's shared preferences. Reopening a screen proves the stored
 * values are read back. RecordsTest reuses the static helpers open and text.
 */
package com.mm.nithra.profile;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.mm.nithra.AppTest;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.R;
import com.mm.nithra.URL.SharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends AppTest {

    /**
     * The patient whose stored profile the first assertions start from: "Test Patient", born
     * 15-06-1980, "Male", "No Shift", code +91.
     */
    static final String EMAIL = "profile.patient@example.test";

    /** HomePage with the drawer entry clicked; returns the fragment's view once it is shown. */
    static View open(int entry) {
        // setup() takes the activity through create, start and resume, so its drawer views exist
        // before the click. A fresh HomePage on each call lets a test reopen a screen and see
        // stored values rather than the edited ones.
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(entry).performClick();
        settle(50);
        // The shown fragment is looked up in the frame container; if the click put none there,
        // getView() runs on null and the test fails with a NullPointerException.
        return home.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
    }

    static String text(View screen, int id) {
        // This also reads the CountryCodePicker, whose text is the dialling code such as "+91".
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void pick(View screen, int field, int position) {
        screen.findViewById(field).performClick();
        // The latest popup Robolectric saw is taken, so the click above must be what opened it.
        // Positions count from 0, so gender position 2 is saved as "Third".
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        popup.performItemClick(position);
    }

    @Test
    public void profileIsSavedAndReadBack() {
        // The returned user is read again after the submit, so the assertions see the backend's
        // changes through this same object.
        JsonObject user = signIn(EMAIL);
        View screen = open(R.id.tv_profile_text);
        assertEquals("Test Patient", text(screen, R.id.ed_up_name));
        assertEquals("15-06-1980", text(screen, R.id.ed_up_dob));
        assertEquals("Male", text(screen, R.id.ed_up_gender));
        assertEquals("No Shift", text(screen, R.id.ed_up_shift));
        assertEquals("+91", text(screen, R.id.countryCodePicker));

        type(screen, R.id.ed_up_name, "Asha Menon");
        // The typed address mixes cases and has a hyphenated domain; the backend must keep it
        // exactly as typed.
        type(screen, R.id.ed_up_email, "Asha.Menon2@Clinic-Mail.example.org");
        // A start weight of 79 reaches the backend as "presentweight" and stays locally under
        // "startweight".
        type(screen, R.id.ed_up_startweight, "79");
        pick(screen, R.id.ed_up_gender, 2);
        pick(screen, R.id.ed_up_shift, 0);
        screen.findViewById(R.id.ed_up_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so (1985, 2, 5) is 5 March, shown as
        // "05-03-1985".
        picker.updateDate(1985, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(0);
        assertEquals("05-03-1985", text(screen, R.id.ed_up_dob));
        ((CountryCodePicker) screen.findViewById(R.id.countryCodePicker)).setCountryForPhoneCode(44);
        screen.findViewById(R.id.btn_submit).performClick();
        // The success toast appears only when the reply arrives, so the test waits for it before
        // reading the user.
        waitUntil(() -> "Profile Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Asha Menon", Backend.str(user, "user"));
        assertEquals("Asha.Menon2@Clinic-Mail.example.org", Backend.str(user, "email"));
        assertEquals("Third", Backend.str(user, "gender"));
        assertEquals("Shift", Backend.str(user, "occupation"));
        assertEquals("05-03-1985", Backend.str(user, "dob"));
        assertEquals("79", Backend.str(user, "presentweight"));
        assertEquals("44", Backend.str(user, "countrycode"));
        assertEquals("79", SharedPreference.getDefaults(context(), "startweight"));

        View again = open(R.id.tv_profile_text);
        assertEquals("Asha Menon", text(again, R.id.ed_up_name));
        assertEquals("05-03-1985", text(again, R.id.ed_up_dob));
        assertEquals("Third", text(again, R.id.ed_up_gender));
        assertEquals("Shift", text(again, R.id.ed_up_shift));
        assertEquals("+44", text(again, R.id.countryCodePicker));
    }

    @Test
    public void invalidOrTakenEmailIsRefusedAndNothingChanges() {
        // The other patient is signed in first so that its email exists in the backend for the
        // duplicate check below.
        signIn("other.patient@example.test");
        JsonObject user = signIn(EMAIL);
        View screen = open(R.id.tv_profile_text);
        // There is no dot after the @ part. The toast is checked straight after the click with no
        // wait, so the screen refuses this address itself.
        type(screen, R.id.ed_up_email, "patient@clinic");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("Enter Valid Emailid", ShadowToast.getTextOfLatestToast());

        // This address is well formed, but the other account already uses it, so the refusal comes
        // in the reply, hence the wait.
        type(screen, R.id.ed_up_email, "other.patient@example.test");
        type(screen, R.id.ed_up_name, "Someone Else");
        screen.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "Email Already Registered".equals(ShadowToast.getTextOfLatestToast()));
        // The name changed in the same submit is not stored either, and the signed-in email in the
        // preferences is kept.
        assertEquals("Test Patient", Backend.str(user, "user"));
        assertEquals(EMAIL, SharedPreference.getDefaults(context(), "usermail"));
    }

    @Test
    public void profileAndNotificationChangesAnsweredAfterTheScreenWasLeftAreStillStored() {
        JsonObject user = signIn(EMAIL);
        View screen = open(R.id.tv_profile_text);
        type(screen, R.id.ed_up_name, "Asha Menon");
        // The screen is left for home right after the submit, before its reply can arrive. The
        // wait below passes only if that reply is still handled and stored under "username".
        screen.findViewById(R.id.btn_submit).performClick();
        screen.getRootView().findViewById(R.id.tv_home).performClick();
        waitUntil(() -> "Asha Menon".equals(SharedPreference.getDefaults(context(), "username")));

        screen = open(R.id.tv_notification_text);
        // Same for the sleep switch: it is turned off and the screen left at once, yet "N" must
        // still reach both the preferences and the backend user.
        screen.findViewById(R.id.switch_sleep).performClick();
        screen.getRootView().findViewById(R.id.tv_home).performClick();
        waitUntil(() -> "N".equals(SharedPreference.getDefaults(context(), "notificationsleepdiary")));
        assertEquals("N", Backend.str(user, "user_sleepdiary_notification"));
    }

    @Test
    public void notificationToggleIsStoredAndReadBack() {
        JsonObject user = signIn(EMAIL);
        // Hygiene is set off only locally; the unchecked switch below shows the screen takes its
        // first state from the preferences.
        SharedPreference.setDefaults(context(), "notificationsleephygiene", "N");
        View screen = open(R.id.tv_notification_text);
        assertFalse(((Switch) screen.findViewById(R.id.switch_hygine)).isChecked());
        Switch sleep = screen.findViewById(R.id.switch_sleep);
        assertTrue(sleep.isChecked());

        sleep.performClick();
        waitUntil(() -> "Notification Settings Updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("N", Backend.str(user, "user_sleepdiary_notification"));
        assertEquals("N", SharedPreference.getDefaults(context(), "notificationsleepdiary"));
        // every flag is rewritten from the server's answer
        assertEquals("Y", SharedPreference.getDefaults(context(), "notificationsleephygiene"));

        // On reopening, hygiene is on again because its preference took the server's "Y".
        View again = open(R.id.tv_notification_text);
        assertFalse(((Switch) again.findViewById(R.id.switch_sleep)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.switch_hygine)).isChecked());
    }
}
