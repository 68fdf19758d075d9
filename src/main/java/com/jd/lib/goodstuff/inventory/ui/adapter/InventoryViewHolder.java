/*
 * Holds and fills the views of one row for each adapter view type. The constructor looks up only
 * the child views its type needs, so fields for other types stay null, and bindData checks both
 * getItemViewType and the entity's class before using them. Type 1 rows show either an image-count
 * variant or a summary variant, up to three square summary images and a tag image; they also store
 * the entity's list position and queue an exposure record. Type 3 loads three head banner images
 * and wires their clicks, and type 4 shows a stored text.
 */
package com.jd.lib.goodstuff.inventory.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.inventory.model.util.AuthorTextUtil;
import com.jd.lib.goodstuff.inventory.model.util.TextFormatUtil;
import com.jd.lib.goodstuff.inventory.model.entity.InventoryBaseEntity;
import com.jd.lib.goodstuff.inventory.model.entity.InventoryEntity;
import com.jd.lib.goodstuff.inventory.model.entity.InventoryHeadEntity;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.mta.MtaManager;
import com.weltetia.jdsdk.utils.FontsUtil;
import com.weltetia.jdsdk.utils.SharedPreferencesUtil;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.List;

public final class InventoryViewHolder extends RecyclerView.ViewHolder {
    private TextView authorDesView;
    private TextView authorNameView;
    private SimpleDraweeView image3;
    private SimpleDraweeView image2;
    private SimpleDraweeView image1;
    private View authorDot;
    private ImageView pageViewPic;
    private TextView summaryView;
    private TextView titleView;
    private TextView pageViewCountView;
    /**
     * Package-visible so HeadClickListener can jump with it.
     */
    Context context;
    private String pageSource;
    private SimpleDraweeView tagImage;
    private TextView descView;
    private SimpleDraweeView headImage1;
    private SimpleDraweeView headImage2;
    private SimpleDraweeView headImage3;
    private TextView photoNumView;
    private View photoNumContent;
    private SimpleDraweeView authorPic;
    /**
     * Side of each square summary image in pixels; it is computed only for type 1 holders and
     * stays 0 otherwise.
     */
    private int itemWidth = 0;

    public InventoryViewHolder(Context context, View view, String pageSource, int type) {
        super(view);
        if (view == null) {
            return;
        }
        this.context = context;
        this.pageSource = pageSource;
        if (1 == type) {
            // Screen width minus 45dp, split in three with integer division: if the width is 1080
            // and dip2px(45.0F) returns 135, each image is 315 pixels square.
            this.itemWidth = (DPIUtil.getWidth(view.getContext()) - DPIUtil.dip2px(45.0F)) / 3;
            this.titleView = view.findViewById(R.id.tv_inventory_item_title);
            this.tagImage = view.findViewById(R.id.iv_inventory_item_tag);
            this.summaryView = view.findViewById(R.id.tv_inventory_item_summary);
            this.authorNameView = view.findViewById(R.id.tv_inventory_item_author_name);
            this.authorDesView = view.findViewById(R.id.tv_inventory_item_author_des);
            // applyTextFont skips this call when the layout lacks the view.
            applyTextFont(authorDesView);
            this.pageViewCountView = view.findViewById(R.id.tv_inventory_item_pageview);
            applyTextFont(pageViewCountView);
            this.authorDot = view.findViewById(R.id.auth_dian);
            this.pageViewPic = view.findViewById(R.id.page_view_pic);
            this.image1 = view.findViewById(R.id.inventory_item_img1);
            this.image2 = view.findViewById(R.id.inventory_item_img2);
            this.image3 = view.findViewById(R.id.inventory_item_img3);
            this.authorPic = view.findViewById(R.id.iv_inventory_item_author_pic);
            this.photoNumContent = view.findViewById(R.id.photo_num_content);
            this.photoNumView = view.findViewById(R.id.photo_num);
        } else if (3 == type) {
            this.headImage1 = view.findViewById(R.id.inventory_head1);
            this.headImage2 = view.findViewById(R.id.inventory_head2);
            this.headImage3 = view.findViewById(R.id.inventory_head3);
        } else if (4 == type) {
            this.descView = view.findViewById(R.id.desc);
        }
    }

    public final void bindData(int position, InventoryBaseEntity baseData, boolean isHasHead) {
        int type;
        // The bound entity is stored as the row's tag so a click listener on the row can read it
        // back.
        itemView.setTag(baseData);
        if (1 == getItemViewType() && baseData instanceof InventoryEntity) {
            InventoryEntity data = (InventoryEntity) baseData;
            // subPosition 16 selects the image-count variant: a picNum badge, pageViewStr with its
            // dot in the author description slot, skuNumStr in place of the page view count, and
            // no summary text. Every other value takes the summary variant, and the chosen variant
            // is reported as 2 or 1 in the exposure record.
            if (16 == data.subPosition) {
                type = 2;
                photoNumContent.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(data.picNum)) {
                    photoNumView.setVisibility(View.GONE);
                } else {
                    photoNumView.setVisibility(View.VISIBLE);
                    photoNumView.setText(data.picNum);
                }
                summaryView.setVisibility(View.GONE);
                authorDot.setVisibility(TextUtils.isEmpty(data.pageViewStr) ? View.GONE : View.VISIBLE);
                authorDesView.setText(data.pageViewStr);
                pageViewPic.setVisibility(View.GONE);
                pageViewCountView.setText(TextUtils.isEmpty(data.skuNumStr) ? "" : data.skuNumStr);
            } else {
                type = 1;
                authorDot.setVisibility(View.GONE);
                photoNumContent.setVisibility(View.GONE);
                summaryView.setVisibility(View.VISIBLE);
                summaryView.setText(TextUtils.isEmpty(data.subTitle) ? data.desc : data.subTitle);
                authorDesView.setText(TextFormatUtil.formatGoodsNum(data.goodsNum));
                pageViewPic.setVisibility(View.VISIBLE);
                pageViewCountView.setText(TextFormatUtil.formatPageView(data.pageView));

            }
            AuthorTextUtil.setAuthorName(authorNameView, data.authorName);
            // InventoryHeadEntity占用了一个item的位置，实际数据要向前面挪一个位置
            data.position = isHasHead ? position - 1 : position;
            if (!TextUtils.isEmpty(data.tagImgUrl)) {
                tagImage.setVisibility(View.VISIBLE);
                // The default tag image is shown while loading, on failure and for an empty URL.
                JDDisplayImageOptions options = new JDDisplayImageOptions();
                options.showImageForEmptyUri(R.mipmap.inventory_tag_default);
                options.showImageOnFail(R.mipmap.inventory_tag_default);
                options.showImageOnLoading(R.mipmap.inventory_tag_default);
                JDImageUtils.displayImage(data.tagImgUrl, tagImage, options);
            } else {
                tagImage.setVisibility(View.GONE);
            }
            // image1's layout params are resized to an itemWidth square and applied to all three
            // images, so they render as equal squares.
            ViewGroup.LayoutParams lp = image1.getLayoutParams();
            lp.width = lp.height = itemWidth;
            // Missing summary entries load an empty URL, but summaryList itself must be non-null.
            String url1 = data.summaryList.size() > 0 ? data.summaryList.get(0) : "";
            JDImageUtils.displayImage(url1, image1);
            image1.setLayoutParams(lp);
            JDImageUtils.displayImage(data.summaryList.size() > 1 ? data.summaryList.get(1) : "", image2);
            image2.setLayoutParams(lp);
            JDImageUtils.displayImage(data.summaryList.size() > 2 ? data.summaryList.get(2) : "", image3);
            image3.setLayoutParams(lp);
            titleView.setText(data.mainTitle);
            TextFormatUtil.displayAuthorPic(data.authorPic, authorPic);
            // Queues an exposure entry keyed by dollar-joined fields: id 7, testId "a", pageSource
            // "home" and the summary variant give "7$a$home$1".
            MtaManager
                    .getInstance()
                    .add("com.weltetia.app.mall.inventory.view.activity.InventoryActivity", data.id + "$" + data.testId + "$" + pageSource + "$" + type);
        } else if (3 == this.getItemViewType() && baseData instanceof InventoryHeadEntity) {
            InventoryHeadEntity headEntity = (InventoryHeadEntity) baseData;
            // headContents must hold at least three entries, as loadHeadImages reads indexes 0 to
            // 2.
            loadHeadImages(headEntity.headContents, headImage1, headImage2, headImage3);
        } else if (4 == this.getItemViewType()) {
            // Shows the text stored under "browseHere", or the built-in default when none is
            // stored.
            descView.setText(SharedPreferencesUtil.getString("browseHere", "刚刚看到这里 点击刷新"));
        }
    }

    private static void applyTextFont(TextView textView) {
        if (textView != null) {
            FontsUtil.changeTextFont(textView, 4098);
        }
    }

    private void loadHeadImages(List<InventoryHeadEntity.HeadContent> list, SimpleDraweeView... views) {
        // Always reads exactly three entries, so a shorter list throws IndexOutOfBoundsException,
        // and a null entry leaves its view's image and click handler as they were.
        for (int i = 0; i < 3; i++) {
            final InventoryHeadEntity.HeadContent content = list.get(i);
            if (content != null) {
                JDImageUtils.displayImage(content.img, views[i]);
                // The slot index tells HeadClickListener which banner page id to report.
                views[i].setOnClickListener(new HeadClickListener(this, content, i));
            }
        }
    }
}
