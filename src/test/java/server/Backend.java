package server;

import com.google.gson.JsonObject;

/**
 * Lets tests set up a case in the replacement backend's data.
 */
public final class Backend {

    private Backend() {
    }

    /** The seed data the server answers from; changes show in its next replies. */
    public static JsonObject data(BackendServer server) {
        return server.store().seed;
    }

    /** Back to the seed data, with nobody logged in: each test starts from there. */
    public static void reset(BackendServer server) {
        server.reset();
    }

    /** The file uploaded through Qiniu's form upload under this key, or null. */
    public static byte[] uploaded(BackendServer server, String key) {
        return server.uploaded(key);
    }
}
