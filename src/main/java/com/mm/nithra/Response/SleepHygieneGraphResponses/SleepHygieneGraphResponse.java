package com.mm.nithra.Response.SleepHygieneGraphResponses;

import com.mm.nithra.Response.SleepDiaryGraphResponse.SleepDiaryGraphResponses;

/** Gson model of a Sleephygienegraph reply (each day's points): the members of every graph reply. */
public class SleepHygieneGraphResponse extends SleepDiaryGraphResponses {
}
