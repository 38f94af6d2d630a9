package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's paths of one area of the app (see Backend): the questions of the sleep
 * disorder screening, the lifestyle screening and the feedback form (data sections
 * "sleepquestionnaire", "lifestylequestionnaire", "feedbackquestions") and the answers, stored
 * per user.
 */
class QuestionnaireApi {

    static void register(Backend backend) {
        backend.route("Sleepquestionnaire", request -> listing(request, backend.section("sleepquestionnaire")));
        backend.route("Lifestylequestionnaire", request -> listing(request, backend.section("lifestylequestionnaire")));
        backend.route("Feedbackquestions", request -> listing(request, backend.section("feedbackquestions")));

        backend.route("Addsleepquestionnaire", request -> {
            JsonObject user = request.user();
            List<String> known = new ArrayList<>();
            for (JsonElement category : backend.section("sleepquestionnaire")) {
                for (JsonElement question : category.getAsJsonObject().getAsJsonArray("questions")) {
                    known.add(Backend.str(question.getAsJsonObject(), "que_id"));
                }
            }
            List<String> ticked = split(request.get("questions"));
            if (ticked.isEmpty()) throw new Backend.Refused("Please Select the Questions");
            if (!known.containsAll(ticked)) throw new Backend.Refused("Invalid Question");
            JsonObject answer = answer(backend, ticked, null, "");
            backend.records(user, "sleepquestionnaire").add(answer);
            return Backend.ok("Sleep Disorder Questionnaire Submitted (" + ticked.size() + " symptoms)");
        });

        backend.route("Addlifestylequestionnaire", request -> {
            JsonObject user = request.user();
            List<String> answers = split(request.get("answers"));
            if (answers.isEmpty()) throw new Backend.Refused("Please Answer the Questions");
            backend.records(user, "lifestylequestionnaire").add(answer(backend, split(request.get("questions")), answers, request.get("points")));
            return Backend.ok("Lifestyle Screening Submitted, Score " + request.get("points"));
        });

        backend.route("Addfeedback", request -> {
            JsonObject user = request.user();
            List<String> answers = split(request.get("answers"));
            if (answers.isEmpty()) throw new Backend.Refused("Please Rate the Questions");
            backend.records(user, "feedback").add(answer(backend, split(request.get("questions")), answers, request.get("points")));
            return Backend.ok("Thank You for Your Feedback, " + Backend.str(user, "user"));
        });
    }

    private static JsonObject listing(Backend.Request request, JsonArray rows) {
        request.user();
        JsonObject reply = Backend.ok(rows.size() == 0 ? "No Data Found" : "Success");
        reply.add("listing", rows);
        return reply;
    }

    /** "a,b,c," as the app sends it, without the empty last item. */
    private static List<String> split(String list) {
        List<String> items = new ArrayList<>();
        for (String item : list.split(",")) {
            if (!item.trim().isEmpty()) items.add(item.trim());
        }
        return items;
    }

    private static JsonObject answer(Backend backend, List<String> questions, List<String> answers, String points) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", backend.nextId());
        answer.addProperty("date", LocalDate.now().toString());
        answer.add("questions", backend.gson.toJsonTree(questions));
        if (answers != null) answer.add("answers", backend.gson.toJsonTree(answers));
        answer.addProperty("points", points);
        return answer;
    }
}
