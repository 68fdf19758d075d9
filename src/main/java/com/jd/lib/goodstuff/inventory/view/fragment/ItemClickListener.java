/*
 * Dispatches row taps by the type of the view's tag. The last-read marker reloads page one through
 * the owning fragment. An inventory either follows its jump or opens its detail through the
 * fragment's navigator, and its click is then logged. Tags of any other type are ignored.
 */
package com.jd.lib.goodstuff.inventory.view.fragment;

import android.view.View;

import com.jd.lib.goodstuff.inventory.model.entity.InventoryEntity;
import com.jd.lib.goodstuff.inventory.model.event.ListEvent;
import com.jd.lib.goodstuff.inventory.model.loader.InventoryPageLoader;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * A tapped row: an inventory opens its detail (the photo style follows its jump), the last-read
 * marker loads page one again.
 */
final class ItemClickListener implements View.OnClickListener {
    private final InventoryFragment owner;
    private final ListEvent firstPage;

    ItemClickListener(InventoryFragment owner, ListEvent firstPage) {
        this.owner = owner;
        this.firstPage = firstPage;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof InventoryPageLoader.LastReadEntity) {
            owner.resetToFirstPage();
        } else if (tag instanceof InventoryEntity) {
            InventoryEntity item = (InventoryEntity) tag;
            if (16 == item.subPosition) {
                owner.getNavigator().follow(owner.getActivity(), item.jump);
            } else {
                owner.getNavigator().openDetail(owner.getActivity(), item.id, item.testId);
            }
            // The click parameter joins id, position and the clk of the page this listener was
            // built with, using underscores: id a1, position 3 and clk x give "a1_3_x".
            JDMtaUtils.onClickWithPageId(owner.getContext(), "Discover_ListContent",
                    "com.weltetia.app.mall.inventory.view.activity.InventoryActivity",
                    item.id + "_" + item.position + "_" + firstPage.clk, "DiscoverList");
        }
    }
}
