package server;

import java.util.Map;

/** Endpoints of prices, evaluations, complaints and unread messages. */
class Prices extends Area {

    Prices(SchoolServer s) {
        super(s);
    }

    @Override
    Object answer(String name, Map<String, String> p) {
        switch (name) {
            default:
                return SchoolServer.UNKNOWN;
        }
    }
}
