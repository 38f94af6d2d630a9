package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The backend stand-in's sleep hygiene paths (see Backend): the questions come from the data
 * section "hygiene_questions"; each assessment is stored per user as a "hygiene" record with its
 * date, its answers by question id and its points.
 */
class HygieneApi {

    static void register(Backend backend) {
        backend.route("Sleephygiene", request -> {
            request.user();
            JsonObject reply = Backend.ok("Success");
            reply.add("listing", backend.section("hygiene_questions"));
            return reply;
        });
        backend.route("Sleephygienelist", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : Backend.newestFirst(backend.records(request.user("userid"), "hygiene"), "hadt")) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Backend.str(record, "id"));
                row.addProperty("entrydt", Backend.str(record, "hadt"));
                row.addProperty("hadt", Backend.str(record, "hadt"));
                row.addProperty("points", Backend.str(record, "points"));
                rows.add(row);
            }
            return Backend.listing(rows, request.page());
        });
        backend.route("Addsleephygiene", request -> {
            JsonObject record = new JsonObject();
            record.addProperty("id", backend.nextId());
            record.addProperty("hadt", Backend.date(request.get("startdt")).format(Backend.SHOWN));
            answer(record, request);
            backend.records(request.user(), "hygiene").add(record);
            return Backend.ok("Sleep Hygiene Added Successfully");
        });
        backend.route("Sleephygieneview", request -> {
            JsonObject record = backend.record(request.user(), "hygiene", request.get("ha_id"));
            JsonArray rows = new JsonArray();
            for (JsonElement element : backend.section("hygiene_questions")) {
                JsonObject row = element.getAsJsonObject().deepCopy();
                row.addProperty("answer", Backend.str(record.getAsJsonObject("answers"), Backend.str(row, "que_id")));
                rows.add(row);
            }
            JsonObject reply = Backend.ok("Success");
            reply.add("listing", rows);
            return reply;
        });
        // The assessment keeps its date: the edit screen sends yesterday as startdt whatever the
        // entry's day, and the list allows editing only on the entry's own day.
        backend.route("Editsleephygiene", request -> {
            answer(backend.record(request.user(), "hygiene", request.get("ha_id")), request);
            return Backend.ok("Sleep Hygiene Updated Successfully");
        });
        backend.route("Sleephygienegraph", request -> {
            Map<LocalDate, String> points = new TreeMap<>();
            for (JsonObject record : backend.records(request.user("userid"), "hygiene")) {
                points.put(Backend.date(Backend.str(record, "hadt")), Backend.str(record, "points"));
            }
            return Backend.graph(request.get("type"), null, points);
        });
    }

    /** Stores the request's answers by question id (paired in the order sent) and its points. */
    private static void answer(JsonObject record, Backend.Request request) {
        String[] questions = request.get("questions").split(",");
        String[] answers = request.get("answers").split(",");
        JsonObject byQuestion = new JsonObject();
        for (int i = 0; i < questions.length && i < answers.length; i++) {
            byQuestion.addProperty(questions[i].trim(), answers[i].trim());
        }
        record.add("answers", byQuestion);
        record.addProperty("points", request.get("points"));
    }
}
