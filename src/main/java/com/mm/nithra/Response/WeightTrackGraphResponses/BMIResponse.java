package com.mm.nithra.Response.WeightTrackGraphResponses;

import com.mm.nithra.Response.SleepDiaryGraphResponse.SleepDiaryGraphResponses;

/** Gson model of a Bmigraph reply (each day's BMI): the members of every graph reply. */
public class BMIResponse extends SleepDiaryGraphResponses {
}
