package server;

import java.util.Map;

/** One area's endpoints of the school server stand-in, with its seed file (its lower-case name).json. */
abstract class Area {

    final SchoolServer s;

    Area(SchoolServer s) {
        this.s = s;
    }

    /** The body of a successful answer, or SchoolServer.UNKNOWN when the endpoint is not this area's. */
    abstract Object answer(String name, Map<String, String> p);
}
