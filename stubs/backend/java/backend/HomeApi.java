package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The backend stand-in's paths of one area of the app (see Backend): the home screen. The app
 * store can't be had here, so this serves a store page for HomePage's version check, holding the
 * newest release listed for the package in the data section "store_releases".
 */
class HomeApi {

    static void register(Backend backend) {
        backend.page("/store/apps/details", request -> {
            JsonObject latest = null;
            for (JsonElement release : backend.section("store_releases")) {
                if (Backend.str(release.getAsJsonObject(), "id").equals(request.get("id"))) latest = release.getAsJsonObject();
            }
            if (latest == null) return "<html><body><p>Not found</p></body></html>";
            // the version sits where the app's selector looks: the 4th detail, its value span
            return "<html><body><div>" + detail("Package", Backend.str(latest, "id"))
                    + detail("Updated", Backend.str(latest, "updated"))
                    + detail("Size", Backend.str(latest, "size"))
                    + detail("Current Version", Backend.str(latest, "version")) + "</div></body></html>";
        });
    }

    private static String detail(String label, String value) {
        return "<div class=\"hAyfc\"><div>" + label + "</div><span><div><span>" + value + "</span></div></span></div>";
    }
}
