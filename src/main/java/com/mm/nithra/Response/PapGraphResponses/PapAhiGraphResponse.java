package com.mm.nithra.Response.PapGraphResponses;

import com.mm.nithra.Response.SleepDiaryGraphResponse.SleepDiaryGraphResponses;

/** Gson model of a Papahigraph reply (each day's AHI value): the members of every graph reply. */
public class PapAhiGraphResponse extends SleepDiaryGraphResponses {
}
