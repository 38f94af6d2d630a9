/*
 * Feeds push messages straight to MyFirebaseMessagingService's onMessageReceived and reads back
 * the notifications posted to the shadowed NotificationManager. Data messages built by data carry
 * title, message, type and image keys. For them the tests check the title, the HomePage target of
 * the content intent, the picture when the backend serves the image and the text when it does not,
 * and that type is kept in the push_notification_type preference. A message with gcm.n keys
 * instead gives a plain text notification. onNewToken is checked to store the token where the
 * login and logout tests read it.
 */
package com.mm.nithra.account;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.mm.nithra.AppTest;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.Notification.MyFirebaseMessagingService;
import com.mm.nithra.URL.SharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MessagingTest extends AppTest {

    /**
     * A new service is set up for each message, and the returned list holds every notification
     * posted so far, so a test takes its own notification from the list.
     */
    private static List<Notification> received(Bundle message) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(message));
        return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * An empty image string means no picture, and the notification then has no EXTRA_PICTURE.
     */
    private static Bundle data(String type, String image) {
        Bundle data = new Bundle();
        data.putString("title", "Sleep diary");
        data.putString("message", "Fill in last night's entry");
        data.putString("type", type);
        data.putString("image", image);
        return data;
    }

    @Test
    public void dataMessageMakesANotificationThatOpensHomePageAndStoresTheType() {
        List<Notification> shown = received(data("SD", ""));
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Sleep diary", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomePage.class.getName(), opens.getComponent().getClassName());
        assertEquals("SD", SharedPreference.getDefaults(context(), "push_notification_type"));
    }

    @Test
    public void pictureMessageDownloadsItsImage() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG is served at /push.png, so the download succeeds and the notification
        // carries a picture.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        backend.file("/push.png", png.toByteArray());
        List<Notification> shown = received(data("CW", backend.url() + "push.png"));
        assertNotNull(shown.get(0).extras.get(Notification.EXTRA_PICTURE));
        assertEquals("CW", SharedPreference.getDefaults(context(), "push_notification_type"));
    }

    @Test
    public void pictureMessageWhoseImageCannotBeHadShowsItsText() {
        // missing.png is never registered with the backend, so the download fails; one
        // notification still appears, showing the message text.
        List<Notification> shown = received(data("CW", backend.url() + "missing.png"));
        assertEquals(1, shown.size());
        assertEquals("Fill in last night's entry", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void notificationMessageMakesATextNotification() {
        Bundle message = new Bundle();
        // The gcm.n keys give RemoteMessage a notification part with this title and body, in place
        // of the data keys used above.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Clinic");
        message.putString("gcm.n.body", "Your report is ready");
        Notification notification = received(message).get(0);
        assertEquals("Your report is ready", notification.extras.getString(Notification.EXTRA_TEXT));
        // The message has no type key, so push_notification_type reads as an empty string.
        assertEquals("", SharedPreference.getDefaults(context(), "push_notification_type"));
    }

    @Test
    public void newTokenIsStoredWhereLoginAndLogoutReadIt() {
        // The token goes to the ecommerce_firebase preferences under regId, the same place the
        // login and logout tests put theirs.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-9");
        assertEquals("token-9", context().getSharedPreferences("ecommerce_firebase", 0).getString("regId", null));
    }
}
