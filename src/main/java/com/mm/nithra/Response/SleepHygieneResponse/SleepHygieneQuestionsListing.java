package com.mm.nithra.Response.SleepHygieneResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model of one sleep hygiene question: its id ("1".."13") and its text. */
public class SleepHygieneQuestionsListing {

    @SerializedName("que_id")
    @Expose
    private String queId;
    @SerializedName("question")
    @Expose
    private String question;

    public String getQueId() {
        return queId;
    }

    public String getQuestion() {
        return question;
    }
}
