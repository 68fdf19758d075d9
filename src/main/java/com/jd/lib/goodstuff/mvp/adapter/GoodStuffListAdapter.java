/*
 * Adapts the feed's card list to a RecyclerView with one optional header row, one card row per
 * entity and one footer row at the end. Positions run header first, then the entities shifted by
 * headerCount, then the footer at getItemCount() - 1; every method that turns a position into a
 * list index relies on this. The entities list is held as passed, not copied, so changes made to
 * it elsewhere show only after a notify call. Clicks and bind events reach the owner through the
 * two callback interfaces.
 */
package com.jd.lib.goodstuff.mvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.model.entity.GoodStuffBaseEntity;
import com.jd.lib.goodstuff.model.entity.NiceGoodsBannerEntity;
import com.jd.lib.goodstuff.model.entity.SingleProductEntity;
import com.jd.lib.goodstuff.model.entity.TopicEntity;
import com.jd.lib.goodstuff.model.utils.LikeCountBinder;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.widget.custom.CustomListFooterView;

import java.util.List;

/**
 * The feed: the header banners (when there are any), a card for each single product or topic, and
 * the footer last.
 */
public class GoodStuffListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onCardClick(GoodStuffBaseEntity entity);

        void onBannerClick(NiceGoodsBannerEntity banner);
    }

    public interface OnDataBindListener {
        void onDataBind(GoodStuffBaseEntity entity);
    }

    /**
     * onCreateViewHolder falls back to the single-product layout for any type it does not match.
     */
    static final int TYPE_HEADER = 0;
    static final int TYPE_SINGLE_PRODUCT = 1;
    static final int TYPE_TOPIC = 2;
    static final int TYPE_FOOTER = 3;

    private final BaseActivity activity;
    private final List<GoodStuffBaseEntity> entities;
    private final CustomListFooterView footerView;
    /**
     * All banners share one header row, and a null or empty list removes that row entirely.
     */
    private List<NiceGoodsBannerEntity> headerData;
    private String footerData;
    private OnItemClickListener itemClickListener;
    private OnDataBindListener dataBindListener;

    public GoodStuffListAdapter(BaseActivity activity, List<GoodStuffBaseEntity> entities,
            CustomListFooterView footerView, List<NiceGoodsBannerEntity> headerData) {
        this.activity = activity;
        this.entities = entities;
        this.footerView = footerView;
        this.headerData = headerData;
    }

    public void setItemClickCallback(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setDataBindCallback(OnDataBindListener listener) {
        dataBindListener = listener;
    }

    public void setHeaderData(List<NiceGoodsBannerEntity> headerData) {
        this.headerData = headerData;
        // A full refresh is needed because the header row can appear or vanish, which shifts every
        // position by one.
        notifyDataSetChanged();
    }

    /** The server's footer line, shown under the footer's own text. */
    public void setFooterData(String footerData) {
        this.footerData = footerData;
        // The footer is always the last position, so only that row rebinds.
        notifyItemChanged(getItemCount() - 1);
    }

    /** Image requests stop while the feed is hidden and go on when it shows again. */
    public void pause() {
        Fresco.getImagePipeline().pause();
    }

    public void resume() {
        Fresco.getImagePipeline().resume();
    }

    private int headerCount() {
        return headerData == null || headerData.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: 2 banners and 5 cards give 1 + 5 + 1 = 7 rows. Position 0 is the header, 1 to 5
        // are cards 0 to 4, and 6 is the footer. With no banners there are 6 rows and the footer
        // is at 5.
        return headerCount() + entities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        // Any card that is not a TopicEntity gets the single-product type, and binding then casts
        // it to SingleProductEntity.
        return entities.get(position - headerCount()) instanceof TopicEntity ? TYPE_TOPIC : TYPE_SINGLE_PRODUCT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_HEADER:
                // ViewHolder is abstract, hence the empty anonymous subclasses.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.goodstuff_item_banner, parent, false)) {
                };
            case TYPE_FOOTER:
                // The footer container is built in code and filled in bindFooter, since the footer
                // view itself is supplied to the constructor.
                LinearLayout footer = new LinearLayout(activity);
                footer.setOrientation(LinearLayout.VERTICAL);
                footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(footer) {
                };
            case TYPE_TOPIC:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.goodstuff_item_topic, parent, false)) {
                };
            default:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.goodstuff_item_single_product, parent, false)) {
                };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                bindBanners((LinearLayout) view.findViewById(R.id.ll_head));
                return;
            case TYPE_FOOTER:
                bindFooter((LinearLayout) view);
                return;
            default:
        }
        // Only card types reach here; the header offset turns the row position into the list
        // index.
        final GoodStuffBaseEntity entity = entities.get(position - headerCount());
        if (entity instanceof TopicEntity) {
            TopicEntity topic = (TopicEntity) entity;
            JDImageUtils.displayImage(topic.picUrl, (SimpleDraweeView) view.findViewById(R.id.img));
            ((TextView) view.findViewById(R.id.title)).setText(topic.mainTitle);
            ((TextView) view.findViewById(R.id.desc)).setText(topic.subTitle);
        } else {
            SingleProductEntity product = (SingleProductEntity) entity;
            JDImageUtils.displayImage(product.goodsPic, (SimpleDraweeView) view.findViewById(R.id.img));
            ((TextView) view.findViewById(R.id.title)).setText(product.recommendTheme);
            ((TextView) view.findViewById(R.id.desc)).setText(product.recommendReason);
        }
        LikeCountBinder.setLikeCount((TextView) view.findViewById(R.id.like_num), entity.likeNum, "人说好");
        // The listener is replaced on each bind because holders are recycled, and the final entity
        // ties each tap to the card last bound.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onCardClick(entity);
                }
            }
        });
        // Called on every bind, rebinds while scrolling included, so the callback may see the same
        // card many times.
        if (dataBindListener != null) {
            dataBindListener.onDataBind(entity);
        }
    }

    private void bindBanners(LinearLayout container) {
        // Cleared first because a recycled header holder still holds the previous banners.
        container.removeAllViews();
        for (final NiceGoodsBannerEntity banner : headerData) {
            SimpleDraweeView image = new SimpleDraweeView(activity);
            image.setBackgroundColor(0xFFE6E6E6);
            // Width 0 with weight 1 splits the row evenly among the banners; the margins of 4 are
            // in pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.setMargins(4, 4, 4, 4);
            container.addView(image, params);
            JDImageUtils.displayImage(banner.img, image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBannerClick(banner);
                    }
                }
            });
        }
    }

    private void bindFooter(LinearLayout container) {
        container.removeAllViews();
        // A view can have only one parent, and addView throws otherwise, so the shared footer is
        // first detached from any earlier container.
        if (footerView.getParent() != null) {
            ((ViewGroup) footerView.getParent()).removeView(footerView);
        }
        container.addView(footerView);
        // The server line is added below the footer view, and only when it is non-empty.
        if (footerData != null && !footerData.isEmpty()) {
            TextView line = new TextView(activity);
            line.setText(footerData);
            line.setGravity(android.view.Gravity.CENTER);
            container.addView(line);
        }
    }
}
