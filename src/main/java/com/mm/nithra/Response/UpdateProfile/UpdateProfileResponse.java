package com.mm.nithra.Response.UpdateProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model of a Profileupdate reply: the profile as the server stored it. */
public class UpdateProfileResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user")
    @Expose
    private UpdateProfileUser user;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UpdateProfileUser getUser() {
        return user;
    }
}
