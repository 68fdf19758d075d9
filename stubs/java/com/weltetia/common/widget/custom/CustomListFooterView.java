/*
 * Stand-in for the host platform's list footer: one line of text for each state the module sets:
 * 1 loading, 2 failed, 3 no more pages (the end text), 4 an empty list (the empty text), 5 more to load.
 */
package com.weltetia.common.widget.custom;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class CustomListFooterView extends TextView {
    public static final short STATE_LOADING = 1;
    public static final short STATE_FAILED = 2;
    public static final short STATE_END = 3;
    public static final short STATE_EMPTY = 4;
    public static final short STATE_MORE = 5;

    private String emptyText = "";
    private String endText = "";
    private short footerState = STATE_MORE;

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** emptyText for an empty list, endText after the last page; name is the kind of content listed. */
        public CustomListFooterView create(String emptyText, String endText, String name) {
            CustomListFooterView footer = new CustomListFooterView(context);
            footer.emptyText = emptyText;
            footer.endText = endText;
            footer.setContentDescription(name);
            return footer;
        }
    }

    public CustomListFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF808080);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setFooterState(short state) {
        footerState = state;
        switch (state) {
            case STATE_LOADING:
                setText("加载中...");
                break;
            case STATE_FAILED:
                setText("加载失败");
                break;
            case STATE_END:
                setText(endText);
                break;
            case STATE_EMPTY:
                setText(emptyText);
                break;
            default:
                setText("");
        }
    }

    public short getFooterState() {
        return footerState;
    }
}
