package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's weight paths (see Backend). Addweight stores {id, entrydt, weight} as the
 * user's "weight" records; each reply computes the BMI from the weight and the user's stored
 * height (cm).
 */
class WeightApi {

    static void register(Backend backend) {
        backend.route("Weight", request -> {
            JsonObject user = request.user("userid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject entry : newestFirst(backend, user)) {
                JsonObject row = entry.deepCopy();
                row.addProperty("bmi", bmi(user, entry));
                rows.add(row);
            }
            return Backend.listing(rows, request.page());
        });
        backend.route("Addweight", request -> {
            JsonObject user = request.user("userid");
            LocalDate date = Backend.date(request.get("startdt"));
            double weight;
            try {
                weight = Double.parseDouble(request.get("weight"));
            } catch (NumberFormatException e) {
                throw new Backend.Refused("Enter Weight");
            }
            if (weight <= 0) throw new Backend.Refused("Invalid Weight");
            JsonObject entry = new JsonObject();
            entry.addProperty("id", backend.nextId());
            entry.addProperty("entrydt", date.format(Backend.SHOWN));
            entry.addProperty("weight", request.get("weight"));
            backend.records(user, "weight").add(entry);
            return Backend.ok("Weight Added Successfully");
        });
        backend.route("Weightgraph", request -> graph(backend, request, false));
        backend.route("Bmigraph", request -> graph(backend, request, true));
    }

    /** The user's weights by entry date, newest first (the later one first on the same day). */
    private static List<JsonObject> newestFirst(Backend backend, JsonObject user) {
        return Backend.newestFirst(backend.records(user, "weight"), "entrydt");
    }

    /** weight / height(m)², "" when the height is not known. */
    private static String bmi(JsonObject user, JsonObject entry) {
        double height;
        try {
            height = Double.parseDouble(Backend.str(user, "height")) / 100;
        } catch (NumberFormatException e) {
            return "";
        }
        if (height <= 0) return "";
        return String.format(Locale.US, "%.1f", Double.parseDouble(Backend.str(entry, "weight")) / (height * height));
    }

    /** Each day's weight or BMI (the day's latest entry); "since starting" starts at the first. */
    private static JsonObject graph(Backend backend, Backend.Request request, boolean bmi) {
        JsonObject user = request.user("userid");
        List<JsonObject> entries = newestFirst(backend, user);
        Map<LocalDate, String> byDay = new LinkedHashMap<>();
        for (int i = entries.size() - 1; i >= 0; i--) {
            String value = bmi ? bmi(user, entries.get(i)) : Backend.str(entries.get(i), "weight");
            if (!value.isEmpty()) byDay.put(Backend.date(Backend.str(entries.get(i), "entrydt")), value);
        }
        return Backend.graph(request.get("type"), null, byDay);
    }
}
