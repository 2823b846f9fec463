/*
 * Realm-stored record of a liked item with id, title, type, image, url and time, and also
 * Serializable so it can be passed outside the database. DBHelper works in these objects for
 * inserting, changing the time of, deleting, looking up and listing likes.
 */
package com.galtador.mjk.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class RealmLikeBean extends RealmObject implements Serializable {
    /**
     * Realm uses id as the primary key, so each stored record needs its own distinct id.
     */
    @PrimaryKey
    private String id;
    private String title;
    private int type;
    private String image;
    private String url;
    /**
     * Kept as a long; DBHelper.changeLikeTime supplies its new value as the long nowTime.
     */
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getTitle() {
        return title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
