/*
 * List item data for one inventory. It is a public-field holder whose only behaviour is reporting
 * view type 1, which sets it apart from head banners (3), the footer (2) and the last-read marker
 * (4).
 */
package com.jd.lib.goodstuff.inventory.model.entity;

import com.weltetia.common.entity.JumpEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * An inventory of the list (type 1). subPosition 16 is the photo style (title, skuImgs, jump),
 * any other the summary style.
 */
public class InventoryEntity extends InventoryBaseEntity {
    /**
     * InventoryPageLoader matches inventories across a pull refresh by this id.
     */
    public String id;
    public String type;
    public String mainTitle;
    public String subTitle;
    public String desc;
    public String picNum;
    public int subPosition;
    public String testId;
    public String pageViewStr;
    public String skuNumStr;
    public JumpEntity jump;
    /**
     * Starts as an empty list, so readers can iterate it even when no summaries are set.
     */
    public List<String> summaryList = new ArrayList<>();
    public String tagImgUrl;
    public String authorPic;
    public String authorName;
    public String publishTime;
    public String pageView;
    public String goodsNum;
    /** The item's place among the list's inventories, the head banners not counted. */
    public int position;

    @Override
    public int getType() {
        return 1;
    }
}
