package server;

import java.util.Map;

/** Endpoints of teaching bookings. */
class Bookings extends Area {

    Bookings(SchoolServer s) {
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
