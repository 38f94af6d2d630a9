/*
 * Gson reads status and message from the edit reply, and AddSleepDiaryResponse extends this class,
 * so the add reply is read through the same getters.
 */
package com.mm.nithra.Response.SleepDiaryResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model of an Editsleepdiary reply. */
public class EditSleepDiaryResponse {

    /**
     * Text such as "true" or "false" rather than a boolean.
     */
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
