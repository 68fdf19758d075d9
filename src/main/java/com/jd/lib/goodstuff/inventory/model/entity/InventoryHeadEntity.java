/*
 * Holds the banners at the top of the list's first page and reports view type 3 for the list's
 * item types.
 */
package com.jd.lib.goodstuff.inventory.model.entity;

import com.weltetia.common.entity.JumpEntity;

import java.util.List;

/**
 * The head banners of the list's first page (type 3).
 */
public class InventoryHeadEntity extends InventoryBaseEntity {
    public List<HeadContent> headContents;

    /** One banner: its picture and where it leads. */
    public static class HeadContent {
        public String img;
        public JumpEntity jump;
    }

    @Override
    public int getType() {
        return 3;
    }
}
