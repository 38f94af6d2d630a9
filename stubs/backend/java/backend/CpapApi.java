package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's PAP paths (see Backend). The clinic enters each patient's machines in the
 * data section "pap": {email, id, product, date, startdt, ahi: [{date, ahi}], compliance: [{date,
 * compliance}]}, dates as yyyy-MM-dd or dd-MM-yyyy. Addpap stores the treatment start date on the
 * machine.
 */
class CpapApi {

    static void register(Backend backend) {
        backend.route("Paptreatment", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject machine : backend.sectionFor("pap", request.user("userid"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Backend.str(machine, "id"));
                row.addProperty("product", Backend.str(machine, "product"));
                row.addProperty("startdt", shown(Backend.str(machine, "startdt")));
                row.addProperty("date", shown(Backend.str(machine, "date")));
                rows.add(0, row);
            }
            return Backend.listing(rows, request.page());
        });
        backend.route("Addpap", request -> {
            JsonObject machine = machine(backend, request);
            machine.addProperty("startdt", Backend.date(request.get("startdt")).format(Backend.SHOWN));
            return Backend.ok("Treatment Start Date Updated");
        });
        backend.route("Paptreatmentahi", request -> listing(machine(backend, request), "ahi", request.page()));
        backend.route("Paptreatmentcompliance", request -> listing(machine(backend, request), "compliance", request.page()));
        backend.route("Papahigraph", request -> graph(machine(backend, request), "ahi", request.get("type")));
        backend.route("Papcompliancegraph", request -> graph(machine(backend, request), "compliance", request.get("type")));
    }

    /** The signed-in user's machine named by "cppid", or refused. */
    private static JsonObject machine(Backend backend, Backend.Request request) {
        for (JsonObject machine : backend.sectionFor("pap", request.user("userid"))) {
            if (Backend.str(machine, "id").equals(request.get("cppid"))) return machine;
        }
        throw new Backend.Refused("No Record Found");
    }

    /** The machine's values of a kind ("ahi" or "compliance"), oldest first. */
    private static List<JsonObject> values(JsonObject machine, String kind) {
        List<JsonObject> values = new ArrayList<>();
        JsonArray array = machine.has(kind) && machine.get(kind).isJsonArray() ? machine.getAsJsonArray(kind) : new JsonArray();
        for (JsonElement value : array) values.add(value.getAsJsonObject());
        values.sort(Comparator.comparing(value -> Backend.date(Backend.str(value, "date"))));
        return values;
    }

    private static JsonObject listing(JsonObject machine, String kind, int page) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> values = values(machine, kind);
        for (int i = 0; i < values.size(); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(i + 1));
            row.addProperty(kind, Backend.str(values.get(i), kind));
            row.addProperty("date", shown(Backend.str(values.get(i), "date")));
            rows.add(0, row);
        }
        return Backend.listing(rows, page);
    }

    /** Graph reply of the machine's values; "since starting treatment" starts at its start date. */
    private static JsonObject graph(JsonObject machine, String kind, String type) {
        Map<LocalDate, String> byDay = new LinkedHashMap<>();
        for (JsonObject value : values(machine, kind)) {
            byDay.put(Backend.date(Backend.str(value, "date")), Backend.str(value, kind));
        }
        String start = Backend.str(machine, "startdt");
        return Backend.graph(type, start.isEmpty() ? null : Backend.date(start), byDay);
    }

    private static String shown(String date) {
        return date.isEmpty() ? "" : Backend.date(date).format(Backend.SHOWN);
    }
}
