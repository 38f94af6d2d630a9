package com.mm.nithra.Response.WeightTracker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for one weight entry: its date, weight (kg) and the BMI computed from it. */
public class WeightTrackerListing {

    @SerializedName("entrydt")
    @Expose
    private String entrydt;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("bmi")
    @Expose
    private String bmi;

    public String getEntrydt() {
        return entrydt;
    }

    public String getWeight() {
        return weight;
    }

    public String getBmi() {
        return bmi;
    }
}
