/*
 * Plain id and name pair with getters and setters; toString prints it under the label RemarkDTO
 * rather than its class name.
 */
package com.garberia.hypnotherapist.util.family;

public class SearchEntity {
    private int id;
    private String name;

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

    @Override
    public String toString() {
        return "RemarkDTO [id=" + id + ", Name=" + name + "]";
    }
}
