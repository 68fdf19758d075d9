package com.jd.lib.goodstuff.inventory.model.util;

import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The inventory screens' counts and author pictures.
 */
public final class TextFormatUtil {
    private TextFormatUtil() {
    }

    /** A count from 10000 on in 万 with one decimal: "12345" gives "1.2万"; no number gives "". */
    static String formatNumber(String count) {
        try {
            long value = Long.parseLong(count.trim());
            return value >= 10000 ? String.format("%.1f万", value / 10000.0) : String.valueOf(Math.max(0, value));
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String formatGoodsNum(String goodsNum) {
        String count = formatNumber(goodsNum);
        return TextUtils.isEmpty(count) ? "" : count + "件好物";
    }

    public static String formatPageView(String pageView) {
        String count = formatNumber(pageView);
        return TextUtils.isEmpty(count) ? "" : count + "浏览";
    }

    public static void displayAuthorPic(String url, SimpleDraweeView view) {
        AuthorImageLoader.display(url, view);
    }
}
