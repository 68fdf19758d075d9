/*
 * Heading row of the recommend section: the title TextView is looked up once when the holder is
 * built, and setTitle writes caller text into it.
 */
package com.jd.lib.goodstuff.contentfocus.model.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.goodstuff.R;

public class RecommendHeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView title;

    public RecommendHeaderViewHolder(View view) {
        super(view);
        initView();
    }

    private void initView() {
        title = (TextView) itemView.findViewById(R.id.recommend_title);
    }

    /**
     * Null or empty text leaves the previous title in place, so a recycled holder keeps its
     * earlier heading.
     */
    public void setTitle(String text) {
        if (text == null || title == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            title.setText(text);
        }
    }
}
