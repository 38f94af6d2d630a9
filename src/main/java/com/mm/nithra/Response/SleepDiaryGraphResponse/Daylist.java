package com.mm.nithra.Response.SleepDiaryGraphResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for one day label of a graph's x axis. */
public class Daylist {

    @SerializedName("date")
    @Expose
    private String date;

    public String getDate() {
        return date;
    }
}
