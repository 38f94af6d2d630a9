package com.mm.nithra.Response.SleepDisorderScreeningQuestionnaire;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for one question of a sleep disorder category. */
public class Qusetion {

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
