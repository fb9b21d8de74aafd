// Stand-in for the app's backend: the movie ticket order and payment calls (seats, orders, payment).
package server;

import com.google.gson.JsonObject;

import java.util.Map;

class TicketCalls extends Area {

    TicketCalls(BackendServer server) {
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
