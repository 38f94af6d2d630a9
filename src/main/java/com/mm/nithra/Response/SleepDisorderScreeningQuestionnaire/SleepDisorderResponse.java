/*
 * Gson fills the sleep disorder questionnaire reply, and each SleepDisorderScreeningListing in its
 * list is one category.
 */
package com.mm.nithra.Response.SleepDisorderScreeningQuestionnaire;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the sleep disorder questionnaire: status, message and the categories. */
public class SleepDisorderResponse {

    /**
     * Text such as "true" or "false" rather than a boolean.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "listing" key, and an empty array gives an empty list of
     * categories.
     */
    @SerializedName("listing")
    @Expose
    private List<SleepDisorderScreeningListing> listing;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SleepDisorderScreeningListing> getListing() {
        return listing;
    }
}
