/*
 * Handles a tap on one of the three head banner images. It first runs the entry's jump; then, if
 * the entry has a jump, it sends a click event whose page id depends on the banner's slot and
 * whose extra value packs one parameter taken from the jump.
 */
package com.jd.lib.goodstuff.inventory.ui.adapter;

import android.view.View;

import com.jd.lib.goodstuff.inventory.model.entity.InventoryHeadEntity;
import com.weltetia.common.entity.JumpEntity;
import com.weltetia.common.jump.JumpUtil;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class HeadClickListener implements View.OnClickListener {
    final InventoryViewHolder owner;
    final InventoryHeadEntity.HeadContent content;
    final int index;

    HeadClickListener(InventoryViewHolder owner, InventoryHeadEntity.HeadContent content, int index) {
        this.owner = owner;
        this.content = content;
        this.index = index;
    }

    public final void onClick(View v) {
        // A failing jump is swallowed so the click is still recorded below.
        try {
            JumpUtil.execJump(owner.context, content.jump, 4);
        } catch (Exception e) {

        }

        if (content.jump != null) {
            final JumpEntity info = content.jump;
            // The three slots hold the url, the detail id and the article id, joined with
            // underscores: des "inventoryDetail" with id 42 gives "_42_", and any other des value
            // gives "__".
            String extra[] = new String[]{"", "", ""};
            Object value;
            switch (info.des) {
                case "faxian_article":
                    value = info.getParamValue("id");
                    extra[2] = (value == null ? "" : String.valueOf(value));
                    break;
                case "inventoryDetail":
                    value = info.getParamValue("id");
                    extra[1] = (value == null ? "" : String.valueOf(value));
                    break;
                case "m":
                    value = info.getParamValue("url");
                    extra[0] = (value == null ? "" : String.valueOf(value));
                    break;
                default:
                    break;
            }
            // index picks the left, middle or right page id, so it must be 0, 1 or 2.
            String[] pgid = new String[]{"Discover_ListBannerLeft", "Discover_ListBannerMiddle", "Discover_ListBannerRight"};
            JDMtaUtils.onClickWithPageId(owner.itemView.getContext(), pgid[index],
                    "com.weltetia.app.mall.inventory.view.activity.InventoryActivity", extra[0] + "_" + extra[1] + "_" + extra[2], "DiscoverList");
        }
    }
}
