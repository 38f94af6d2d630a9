/*
 * Receives Firebase Cloud Messaging callbacks, stores each refreshed token in a private
 * preferences file, and turns each incoming push into a system notification that opens HomePage.
 * onMessageReceived prefers the notification payload and shows its title and body as plain text.
 * Otherwise it converts the data map to JSON and hands it to handleDataMessage, which reads title,
 * message, type and image. When the image URL looks usable, getBitmapFromURL downloads it and the
 * six-argument showNotificationMessage builds a big-picture notification; every other case goes to
 * the five-argument text form. Both display methods share the lazily fetched NotificationManager
 * and channel fields and pick a builder by API level.
 */
package com.mm.nithra.Notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.R;
import com.mm.nithra.URL.SharedPreference;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Holds the last notification built on the API 21 to 25 paths; it is overwritten on every call
     * and read only right after being built.
     */
    private Notification notification;
    private NotificationManager notificationManager;
    /**
     * Holds the builder from the pre-Lollipop path, rebuilt on every call.
     */
    private NotificationCompat.Builder notificationCompat;
    /**
     * Created by the first API 26+ notification of this service instance and reused afterwards, so
     * within one instance later titles do not re-create it.
     */
    private NotificationChannel mChannel;
    /**
     * Id for notifications posted below API 26. Because it never changes, each such notification
     * replaces the previous one; the API 26+ paths post under id 0 instead.
     */
    private int NOTIFICATION_ID = 100;


    /**
     * Stores each new push token where the login's Gcmregister call and the logouts read it.
     */
    @Override
    public void onNewToken(String token) {
        // apply writes the token in the background, so this callback returns without waiting for
        // the disk write.
        getSharedPreferences("ecommerce_firebase", Context.MODE_PRIVATE).edit().putString("regId", token).apply();
    }

    /**
     * Called for each delivered push. When a message carries a notification part, only that part
     * is used, so any data sent alongside it, including a type, is not read here.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {

            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            Intent resultIntent = new Intent(this, HomePage.class);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Text-only path with no push_notification_type extra. The empty timestamp fails to
            // parse in getTimeMilliSec, so the shown time is 0.
            showNotificationMessage(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), "", resultIntent, false);
        } else {
            if (remoteMessage.getData().size() > 0) {

                Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());

                try {
                    // JSONObject is built from the string map, so every value arrives as a string.
                    // Any exception from the conversion is logged and the push produces no
                    // notification.
                    JSONObject json = new JSONObject(remoteMessage.getData());
                    handleDataMessage(json);
                } catch (Exception e) {
                    Log.e(TAG, "Exception:iboulj p,k muin bk" + e.getMessage());
                }

            } else {
                Log.e(TAG, "sizze: ");
            }

        }
    }


    /**
     * Expects all four keys title, message, type and image. getString throws JSONException if any
     * is missing, which the catch below logs, so no notification is posted. Example: a payload
     * without an image key shows nothing.
     */
    private void handleDataMessage(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());

        try {


            String title = json.getString("title");
            String message = json.getString("message");
            String type = json.getString("type");
            String imageUrl = json.getString("image");


            Log.e(TAG, "title: " + title);
            Log.e(TAG, "message: " + message);
            Log.e(TAG, "imageUrl: " + imageUrl);
            Log.e(TAG, "type: " + type);
            Intent resultIntent = new Intent(this, HomePage.class);

            // The type travels both as an extra on the launch intent and through
            // SharedPreference.setDefaults under the same key, so the opened screen can read it
            // from either place.
            resultIntent.putExtra("push_notification_type", type);
            SharedPreference.setDefaults(MyFirebaseMessagingService.this, "push_notification_type", type);

            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // check for image attachment
            if (imageUrl == null || imageUrl.length() <= 4) {
                // Reached when the image value has four characters or fewer, e.g. "" or "null",
                // which are treated as no image.
                showNotificationMessage(title, message, "", resultIntent, false);
            } else {
                // image is present, show notification with image
                Bitmap bitmap = getBitmapFromURL(imageUrl);

                // If the download or decode fails, the text-only form is shown instead.
                if (bitmap != null) {
                    // Big-picture form; the downloaded bitmap is also used as the large icon.
                    showNotificationMessage(title, message, "", resultIntent, false, bitmap);
                } else {
                    showNotificationMessage(title, message, "", resultIntent, false);
                }

            }
        } catch (JSONException e) {
            Log.e(TAG, "Json Exception: '.;'.;,][poop" + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: [pojoiuooui" + e.getMessage());
        }
    }

    /**
     * Builds a big-picture notification that opens intent. timeStamp must be in yyyy-MM-dd
     * HH:mm:ss form to set the shown time; otherwise getTimeMilliSec yields 0. The builder depends
     * on API level: NotificationCompat with channel "0" on 26+, the framework builder on 21 to 25,
     * and NotificationCompat below 21.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, boolean vibrate, Bitmap bitmap) {

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        // A null or empty message becomes "", so the text setters and the summary always receive a
        // non-null value.
        if (TextUtils.isEmpty(message)) {
            message = "";
        }

        // setFlags replaces any flags already on the intent and leaves only CLEAR_TOP. An existing
        // HomePage is brought forward and the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is shared by every notification. With FLAG_UPDATE_CURRENT, the newest
        // intent's extras overwrite those of an earlier pending intent still in the tray, and
        // FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        // Fetched once per service instance and reused on later calls.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            if (notificationManager == null) {
                notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Channel id "0" is registered with high importance and vibration. Its visible
                // name is the title of the notification that registers it.
                if (mChannel == null) {
                    mChannel = new NotificationChannel("0", title, NotificationManager.IMPORTANCE_HIGH);

                    mChannel.setDescription("Nithra");
                    mChannel.enableVibration(true);
                    notificationManager.createNotificationChannel(mChannel);
                }
                // The channel id must match the one registered above, or API 26+ does not show the
                // notification.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "0");
                NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
                bigPicStyle.setSummaryText(message);
                bigPicStyle.bigPicture(bitmap);

                builder.setContentTitle(title)
                        .setContentText(message)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setAutoCancel(true)
                        .setWhen(getTimeMilliSec(timeStamp))
                        .setStyle(bigPicStyle)
                        .setLargeIcon(bitmap)
                        .setBadgeIconType(R.mipmap.ic_launcher)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setChannelId("0")
                        .setPriority(Notification.PRIORITY_MAX)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

                // Posted under id 0, so each new one replaces the previous API 26+ notification
                // from either display method.
                notificationManager.notify(0, builder.build());
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // API 24 and 25 use the framework builder. With no channels on these versions,
            // priority MAX and the default sound decide how the notification alerts.
            notification = new Notification.Builder(MyFirebaseMessagingService.this)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setSound(alarmSound)
                    .setAutoCancel(true).setStyle(new Notification.BigPictureStyle().bigPicture(bitmap))
                    .setWhen(getTimeMilliSec(timeStamp))
                    .setPriority(Notification.PRIORITY_MAX)
                    .setLargeIcon(bitmap)
                    .setContentIntent(pendingIntent)
                    .setCategory(Notification.CATEGORY_SOCIAL)
                    .build();
            notificationManager.notify(NOTIFICATION_ID, notification);


        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


            // API 21 to 23 build the same notification as the branch above.
            notification = new Notification.Builder(MyFirebaseMessagingService.this)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setSound(alarmSound)
                    .setAutoCancel(true).setStyle(new Notification.BigPictureStyle().bigPicture(bitmap))
                    .setWhen(getTimeMilliSec(timeStamp))
                    .setPriority(Notification.PRIORITY_MAX)
                    .setLargeIcon(bitmap)
                    .setContentIntent(pendingIntent)
                    .setCategory(Notification.CATEGORY_SOCIAL)
                    .build();
            notificationManager.notify(NOTIFICATION_ID, notification);

        } else {
            Log.e(TAG, "other ");
            // Below API 21 the support builder is used, with the picture style from the compat
            // library.
            notificationCompat = new NotificationCompat.Builder(MyFirebaseMessagingService.this)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setWhen(getTimeMilliSec(timeStamp))
                    .setSound(alarmSound).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                    .setPriority(Notification.PRIORITY_MAX)
                    .setLargeIcon(bitmap)
                    .setContentIntent(pendingIntent)
                    .setCategory(Notification.CATEGORY_SOCIAL);
            notificationManager.notify(NOTIFICATION_ID, notificationCompat.build());
        }
    }

    /**
     * Text form: BigTextStyle lets long messages expand, and the large icon is the launcher icon
     * decoded from resources. It otherwise follows the same API-level branches, ids, channel and
     * pending intent as the picture form.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, boolean vibrate) {

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        if (TextUtils.isEmpty(message)) {
            message = "";
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        if (notificationManager == null) {
            notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            if (notificationManager == null) {
                notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                if (mChannel == null) {
                    mChannel = new NotificationChannel("0", title, NotificationManager.IMPORTANCE_HIGH);

                    mChannel.setDescription("Nithra");
                    mChannel.enableVibration(true);
                    notificationManager.createNotificationChannel(mChannel);
                }
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "0");
                // The expanded view repeats the title and shows the full message, which
                // setContentText alone shows on one line.
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(message);
                bigTextStyle.setBigContentTitle(title);

                builder.setContentTitle(title)
                        .setContentText(message)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setAutoCancel(true)
                        .setWhen(getTimeMilliSec(timeStamp))
                        .setStyle(bigTextStyle)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setBadgeIconType(R.mipmap.ic_launcher)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setChannelId("0")
                        .setPriority(Notification.PRIORITY_MAX)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

                notificationManager.notify(0, builder.build());
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            notification = new Notification.Builder(MyFirebaseMessagingService.this)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setSound(alarmSound)
                    .setAutoCancel(true).setStyle(new Notification.BigTextStyle().bigText(message))
                    .setWhen(getTimeMilliSec(timeStamp))
                    .setPriority(Notification.PRIORITY_MAX)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .setCategory(Notification.CATEGORY_SOCIAL)
                    .build();
            notificationManager.notify(NOTIFICATION_ID, notification);


        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


            notification = new Notification.Builder(MyFirebaseMessagingService.this)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setSound(alarmSound)
                    .setAutoCancel(true).setStyle(new Notification.BigTextStyle().bigText(message))
                    .setWhen(getTimeMilliSec(timeStamp))
                    .setPriority(Notification.PRIORITY_MAX)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .setCategory(Notification.CATEGORY_SOCIAL)
                    .build();
            notificationManager.notify(NOTIFICATION_ID, notification);

        } else {
            Log.e(TAG, "other ");
            // No style is set here, so on these versions the message shows only as the single
            // content line.
            notificationCompat = new NotificationCompat.Builder(MyFirebaseMessagingService.this)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setWhen(getTimeMilliSec(timeStamp))
                    .setSound(alarmSound)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .setCategory(Notification.CATEGORY_SOCIAL);
            notificationManager.notify(NOTIFICATION_ID, notificationCompat.build());
        }
    }


    /**
     * Downloading push notification image before displaying it in
     * the notification tray
     */
    public Bitmap getBitmapFromURL(String strURL) {
        // Runs on the calling thread; for onMessageReceived that is a background thread, so the
        // notification waits until the download ends.
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, which
            // handleDataMessage treats like a failed download.
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            // Returning null on any failure makes the caller fall back to the text form instead of
            // dropping the push.
            return null;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Parses timeStamp as local time in yyyy-MM-dd HH:mm:ss form and returns epoch milliseconds,
     * or 0 when parsing fails. Example: the empty string that every caller here passes fails to
     * parse, so setWhen receives 0.
     */
    public static long getTimeMilliSec(String timeStamp) {
        // A new format is made per call because SimpleDateFormat is not thread-safe and must not
        // be shared across callers.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(timeStamp);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
