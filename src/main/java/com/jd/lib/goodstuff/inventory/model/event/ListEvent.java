/*
 * Event carrying one page of the list with its paging data. The event type is always
 * "inventoryList", and InventoryPresenter reads source and message to decide whether to show the
 * page.
 */
package com.jd.lib.goodstuff.inventory.model.event;

import com.jd.lib.goodstuff.inventory.model.entity.FloatIconEntity;
import com.jd.lib.goodstuff.inventory.model.entity.InventoryBaseEntity;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.common.entity.JumpEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the inventory list, tagged with the source (the page) that asked for it. Its message
 * is "SUCCESS", or none for a failure.
 */
public class ListEvent extends BaseEvent {
    public static final String SUCCESS = "SUCCESS";

    public String source;
    public JumpEntity searchJump;
    public String clk;
    public int biListSize;
    public String offSet;
    public String testId;
    public FloatIconEntity floatIcon;
    /**
     * Final and created empty, so even a failed page has a non-null, empty items list.
     */
    public final List<InventoryBaseEntity> items = new ArrayList<>();

    /**
     * Leaves the message null, which InventoryPresenter treats as a failure.
     */
    public ListEvent() {
        this(null);
    }

    public ListEvent(String message) {
        super("inventoryList", message);
    }
}
