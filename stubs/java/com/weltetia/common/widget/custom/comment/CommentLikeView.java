/*
 * Stand-in for the host platform's comment like: shows the count and state; a tap reports the
 * click, and signed in sends commentZan (id, operation 1 to like, 0 to take back); on success the
 * comment's state and count follow and the listener hears them.
 */
package com.weltetia.common.widget.custom.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.weltetia.common.login.LoginUserBase;

public class CommentLikeView extends TextView {
    public interface OnLikeViewClickListener {
        void onClickLikeView(View view, boolean isZan);

        void onSuccess(String id, boolean isZan, int count);
    }

    private CommentEntity entity;
    private OnLikeViewClickListener listener;

    public CommentLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(v);
            }
        });
    }

    public void initData(CommentEntity entity) {
        this.entity = entity;
        setText(entity.zanCount > 0 ? String.valueOf(entity.zanCount) : "赞");
        setTextColor(entity.isZaned ? 0xFFF10F0E : 0xFF86888A);
    }

    public void setOnCommonLikeViewClickListener(OnLikeViewClickListener listener) {
        this.listener = listener;
    }

    private void toggle(View view) {
        final CommentEntity comment = entity;
        final boolean zan = !comment.isZaned;
        if (listener != null) {
            listener.onClickLikeView(view, zan);
        }
        if (!LoginUserBase.hasLogin()) {
            Log.i("LoginUserHelper", "sign-in asked of the host");
            return;
        }
        CommentRequests.send("commentZan", comment.id, zan ? 1 : 0, new Runnable() {
            @Override
            public void run() {
                comment.isZaned = zan;
                comment.zanCount = Math.max(0, comment.zanCount + (zan ? 1 : -1));
                if (comment == entity) {
                    initData(comment);
                }
                if (listener != null) {
                    listener.onSuccess(comment.id, zan, comment.zanCount);
                }
            }
        });
    }
}
