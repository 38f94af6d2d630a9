package com.mm.nithra.account;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mm.nithra.AppTest;
import com.mm.nithra.Appointment.Profile;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.Login.ChangePassword;
import com.mm.nithra.R;
import com.mm.nithra.Splashscreen.Splash;
import com.mm.nithra.URL.SharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change password and log out, reached from HomePage's drawer. */
public class HomeAccountTest extends AppTest {

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper
     * afterwards runs whatever HomePage posted while starting, before the test touches any view.
     */
    private static HomePage home() {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    /**
     * The fields are looked up on the activity, so ChangePassword must already be showing in the
     * frame before this is called.
     */
    private static void change(HomePage home, String current, String newpass, String confirm) {
        ((EditText) home.findViewById(R.id.ed_current_password)).setText(current);
        ((EditText) home.findViewById(R.id.ed_new_password)).setText(newpass);
        ((EditText) home.findViewById(R.id.ed_confirm_password)).setText(confirm);
        home.findViewById(R.id.bt_change_password).performClick();
    }

    @Test
    public void changePasswordNeedsAMatchingConfirmAndTheCurrentPassword() {
        JsonObject user = signIn("change@example.com");
        HomePage home = home();
        home.findViewById(R.id.tv_changepassword_text).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ChangePassword);

        // The confirm differs from the new password, and the toast is asserted without waiting, so
        // this check happens on the click, before any call.
        change(home, "secret1", "better2", "better3");
        assertEquals("Passwords Do Not Match", ShadowToast.getTextOfLatestToast());
        // A wrong current password has to reach the backend, whose answer comes on another thread.
        // The test therefore waits for the toast, then checks that the stored password is still
        // secret1.
        change(home, "secret9", "better2", "better2");
        waitUntil(() -> "Current Password is Wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret1", Backend.str(user, "password"));
        change(home, "secret1", "better2", "better2");
        waitUntil(() -> "Password Changed Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("better2", Backend.str(user, "password"));
        // None of the requests recorded by the backend may contain the new password as it was
        // typed.
        assertFalse(String.join(" ", backend.requested).contains("better2"));
    }

    @Test
    public void logoutAsksThenUnbindsTheKeyClearsTheUserAndOpensSplash() {
        JsonObject user = signIn("logout@example.com");
        // The same token is set on the user and in the ecommerce_firebase preferences, so clearing
        // gcmkey on the backend can be checked after logout.
        user.addProperty("gcmkey", "token-3");
        context().getSharedPreferences("ecommerce_firebase", 0).edit().putString("regId", "token-3").apply();
        String key = SharedPreference.getDefaults(context(), "accessKey");
        SharedPreference.setDefaults(context(), "tips", "1");
        HomePage home = home();

        home.findViewById(R.id.tv_logout_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No only closes the dialog: the key still maps to the user's id on the backend.
        dialog.findViewById(R.id.bt_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Backend.str(user, "userid"), backend.keys.get(key));

        home.findViewById(R.id.tv_logout_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        // Logout ends by starting an activity, so once one is pending, the backend's answer has
        // been handled.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(Splash.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Logout Successfully", ShadowToast.getTextOfLatestToast());
        // getDefaults gives an empty string for the removed userid.
        assertEquals("", SharedPreference.getDefaults(context(), "userid"));
        // only the session's keys go: a setting such as the graphs' tips seen stays
        assertEquals("1", SharedPreference.getDefaults(context(), "tips"));
        assertNull(backend.keys.get(key));
        // Logout also empties the push token the backend holds for the user.
        assertEquals("", Backend.str(user, "gcmkey"));
    }

    @Test
    public void profilesOwnLogoutWorksToo() {
        signIn("profile@example.com");
        String key = SharedPreference.getDefaults(context(), "accessKey");
        HomePage home = home();
        // Profile has its own view with the tv_logout_text id. It is looked up in the fragment's
        // view so that this one, not the drawer's, is clicked.
        home.findViewById(R.id.tv_profile_text).performClick();
        shadowOf(getMainLooper()).idle();
        Fragment profile = home.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(profile instanceof Profile);
        profile.getView().findViewById(R.id.tv_logout_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(Splash.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(backend.keys.get(key));
    }
}
