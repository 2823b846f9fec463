package com.galtador.mjk.model.bean;

import io.realm.RealmLikeBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Liked entry stored by Realm. The id is the primary key, so a second bean with the same id
 * conflicts with the stored row. Whether that replaces the row or fails depends on the insert call
 * used.
 */
public class RealmLikeBean extends RealmObject implements Serializable, RealmLikeBeanRealmProxyInterface {
    @PrimaryKey
    private String id;
    private String title;
    /**
     * The type is a bare int, and no range is enforced here.
     */
    private int type;
    private String image;
    private String url;
    private long time;

    public RealmLikeBean() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public accessors go through realmGet$ and realmSet$ so that a Realm proxy subclass can
     * override those methods and act on the managed row instead of these fields.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }


    public String getTitle() {
        return realmGet$title();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public long getTime() {
        return realmGet$time();
    }

    public void setTime(long time) {
        realmSet$time(time);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    /**
     * On an unmanaged instance these read and write only the plain Java fields.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
