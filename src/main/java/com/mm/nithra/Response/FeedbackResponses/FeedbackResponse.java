/*
 * Gson fills the top level of the feedback questions reply, and each category inside it is a
 * FeedbackListing with its own questions.
 */
package com.mm.nithra.Response.FeedbackResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the feedback questions: status and the categories. */
public class FeedbackResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null if the reply has no "listing" key, and an empty JSON array gives an empty list.
     */
    @SerializedName("listing")
    @Expose
    private List<FeedbackListing> listing;

    public String getStatus() {
        return status;
    }

    public List<FeedbackListing> getListing() {
        return listing;
    }
}
