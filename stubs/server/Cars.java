package server;

import java.util.Map;

/** Endpoints of cars. */
class Cars extends Area {

    Cars(SchoolServer s) {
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
