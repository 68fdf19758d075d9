/*
 * Pulls certain RecyclerView rows upward by giving them a negative top offset, chosen from the
 * row's adapter position and view type. Only view types 1, 7, 8 and 11 are adjusted. Among those,
 * only the row at position 1 and the row just before the last one can move, and all other rows
 * keep the zero offsets set by the base call.
 */
package com.jd.lib.goodstuff.contentfocus.view.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.sdk.utils.DPIUtil;

public class ContentFocusItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if(parent.getAdapter() == null){
            //数据还未加载成功不显示each child
            return;
        }

        // 获取Position
        int position = parent.getChildAdapterPosition(view);
        int tempAdapterItemType = parent.getAdapter().getItemViewType(position);
        switch (tempAdapterItemType){
            case 1:
            case 7:
            case 8:
            case 11:
                //评论项设置偏移规则

                // 假如是第二个item
                if (position == 1) {
                    // Example: with 3 items, position 1 equals 3 - 2, so the row moves up 24dp.
                    // With 5 items, it moves up 12dp instead.
                    if (parent.getAdapter().getItemCount() - 2 == position) {
                        // 只有1条评论，距顶部24dp
                        outRect.top = - DPIUtil.dip2px(24);
                    } else {
                        // 不是只有1条评论，距顶部12dp
                        outRect.top = - DPIUtil.dip2px(12);
                    }
                }
                // 假如比第二个大
                else if(position > 1) {
                    // 假如是倒数第二个，距顶部12dp
                    if (parent.getAdapter().getItemCount() - 2 == position) {
                        // With 5 items this matches only position 3, one before the last row.
                        outRect.top = - DPIUtil.dip2px(12);
                    }
                }

                break;
            default:
                break;
        }
    }
}
