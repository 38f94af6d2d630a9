package com.mm.nithra.Response.SleepDiaryGraphResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for one value of a graph: its text ("" for none) and its day's position. */
public class Durationlist {

    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("pos")
    @Expose
    private int pos;

    public String getDuration() {
        return duration;
    }

    public int getPos() {
        return pos;
    }
}
