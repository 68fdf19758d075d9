/*
 * Requests one product detail through DetailRequest. While the view is still attached, it keeps
 * the raw data object, sets the like state and count from it, and hands the parsed list to
 * showProducts. The getters read fields out of that stored object, so they answer from the last
 * successful load. A failure keeps the earlier values and only shows the error view.
 */
package com.jd.lib.goodstuff.mvp.presenter;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.goodstuff.model.entity.GoodStuffBaseEntity;
import com.jd.lib.goodstuff.model.entity.SingleProductEntity;
import com.jd.lib.goodstuff.model.entity.singleproduct.MoreRecommendEntity;
import com.jd.lib.goodstuff.model.entity.singleproduct.ProductEntity;
import com.jd.lib.goodstuff.mvp.view.SingleProductView;
import com.weltetia.cleanmvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one product's detail (functionId goodStuffProductDetail) and keeps what the screen asks
 * for: share fields, like state and count, sku and CPS values. The list holds the product's own
 * card (singleProductInform), its shopping-guide products (productInform) and the more
 * recommended products (moreRecommend).
 */
public class SingleProductPresenter extends BasePresenter<SingleProductView> {
    public static final String FUNCTION_ID = "goodStuffProductDetail";

    /**
     * Starts as an empty object so the getters work before any load completes, instead of failing
     * on null.
     */
    private JDJSONObject data = new JDJSONObject();
    /**
     * The like state and count are copied out of data on load so the screen can change them
     * locally through the setters. The next successful load overwrites them.
     */
    private int likeState;
    private int likeCount;

    public SingleProductPresenter(SingleProductView view) {
        attachUI(view);
    }

    public void requestProductDetail(String id) {
        new DetailRequest() {
            @Override
            void onDetail(JDJSONObject detail) {
                // With the view detached the answer is dropped entirely: nothing is stored, so the
                // getters keep returning the previous product's values.
                if (getUI() != null) {
                    data = detail;
                    likeState = detail.optInt("hasLiked");
                    likeCount = detail.optInt("likeNum");
                    getUI().showProducts(parseList(detail.optJSONArray("list")));
                }
            }

            @Override
            void onFailure() {
                if (getUI() != null) {
                    getUI().showErrorView();
                }
            }
        }.send(FUNCTION_ID, id);
    }

    /**
     * Turns the mixed "list" into entities by each item's modelType, keeping the server's order.
     * Items with any other modelType, or none, are skipped, and a null array gives an empty list.
     * Example: items typed singleProductInform, banner and moreRecommend give two entities, a
     * SingleProductEntity and then a MoreRecommendEntity.
     */
    static List<GoodStuffBaseEntity> parseList(JDJSONArray list) {
        List<GoodStuffBaseEntity> entities = new ArrayList<>();
        for (int i = 0; list != null && i < list.size(); i++) {
            JDJSONObject item = list.getJSONObject(i);
            String modelType = item.optString("modelType");
            if ("singleProductInform".equals(modelType)) {
                entities.add(JDJSONObject.toJavaObject(item, SingleProductEntity.class));
            } else if ("productInform".equals(modelType)) {
                entities.add(JDJSONObject.toJavaObject(item, ProductEntity.class));
            } else if ("moreRecommend".equals(modelType)) {
                entities.add(JDJSONObject.toJavaObject(item, MoreRecommendEntity.class));
            }
        }
        return entities;
    }

    /**
     * With no "shareInfo" object every share getter returns an empty string; otherwise it returns
     * the named field of that object.
     */
    private String share(String key) {
        JDJSONObject shareInfo = data.optJSONObject("shareInfo");
        return shareInfo == null ? "" : shareInfo.optString(key);
    }

    public String getShareTitle() {
        return share("title");
    }

    public String getShareSummary() {
        return share("summary");
    }

    public String getShareUrl() {
        return share("url");
    }

    public String getShareIconUrl() {
        return share("iconUrl");
    }

    public String getShareImageUrl() {
        return share("imageUrl");
    }

    public String getLikeId() {
        return data.optString("id");
    }

    public int getLikeState() {
        return likeState;
    }

    /**
     * This changes only the local copy; nothing is sent to the server.
     */
    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getSkuId() {
        return data.optString("skuId");
    }

    public String getCpsId() {
        return data.optString("cpsId");
    }

    public String getForwardParam() {
        return data.optString("forward");
    }

    public String getCpsExtParam() {
        return data.optString("cpsExtParam");
    }
}
