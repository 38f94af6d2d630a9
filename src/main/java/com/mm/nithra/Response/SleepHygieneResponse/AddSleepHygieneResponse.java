/*
 * Carries the status and message keys of a reply, filled by Gson through the @SerializedName
 * bindings. Both stay null when the reply lacks the key, and the getters return them unchanged.
 */
package com.mm.nithra.Response.SleepHygieneResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model of the Addsleephygiene and Editsleephygiene replies. */
public class AddSleepHygieneResponse {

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
