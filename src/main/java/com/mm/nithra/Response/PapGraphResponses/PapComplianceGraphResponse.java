package com.mm.nithra.Response.PapGraphResponses;

import com.mm.nithra.Response.SleepDiaryGraphResponse.SleepDiaryGraphResponses;

/** Gson model of a Papcompliancegraph reply (each day's compliance): the members of every graph reply. */
public class PapComplianceGraphResponse extends SleepDiaryGraphResponses {
}
