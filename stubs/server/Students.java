package server;

import java.util.Map;

/** Endpoints of students and enrolment. */
class Students extends Area {

    Students(SchoolServer s) {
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
