package com.mm.nithra.Response.SleepHygieneResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model of one answered question: its id, its text and the answer "0".."4". */
public class SleepHygieneViewListing {

    @SerializedName("que_id")
    @Expose
    private String queId;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;

    public String getQueId() {
        return queId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
