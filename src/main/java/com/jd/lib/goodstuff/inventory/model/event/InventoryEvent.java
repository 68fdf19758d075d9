/*
 * Event for the result of a store or unstore request. Its possible outcomes are type constants
 * whose values equal their names.
 */
package com.jd.lib.goodstuff.inventory.model.event;

import com.weltetia.cleanmvp.common.BaseEvent;

/**
 * The answer to a store or unstore request: its type, and the stored content's id as message.
 */
public class InventoryEvent extends BaseEvent {
    public static final String MSG_TYPE_FOLLOW_SUCCESS = "MSG_TYPE_FOLLOW_SUCCESS";
    public static final String MSG_TYPE_HAS_FOLLOWED = "MSG_TYPE_HAS_FOLLOWED";
    public static final String MSG_TYPE_FOLLOW_ERROR = "MSG_TYPE_FOLLOW_ERROR";
    public static final String MSG_TYPE_ARTICLE_UFO = "MSG_TYPE_ARTICLE_UFO";

    /**
     * The stored content's id is passed as the message.
     */
    public InventoryEvent(String type, String message) {
        super(type, message);
    }
}
