/*
 * Holds one screening category as Gson reads it from JSON. The id, category, description and
 * questions keys are bound to the private fields by @SerializedName, and the getters only return
 * them. Nothing but Gson sets the fields, so a key missing from the reply leaves its field null.
 * questions becomes a list of Qusetion, one per element of the JSON array.
 */
package com.mm.nithra.Response.SleepDisorderScreeningQuestionnaire;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for one category ("1".."5") with its header, its questions and its HTML description. */
public class SleepDisorderScreeningListing {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("questions")
    @Expose
    private List<Qusetion> questions;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public List<Qusetion> getQuestions() {
        return questions;
    }
}
