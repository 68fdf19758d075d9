/*
 * Shows the topic's products in a RecyclerView, all under the single view type TYPE_PRODUCT. Each
 * holder caches its three views once at creation. Binding fills the card and sets a click listener
 * that calls openProductDetail with the bound entity. A null list counts as empty.
 */
package com.jd.lib.goodstuff.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.model.entity.singleproduct.TopicDetailEntity;
import com.weltetia.common.cps.CpsUnplGenerateInteractor;
import com.weltetia.common.deeplinkhelper.DeeplinkProductDetailHelper;
import com.weltetia.common.utils.JDImageUtils;

import java.util.List;

/**
 * The topic's products, one card each (picture, recommendTheme, skuPrice). A tap opens the
 * product as the topic page does: the CPS call, then the product page by skuId.
 */
public class ProductAggregateAdapter extends RecyclerView.Adapter<ProductAggregateAdapter.ProductHolder> {
    /** The view type that the aggregate page's GridSpacingDecoration spaces. */
    public static final int TYPE_PRODUCT = 1793;

    private final Context context;
    private final List<TopicDetailEntity> entities;

    public ProductAggregateAdapter(Context context, List<TopicDetailEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so the spacing decoration, which matches on one
        // view type, applies to all cards.
        return TYPE_PRODUCT;
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_detail_product_aggregate, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        final TopicDetailEntity entity = entities.get(position);
        JDImageUtils.displayImage(entity.goodsPic, holder.picture);
        holder.theme.setText(entity.recommendTheme);
        holder.price.setText(entity.skuPrice);
        // Reset on each bind because holders are recycled; entity is final, so the tap opens the
        // card last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProductDetail(entity);
            }
        });
    }

    private void openProductDetail(TopicDetailEntity entity) {
        // Without a skuId, neither the CPS call nor the product page happens.
        if (TextUtils.isEmpty(entity.skuId)) {
            return;
        }
        // The CPS call goes out before skuId is parsed, so a non-numeric skuId such as "12a" still
        // sends it, but the page does not open.
        CpsUnplGenerateInteractor.getData(entity.skuId, entity.unionId, entity.pin, entity.subPosition, entity.id);
        try {
            DeeplinkProductDetailHelper.startProductDetail(context, Long.parseLong(entity.skuId), "", null);
        } catch (NumberFormatException e) {
            // A skuId that is not a number is only logged, and the tap then does nothing visible.
            e.printStackTrace();
        }
    }

    static final class ProductHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView picture;
        final TextView theme;
        final TextView price;

        ProductHolder(View itemView) {
            super(itemView);
            picture = (SimpleDraweeView) itemView.findViewById(R.id.sku_img);
            theme = (TextView) itemView.findViewById(R.id.sku_title);
            price = (TextView) itemView.findViewById(R.id.sku_price);
        }
    }
}
