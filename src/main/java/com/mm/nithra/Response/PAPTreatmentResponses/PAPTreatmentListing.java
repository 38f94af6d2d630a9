package com.mm.nithra.Response.PAPTreatmentResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for one PAP machine: its id (cppid), product, treatment start date and date given. */
public class PAPTreatmentListing {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("startdt")
    @Expose
    private String startdt;
    @SerializedName("date")
    @Expose
    private String date;

    public String getId() {
        return id;
    }

    public String getProduct() {
        return product;
    }

    public String getStartdt() {
        return startdt;
    }

    public String getDate() {
        return date;
    }
}
