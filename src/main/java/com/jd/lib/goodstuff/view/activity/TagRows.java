/*
 * Static helper that turns a loaded page into ProductTagItem rows and sets the footer from the
 * page size; it cannot be instantiated.
 */
package com.jd.lib.goodstuff.view.activity;

import com.jd.lib.goodstuff.model.entity.SingleProductEntity;
import com.jd.lib.goodstuff.mvp.adapter.ProductTagItem;
import com.weltetia.common.listui.LoadMoreView;
import com.weltetia.common.listui.ReqStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a tag's products as list rows; an empty page ends the list.
 */
final class TagRows {
    private TagRows() {
    }

    @SuppressWarnings("unchecked")
    static List<ProductTagItem> of(Object page, LoadMoreView footer) {
        List<ProductTagItem> rows = new ArrayList<>();
        // The page must be a List of SingleProductEntity: anything else fails with
        // ClassCastException, and null fails with NullPointerException.
        for (SingleProductEntity product : (List<SingleProductEntity>) page) {
            rows.add((ProductTagItem) new ProductTagItem().setData(product));
        }
        // Zero products give NO_MORE; three give SUCCESS with three rows.
        footer.setStatus(rows.isEmpty() ? ReqStatus.NO_MORE : ReqStatus.SUCCESS);
        return rows;
    }
}
