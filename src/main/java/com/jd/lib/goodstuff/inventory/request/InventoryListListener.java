/*
 * Parses one page of the inventory list reply into a ListEvent, posts it through the owning
 * interactor, and then sets the footer view that loadList put into state 1. On a code of "0" it
 * stores the server time in shared preferences and copies the top-level fields. On page 1 it adds
 * a head entity, and it adds one InventoryEntity per content item. It then picks footer state 5, 4
 * or 3 from the item count and the page. A network error, any other code or an exception while
 * parsing posts a ListEvent with no status and sets footer state 2.
 */
package com.jd.lib.goodstuff.inventory.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.goodstuff.inventory.model.event.ListEvent;
import com.jd.lib.goodstuff.inventory.model.entity.FloatIconEntity;
import com.jd.lib.goodstuff.inventory.model.entity.InventoryEntity;
import com.jd.lib.goodstuff.inventory.model.entity.InventoryHeadEntity;
import com.weltetia.common.entity.JumpEntity;
import com.weltetia.common.widget.custom.CustomListFooterView;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.SharedPreferencesUtil;

final class InventoryListListener implements HttpGroup.OnCommonListener {

    InventoryListListener(final InventoryListInteractor inventoryListInteractor, final int page,
            final CustomListFooterView customListFooterView) {
        this.owner = inventoryListInteractor;
        // mode holds the requested page number; only the value 1 changes behavior here.
        this.mode = page;
        this.footerView = customListFooterView;
    }

    public void onError(HttpError error)
    {
        postFailure();
    }

    public final void onEnd(HttpResponse response) {
        JDJSONObject jdJSONObject = response.getFastJsonObject();
        boolean isFirstPage = (this.mode == 1);
        try {
            if ("0".equals(jdJSONObject.getString("code")))
            {
                // The update time is written before the content is read, so it is kept even when
                // later parsing fails and postFailure runs.
                Long timestamp = jdJSONObject.optLong("sysTime");
                SharedPreferencesUtil.getSharedPreferences().edit().putString("INVENTORY_UPDATETIME", String.valueOf(timestamp)).commit();

                JDJSONArray contentArray = jdJSONObject.optJSONArray("content");
                ListEvent listEvent = new ListEvent("SUCCESS");
                listEvent.searchJump = JDJSON.parseObject(jdJSONObject.optString("searchJump"), JumpEntity.class);
                listEvent.source = this.owner.source;
                listEvent.clk = jdJSONObject.optString("clk");
                listEvent.biListSize = jdJSONObject.optInt("bilistsize");
                listEvent.offSet = jdJSONObject.optString("offSet");
                listEvent.testId = jdJSONObject.optString("testId");
                // 仅第一页解析头图
                if (1 == this.mode) {
                    JDJSONObject inventoryHead = jdJSONObject.optJSONObject("headPic");
                    if (inventoryHead != null) {
                        InventoryHeadEntity entity = new InventoryHeadEntity();
                        entity.headContents = (JDJSON.parseArray(inventoryHead.optString("content"), InventoryHeadEntity.HeadContent.class));
                        if ((entity.headContents != null) && (entity.headContents.size() > 0))
                            listEvent.items.add(entity);
                    }
                }
                for (int i = 0;; i++)
                {
                    if (i >= contentArray.size()) {
                        break;
                    }
                    JDJSONObject jsonObject = contentArray.optJSONObject(i);
                    InventoryEntity entity = new InventoryEntity();
                    entity.desc = jsonObject.optString("desc");
                    entity.picNum = jsonObject.optString("picNumStr");
                    entity.subPosition = jsonObject.optInt("subPosition");
                    // Each entity gets the page-level testId, not one read from its own item.
                    entity.testId = listEvent.testId;
                    JDJSONArray shareImageUrlArray = null;
                    // An item whose subPosition is 16 uses title, the view and sku count strings,
                    // a jump and skuImgs for its image list. Every other item uses mainTitle,
                    // subTitle and summaryList. Either list ends up in entity.summaryList.
                    if (16 == entity.subPosition) {
                        entity.mainTitle = jsonObject.optString("title");
                        entity.pageViewStr = jsonObject.optString("pageViewStr");
                        entity.skuNumStr = jsonObject.optString("skuNumStr");
                        // A jump that fails to parse is ignored, leaving entity.jump unset instead
                        // of failing the whole page.
                        try {
                            entity.jump = JDJSON.parseObject(jsonObject.optString("jump"), JumpEntity.class);
                        } catch (Exception e) {
                        }
                        shareImageUrlArray = jsonObject.optJSONArray("skuImgs");
                    } else {
                        entity.mainTitle = jsonObject.optString("mainTitle");
                        entity.subTitle = jsonObject.optString("subTitle");
                        shareImageUrlArray = jsonObject.optJSONArray("summaryList");
                    }
                    if ((shareImageUrlArray != null) && (shareImageUrlArray.size() > 0)) {
                        for (int j = 0;; j++) {
                            if (j >= shareImageUrlArray.size()) {
                                break;
                            }
                            entity.summaryList.add(shareImageUrlArray.optString(j));
                        }
                    }
                    JDJSONArray tagArray = jsonObject.optJSONArray("tagsList");
                    if (tagArray != null) {
                        for (int k = 0;; k++) {
                            if (k >= tagArray.size()) {
                                break;
                            }
                            JDJSONObject tagObject = tagArray.optJSONObject(k);
                            // Only the first tag whose type is 2 is used: its imgUrl becomes
                            // tagImgUrl and the loop stops. Null entries are skipped.
                            if ((tagObject != null) && (2 == tagObject.optInt("type"))) {
                                entity.tagImgUrl = tagObject.optString("imgUrl");
                                break;
                            }
                        }
                    }
                    entity.type = jsonObject.optString("type");
                    entity.id = jsonObject.optString("id");
                    entity.authorPic = jsonObject.optString("authorPic");
                    entity.authorName = jsonObject.optString("authorName");
                    entity.publishTime = jsonObject.optString("publishTime");
                    entity.pageView = jsonObject.optString("pageView");
                    entity.goodsNum = jsonObject.optString("goodsNum");


                    listEvent.items.add(entity);
                }
                // A floatIcon that fails to parse is ignored, so the list is still posted.
                try {
                    listEvent.floatIcon = JDJSON.parseObject(jdJSONObject.optString("floatIcon"), FloatIconEntity.class);
                } catch (Exception e) {
                }
                this.owner.postEvent(listEvent);
                // The count includes the head entity. Page 1 with a head and one content item has
                // two items and gets state 5. Page 1 with only one item gets 4, and page 2 with
                // one item gets 3.
                if (listEvent.items.size() > 1) {
                    this.footerView.setFooterState((short) 5);
                    return;
                }
                if (isFirstPage)
                {
                    this.footerView.setFooterState((short) 4);
                    return;
                }
                this.footerView.setFooterState((short) 3);
                return;
            }

            postFailure();
            return;
        } catch (Exception e) {
            postFailure();
        }
    }

    public void onReady(HttpGroup.HttpSettingParams params)
    {
    }

    private void postFailure()
    {
        // The failure event is built with no status but keeps the interactor's source, like the
        // success event.
        ListEvent listEvent = new ListEvent();
        listEvent.source = this.owner.source;
        this.owner.postEvent(listEvent);
        this.footerView.setFooterState((short) 2);
    }

    final InventoryListInteractor owner;
    final int mode;
    final CustomListFooterView footerView;
}
