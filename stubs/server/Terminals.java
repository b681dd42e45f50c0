package server;

import java.util.Map;

/** Endpoints of alarms, terminals and repairs. */
class Terminals extends Area {

    Terminals(SchoolServer s) {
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
