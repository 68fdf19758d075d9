/*
 * Turns raw count strings into display text with a unit, builds price and follower labels, and
 * forwards author pictures to AuthorImageLoader. Counts go through formatNumber, and formatCount
 * drops the unit whenever that gives nothing.
 */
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
            // trim runs inside the try, so a null count throws NullPointerException and, like a
            // non-number, gives "".
            long value = Long.parseLong(count.trim());
            // Values below 10000 show as they are, and negatives show as 0. "-5" gives "0", "9999"
            // gives "9999" and "15000" gives "1.5万". String.format uses the default locale's
            // decimal mark.
            return value >= 10000 ? String.format("%.1f万", value / 10000.0) : String.valueOf(Math.max(0, value));
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String formatGoodsNum(String goodsNum) {
        return formatCount(goodsNum, "件好物");
    }

    public static String formatPageView(String pageView) {
        return formatCount(pageView, "浏览");
    }

    /** A count with its unit, "" without a count. */
    public static String formatCount(String count, String unit) {
        String text = formatNumber(count);
        return TextUtils.isEmpty(text) ? "" : text + unit;
    }

    /** The followers, with a space before what follows. */
    public static String formatFollowNums(String followNums) {
        // The count text is used as given, without going through formatNumber.
        return TextUtils.isEmpty(followNums) ? "" : followNums + "粉丝 ";
    }

    public static String formatPrice(String price) {
        return TextUtils.isEmpty(price) ? "" : "¥" + price;
    }

    public static void displayAuthorPic(String url, SimpleDraweeView view) {
        AuthorImageLoader.display(url, view);
    }

    public static void displayAvatar(String url, SimpleDraweeView view) {
        AuthorImageLoader.display(url, view);
    }
}
