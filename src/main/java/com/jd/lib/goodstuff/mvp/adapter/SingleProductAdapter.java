/*
 * Shows a product detail as a mixed list. setData replaces the whole list, and getItemViewType
 * maps each entity's class to one of three view types. onCreateViewHolder inflates a layout per
 * type, while onBindViewHolder picks its branch by entity class again, not by view type. The
 * product given to the constructor serves only as the picture fallback for cards that have none of
 * their own.
 */
package com.jd.lib.goodstuff.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.model.entity.GoodStuffBaseEntity;
import com.jd.lib.goodstuff.model.entity.SingleProductEntity;
import com.jd.lib.goodstuff.model.entity.singleproduct.MoreRecommendEntity;
import com.jd.lib.goodstuff.model.entity.singleproduct.ProductEntity;
import com.weltetia.common.utils.JDImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The product detail grid: the product's own card, its shopping-guide products, and the more
 * recommended products, which alone share a row three to a row.
 */
public class SingleProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The type values only need to be distinct from one another.
     */
    public static final int TYPE_PRODUCT_CARD = 1792;
    public static final int TYPE_GUIDE_PRODUCT = 1793;
    /** The view type that the product page's GridSpacingDecoration spaces. */
    public static final int TYPE_MORE_RECOMMEND = 1794;

    private final Context context;
    private final SingleProductEntity product;
    /**
     * The adapter owns this list: setData copies the caller's elements into it, so later changes
     * to the caller's list reach the adapter only through another setData.
     */
    private final List<GoodStuffBaseEntity> entities = new ArrayList<>();

    public SingleProductAdapter(Context context, SingleProductEntity product) {
        this.context = context;
        this.product = product;
    }

    public void setData(List<GoodStuffBaseEntity> data) {
        entities.clear();
        entities.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        GoodStuffBaseEntity entity = entities.get(position);
        // This is tested before ProductEntity, so a MoreRecommendEntity always gets its own type
        // whatever class it extends. Any entity that is neither becomes a product card.
        if (entity instanceof MoreRecommendEntity) {
            return TYPE_MORE_RECOMMEND;
        }
        return entity instanceof ProductEntity ? TYPE_GUIDE_PRODUCT : TYPE_PRODUCT_CARD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the product card uses the single-product layout. Guide and more-recommended rows
        // share the aggregate layout, which must hold the sku_img, sku_title and sku_price views
        // bound below.
        int layout = viewType == TYPE_PRODUCT_CARD ? R.layout.goodstuff_item_single_product : R.layout.item_topic_detail_product_aggregate;
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; every view
        // lookup happens in onBindViewHolder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        GoodStuffBaseEntity entity = entities.get(position);
        // Binding branches on the entity class, so the layout inflated for a row's view type must
        // contain the ids used by the matching branch.
        if (entity instanceof ProductEntity) {
            ProductEntity item = (ProductEntity) entity;
            JDImageUtils.displayImage(item.goodsPic, (SimpleDraweeView) view.findViewById(R.id.sku_img));
            ((TextView) view.findViewById(R.id.sku_title)).setText(item.recommendTheme);
            ((TextView) view.findViewById(R.id.sku_price)).setText(item.skuPrice);
            return;
        }
        SingleProductEntity card = (SingleProductEntity) entity;
        // Example: a card whose goodsPic is null shows the constructor product's goodsPic instead.
        JDImageUtils.displayImage(card.goodsPic != null ? card.goodsPic : product.goodsPic, (SimpleDraweeView) view.findViewById(R.id.img));
        ((TextView) view.findViewById(R.id.title)).setText(card.recommendTheme);
        ((TextView) view.findViewById(R.id.desc)).setText(card.recommendReason);
        // The card layout's like count is always hidden here, while ProductTagItem fills it in.
        view.findViewById(R.id.like_num).setVisibility(View.GONE);
    }
}
