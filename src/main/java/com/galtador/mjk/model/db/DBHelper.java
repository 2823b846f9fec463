package com.galtador.mjk.model.db;

import com.galtador.mjk.model.bean.RealmLikeBean;

import java.util.List;

/**
 * Liked items are keyed by a string id. News ids are ints and are queried and inserted through
 * their own methods, so the two id types never mix.
 */
public interface DBHelper {

    /**
     * 根据新闻或描述信息Id判断是否在数据库中
     */
    boolean queryLikeId(String id);


    /**
     * 向数据库中插入数据
     *
     * @param realmLikeBean 实体类
     */
    void insertLikeBean(RealmLikeBean realmLikeBean);

    /**
     * 根据ID修改喜欢时间
     *
     * @param id       ID
     * @param nowTime  时间
     * @param isLikeit 是否喜欢
     */

    void changeLikeTime(String id, long nowTime, boolean isLikeit);


    /**
     * 根据ID删除数据
     *
     * @param id
     */
    void deleteLikeBean(String id);


    /**
     * 获取数据库中存储的喜欢列表
     *
     * @return List<RealmLikeBean>
     */
    List<RealmLikeBean> getLikeList();

    /**
     * 根据新闻ID判断是否在数据库中
     */
    boolean queryNewsId(int newsId);


    /**
     * 向数据库中插入数据
     *
     * @param newsId 新闻ID
     */
    void insertNewsId(int newsId);


}
