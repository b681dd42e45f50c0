/* Stand-in for the 7moor IM SDK's Peer: a customer-service group (id and name). */
package com.moor.imkf.model.entity;

import java.io.Serializable;

public class Peer implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String id;
    private final String name;

    public Peer(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
