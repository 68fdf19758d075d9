/*
 * Driven by TopicDetailPresenter: the topic's entities, one per pager page, or the error view when
 * the load fails.
 */
package com.jd.lib.goodstuff.mvp.view;

import com.jd.lib.goodstuff.model.entity.singleproduct.TopicDetailEntity;

import java.util.List;

/**
 * The topic detail screen.
 */
public interface TopicDetailView {
    void showTopicList(List<TopicDetailEntity> entities);

    void showErrorView();

    void showProgress();

    void hideProgress();
}
