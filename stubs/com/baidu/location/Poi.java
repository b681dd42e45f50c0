/* Stand-in for the Baidu location SDK's Poi: a place near a fix. */
package com.baidu.location;

public class Poi {
    private final String id, name;
    private final double rank;

    public Poi(String id, String name, double rank) {
        this.id = id;
        this.name = name;
        this.rank = rank;
    }

    public String getName() {
        return name;
    }
}
