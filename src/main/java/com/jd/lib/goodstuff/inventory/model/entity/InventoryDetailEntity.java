/*
 * Plain data holder for an inventory detail, with public fields and no behaviour. skus and
 * recommend stay raw JSON arrays, which readers walk themselves.
 */
package com.jd.lib.goodstuff.inventory.model.entity;

import com.jd.framework.json.JDJSONArray;
import com.weltetia.common.entity.JumpEntity;

/**
 * One inventory's detail: pictures (relative to imghost), texts, author, its SKUs and recommended
 * inventories as the response holds them, and its vote.
 */
public class InventoryDetailEntity {
    public String id;
    public String imghost;
    public String inventoryImg;
    public String authorInventoryNum;
    public String mainTitle;
    public String authorPic;
    public String authorId;
    public String authorName;
    public String style;
    public String authorSynopsis;
    public String summary;
    public int hasLiked;
    public int hiddenTabBar;
    public int hasfollowed;
    public String description;
    public String unionId;
    public String shareUrl;
    public String pin;
    /**
     * ExposureTracker reads each entry as an object and takes its "sku" string, skipping entries
     * that are not objects.
     */
    public JDJSONArray skus;
    public JDJSONArray recommend;
    public String followNums;
    public JumpEntity authorJump;
    public Vote vote;

    /** The inventory's vote, when it has one. */
    public static class Vote {
    }
}
