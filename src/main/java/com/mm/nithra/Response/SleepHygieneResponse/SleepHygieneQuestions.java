/*
 * Holds the status, message and listing keys of a reply as Gson fills them. listing becomes a list
 * of SleepHygieneQuestionsListing, one per element of the JSON array. The getters return the
 * fields as they were read, so a missing key gives null.
 */
package com.mm.nithra.Response.SleepHygieneResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model of a Sleephygiene reply: the questions of the sleep hygiene assessment. */
public class SleepHygieneQuestions {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("listing")
    @Expose
    private List<SleepHygieneQuestionsListing> listing;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SleepHygieneQuestionsListing> getListing() {
        return listing;
    }
}
