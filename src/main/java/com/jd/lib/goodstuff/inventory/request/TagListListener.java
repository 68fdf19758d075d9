/*
 * Turns a tag list reply into a TagListEvent, posts it through the owning interactor, and then
 * sets the footer view. A code of "0" posts a SUCCESS event whose items are parsed from the list
 * field. A network error, another code or an exception posts an event with an empty status and
 * sets footer state 2.
 */
package com.jd.lib.goodstuff.inventory.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.goodstuff.inventory.model.event.TagListEvent;
import com.jd.lib.goodstuff.inventory.model.entity.InventoryEntity;
import com.weltetia.common.widget.custom.CustomListFooterView;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import java.util.ArrayList;

final class TagListListener implements HttpGroup.OnCommonListener {

    TagListListener(final TagListInteractor tagListInteractor, final CustomListFooterView customListFooterView,
            final int page) {
        this.owner = tagListInteractor;
        this.footerView = customListFooterView;
        this.page = page;
    }

    public void onEnd(final HttpResponse response) {
        JDJSONObject jsonObject = response.getFastJsonObject();
        try {
            if ("0".equals(jsonObject.getString("code"))) {
                TagListEvent tagListEvent = new TagListEvent(
                        TagListEvent.EVENT_TYPE,
                        TagListEvent.SUCCESS);
                tagListEvent.testId = jsonObject.optString("testId");
                tagListEvent.offSet = jsonObject.optString("offSet");
                // If the list cannot be parsed, or parses to null so that addAll throws, the
                // exception is swallowed and a SUCCESS event with no items is still posted.
                try {
                    ArrayList list = (ArrayList) JDJSON.parseArray(jsonObject.optString("list"), InventoryEntity.class);
                    tagListEvent.items.addAll(list);
                } catch (Exception e) {
                }
                this.owner.postEvent(tagListEvent);
                // With at most one item, page 1 gets footer state 4 and later pages get 3; two or
                // more items give 5.
                if (tagListEvent.items.size() > 1) {
                    this.footerView.setFooterState((short) 5);
                    return;
                } else if (1 == this.page) {
                    this.footerView.setFooterState((short) 4);
                    return;
                } else {
                    this.footerView.setFooterState((short) 3);
                }
                return;
            }
        } catch (Exception e) {
            postFailure();
            e.printStackTrace();
            return;
        }
        // Reached only when the code is not "0"; the exception path returns after its own
        // postFailure, so failure is posted once.
        postFailure();
    }

    private void postFailure() {
        TagListEvent tagListEvent = new TagListEvent(
                TagListEvent.EVENT_TYPE,
                "");
        this.owner.postEvent(tagListEvent);
        this.footerView.setFooterState((short) 2);
    }

    public void onError(HttpError error) {
        postFailure();
    }

    public void onReady(HttpGroup.HttpSettingParams params) {
    }

    final TagListInteractor owner;
    final CustomListFooterView footerView;
    final int page;
}
