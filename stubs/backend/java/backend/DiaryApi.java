package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;
import java.util.TreeMap;

/**
 * The backend stand-in's sleep diary paths (see Backend): each entry is stored per user as a
 * "diary" record with its date (dd-MM-yyyy, as the app shows it), the answers as sent, and the
 * hours in bed worked out from the bed and wake-up hour codes (20..24 for 8PM..12AM, 1..11 for
 * 1AM..11AM), which the list shows and the graph plots.
 */
class DiaryApi {

    static void register(Backend backend) {
        backend.route("Sleepdiary", request ->
                Backend.listing(Backend.newestFirst(backend.records(request.user("userid"), "diary"), "sddt"), request.page()));
        backend.route("Addsleepdiary", request -> {
            JsonObject record = new JsonObject();
            record.addProperty("id", backend.nextId());
            answer(record, request);
            backend.records(request.user("userid"), "diary").add(record);
            return Backend.ok("Sleep Diary Added Successfully");
        });
        backend.route("Editsleepdiary", request -> {
            answer(backend.record(request.user(), "diary", request.get("sd_id")), request);
            return Backend.ok("Sleep Diary Updated Successfully");
        });
        backend.route("Sleepdiarygraph", request -> {
            Map<LocalDate, String> hours = new TreeMap<>();
            for (JsonObject record : backend.records(request.user("userid"), "diary")) {
                if (!Backend.str(record, "calculateduration").isEmpty()) {
                    hours.put(Backend.date(Backend.str(record, "sddt")), Backend.str(record, "calculateduration"));
                }
            }
            return Backend.graph(request.get("type"), null, hours);
        });
    }

    /** Stores the request's date and answers on the record, with its hours in bed. */
    private static void answer(JsonObject record, Backend.Request request) {
        String date = Backend.date(request.get("startdt")).format(Backend.SHOWN);
        record.addProperty("entrydt", date);
        record.addProperty("sddt", date);
        record.addProperty("daytimenaps", request.get("daytimenaps"));
        record.addProperty("slepttime", request.get("slepttime"));
        record.addProperty("wakeuptime", request.get("wakeuptime"));
        record.addProperty("nightwakeup", request.get("nightwakeup"));
        record.addProperty("sleepduration", request.get("durationsleeptime"));
        record.addProperty("wassleep", request.get("wassleep"));
        record.addProperty("tablettaken", request.get("tablettaken"));
        record.addProperty("dosechange", request.get("dose"));
        record.addProperty("calculateduration", hoursInBed(request.get("slepttime"), request.get("wakeuptime")));
    }

    /** Whole hours from the bed hour code to the wake-up hour code, "" when either is missing. */
    private static String hoursInBed(String slept, String woke) {
        try {
            return String.valueOf((Integer.parseInt(woke) % 24 - Integer.parseInt(slept) % 24 + 24) % 24);
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
