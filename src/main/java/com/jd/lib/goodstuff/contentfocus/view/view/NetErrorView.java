/*
 * Shows a fixed network-error placeholder. Each constructor stores the context and then calls
 * initView, which inflates a shared state-page layout into this LinearLayout. It then fills the
 * image and the three tip lines from fixed resources and hides the button, so nothing about it
 * depends on input at runtime.
 */
package com.jd.lib.goodstuff.contentfocus.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.goodstuff.R;
import com.weltetia.common.R$drawable;
import com.weltetia.common.R$id;
import com.weltetia.common.R$layout;

public class NetErrorView extends LinearLayout {

    /**
     * Kept only so that initView, which runs from every constructor, can reach the inflater.
     */
    private Context mContext;

    public NetErrorView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public NetErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // With attachToRoot true, the inflated views become children of this layout and the call
        // returns this view, so the lookups below search inside it.
        View inflate = LayoutInflater.from(mContext).inflate(R$layout.jd_common_state_page_03, this, true);
        ImageView imageView = (ImageView) inflate.findViewById(R$id.jd_tip_image);
        TextView tipTextview1 = (TextView) inflate.findViewById(R$id.jd_tip_tv1);
        TextView tipTextview2 = (TextView) inflate.findViewById(R$id.jd_tip_tv2);
        TextView tipTextview3 = (TextView) inflate.findViewById(R$id.jd_tip_tv3);
        Button button = (Button) inflate.findViewById(R$id.jd_tip_button);
        imageView.setImageResource(R$drawable.y_03);
        tipTextview1.setText(R.string.neterror_tips_1);
        tipTextview2.setText(R.string.neterror_tips_2);
        tipTextview3.setText(R.string.neterror_tips_3);
        // GONE also takes the button out of layout, so this view offers no retry action of its
        // own.
        button.setVisibility(GONE);
    }
}
