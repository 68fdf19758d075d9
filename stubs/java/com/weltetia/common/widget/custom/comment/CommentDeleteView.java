/* Stand-in for the host platform's comment delete: a tap reports the click and sends commentDelete (id); on success the listener hears it. */
package com.weltetia.common.widget.custom.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CommentDeleteView extends TextView {
    public interface OnDeleteViewClickListener extends View.OnClickListener {
        void onSuccess(CommentEntity entity);
    }

    private CommentEntity entity;
    private OnDeleteViewClickListener listener;

    public CommentDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(v);
            }
        });
    }

    public void initData(CommentEntity entity) {
        this.entity = entity;
    }

    public void setOnDeleteViewClickListener(OnDeleteViewClickListener listener) {
        this.listener = listener;
    }

    private void delete(View view) {
        final CommentEntity comment = entity;
        final OnDeleteViewClickListener target = listener;
        if (target != null) {
            target.onClick(view);
        }
        CommentRequests.send("commentDelete", comment.id, 1, new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onSuccess(comment);
                }
            }
        });
    }
}
