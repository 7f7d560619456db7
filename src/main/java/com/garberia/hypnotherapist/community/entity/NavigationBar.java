/*
 * Holds one tab of the forum thread list: an id and a title that fromJson reads from JSON.
 */
package com.garberia.hypnotherapist.community.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 交流圈的帖子列表的tab栏的实体类
 */
public class NavigationBar implements Serializable {

    private static final long serialVersionUID = -1992803911274899624L;
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "BBSHomeNavigationBar [id=" + id + ", title=" + title + "]";
    }

    /**
     * Null input gives null. A missing id becomes -1 and a missing title an empty string; a -1 id
     * would not pass the navigationBarId > 0 check in DataJson.toParams.
     */
    public static NavigationBar fromJson(JSONObject json) {
        NavigationBar bar = null;
        if (json == null) {
            return bar;
        }
        bar = new NavigationBar();
        bar.setId(json.optInt("id", -1));
        bar.setTitle(json.optString("title", ""));
        return bar;
    }

}
