/* Stand-in for the host platform's comment footer: takes the place of its ViewStub with an input bar that reports a tap. */
package com.weltetia.common.widget.custom.comment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

public class CommentsInputFooter {
    public interface OnInputClickListener {
        void onInputClick();
    }

    private final ViewStub stub;
    private TextView bar;

    public CommentsInputFooter(ViewStub stub) {
        this.stub = stub;
    }

    public void showAtBottom(final OnInputClickListener listener) {
        if (bar == null) {
            ViewGroup parent = (ViewGroup) stub.getParent();
            int index = parent.indexOfChild(stub);
            bar = new TextView(stub.getContext());
            bar.setId(stub.getInflatedId() != View.NO_ID ? stub.getInflatedId() : stub.getId());
            bar.setText("说点什么吧…");
            bar.setTextColor(0xFF808080);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (12 * stub.getResources().getDisplayMetrics().density);
            bar.setPadding(padding, padding, padding, padding);
            bar.setBackgroundColor(0xFFF8F8F8);
            parent.removeViewInLayout(stub);
            parent.addView(bar, index, stub.getLayoutParams() != null ? stub.getLayoutParams()
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInputClick();
            }
        });
    }
}
