package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/** The backend stand-in's paths of one area of the app (see Backend): booking requests. */
class BookingApi {

    static void register(Backend backend) {
        backend.route("Bookappointment", request -> {
            JsonObject user = request.user();
            String kind;
            switch (request.get("type")) {
                case "SC": kind = "Sleep Consultation"; break;
                case "DC": kind = "Diet Consultation"; break;
                case "SS": kind = "Sleep Study"; break;
                default: throw new Backend.Refused("Invalid Appointment Type");
            }
            JsonObject booking = new JsonObject();
            booking.addProperty("id", backend.nextId());
            booking.addProperty("date", LocalDate.now().toString());
            for (String name : new String[]{"type", "name", "email", "phone", "description", "typeofappointment", "age"}) {
                booking.addProperty(name, request.get(name));
            }
            backend.records(user, "appointments").add(booking);
            return Backend.ok("Your " + kind + " request (" + request.get("typeofappointment") + ") for "
                    + request.get("name") + " is booked. The clinic will call you to confirm the time.");
        });
    }
}
