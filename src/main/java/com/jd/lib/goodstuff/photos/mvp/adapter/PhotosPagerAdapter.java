/*
 * Serves the atlas entries as pager pages, one PhotosPageFragment per entry, created on demand by
 * FragmentStatePagerAdapter. How each entry type is shown, including the trailing more-atlases
 * page, is left to the fragment.
 */
package com.jd.lib.goodstuff.photos.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jd.lib.goodstuff.photos.model.entity.PhotosBaseEntity;
import com.jd.lib.goodstuff.photos.view.fragment.PhotosPageFragment;

import java.util.List;

/**
 * A page for each entry of the atlas.
 */
public class PhotosPagerAdapter extends FragmentStatePagerAdapter {
    private final List<PhotosBaseEntity> photos;

    public PhotosPagerAdapter(FragmentManager manager, List<PhotosBaseEntity> photos) {
        super(manager);
        // The list is stored as given, and getCount follows its current size.
        this.photos = photos;
    }

    @Override
    public Fragment getItem(int position) {
        return PhotosPageFragment.newInstance(photos.get(position));
    }

    @Override
    public int getCount() {
        return photos.size();
    }
}
