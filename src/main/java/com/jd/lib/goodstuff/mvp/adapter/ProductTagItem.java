/*
 * Binds one tag-product row for the list framework. getLayoutId picks the layout,
 * onCreateViewHolder wraps the inflated view in the framework's ViewHolder, and onBindViewHolder
 * fills that holder from the inherited data entity. Tapping the row starts
 * SingleProductDetailActivity with the entity as an extra, under the same key
 * GoodStuffNavigator.openSingleProduct uses.
 */
package com.jd.lib.goodstuff.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.model.entity.SingleProductEntity;
import com.jd.lib.goodstuff.model.utils.LikeCountBinder;
import com.jd.lib.goodstuff.view.activity.SingleProductDetailActivity;
import com.weltetia.common.listui.AListItem;
import com.weltetia.common.listui.ViewHolder;
import com.weltetia.common.utils.JDImageUtils;

/**
 * A row of a tag's product list; a tap opens the product's detail.
 */
public final class ProductTagItem extends AListItem<SingleProductEntity, ViewHolder> {
    @Override
    public int getLayoutId() {
        return R.layout.goodstuff_item_single_product;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final Context context) {
        // The framework passes back the holder made in onCreateViewHolder, so this cast holds.
        ViewHolder row = (ViewHolder) holder;
        JDImageUtils.displayImage(data.goodsPic, (android.widget.ImageView) row.getView(R.id.img));
        row.setText(R.id.title, data.recommendTheme);
        row.setText(R.id.desc, data.recommendReason);
        LikeCountBinder.setLikeCount((TextView) row.getView(R.id.like_num), data.likeNum, "人说好");
        // A new listener is set on every bind and replaces the one from the row's previous item.
        // The listener reads data when the tap happens, so it opens the entity bound to this item
        // at that moment.
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SingleProductDetailActivity.class).putExtra("SingleProductEntity", data));
            }
        });
    }
}
