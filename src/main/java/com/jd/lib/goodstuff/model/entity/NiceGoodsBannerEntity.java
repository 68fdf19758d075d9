/*
 * Plain holder that pairs a banner image string with the jump it opens; it is not Parcelable.
 */
package com.jd.lib.goodstuff.model.entity;

import com.weltetia.common.entity.JumpEntity;

public class NiceGoodsBannerEntity {
    /**
     * jump : {"des":"firstPage","keyWordUrl":"","vtag":"00.000.MKeywordRecommend289."}
     */

    public String img;
    public JumpEntity jump;

}
