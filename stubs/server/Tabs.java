package server;

import java.util.Map;

/** Endpoints of the statistics and mine tabs, version update and push. */
class Tabs extends Area {

    Tabs(SchoolServer s) {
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
