package com.mm.nithra.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the push-token registration reply: status "true" or "false" and the message. */
public class GCMResgisterresponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
