/*
 * Adds one square image view to the given frame at construction and keeps it in step with the
 * latest FloatIconEntity. setHeaderInfo stores the entity and calls refresh. refresh hides the
 * view for null, and otherwise shows it and loads its image. The click listener reads the same
 * field at tap time.
 */
package com.jd.lib.goodstuff.inventory.view.view;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.goodstuff.inventory.model.entity.FloatIconEntity;
import com.weltetia.common.jump.JumpUtil;
import com.weltetia.common.utils.JDImageUtils;

/**
 * The icon floating over the list: shown while a page names one, it follows its jump.
 */
public class ListLayoutHelper {
    private final SimpleDraweeView icon;
    private FloatIconEntity floatIcon;

    public ListLayoutHelper(FrameLayout frame) {
        icon = new SimpleDraweeView(frame.getContext());
        // 64 density-independent pixels converted to device pixels and truncated: density 3 gives
        // 192 pixels, density 1.5 gives 96.
        int size = (int) (64 * frame.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        frame.addView(icon, params);
        // Hidden until a page supplies an icon.
        icon.setVisibility(View.GONE);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatIcon != null) {
                    JumpUtil.execJump(v.getContext(), floatIcon.jump, 4);
                }
            }
        });
    }

    public void setHeaderInfo(FloatIconEntity floatIcon) {
        this.floatIcon = floatIcon;
        refresh();
    }

    /** Shows the icon again, as the list comes back. */
    public void refresh() {
        icon.setVisibility(floatIcon == null ? View.GONE : View.VISIBLE);
        if (floatIcon != null) {
            JDImageUtils.displayImage(floatIcon.img, icon);
        }
    }
}
