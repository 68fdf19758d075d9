/*
 * Builds analytics parameter strings by passing ids to CustomMtaUtil.zuhe. Null inputs never
 * throw, since each missing part becomes an empty string.
 */
package com.jd.lib.goodstuff.model.utils;

import com.jd.lib.goodstuff.model.entity.SingleProductEntity;
import com.jd.lib.goodstuff.model.entity.TopicEntity;
import com.jd.lib.goodstuff.model.entity.singleproduct.TopicDetailEntity;
import com.weltetia.common.widget.custom.CustomMtaUtil;

/**
 * The analytics parameters of the detail screens.
 */
public final class MtaParams {
    private MtaParams() {
    }

    /** product id, sku and srv. */
    public static String getProductParam(SingleProductEntity product) {
        // A null product gives an empty string without calling zuhe at all, while getTopicParam
        // still calls it with empty parts.
        return product == null ? "" : CustomMtaUtil.zuhe(product.id, product.sku, product.srv);
    }

    /** topic id, then the shown product's id and sku. */
    public static String getTopicParam(TopicDetailEntity entity, TopicEntity topic) {
        return CustomMtaUtil.zuhe(topic == null ? "" : topic.id, entity == null ? "" : entity.id, entity == null ? "" : entity.skuId);
    }
}
