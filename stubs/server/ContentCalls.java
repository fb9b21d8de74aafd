// Stand-in for the app's backend: the search, news, video, comment, message and other-screen calls (Search, News, Video, Comment, Message, Other DataRepositories).
package server;

import com.google.gson.JsonObject;

import java.util.Map;

class ContentCalls extends Area {

    ContentCalls(BackendServer server) {
        super(server, null);
    }

    @Override
    JsonObject answer(String method, Map<String, String> form) {
        switch (method) {
            default:
                return null;
        }
    }
}
