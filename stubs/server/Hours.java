package server;

import java.util.Map;

/** Endpoints of training-hours review, offline payments and registration sites. */
class Hours extends Area {

    Hours(SchoolServer s) {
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
