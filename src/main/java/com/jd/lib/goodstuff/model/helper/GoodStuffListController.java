/*
 * Fetches feed pages one at a time and keeps the running card list. showPageOne and showNextPage
 * both go through request, which marks loading, shows the loading footer and sends the query. The
 * listener parses the answer, and finish clears loading, advances page, sets the footer and posts
 * the ListResult. collectEntities merges a posted result's cards into the list the screen shows.
 */
package com.jd.lib.goodstuff.model.helper;

import android.os.Bundle;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.goodstuff.model.ResponseCodes;
import com.jd.lib.goodstuff.model.entity.GoodStuffBaseEntity;
import com.jd.lib.goodstuff.model.entity.NiceGoodsBannerEntity;
import com.jd.lib.goodstuff.model.entity.SingleProductEntity;
import com.jd.lib.goodstuff.model.entity.TopicEntity;
import com.jd.lib.goodstuff.model.result.ListResult;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.widget.custom.CustomListFooterView;
import com.weltetia.common.widget.custom.CustomPageLoaderRecyclerView;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.ArrayList;

/**
 * Page loader of the feed. page is the next page to ask for: 2 right after page one resolves. Each
 * response is posted as a ListResult; the footer follows: loading, then more, the end after an
 * empty later page, empty after an empty page one, or failed.
 */
public class GoodStuffListController extends BaseInteractor implements CustomPageLoaderRecyclerView.PageLoader {
    public static final String FUNCTION_ID = "goodStuffList";

    public int page = 1;
    private final CustomListFooterView footerView;
    private final ArrayList<GoodStuffBaseEntity> entities = new ArrayList<>();
    /**
     * True from request until finish. While it is set, showNextPage does nothing, so later pages
     * never overlap. showPageOne does not check it.
     */
    private boolean loading;
    /**
     * Cleared only by an empty successful page, and set again by showPageOne.
     */
    private boolean hasMore = true;
    /**
     * Number of cards in the list right after the last page one was merged. It never exceeds
     * entities.size(), since the only removals leave at least this many cards.
     */
    private int pageOneCount;

    public GoodStuffListController(CustomListFooterView footerView, Bundle arguments) {
        this.footerView = footerView;
    }

    @Override
    public void showPageOne() {
        hasMore = true;
        request(1);
    }

    @Override
    public void showNextPage() {
        // page > 1 holds only after some page one has finished, so no later page is asked for
        // before page one.
        if (!loading && hasMore && page > 1) {
            request(page);
        }
    }

    /**
     * The cards on screen: page one's replace them, a later page's are appended. Page two follows
     * page one's cards, since a failed page one asks for page two again.
     */
    public ArrayList<GoodStuffBaseEntity> collectEntities(ListResult result) {
        if (result.requestedPage == 1) {
            entities.clear();
        } else if (result.requestedPage == 2) {
            // Page two keeps page one's cards and drops everything after them. With 10 cards from
            // page one and 20 appended since, the list is cut back to 10 before page two's cards
            // are added.
            entities.subList(pageOneCount, entities.size()).clear();
        }
        entities.addAll(result.entities);
        if (result.requestedPage == 1) {
            pageOneCount = entities.size();
        }
        return entities;
    }

    private void request(final int requested) {
        loading = true;
        footerView.setFooterState(CustomListFooterView.STATE_LOADING);
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId(FUNCTION_ID);
        setting.putJsonParam("page", requested);
        setting.setHost(Configuration.getPortalHost());
        setting.setPost(true);
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse response) {
                ListResult result = parse(response.getFastJsonObject(), requested);
                finish(result);
            }

            @Override
            public void onError(HttpError error) {
                finish(new ListResult(ResponseCodes.Status.FAILURE, requested));
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        new HttpGroupUtil().getHttpGroupaAsynPool().add(setting);
    }

    private void finish(ListResult result) {
        loading = false;
        // success is read from the message only, so an empty card list still counts as success.
        boolean success = ResponseCodes.Status.SUCCESS.equals(result.getMessage());
        if (result.requestedPage == 1) {
            // After page one, page is 2 whether it succeeded or failed. A later page advances only
            // on success, so a failed page 3 leaves page at 3 and the next showNextPage asks for
            // it again.
            page = 2;
        } else if (success) {
            page++;
        }
        if (!success) {
            footerView.setFooterState(CustomListFooterView.STATE_FAILED);
        } else if (result.entities.isEmpty()) {
            hasMore = false;
            footerView.setFooterState(result.requestedPage == 1 ? CustomListFooterView.STATE_EMPTY : CustomListFooterView.STATE_END);
        } else {
            footerView.setFooterState(CustomListFooterView.STATE_MORE);
        }
        // The footer is set before the event is posted, so subscribers find it already updated.
        postEvent(result);
    }

    /** code "0" is a page; its list holds singleProductInform and topicInform cards, others are skipped. */
    static ListResult parse(JDJSONObject json, int requested) {
        // A missing body and any code other than "0" both give a failure result for the same
        // requested page.
        if (json == null || !"0".equals(json.optString("code"))) {
            return new ListResult(ResponseCodes.Status.FAILURE, requested);
        }
        ListResult result = new ListResult(ResponseCodes.Status.SUCCESS, requested);
        JDJSONArray header = json.optJSONArray("headerData");
        // Missing headerData or list arrays leave the lists empty instead of failing, so a page
        // with no list is a successful empty page.
        for (int i = 0; header != null && i < header.size(); i++) {
            result.headerData.add(JDJSONObject.toJavaObject(header.getJSONObject(i), NiceGoodsBannerEntity.class));
        }
        result.footerData = json.optString("footerData");
        JDJSONArray list = json.optJSONArray("list");
        for (int i = 0; list != null && i < list.size(); i++) {
            JDJSONObject card = list.getJSONObject(i);
            String modelType = card.optString("modelType");
            if ("singleProductInform".equals(modelType)) {
                result.entities.add(JDJSONObject.toJavaObject(card, SingleProductEntity.class));
            } else if ("topicInform".equals(modelType)) {
                result.entities.add(JDJSONObject.toJavaObject(card, TopicEntity.class));
            }
        }
        return result;
    }
}
