package backend;

import com.google.gson.JsonObject;


/**
 * The backend stand-in's paths of one area of the app (see Backend): the profile and the
 * notification settings, both kept on the user under the names that Login's reply carries.
 */
class ProfileApi {

    /** Notificationsettings' codes and the user's flag that each sets ("Y" until first set). */
    private static final String[][] FLAGS = {{"SD", "user_sleepdiary_notification"},
            {"SH", "user_sleephygiene_notification"}, {"AP", "user_appointment_notification"},
            {"CL", "user_cleaningfilter_notification"}, {"CH", "user_changefilter_notification"},
            {"CW", "user_checkweight_notification"}, {"CM", "user_checkmask_notification"},
            {"BF", "user_bookfollowup_notification"}, {"PR", "user_profile_notification"}};
    /** Profileupdate's query names and the user's members they set. */
    private static final String[][] PROFILE = {{"name", "user"}, {"email", "email"}, {"mobile", "mobile"},
            {"gender", "gender"}, {"countrycode", "countrycode"}, {"shift", "occupation"},
            {"startweight", "presentweight"}, {"targetweight", "targetweight"}, {"height", "height"}};

    static void register(Backend backend) {
        backend.route("Profileupdate", request -> {
            JsonObject user = request.user("id");
            JsonObject owner = backend.userByEmail(request.get("email"));
            if (owner != null && owner != user) throw new Backend.Refused("Email Already Registered");
            String dob = Backend.date(request.get("dob")).format(Backend.SHOWN);
            for (String[] member : PROFILE) user.addProperty(member[1], request.get(member[0]));
            user.addProperty("dob", dob);
            JsonObject profile = new JsonObject();
            profile.addProperty("username", Backend.str(user, "user"));
            for (String name : new String[]{"email", "mobile", "gender", "dob", "occupation", "presentweight",
                    "targetweight", "height", "countrycode"}) {
                profile.addProperty(name, Backend.str(user, name));
            }
            JsonObject reply = Backend.ok("Profile Updated Successfully");
            reply.add("user", profile);
            return reply;
        });
        backend.route("Notificationsettings", request -> {
            JsonObject user = request.user("id");
            String flag = null;
            for (String[] code : FLAGS) {
                if (code[0].equals(request.get("notificationtype"))) flag = code[1];
            }
            if (flag == null) throw new Backend.Refused("Invalid Notification Type");
            if (!request.get("status").matches("[YN]")) throw new Backend.Refused("Invalid Status");
            user.addProperty(flag, request.get("status"));
            JsonObject reply = Backend.ok("Notification Settings Updated");
            reply.add("user", flags(user));
            return reply;
        });
    }

    /** All nine notification flags of the user. */
    private static JsonObject flags(JsonObject user) {
        JsonObject flags = new JsonObject();
        for (String[] code : FLAGS) flags.addProperty(code[1], user.has(code[1]) ? Backend.str(user, code[1]) : "Y");
        return flags;
    }
}
