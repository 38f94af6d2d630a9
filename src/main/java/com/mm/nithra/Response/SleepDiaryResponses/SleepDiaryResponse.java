package com.mm.nithra.Response.SleepDiaryResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model of a Sleepdiary reply: one page of the user's sleep diary entries. */
public class SleepDiaryResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("listing")
    @Expose
    private List<SleepDiarListing> listing;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SleepDiarListing> getListing() {
        return listing;
    }
}
