/*
 * Carries one page answer from GoodStuffListController to its subscribers and back into
 * collectEntities.
 */
package com.jd.lib.goodstuff.model.result;

import com.jd.lib.goodstuff.model.entity.GoodStuffBaseEntity;
import com.jd.lib.goodstuff.model.entity.NiceGoodsBannerEntity;
import com.weltetia.cleanmvp.common.BaseEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the feed: its message (ResponseCodes.Status), the header banners, the footer data
 * and the page's cards. requestedPage is the page that was asked for.
 */
public class ListResult extends BaseEvent {
    /**
     * Lets finish and collectEntities tell page one, which replaces the list, from later pages,
     * even when the page failed.
     */
    public final int requestedPage;
    /**
     * Starts empty rather than null, as entities does, so a failure result can be read without
     * null checks.
     */
    public List<NiceGoodsBannerEntity> headerData = new ArrayList<>();
    public String footerData;
    public final List<GoodStuffBaseEntity> entities = new ArrayList<>();

    public ListResult(String message, int requestedPage) {
        super("goodStuffList", message);
        this.requestedPage = requestedPage;
    }
}
