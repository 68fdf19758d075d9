/*
 * Requests a topic through DetailRequest. While the view is attached, it fills its own title,
 * subject-title and share holders, then passes the topic's entities to showTopicList. The holders
 * are created once and updated in place, so objects taken earlier from getTopicInfo or
 * getShareInfo see the new values after a load.
 */
package com.jd.lib.goodstuff.mvp.presenter;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.goodstuff.model.entity.singleproduct.TopicDetailEntity;
import com.jd.lib.goodstuff.mvp.view.TopicDetailView;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.entity.ShareInfo;

import java.util.ArrayList;

/**
 * Loads a topic (functionId goodStuffTopicDetail): its title, the subject title of its product
 * grid, its share fields, and one TopicDetailEntity a page.
 */
public class TopicDetailPresenter extends BasePresenter<TopicDetailView> {
    public static final String FUNCTION_ID = "goodStuffTopicDetail";

    /** What the topic is called. */
    public static final class TopicInfo {
        public String title;
    }

    private final TopicInfo topicInfo = new TopicInfo();
    /**
     * Null until the first successful load.
     */
    private String subjectTitle;
    private final ShareInfo shareInfo = new ShareInfo();

    public TopicDetailPresenter(TopicDetailView view) {
        attachUI(view);
    }

    public void requestTopicDetail(String id) {
        new DetailRequest() {
            @Override
            void onDetail(JDJSONObject detail) {
                if (getUI() != null) {
                    topicInfo.title = detail.optString("title");
                    // The second argument is the fallback when "subjectTitle" is absent. Example:
                    // {"title":"Winter"} leaves both titles as "Winter".
                    subjectTitle = detail.optString("subjectTitle", topicInfo.title);
                    JDJSONObject share = detail.optJSONObject("shareInfo");
                    // Without a shareInfo object the previous share values stay. Only title,
                    // summary, url and iconUrl are copied, never an image url.
                    if (share != null) {
                        shareInfo.setTitle(share.optString("title"));
                        shareInfo.setSummary(share.optString("summary"));
                        shareInfo.setUrl(share.optString("url"));
                        shareInfo.setIconUrl(share.optString("iconUrl"));
                    }
                    // Built as an ArrayList, the list type TopicPagerAdapter's constructor takes.
                    ArrayList<TopicDetailEntity> entities = new ArrayList<>();
                    JDJSONArray list = detail.optJSONArray("list");
                    for (int i = 0; list != null && i < list.size(); i++) {
                        entities.add(JDJSONObject.toJavaObject(list.getJSONObject(i), TopicDetailEntity.class));
                    }
                    getUI().showTopicList(entities);
                }
            }

            @Override
            void onFailure() {
                if (getUI() != null) {
                    getUI().showErrorView();
                }
            }
        }.send(FUNCTION_ID, id);
    }

    public TopicInfo getTopicInfo() {
        return topicInfo;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
