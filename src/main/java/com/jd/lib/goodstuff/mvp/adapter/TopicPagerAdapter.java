/*
 * Supplies one TopicDetailFragment per TopicDetailEntity. FragmentStatePagerAdapter calls getItem
 * only when a page's fragment has to be created, and each fragment receives the whole list and the
 * topic along with its own position.
 */
package com.jd.lib.goodstuff.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jd.lib.goodstuff.model.entity.TopicEntity;
import com.jd.lib.goodstuff.model.entity.singleproduct.TopicDetailEntity;
import com.jd.lib.goodstuff.view.fragment.TopicDetailFragment;

import java.util.ArrayList;

/**
 * A topic page for each of its products.
 */
public class TopicPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<TopicDetailEntity> entities;
    private final TopicEntity topic;

    public TopicPagerAdapter(FragmentManager manager, ArrayList<TopicDetailEntity> entities, TopicEntity topic) {
        super(manager);
        this.entities = entities;
        this.topic = topic;
    }

    @Override
    public Fragment getItem(int position) {
        // Inside the fragment, the position selects the page's entity. The list is the one given
        // to the constructor, stored as passed.
        return TopicDetailFragment.newInstance(position, entities, topic);
    }

    @Override
    public int getCount() {
        return entities.size();
    }
}
