package backend;

/** The backend stand-in's paths of one area of the app (see Backend). */
class WeightApi {

    static void register(Backend backend) {
    }
}
