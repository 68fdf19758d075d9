/*
 * Shows one item from a topic's list of detail entities. newInstance packs the position, the whole
 * list and the owning TopicEntity into arguments, onCreate reads them back, and onCreateView binds
 * the entity at that position. Clicks on the image or the "go to detail" row open the product page
 * for the entity's skuId. Clicks on the like icon, count or row go through ZanUtil with a
 * ZanCallback, and the avatar follows the author jump. Every handled click also sends an event for
 * page "GoodStuff_ThemeDetail". The title is read from the static
 * TopicDetailActivity.subjectTitle, and a like needs the host activity to be a
 * TopicDetailActivity.
 */
package com.jd.lib.goodstuff.view.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.model.utils.LikeCountBinder;
import com.jd.lib.goodstuff.model.utils.MtaParams;
import com.jd.lib.goodstuff.model.entity.TopicEntity;
import com.jd.lib.goodstuff.model.entity.singleproduct.TopicDetailEntity;
import com.jd.lib.goodstuff.view.activity.TopicDetailActivity;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.cps.CpsUnplGenerateInteractor;
import com.weltetia.common.deeplinkhelper.DeeplinkProductDetailHelper;
import com.weltetia.common.entity.JumpEntity;
import com.weltetia.common.jump.JumpUtil;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.widget.custom.ZanUtil;
import com.weltetia.jdsdk.mta.JDMtaUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailFragment extends Fragment implements View.OnClickListener {
    /**
     * Position of the shown entity in detailEntities; it must be a valid index of that list.
     */
    private int index;
    private List<TopicDetailEntity> detailEntities;
    private SimpleDraweeView topicImage;
    private SimpleDraweeView authorAvatar;
    private TextView topicTitle;
    private TextView topicDetailTitle;
    private TextView authorName;
    private TextView recommendReason;
    /**
     * likeNumView, likeIcon and currentEntity are package-private, unlike the other views.
     */
    TextView likeNumView;
    private TextView skuPriceView;
    private LinearLayout gotoDetailLayout;
    private LinearLayout productLikeLayout;
    SimpleDraweeView likeIcon;
    TopicDetailEntity currentEntity;
    /**
     * The topic that newInstance put in this fragment's arguments; onClick reads it for tracking.
     */
    private TopicEntity sharedTopic;
    /**
     * Copied from currentEntity.skuId while binding; when it is null or empty, openProductDetail
     * does nothing.
     */
    private String productSkuId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getInt yields 0 when the key is missing.
            index = args.getInt("index");
            detailEntities = args.getParcelableArrayList("topicDetailEntities");
            sharedTopic = args.getParcelable("topicEntity");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_goodstuff_topic_detail, container, false);

        topicImage = (SimpleDraweeView) rootView.findViewById(R.id.iv_topic_detail);
        authorAvatar = (SimpleDraweeView) rootView.findViewById(R.id.iv_author_pic);
        topicTitle = (TextView) rootView.findViewById(R.id.tv_topic_title);
        topicDetailTitle = (TextView) rootView.findViewById(R.id.tv_topic_detail_title);
        authorName = (TextView) rootView.findViewById(R.id.tv_author_name);
        recommendReason = (TextView) rootView.findViewById(R.id.tv_recommend_reason);
        likeNumView = (TextView) rootView.findViewById(R.id.tv_like_num);
        skuPriceView = (TextView) rootView.findViewById(R.id.tv_sku_price);

        gotoDetailLayout = (LinearLayout) rootView.findViewById(R.id.ll_goto_product_detail);
        gotoDetailLayout.setOnClickListener(this);

        likeIcon = (SimpleDraweeView) rootView.findViewById(R.id.iv_product_like);
        productLikeLayout = (LinearLayout) rootView.findViewById(R.id.ll_product_like);

        productLikeLayout.setOnClickListener(this);
        likeIcon.setOnClickListener(this);
        likeNumView.setOnClickListener(this);

        // Without a list no content is bound, currentEntity stays null and the image and avatar
        // get no click listener.
        if(detailEntities != null){
            currentEntity = detailEntities.get(index);
            JDImageUtils.displayImage(currentEntity.goodsPic, topicImage);
            productSkuId = currentEntity.skuId;
            topicImage.setOnClickListener(this);

            JDImageUtils.displayImage(currentEntity.authorPic, authorAvatar, new JDDisplayImageOptions().showImageOnFail(R.mipmap.goodstuff_default_author_img));
            topicTitle.setText(TopicDetailActivity.subjectTitle);
            topicDetailTitle.setText(currentEntity.recommendTheme);
            authorName.setText(currentEntity.authorName);
            recommendReason.setText(currentEntity.recommendReason);

            // hasLiked 0 shows the normal icon and 1 the selected one; any other value leaves the
            // icon empty.
            if(currentEntity.hasLiked == 0){
                JDImageUtils.displayImage("res:///"+R.mipmap.topic_detail_like_normal, likeIcon);

            }else if(currentEntity.hasLiked == 1){
                JDImageUtils.displayImage("res:///"+R.mipmap.topic_detail_like_selected, likeIcon);
            }
            likeIcon.setOnClickListener(this);
            authorAvatar.setOnClickListener(this);

            // LikeCountBinder formats likeNum with the given suffix into the count view.
            LikeCountBinder.setLikeCount(likeNumView, currentEntity.likeNum, "人说好");
            skuPriceView.setText(currentEntity.skuPrice);
        }
        return rootView;
    }

    public static TopicDetailFragment newInstance(int position, List<TopicDetailEntity> detailEntities, TopicEntity topicEntity) {
        TopicDetailFragment fragment = new TopicDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("topicEntity", topicEntity);
        args.putInt("index", position);
        // The cast needs an ArrayList; any other List implementation throws ClassCastException
        // here.
        args.putParcelableArrayList("topicDetailEntities", (ArrayList<? extends Parcelable>) detailEntities);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if(i == R.id.iv_topic_detail){
            openProductDetail();
            JDMtaUtils.onClickWithPageId(getContext(), "GoodStuffTheme_Picture", getContext().getClass().getName(), MtaParams.getTopicParam(currentEntity, sharedTopic), "__", "GoodStuff_ThemeDetail");

        }else if(i == R.id.ll_goto_product_detail){
            openProductDetail();
            JDMtaUtils.onClickWithPageId(getContext(), "GoodStuffTheme_CheckDetail", getContext().getClass().getName(), MtaParams.getTopicParam(currentEntity, sharedTopic), "__", "GoodStuff_ThemeDetail");

        }else if(i == R.id.ll_product_like || i == R.id.iv_product_like || i == R.id.tv_like_num) {
            // Read before clickZan, so the event suffix names the action taken: a current 0 (not
            // liked) logs "_1", and a current 1 logs "_0".
            int hasLike = currentEntity.hasLiked;
            // The cast throws ClassCastException unless the host activity is a
            // TopicDetailActivity.
            ZanUtil.clickZan((TopicDetailActivity) getActivity(), 2, currentEntity.id, hasLike, new ZanCallback(this));
            JDMtaUtils.onClickWithPageId(getContext(), "GoodStuffTheme_LikeProduct", getContext().getClass().getName(), MtaParams.getTopicParam(currentEntity, sharedTopic) + "_" + (hasLike == 0 ? 1 : 0), "__", "GoodStuff_ThemeDetail");

        }else if(i == R.id.iv_author_pic){
            JumpEntity jumpEntity = currentEntity.authorPageJump;
            // An item without an author jump opens nothing.
            if (jumpEntity != null) {
                jumpEntity.addParam("selectTab", 2);
                JumpUtil.execJump(getActivity(), jumpEntity, 7);
            }
            // This event is sent even when there is no author jump to open, with authorId appended
            // to the shared topic parameters.
            JDMtaUtils.onClickWithPageId(getContext(), "GoodStuffTheme_Recommender", getContext().getClass().getName(), MtaParams.getTopicParam(currentEntity, sharedTopic) + "_" + currentEntity.authorId, "__", "GoodStuff_ThemeDetail");
        }
    }

    private void openProductDetail(){
        // An empty sku skips both the CpsUnplGenerateInteractor call and the navigation.
        if(!TextUtils.isEmpty(productSkuId)){
            String unionId = currentEntity.unionId;
            String pin = currentEntity.pin;
            CpsUnplGenerateInteractor.getData(productSkuId, unionId, pin, currentEntity.subPosition, currentEntity.id);
            try {
                // Long.parseLong throws NumberFormatException for a non-numeric sku. The catch
                // only prints it, and the CpsUnplGenerateInteractor call above has already run by
                // then.
                DeeplinkProductDetailHelper.startProductDetail(getActivity(), Long.parseLong(productSkuId), "", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
