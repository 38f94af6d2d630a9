package com.mm.nithra.Response.WeightTrackGraphResponses;

import com.mm.nithra.Response.SleepDiaryGraphResponse.SleepDiaryGraphResponses;

/** Gson model of a Weightgraph reply (each day's weight): the members of every graph reply. */
public class WeightTrackWeightResponse extends SleepDiaryGraphResponses {
}
