package com.galtador.mjk.model.db;

import com.galtador.mjk.model.bean.RealmLikeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * DBHelper kept in memory: liked beans by id and the read news ids, for the life of this helper.
 */
public class RealmHelper implements DBHelper {

    private final Map<String, RealmLikeBean> likes = new LinkedHashMap<>();
    private final Set<Integer> newsIds = new HashSet<>();

    @Inject
    public RealmHelper() {
    }

    @Override
    public synchronized boolean queryLikeId(String id) {
        return likes.containsKey(id);
    }

    /**
     * A bean with an id already stored replaces the stored one.
     */
    @Override
    public synchronized void insertLikeBean(RealmLikeBean realmLikeBean) {
        likes.put(realmLikeBean.getId(), realmLikeBean);
    }

    /**
     * A liked bean gets nowTime as its time; an unliked one is removed.
     */
    @Override
    public synchronized void changeLikeTime(String id, long nowTime, boolean isLikeit) {
        RealmLikeBean bean = likes.get(id);
        if (bean == null) {
            return;
        }
        if (isLikeit) {
            bean.setTime(nowTime);
        } else {
            likes.remove(id);
        }
    }

    @Override
    public synchronized void deleteLikeBean(String id) {
        likes.remove(id);
    }

    /**
     * Newest like first.
     */
    @Override
    public synchronized List<RealmLikeBean> getLikeList() {
        List<RealmLikeBean> list = new ArrayList<>(likes.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    @Override
    public synchronized boolean queryNewsId(int newsId) {
        return newsIds.contains(newsId);
    }

    @Override
    public synchronized void insertNewsId(int newsId) {
        newsIds.add(newsId);
    }
}
