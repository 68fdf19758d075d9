/*
 * Event carrying a detail load's result. itemId is fixed at construction, so
 * InventoryDetailPresenter can drop events meant for another screen; the other fields are filled
 * in afterwards.
 */
package com.jd.lib.goodstuff.inventory.model.event;

import com.jd.lib.goodstuff.inventory.model.entity.InventoryDetailEntity;
import com.weltetia.cleanmvp.common.BaseEvent;

/**
 * The outcome of one detail load, for the inventory id that was asked for: its status as message
 * (InventoryStatus.Detail), and on success the entity and the page's counts and flags.
 */
public class DetailEvent extends BaseEvent {
    public final String itemId;
    public InventoryDetailEntity entity;
    public boolean hasShare;
    public boolean hasStore;
    public int subPosition;
    public int style;
    public boolean enjoyed;
    public int enjoyNum;
    public int shareCount;
    public boolean giftShare;

    /**
     * type and message go straight to BaseEvent. A null itemId is accepted, and the presenter
     * treats it as no match.
     */
    public DetailEvent(String type, String message, String itemId) {
        super(type, message);
        this.itemId = itemId;
    }
}
