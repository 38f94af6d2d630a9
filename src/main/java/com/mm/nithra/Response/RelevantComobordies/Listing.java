package com.mm.nithra.Response.RelevantComobordies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One dated note: a clinical note or a comorbidity. */
public class Listing {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("desc")
    @Expose
    private String desc;

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }
}
