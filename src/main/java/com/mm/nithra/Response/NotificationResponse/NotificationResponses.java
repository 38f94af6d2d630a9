package com.mm.nithra.Response.NotificationResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model of a Notificationsettings reply: all nine of the user's flags after the change. */
public class NotificationResponses {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user")
    @Expose
    private NotificationUser user;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public NotificationUser getUser() {
        return user;
    }
}
