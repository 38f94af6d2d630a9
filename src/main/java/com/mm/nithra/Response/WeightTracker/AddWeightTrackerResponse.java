/*
 * Carries the status and message keys of a reply as Gson fills them. Either stays null if the
 * reply omits it.
 */
package com.mm.nithra.Response.WeightTracker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model of an Addweight reply. */
public class AddWeightTrackerResponse {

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
