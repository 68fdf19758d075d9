/*
 * Turns the detail reply into a DetailEvent and posts it through the interactor that sent the
 * request. In onEnd, a code of "0" with subCode 1 posts a SUB_CODE event with no entity. Any other
 * code "0" reply copies the data object into an InventoryDetailEntity and posts a SUCCESS event.
 * Any other code, a network error or an exception while parsing posts an event with an empty
 * status through postFailure, and each of these events carries the requested item id.
 */
package com.jd.lib.goodstuff.inventory.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.goodstuff.inventory.model.InventoryStatus;
import com.jd.lib.goodstuff.inventory.model.event.DetailEvent;
import com.jd.lib.goodstuff.inventory.model.entity.InventoryDetailEntity;
import com.weltetia.common.entity.JumpEntity;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class InventoryDetailListener
        implements HttpGroup.OnCommonListener {
    InventoryDetailListener(InventoryDetailInteractor interactor, String itemId)
    {
        this.interactor = interactor;
        this.itemId = itemId;
    }

    public final void onError(HttpError error)
    {
        postFailure();
    }

    public final void onEnd(HttpResponse response)
    {
        JDJSONObject jsonObject = response.getFastJsonObject();
        try
        {
            // The code is compared as a string, so any value other than the text "0" goes to
            // postFailure.
            if ("0".equals(jsonObject.getString("code")))
            {
                int i = jsonObject.optInt("subCode", 0);
                // subCode 为 1 时不解析详情，直接通知
                if (1 == i)
                {
                    DetailEvent subCodeEvent = new DetailEvent(InventoryStatus.Detail.EVENT_TYPE, InventoryStatus.Detail.SUB_CODE, this.itemId);
                    this.interactor.postEvent(subCodeEvent);
                    return;
                }
                // Any exception from here on, such as one raised while reading a data object that
                // is not present, is caught at the end of the method and reported through
                // postFailure, and no partly filled entity is posted.
                JDJSONObject data = jsonObject.optJSONObject("data");
                InventoryDetailEntity entity = new InventoryDetailEntity();

                // The author jump is read from the top level of the reply, while every other
                // detail field comes from data.
                entity.authorJump = JDJSON.parseObject(jsonObject.optString("authorPageJump"), JumpEntity.class);
                entity.id = data.optString("id");
                entity.imghost = data.optString("imghost");
                entity.inventoryImg = data.optString("inventoryImg");
                entity.authorInventoryNum = data.optString("authorInventoryNum");
                entity.mainTitle = data.optString("mainTitle");
                entity.authorPic = data.optString("authorPic");
                entity.authorId = data.optString("authorId");
                entity.authorName = data.optString("authorName");
                entity.style = data.optString("style");
                entity.authorSynopsis = data.optString("authorSynopsis");
                entity.summary = data.optString("summary");

                entity.hasLiked = data.optInt("hasLiked");
                entity.hiddenTabBar = data.optInt("hiddenTabBar");
                entity.hasfollowed = data.optInt("hasfollowed");
                entity.description = data.optString("desc");
                entity.unionId = data.optString("unionId");
                entity.shareUrl = data.optString("shareUrl");
                entity.pin = data.optString("pin");
                entity.skus = data.optJSONArray("skus");
                entity.recommend = data.optJSONArray("recommend");
                entity.followNums = data.optString("followNumStr");
                entity.vote = JDJSON.parseObject(data.optString("vote"), InventoryDetailEntity.Vote.class);

                DetailEvent event = new DetailEvent(InventoryStatus.Detail.EVENT_TYPE, InventoryStatus.Detail.SUCCESS, this.itemId);
                event.entity = entity;
                // hasShare, hasStore and giftShare are true only for the value 1; enjoyed reuses
                // entity.hasLiked, so a hasLiked of 1 gives true and any other value gives false.
                event.hasShare = (1 == data.optInt("hasShare"));
                event.hasStore = (1 == data.optInt("hasStore"));
                event.subPosition = data.optInt("subPosition");
                // style is kept twice: as text on the entity and as an int on the event.
                event.style = data.optInt("style");
                event.enjoyed = (1 == entity.hasLiked);
                event.enjoyNum = data.optInt("enjoyNum");
                event.shareCount = data.optInt("shareCount");
                event.giftShare = (1 == data.optInt("giftShare"));

                this.interactor.postEvent(event);

                return;
            }
            postFailure();

            return;
        } catch (Exception e) {
            postFailure();
        }
    }

    public final void onReady(HttpGroup.HttpSettingParams params)
    {
    }

    private void postFailure()
    {
        // An empty status string marks failure; the item id is still set, as on the success and
        // sub-code events.
        DetailEvent event = new DetailEvent(InventoryStatus.Detail.EVENT_TYPE, "", this.itemId);
        this.interactor.postEvent(event);
    }

    final InventoryDetailInteractor interactor;
    final String itemId;
}
