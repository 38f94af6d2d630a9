/*
 * Gson fills one feedback category from the feedback reply, and its nested list holds that
 * category's questions as FeedbackQuestion objects.
 */
package com.mm.nithra.Response.FeedbackResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for one feedback category with its questions. */
public class FeedbackListing {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Stays null when the reply has no "questions" key, because Gson leaves absent fields unset.
     */
    @SerializedName("questions")
    @Expose
    private List<FeedbackQuestion> questions;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public List<FeedbackQuestion> getQuestions() {
        return questions;
    }
}
