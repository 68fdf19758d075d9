/* Stand-in for the host platform's follow button: a "follow" and a "followed" face; a tap goes to its CustomFollowUtil. */
package com.weltetia.common.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weltetia.common.frame.IMyActivity;

public class FaXianFollowBtn extends FrameLayout {
    public final CustomFollowUtil customFollowUtil = new CustomFollowUtil(this);
    protected View follow;
    protected View followed;

    public FaXianFollowBtn(Context context) {
        this(context, null);
    }

    public FaXianFollowBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        follow = face(context, "+关注", 0xFFF10F0E);
        followed = face(context, "已关注", 0xFF808080);
        setNoFollow();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customFollowUtil.onTap();
            }
        });
    }

    private TextView face(Context context, String text, int color) {
        TextView face = new TextView(context);
        face.setText(text);
        face.setTextColor(color);
        face.setGravity(Gravity.CENTER);
        addView(face, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return face;
    }

    /** hasfollowed 1 shows the followed face. */
    public void setFollow(IMyActivity activity, int hasfollowed, String authorId) {
        customFollowUtil.bind(activity, hasfollowed == 1, authorId);
    }

    public void setNoFollow() {
        follow.setVisibility(VISIBLE);
        followed.setVisibility(GONE);
    }

    public void setFollowed() {
        follow.setVisibility(GONE);
        followed.setVisibility(VISIBLE);
    }
}
