/*
 * Serializable pair of an int id and a name, with plain getters and setters and no declared
 * serialVersionUID.
 */
package com.garberia.hypnotherapist.util.family;

import java.io.Serializable;

public class ReminderEntry implements Serializable {

    private String name;

    private int id;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
