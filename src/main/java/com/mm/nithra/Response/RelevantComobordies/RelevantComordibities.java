package com.mm.nithra.Response.RelevantComobordies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model of a Clinicalnotes or Comorbidies reply: one page of dated notes, newest first. */
public class RelevantComordibities {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("listing")
    @Expose
    private List<Listing> listing;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Listing> getListing() {
        return listing;
    }
}
