package com.mm.nithra.Response.WeightTrackGraphResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mm.nithra.Response.SleepDiaryGraphResponse.Daylist;
import com.mm.nithra.Response.SleepDiaryGraphResponse.Durationlist;

import java.util.List;

/** Gson model of a Weightgraph reply: the period's day labels and each day's weight. */
public class WeightTrackWeightResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("daylist")
    @Expose
    private List<Daylist> daylist;
    @SerializedName("durationlist")
    @Expose
    private List<Durationlist> durationlist;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Daylist> getDaylist() {
        return daylist;
    }

    public List<Durationlist> getDurationlist() {
        return durationlist;
    }
}
