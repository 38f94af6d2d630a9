package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's paths of the clinical records (see Backend). The clinic enters them in the
 * data sections "medication", "investigation", "clinicalnotes" and "comorbidities", each entry with
 * the patient's "email", an "id" and its "date" (yyyy-MM-dd or dd-MM-yyyy). Each path pages the
 * user's entries newest first, every member the app reads as a string ("" when not entered) and
 * the date as dd-MM-yyyy. A medication's "prescription" text is served as a page, and the row
 * carries that page's address.
 */
class RecordsApi {

    private static final String[] MEDICATION = {"drug", "dose", "frequency", "days", "nextfollowupdate", "instruction", "prescription"};
    private static final String[] INVESTIGATION = {"inv_type", "inv_sleeplatency", "inv_remlatency",
            "inv_sleepefficiency", "inv_n1", "inv_n2", "inv_n3", "inv_rem", "inv_weakfulness", "inv_apnea",
            "inv_respiratory", "inv_remrelatedrdi", "inv_lowestoxygen", "inv_periodiclimb", "inv_meansleep",
            "inv_sleeponset", "inv_prolongedevents", "inv_sleepstudy", "inv_investigation"};
    private static final String[] NOTE = {"desc"};

    static void register(Backend backend) {
        backend.route("Medication", request -> {
            List<JsonObject> rows = rows(backend, request, "medication", MEDICATION);
            for (JsonObject row : rows) {
                if (Backend.str(row, "prescription").isEmpty()) continue;
                row.addProperty("prescription", backend.url() + "prescription?id=" + Backend.str(row, "id"));
            }
            return Backend.listing(rows, request.page());
        });
        backend.route("Investigation", request -> Backend.listing(rows(backend, request, "investigation", INVESTIGATION), request.page()));
        backend.route("Clinicalnotes", request -> Backend.listing(rows(backend, request, "clinicalnotes", NOTE), request.page()));
        backend.route("Comorbidies", request -> Backend.listing(rows(backend, request, "comorbidities", NOTE), request.page()));
        backend.page("/prescription", request -> {
            JsonObject entry = entry(backend, "medication", request.get("id"));
            if (entry == null) return "<html><body><p>Not found</p></body></html>";
            return "<html><body><h3>Prescription " + Backend.str(entry, "date") + "</h3><p>"
                    + Backend.str(entry, "drug") + " " + Backend.str(entry, "dose") + ", " + Backend.str(entry, "frequency")
                    + ", " + Backend.str(entry, "days") + " days</p><p>" + Backend.str(entry, "prescription") + "</p></body></html>";
        });
    }

    /** The user's entries of a data section as rows, newest first (the later entered first on a day). */
    private static List<JsonObject> rows(Backend backend, Backend.Request request, String section, String[] members) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject entry : Backend.newestFirst(backend.sectionFor(section, request.user("userid")), "date")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Backend.str(entry, "id"));
            row.addProperty("date", Backend.date(Backend.str(entry, "date")).format(Backend.SHOWN));
            for (String member : members) row.addProperty(member, Backend.str(entry, member));
            rows.add(row);
        }
        return rows;
    }

    /** The entry of a data section with that id, or null. */
    private static JsonObject entry(Backend backend, String section, String id) {
        for (JsonElement element : backend.section(section)) {
            if (Backend.str(element.getAsJsonObject(), "id").equals(id)) return element.getAsJsonObject();
        }
        return null;
    }
}
