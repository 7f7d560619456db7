/*
 * Serializable data holder for one recommended item on the forum home screen: an id, title,
 * subtitle, two image URL strings and a recommend flag. Each field has a plain getter and setter
 * with no validation.
 */
package com.garberia.hypnotherapist.fourm.entity;

import java.io.Serializable;

/**
 * 论坛首页推荐资讯的DTO对象
 */
public class BBSHomeRecommendInfoDTO implements Serializable{

    /**
     * Fixed at 1, so serialized instances stay readable as long as the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    private String title;
    private String subtitle;
    private String img_url;
    private String head_bg_url;
    private boolean is_recommend;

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
    public String getSubtitle() {
        return subtitle;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * The getter name keeps the field name is_recommend and adds the usual boolean "is" prefix.
     */
    public boolean isIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getHead_bg_url() {
        return head_bg_url;
    }

    public void setHead_bg_url(String head_bg_url) {
        this.head_bg_url = head_bg_url;
    }

    @Override
    public String toString() {
        // Lists all six fields; null strings print as null.
        return "BBSHomeRecommendInfoDTO [id=" + id + ", title=" + title
                + ", subtitle=" + subtitle + ", img_url=" + img_url
                + ", head_bg_url=" + head_bg_url + ", is_recommend="
                + is_recommend + "]";
    }


}
