/*
 * Shows an article's comments in a paged list and keeps that list in step with events from
 * elsewhere. init stores the entity, registers with EventBus for row events and with
 * CommentObservableManager for sent comments, and then requests the first page. Each answer
 * becomes head and Row items in one list, and the answer's offset is written back into the entity
 * so that the next load-more continues from there. Row events carrying this list's soleTag update
 * the items in place. destroy undoes both registrations.
 */
package com.jd.lib.comment.view.widget.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.comment.view.list.item.CommentCountItem;
import com.jd.lib.comment.view.list.item.CommentListItem;
import com.jd.lib.goodstuff.R;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.common.jump.JumpUtil;
import com.weltetia.common.listui.AListItem;
import com.weltetia.common.listui.BaseUIRecyleView;
import com.weltetia.common.listui.ILoadMore;
import com.weltetia.common.listui.IRefresh;
import com.weltetia.common.listui.LoadMoreView;
import com.weltetia.common.listui.ReqStatus;
import com.weltetia.common.listui.ViewHolder;
import com.weltetia.common.widget.custom.comment.CommentEntity;
import com.weltetia.common.widget.custom.comment.CommentExpandableView;
import com.weltetia.common.widget.custom.comment.CommentNetEntity;
import com.weltetia.common.widget.custom.comment.CommentObservableManager;
import com.weltetia.common.widget.custom.discovery.ArticleFragmentEvent;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The paged comments of an article (functionId commentList: the entity's request params, its
 * parent, the offset, the article): on the first page the hot section and the all section, each
 * under a head with its count, then further pages of the all section. It answers the rows' events
 * (like, delete, reply) and the comments sent, and reports each to the list's CommentEventManager
 * listener.
 */
public class AllCommentListView extends FrameLayout implements CommentObservableManager.CommentObserver {
    public static final String FUNCTION_ID = "commentList";

    /** The first page is shown. */
    public interface Callback {
        void onLoaded();
    }

    private final BaseUIRecyleView list = new BaseUIRecyleView();
    private final LoadMoreView loadMoreView;
    /**
     * Every item in display order: an optional hot head with its rows, then the all head with its
     * rows. After each change, list.setData gets this same list again.
     */
    private final List<AListItem<?, ?>> items = new ArrayList<>();
    private String articleId;
    private CommentNetEntity netEntity;
    /** The paging parent, as init gave it: the shared entity's is changed when the input opens. */
    private String parentId;
    private Callback callback;
    /**
     * Set when the callback first fires, so later refreshes of the first page never call it again.
     */
    private boolean loaded;
    /**
     * Null when the first page had no hot comments, in which case no row is marked hot.
     */
    private CommentCountItem hotHead;
    /**
     * Null until the first page is shown; the retry button uses that to choose between the first
     * page and the next one.
     */
    private CommentCountItem allHead;

    public AllCommentListView(Context context) {
        super(context);
        loadMoreView = new LoadMoreView(context);
        list.setLoadMoreView(loadMoreView);
        // The load-more hook continues from the stored offset, and the refresh hook starts over.
        list.setILoadMore(new ILoadMore() {
            @Override
            public void loadMore() {
                request(false);
            }
        });
        list.setIRefresh(new IRefresh() {
            @Override
            public void refresh() {
                request(true);
            }
        });
        loadMoreView.setRetry(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the first page when it never arrived, meaning there is no all head
                // yet; otherwise it asks for the page after the last offset.
                request(allHead == null);
            }
        });
        addView(list.onCreateView(LayoutInflater.from(context), this));
    }

    public void init(String articleId, CommentNetEntity netEntity) {
        this.articleId = articleId;
        this.netEntity = netEntity;
        // A null entity leaves the view empty and unregistered, and the observer methods then
        // return early.
        if (netEntity == null) {
            return;
        }
        parentId = netEntity.nextPageUse.parentId;
        // Both registrations happen before the first request, so events for this tag are already
        // heard while the page loads.
        EventBus.getDefault().register(this);
        CommentObservableManager.getManager().register(this);
        request(true);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        CommentObservableManager.getManager().unregister(this);
    }

    /**
     * The soleTag ties events, sent comments and CommentEventManager reports to this list; it
     * needs a non-null entity.
     */
    private String tag() {
        return netEntity.nextPageUse.soleTag;
    }

    private void request(final boolean first) {
        if (first) {
            // An empty offset asks for the start; the first page's answer then sets the offset for
            // the next page.
            netEntity.requestParams.offset = "";
        }
        loadMoreView.setStatus(ReqStatus.LOADING);
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId(FUNCTION_ID);
        setting.putJsonParam("type", netEntity.requestParams.type);
        setting.putJsonParam("eId", netEntity.requestParams.eId);
        setting.putJsonParam("businessId", netEntity.requestParams.businessId);
        setting.putJsonParam("channelId", netEntity.requestParams.channelId);
        setting.putJsonParam("parentId", parentId);
        // For later pages this is the offset the previous answer returned, read back from the
        // shared entity.
        setting.putJsonParam("offset", netEntity.requestParams.offset);
        setting.putJsonParam("articleId", articleId);
        setting.setHost(Configuration.getPortalHost());
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse response) {
                JDJSONObject json = response.getFastJsonObject();
                // Only code "0" counts as a page. Any other code, like a network error, shows the
                // retry state and keeps the items as they were.
                if ("0".equals(json.optString("code"))) {
                    showPage(json, first);
                } else {
                    loadMoreView.setStatus(ReqStatus.ERROR);
                }
            }

            @Override
            public void onError(HttpError error) {
                loadMoreView.setStatus(ReqStatus.ERROR);
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        new HttpGroupUtil().getHttpGroupaAsynPool().add(setting);
    }

    private void showPage(JDJSONObject page, boolean first) {
        // A first page rebuilds the items from nothing. The hot head and its rows come only when
        // hotComments is non-empty; the all head always comes, and its position goes into the
        // entity's others.
        if (first) {
            items.clear();
            hotHead = null;
            // -1 records that there is no hot section. With 3 hot comments, the hot head sits at
            // 0, its rows at 1 to 3, and the all head at 4.
            netEntity.others.hotCommentsHeadPos = -1;
            JDJSONArray hot = page.optJSONArray("hotComments");
            if (hot != null && !hot.isEmpty()) {
                netEntity.others.hotCommentsHeadPos = items.size();
                hotHead = new CommentCountItem("热门评论", page.optInt("hotCount"));
                items.add(hotHead);
                addRows(hot, true);
            }
            netEntity.others.allCommentsHeadPos = items.size();
            allHead = new CommentCountItem("全部评论", page.optInt("commentCount"));
            items.add(allHead);
        }
        // Every page's comments go after what is already there, so later pages extend the all
        // section.
        addRows(page.optJSONArray("comments"), false);
        // The answer's offset replaces the old one whether or not more pages follow.
        netEntity.requestParams.offset = page.optString("offset");
        // hasMore false shows NO_MORE instead of SUCCESS on the load-more view.
        loadMoreView.setStatus(page.optBoolean("hasMore") ? ReqStatus.SUCCESS : ReqStatus.NO_MORE);
        list.setData(items);
        // Fires only for a first page and only once per view, even after a refresh.
        if (first && !loaded && callback != null) {
            loaded = true;
            callback.onLoaded();
        }
    }

    private void addRows(JDJSONArray comments, boolean hot) {
        // A null array adds no rows. Each object becomes a CommentEntity marked hot or not, and
        // that mark later tells a delete which head to count down.
        for (int i = 0; comments != null && i < comments.size(); i++) {
            CommentEntity comment = JDJSONObject.toJavaObject(comments.getJSONObject(i), CommentEntity.class);
            comment.isHot = hot;
            items.add(new Row(comment));
        }
    }

    /** A comment row that also reports its unfold and author taps. */
    private final class Row extends AListItem<CommentEntity, ViewHolder> {
        /**
         * The wrapped CommentListItem does the layout and binding; Row adds the reports on top of
         * it.
         */
        final CommentListItem item;

        Row(CommentEntity comment) {
            // Each comment is stamped with this list's tag before it is bound.
            comment.setSoleTag(tag());
            item = new CommentListItem().withNetEntity(netEntity);
            item.setData(comment);
            setData(comment);
        }

        @Override
        public int getLayoutId() {
            return item.getLayoutId();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(View convertView) {
            return item.onCreateViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Context context) {
            item.onBindViewHolder(holder, context);
            ViewHolder row = (ViewHolder) holder;
            CommentExpandableView text = (CommentExpandableView) row.getView(R.id.tv_comment);
            // The item's own expand listener is kept and called first, so unfolding still works
            // and the unfold report comes after it.
            final CommentExpandableView.OnExpandableClickListener inner = text.getOnExpandClickListener();
            text.setOnExpandClickListener(new CommentExpandableView.OnExpandableClickListener() {
                @Override
                public void onExpandView(View view, boolean textCollapse) {
                    inner.onExpandView(view, textCollapse);
                    CommentEventManager.getInstance().of(tag()).onUnfold();
                }

                @Override
                public void onClickText(View v) {
                    inner.onClickText(v);
                }
            });
            // Only comments with daRenAndJump get author listeners; each runs the item's own click
            // first and then reports the comment's id.
            if (data.daRenAndJump != null) {
                OnClickListener author = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.onClick(v);
                        CommentEventManager.getInstance().of(tag()).onPublisherClick(data.id);
                    }
                };
                row.setOnClickListener(R.id.tv_author_name, author);
                row.setOnClickListener(R.id.iv_author_img, author);
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, going by the method's name. Events for another
     * list, or events without a bundle, are dropped.
     */
    public void onEventMainThread(ArticleFragmentEvent event) {
        Bundle bundle = event.getBundle();
        if (!tag().equals(event.getSoleTag()) || bundle == null) {
            return;
        }
        // The bundle's "data" entry is the comment acted on; rows are matched to it by id, not by
        // object.
        CommentEntity comment = bundle.getParcelable("data");
        if ("TYPE_CLICK_DELETE_VIEW".equals(event.getType())) {
            // The iterator's remove lets rows leave during the walk. A comment shown in both
            // sections is removed from both, and each match lowers the count of its own section's
            // head.
            for (Iterator<AListItem<?, ?>> it = items.iterator(); it.hasNext(); ) {
                AListItem<?, ?> item = it.next();
                if (item instanceof Row && comment.id.equals(((Row) item).getData().id)) {
                    it.remove();
                    (((Row) item).getData().isHot ? hotHead : allHead).reduceCount(1);
                }
            }
            // The same list is handed over again so it redraws; the delete is reported even when
            // no row matched.
            list.setData(items);
            CommentEventManager.getInstance().of(tag()).onDelete(comment.id);
        } else if ("TYPE_LIKE_SUCCESS_VIEW".equals(event.getType())) {
            for (AListItem<?, ?> item : items) {
                // Only the like state and count are copied over. The same comment appearing in
                // both sections is updated in both.
                if (item instanceof Row && comment.id.equals(((Row) item).getData().id)) {
                    ((Row) item).getData().isZaned = comment.isZaned;
                    ((Row) item).getData().zanCount = comment.zanCount;
                }
            }
            list.setData(items);
            CommentEventManager.getInstance().of(tag()).onLike(comment.id);
        } else if ("TYPE_CLICK_ITEM_VIEW".equals(event.getType())) {
            // A tap on a row opens the input for a reply and leaves the list as it is.
            reply(comment);
            CommentEventManager.getInstance().of(tag()).onReply();
        }
    }

    /** The input opens for a reply to the comment. */
    private void reply(CommentEntity comment) {
        // Builds a new entity from the list's request params and tag, so the shared netEntity is
        // left unchanged.
        CommentNetEntity reply = CommentNetEntity.getCommentNetEntity(netEntity.requestParams.type, netEntity.requestParams.eId,
                netEntity.requestParams.businessId, netEntity.requestParams.channelId, tag());
        // The parent becomes the tapped comment, which CommentRequest then sends as parentId.
        reply.nextPageUse.parentId = comment.id;
        reply.nextPageUse.nickName = comment.getNickName();
        reply.nextPageUse.style = netEntity.nextPageUse.style;
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_COMMENT_NETE_ENTITY", reply);
        bundle.putInt("source_key", 1);
        JumpUtil.execJumpByDes("faxian_comment_input", getContext(), bundle);
    }

    /** A comment sent for this list comes first in the all section. */
    @Override
    public void onAddComment(CommentEntity entity) {
        // Comments for other lists, and any comment before init supplied an entity, are ignored.
        if (netEntity == null || !tag().equals(entity.soleTag)) {
            return;
        }
        // When no page has shown yet, an all head is made with count 0, so the new comment still
        // has a section to sit in.
        if (allHead == null) {
            allHead = new CommentCountItem("全部评论", 0);
            items.add(allHead);
        }
        allHead.count++;
        // The new Row goes directly under the all head, ahead of older rows: with the all head at
        // 4, it lands at 5.
        items.add(items.indexOf(allHead) + 1, new Row(entity));
        list.setData(items);
        CommentEventManager.getInstance().of(tag()).onSend();
    }

    /** The server's reply count after a comment on the article: the all section's count. */
    @Override
    public void onSyncComment(int replyNum, String soleTag) {
        // Ignored until the first page has made the all head, since before that there is no count
        // to set.
        if (netEntity == null || allHead == null || !tag().equals(soleTag)) {
            return;
        }
        // The server's number replaces the count, overriding any local increments from
        // onAddComment.
        allHead.count = replyNum;
        list.setData(items);
    }
}
