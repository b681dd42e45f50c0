package server;

import java.util.Map;

/** Endpoints of coaches, assessors and safety officers. */
class Coaches extends Area {

    Coaches(SchoolServer s) {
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
