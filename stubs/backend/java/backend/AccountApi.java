/*
 * Account routes read their parameters through Request.get, so a missing parameter counts as
 * empty. A Refused thrown in any route except Login becomes a status "false" reply with a
 * lowercase "message" member.
 */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * The backend stand-in's paths of one area of the app (see Backend): access keys and accounts.
 * Register adds a user, Login binds the key to the user, Logout unbinds it; the push token sent
 * by Gcmregister is kept on the user as "gcmkey"; a forgot-password mail is stored as the user's
 * "mail" record.
 */
class AccountApi {

    /** The user members that LoginResponse reads, besides status and Message. */
    private static final String[] LOGIN_MEMBERS = {"user", "userid", "email", "mobile", "gender", "dob",
            "occupation", "presentweight", "targetweight", "height", "countrycode",
            "user_sleepdiary_notification", "user_sleephygiene_notification", "user_appointment_notification",
            "user_changefilter_notification", "user_cleaningfilter_notification", "user_checkweight_notification",
            "user_checkmask_notification", "user_bookfollowup_notification", "user_profile_notification"};

    static void register(Backend backend) {
        backend.route("Access", request -> {
            if (request.get("Authorization").isEmpty()) throw new Backend.Refused("Unauthorized");
            JsonObject reply = Backend.ok("Access Granted");
            reply.addProperty("key", backend.newKey());
            return reply;
        });
        backend.route("Register", request -> {
            knownKey(backend, request);
            for (String name : new String[]{"name", "email", "mobile", "password"}) {
                if (request.get(name).trim().isEmpty()) throw new Backend.Refused("Enter the " + name);
            }
            if (backend.userByEmail(request.get("email")) != null) throw new Backend.Refused("Email Already Registered");
            JsonObject user = new JsonObject();
            user.addProperty("user", request.get("name").trim());
            for (String name : new String[]{"email", "mobile", "countrycode", "password"}) {
                user.addProperty(name, request.get(name));
            }
            for (String name : LOGIN_MEMBERS) {
                if (name.endsWith("_notification")) user.addProperty(name, "Y");
            }
            backend.addUser(user);
            return Backend.ok("Registered Successfully, Please Login");
        });
        // LoginResponse alone reads "Message", so Login answers its refusals itself.
        backend.route("Login", request -> {
            JsonObject reply = new JsonObject();
            try {
                knownKey(backend, request);
                JsonObject user = backend.userByEmail(request.get("loginname"));
                if (user == null || !Backend.str(user, "password").equals(request.get("loginpass"))) {
                    throw new Backend.Refused("Invalid Email or Password");
                }
                backend.keys.put(request.get("accesskey"), Backend.str(user, "userid"));
                reply.addProperty("status", "true");
                reply.addProperty("Message", "Welcome " + Backend.str(user, "user"));
                for (String name : LOGIN_MEMBERS) reply.addProperty(name, Backend.str(user, name));
            } catch (Backend.Refused refused) {
                reply.addProperty("status", "false");
                reply.addProperty("Message", refused.getMessage());
            }
            return reply;
        });
        backend.route("Forgotaccount", request -> {
            knownKey(backend, request);
            JsonObject user = backend.userByEmail(request.get("loginname"));
            if (user == null) throw new Backend.Refused("Email Not Registered");
            JsonObject mail = new JsonObject();
            mail.addProperty("id", backend.nextId());
            mail.addProperty("date", LocalDate.now().toString());
            mail.addProperty("to", Backend.str(user, "email"));
            mail.addProperty("subject", "Your password");
            mail.addProperty("text", "Your password is " + Backend.str(user, "password"));
            backend.records(user, "mail").add(mail);
            return Backend.ok("Your password has been sent to " + Backend.str(user, "email"));
        });
        backend.route("Gcmregister", request -> {
            JsonObject user = request.user();
            user.addProperty("gcmkey", request.get("gcmkey"));
            user.addProperty("usertype", request.get("usertype"));
            return Backend.ok("Registered Successfully");
        });
        backend.route("Logout", request -> {
            JsonObject user = request.user();
            if (Backend.str(user, "gcmkey").equals(request.get("gcmkey"))) user.remove("gcmkey");
            backend.keys.put(request.get("accesskey"), null);
            return Backend.ok("Logout Successfully");
        });
        backend.route("Changepassword", request -> {
            JsonObject user = request.user();
            if (!Backend.str(user, "password").equals(request.get("currentpass"))) {
                throw new Backend.Refused("Current Password is Wrong");
            }
            if (request.get("newpass").isEmpty()) throw new Backend.Refused("Enter the New Password");
            user.addProperty("password", request.get("newpass"));
            return Backend.ok("Password Changed Successfully");
        });
    }

    /** Refuses a key that Access did not issue. */
    private static void knownKey(Backend backend, Backend.Request request) {
        if (!backend.keys.containsKey(request.get("accesskey"))) throw new Backend.Refused("Invalid Access Key");
    }
}
