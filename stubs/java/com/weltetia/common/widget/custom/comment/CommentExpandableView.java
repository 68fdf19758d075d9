/*
 * Stand-in for the host platform's folding comment text: past its lines the text is folded, and a
 * tap unfolds it; any other tap is a tap on the text.
 */
package com.weltetia.common.widget.custom.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CommentExpandableView extends TextView {
    public static final int FOLDED_LINES = 4;

    public interface OnExpandableClickListener {
        void onExpandView(View view, boolean textCollapse);

        void onClickText(View v);
    }

    private OnExpandableClickListener listener;
    private boolean folded;

    public CommentExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (folded) {
                    folded = false;
                    setMaxLines(Integer.MAX_VALUE);
                    if (listener != null) {
                        listener.onExpandView(v, true);
                    }
                } else if (listener != null) {
                    listener.onClickText(v);
                }
            }
        });
    }

    public void setOnExpandClickListener(OnExpandableClickListener listener) {
        this.listener = listener;
    }

    public OnExpandableClickListener getOnExpandClickListener() {
        return listener;
    }

    /** The text, folded to FOLDED_LINES when collapse is asked and it would run longer. */
    public void setTextAutoCollapse(CharSequence text, boolean collapse) {
        setText(text);
        int width = getWidth() > 0 ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getResources().getDisplayMetrics().widthPixels * 3 / 4;
        folded = collapse && getPaint().measureText(text.toString()) > (float) width * FOLDED_LINES;
        setMaxLines(folded ? FOLDED_LINES : Integer.MAX_VALUE);
    }
}
