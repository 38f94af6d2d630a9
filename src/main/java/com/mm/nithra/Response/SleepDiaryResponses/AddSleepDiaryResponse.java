package com.mm.nithra.Response.SleepDiaryResponses;

/**
 * Gson model of an Addsleepdiary reply. It has the edit reply's members, so the entry screen reads
 * both replies the same way.
 */
public class AddSleepDiaryResponse extends EditSleepDiaryResponse {
}
