package server;

import java.util.Map;

/** Endpoints of fences, training places and classrooms. */
class Places extends Area {

    Places(SchoolServer s) {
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
