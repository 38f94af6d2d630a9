package com.mm.nithra.Response.LifeStyleScreeningResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for one lifestyle question; its type "A" scores never..always as 0..3, "D" as 3..0. */
public class LifeStyleScreeningListing {

    @SerializedName("que_id")
    @Expose
    private String queId;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("que_type")
    @Expose
    private String queType;

    public String getQueId() {
        return queId;
    }

    public String getQuestion() {
        return question;
    }

    public String getQueType() {
        return queType;
    }
}
