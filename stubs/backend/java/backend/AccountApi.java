package backend;

import com.google.gson.JsonObject;

/** The backend stand-in's paths of one area of the app (see Backend): access keys and accounts. */
class AccountApi {

    static void register(Backend backend) {
        backend.route("Access", request -> {
            if (request.get("Authorization").isEmpty()) throw new Backend.Refused("Unauthorized");
            JsonObject reply = Backend.ok("Access Granted");
            reply.addProperty("key", backend.newKey());
            return reply;
        });
    }
}
