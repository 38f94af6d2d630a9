package com.mm.nithra.account;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mm.nithra.AppTest;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.Login.ForgotPassword;
import com.mm.nithra.Login.Nithra;
import com.mm.nithra.Login.Register;
import com.mm.nithra.R;
import com.mm.nithra.URL.SharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen and the two screens it opens, against the backend stand-in. */
public class LoginTest extends AppTest {

    /**
     * One user in the backend's load format. Its user_sleepdiary_notification value N lets the
     * login test see it copied into the notificationsleepdiary preference.
     */
    private static final String PATIENT = "{\"users\":[{\"user\":\"Asha Rao\",\"email\":\"asha@example.com\","
            + "\"password\":\"night42\",\"mobile\":\"9000000001\",\"countrycode\":\"91\",\"gender\":\"Female\","
            + "\"dob\":\"02-02-1990\",\"occupation\":\"Shift\",\"presentweight\":\"70\",\"targetweight\":\"64\","
            + "\"height\":\"160\",\"user_sleepdiary_notification\":\"N\",\"user_profile_notification\":\"Y\"}]}";

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Builds a fresh Nithra on each call, so every attempt starts with empty fields.
     */
    private static Nithra login(String email, String password) {
        Nithra nithra = Robolectric.buildActivity(Nithra.class).setup().get();
        type(nithra, R.id.ed_log_email, email);
        type(nithra, R.id.ed_log_password, password);
        nithra.findViewById(R.id.bt_login).performClick();
        return nithra;
    }

    /**
     * Waits until the latest toast has exactly this text. A toast with any other text keeps it
     * waiting until waitUntil's ten-second limit fails the test.
     */
    private static void toastSays(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the screen that Nithra starts from that view. */
    private static <T extends android.app.Activity> T open(Class<T> type, int id) {
        // The click only records the intent under Robolectric. The target is then built from that
        // very intent, so it gets whatever extras Nithra put in it.
        Nithra nithra = Robolectric.buildActivity(Nithra.class).setup().get();
        nithra.findViewById(id).performClick();
        Intent intent = shadowOf(nithra).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void loginChecksTheFieldsBeforeAnyCall() {
        // These toasts are asserted without waiting, so validation happens on the click itself.
        login("", "x");
        assertEquals("Enter  Email ", ShadowToast.getTextOfLatestToast());
        login("asha@example", "x");
        assertEquals("Enter Valid Email ", ShadowToast.getTextOfLatestToast());
        login("asha@example.com", "");
        assertEquals("Enter Password ", ShadowToast.getTextOfLatestToast());
        // An empty keys map shows that none of the three invalid attempts got as far as an access
        // key.
        assertTrue(backend.keys.isEmpty());
    }

    @Test
    public void loginStoresTheProfileRegistersThePushTokenAndOpensHomePage() {
        backend.load(PATIENT);
        // The push token is put under regId before login. Login sends it, and it turns up as the
        // user's gcmkey.
        context().getSharedPreferences("ecommerce_firebase", 0).edit().putString("regId", "token-7").apply();
        Nithra nithra = login("asha@example.com", "night42");
        waitUntil(() -> shadowOf(nithra).peekNextStartedActivity() != null);
        assertEquals(HomePage.class.getName(), shadowOf(nithra).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = backend.userByEmail("asha@example.com");
        assertEquals(Backend.str(user, "userid"), SharedPreference.getDefaults(context(), "userid"));
        assertEquals("Asha Rao", SharedPreference.getDefaults(context(), "username"));
        assertEquals("Shift", SharedPreference.getDefaults(context(), "working"));
        assertEquals("N", SharedPreference.getDefaults(context(), "notificationsleepdiary"));
        assertEquals("token-7", Backend.str(user, "gcmkey"));
        String key = SharedPreference.getDefaults(context(), "accessKey");
        assertEquals(Backend.str(user, "userid"), backend.keys.get(key));
        // The recorded requests must not carry the password as typed.
        assertFalse(String.join(" ", backend.requested).contains("night42"));
    }

    @Test
    public void aRefusedOrFailedAccessKeyHidesTheDialogAndSaysSo() {
        backend.load(PATIENT);
        // A route replaces the backend's handler for Access. Throwing Refused produces a toast
        // with its message, while another exception gives the Internal Server Error toast below.
        backend.route("Access", request -> {
            throw new Backend.Refused("Service Paused");
        });
        Nithra nithra = login("asha@example.com", "night42");
        toastSays("Service Paused");
        // progressDialog is read straight from the activity: each failure path must dismiss it.
        assertFalse(nithra.progressDialog.isShowing());

        backend.route("Access", request -> {
            throw new IllegalStateException("down");
        });
        // The same activity is reused, so the second click also shows the screen still works after
        // a failed attempt.
        nithra.findViewById(R.id.bt_login).performClick();
        toastSays("Internal Server Error");
        assertFalse(nithra.progressDialog.isShowing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        backend.load(PATIENT);
        Nithra nithra = login("asha@example.com", "night43");
        toastSays("Invalid Email or Password");
        // A refused login neither opens another screen nor stores a user id, which reads as an
        // empty string.
        assertNull(shadowOf(nithra).getNextStartedActivity());
        assertEquals("", SharedPreference.getDefaults(context(), "userid"));
    }

    @Test
    public void registerAddsThePatientAndReturnsToLoginButRefusesATakenEmail() {
        backend.load(PATIENT);
        Register register = open(Register.class, R.id.bt_createanaccount);
        type(register, R.id.ed_reg_name, "Ravi Kumar");
        type(register, R.id.ed_reg_email, "asha@example.com");
        type(register, R.id.ed_reg_mobile, "9000000002");
        type(register, R.id.ed_reg_password, "dream9");
        register.findViewById(R.id.bt_register).performClick();
        toastSays("Email Already Registered");
        // A taken email leaves Register open, so the user can correct the address and submit again
        // on the same screen.
        assertFalse(register.isFinishing());

        type(register, R.id.ed_reg_email, "ravi@example.com");
        register.findViewById(R.id.bt_register).performClick();
        // Success finishes Register and returns to login. The backend's new user then has country
        // code 91, although the test never typed one.
        waitUntil(register::isFinishing);
        JsonObject user = backend.userByEmail("ravi@example.com");
        assertEquals("Ravi Kumar", Backend.str(user, "user"));
        assertEquals("91", Backend.str(user, "countrycode"));
        assertEquals("dream9", Backend.str(user, "password"));
        assertFalse(String.join(" ", backend.requested).contains("dream9"));
        // Logging in with the new account proves that the stored password works. A non-empty
        // userid preference marks that login succeeded.
        login("ravi@example.com", "dream9");
        waitUntil(() -> !SharedPreference.getDefaults(context(), "userid").isEmpty());
    }

    @Test
    public void forgotPasswordMailsARegisteredPatientAndShowsTheServersMessage() {
        backend.load(PATIENT);
        ForgotPassword forgot = open(ForgotPassword.class, R.id.tv_forgotpass);
        // An unknown address gets the server's message as the toast.
        type(forgot, R.id.ed_forgot_email, "nobody@example.com");
        forgot.findViewById(R.id.bt_submit).performClick();
        toastSays("Email Not Registered");

        type(forgot, R.id.ed_forgot_email, "asha@example.com");
        forgot.findViewById(R.id.bt_submit).performClick();
        toastSays("Your password has been sent to asha@example.com");
        // Exactly one mail is recorded for the user after the single successful request.
        assertEquals(1, backend.records(backend.userByEmail("asha@example.com"), "mail").size());
    }
}
