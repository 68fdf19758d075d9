/*
 * Each tap asks the activity's presenter again for the topic whose id owner.topic holds at tap
 * time.
 */
package com.jd.lib.goodstuff.view.activity;

import android.view.View;

/**
 * The error view's retry: requests the topic again.
 */
final class TopicErrorRetryListener implements View.OnClickListener {
    private final TopicDetailActivity owner;

    TopicErrorRetryListener(TopicDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.getPresenter().requestTopicDetail(owner.topic.id);
    }
}
