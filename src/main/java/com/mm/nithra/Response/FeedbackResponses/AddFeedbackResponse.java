package com.mm.nithra.Response.FeedbackResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the reply to a submitted feedback: status and message. */
public class AddFeedbackResponse {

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
