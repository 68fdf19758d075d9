/*
 * Footer row of a RecyclerView whose item view is expected to be a JDLoadingMoreLayout; if it is
 * anything else, both the constructor and bindData do nothing. The constructor styles the footer
 * once: it sets the end-of-list text and tints the three footer TextViews for the current light or
 * dark mode. bindData forwards the entity's footer state to the layout, which decides which footer
 * view to show.
 */
package com.jd.lib.goodstuff.contentfocus.model.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.JDLoadingMoreLayout;
import com.jd.lib.goodstuff.contentfocus.model.entity.FooterLoadingEntity;
import com.weltetia.common.R;
import com.weltetia.common.utils.DeepDarkChangeManager;

public class FooterLoadingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Read only inside the constructor, so changing it after the holder exists does not change the
     * text already shown.
     */
    public String mFooterText = "没有更多了~";

    public FooterLoadingViewHolder(@NonNull View itemView) {
        super(itemView);
        if (itemView instanceof JDLoadingMoreLayout) {
            JDLoadingMoreLayout loadingMoreLayout = (JDLoadingMoreLayout) itemView;
            // Only the first child is searched for the three footer TextViews; any of them that is
            // missing is skipped individually.
            if (loadingMoreLayout.getChildCount() > 0) {
                View view = loadingMoreLayout.getChildAt(0);
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    TextView tv = (TextView) viewGroup.findViewById(R.id.footer_reach_end_view);
                    TextView msgLoading = (TextView) viewGroup.findViewById(R.id.loading_msg);
                    TextView msgFail = (TextView) viewGroup.findViewById(R.id.footer_retry_view);
                    if (tv != null) {
                        tv.setText(mFooterText);
                    }
                    // Colours are chosen once, at construction; a UI mode other than light or dark
                    // leaves the layout's own colours, and a later mode change is not applied to
                    // existing holders.
                    int uiMode = DeepDarkChangeManager.getInstance().getUIMode();
                    if (uiMode == DeepDarkChangeManager.MODE_LIGHT) {
                        if (tv != null) {
                            tv.setTextColor(Color.BLACK);
                        }
                        if (msgLoading != null) {
                            msgLoading.setTextColor(Color.BLACK);
                        }
                        if (msgFail != null) {
                            msgFail.setTextColor(Color.BLACK);
                        }
                    } else if (uiMode == DeepDarkChangeManager.MODE_DARK) {
                        if (tv != null) {
                            tv.setTextColor(Color.WHITE);
                        }
                        if (msgLoading != null) {
                            msgLoading.setTextColor(Color.WHITE);
                        }
                        if (msgFail != null) {
                            msgFail.setTextColor(Color.WHITE);
                        }
                    }
                }
            }
        }
    }

    /**
     * data is dereferenced whenever itemView is a JDLoadingMoreLayout, so callers must pass a
     * non-null entity.
     */
    public void bindData(FooterLoadingEntity data) {
        if (itemView instanceof JDLoadingMoreLayout) {
            JDLoadingMoreLayout loadingMoreLayout = (JDLoadingMoreLayout) itemView;
            loadingMoreLayout.setFootersState(data.mFooterState);
        }
    }
}
