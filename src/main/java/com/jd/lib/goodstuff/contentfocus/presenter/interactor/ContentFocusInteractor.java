/*
 * Loads a focus page's followed-content list, its recommended content and the next pages of both
 * from the personal host's manageUserContent function, and sends unfollow requests through
 * storeContent. Each request method builds an HttpSetting and queues it on the activity's async
 * HttpGroup. On a response, the callback fills the one ContentFocusState owned by this object and
 * then posts a ContentFocusEvent on the default EventBus tagged with this instance's
 * fragmentIndex. Subscribers read the results through getContentFocusState after the event
 * arrives. The recommend paging cursor (offSet and pageIndex) lives in that state, so
 * firstGetRecommendList has to finish before getRecommendNextList sends a meaningful cursor.
 */
package com.jd.lib.goodstuff.contentfocus.presenter.interactor;

import android.content.Context;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.goodstuff.contentfocus.model.common.ContentFocusEvent;
import com.jd.lib.goodstuff.contentfocus.model.entity.ContentDetailEntity;
import com.jd.lib.goodstuff.contentfocus.model.entity.RecommendContentEntity;
import com.jd.lib.goodstuff.contentfocus.model.state.ContentFocusState;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Every callback writes into the same ContentFocusState, and most events carry only a name and an
 * index. The data a subscriber reads is therefore whatever the last finished response stored.
 */
public class ContentFocusInteractor extends BaseInteractor {

    /**
     * The context decides whether anything is sent: each request is queued only when it is an
     * IMyActivity, otherwise the method returns without a request or an event.
     */
    private Context context;
    ContentFocusState contentFocusState;
    /**
     * Starts at -1 but is always replaced by the constructor argument; it tags every posted event
     * so listeners for several focus fragments can tell which one the data belongs to.
     */
    int fragmentIndex = -1;

    public ContentFocusInteractor(Context context, int index) {
        this.context = context;
        this.fragmentIndex = index;
        // The state is built with the same index, keeping it paired with the events this
        // interactor posts.
        contentFocusState = new ContentFocusState(index);
    }

    /**
     * 获取内容页数据
     */
    public void firstGetContentList(final String showTitleIds) {
        // Fetches the first page of followed content for the given title ids; no queryId is sent,
        // which is what getContentNextList adds for later pages.
        HttpSetting setting = new HttpSetting();
        setting.setUseFastJsonParser(true);
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId("manageUserContent");
        setting.setEffect(0);
        setting.putJsonParam("titleId", showTitleIds);
        setting.putJsonParam("manageType", "query");
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                // A response without a JSON object throws inside the try block and is told as a
                // network error.
                try {
                    JDJSONObject jsonObject = httpResponse.getFastJsonObject();
                    JDJSONArray contentJsonArray = jsonObject.optJSONArray("contentPageList");
                    // The three message fields are stored before the list check, so they are
                    // updated even when the response has no contentPageList.
                    contentFocusState.setInvalidLabel(jsonObject.optString("invalidLabel"));
                    contentFocusState.setNotSkipMessage(jsonObject.optString("notSkipMessage"));
                    contentFocusState.setMessage(jsonObject.optString("message"));
                    // Without contentPageList no event is posted at all, so the caller sees
                    // neither data nor an error.
                    if(contentJsonArray!=null){
                        ArrayList<ContentDetailEntity> contentDetailList = new ArrayList<>();
                        int len = contentJsonArray.size();
                        for (int i = 0; i < len; i++) {
                            // Non-object entries come back as null and are skipped, so an array of
                            // 5 entries with one bad item yields 4 entities.
                            JDJSONObject contentJsonObject = contentJsonArray.optJSONObject(i);
                            if(contentJsonObject!=null){
                                contentDetailList.add(JDJSONObject.toJavaObject(contentJsonObject, ContentDetailEntity.class));
                            }
                        }
                        contentFocusState.setContentDetailList(contentDetailList);
                        // Posted only after the state holds the new list, so a subscriber reading
                        // getContentFocusState sees this page.
                        EventBus.getDefault().post(new ContentFocusEvent("FirstRequestContent", fragmentIndex));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures reuse the network-error event, so the UI cannot tell a bad
                    // payload from a failed connection.
                    EventBus.getDefault().post(new ContentFocusEvent("ShowContentNetworkError", fragmentIndex));
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

            }

            @Override
            public void onError(HttpError httpError) {
                EventBus.getDefault().post(new ContentFocusEvent("ShowContentNetworkError", fragmentIndex));
            }
        });
        if (context instanceof IMyActivity) {
            // HttpGroupUtil supplies the async pool tied to the activity; the request runs only
            // once it is added there.
            HttpGroupUtil util = new HttpGroupUtil();
            HttpGroup httpGroup = util.getHttpGroupaAsynPool((IMyActivity) context, null);
            httpGroup.add(setting);
        }
    }

    /**
     * 获取更多的内容
     */
    public void getContentNextList(final String showTitleIds, final String pageIndex) {
        HttpSetting setting = new HttpSetting();
        setting.setUseFastJsonParser(true);
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId("manageUserContent");
        setting.setEffect(0);
        setting.putJsonParam("titleId", showTitleIds);
        // queryId carries the caller's pageIndex string exactly as given; this method keeps no
        // paging position of its own.
        setting.putJsonParam("queryId", pageIndex);
        setting.putJsonParam("manageType", "query");
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                try {
                    JDJSONObject jsonObject = httpResponse.getFastJsonObject();
                    JDJSONArray contentJsonArray = jsonObject.optJSONArray("contentPageList");
                    ArrayList<ContentDetailEntity> contentDetailList = new ArrayList<>();
                    // Unlike the first page, RequestContentNext is posted in both branches. When
                    // contentPageList is missing it is posted with an empty list, so a next-page
                    // request always gets an answer unless parsing throws.
                    if(contentJsonArray!=null){
                        int len = contentJsonArray.size();
                        for (int i = 0; i < len; i++) {
                            JDJSONObject contentJsonObject = contentJsonArray.optJSONObject(i);
                            if(contentJsonObject!=null){
                                contentDetailList.add(JDJSONObject.toJavaObject(contentJsonObject, ContentDetailEntity.class));
                            }
                        }
                        // The state is given a fresh list holding only this page's items.
                        contentFocusState.setContentDetailList(contentDetailList);
                        EventBus.getDefault().post(new ContentFocusEvent("RequestContentNext", fragmentIndex));

                    }else{
                        contentFocusState.setContentDetailList(contentDetailList);
                        EventBus.getDefault().post(new ContentFocusEvent("RequestContentNext", fragmentIndex));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new ContentFocusEvent("ShowContentNetworkError", fragmentIndex));
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

            }

            @Override
            public void onError(HttpError httpError) {
                EventBus.getDefault().post(new ContentFocusEvent("ShowContentNetworkError", fragmentIndex));
            }
        });
        if (context instanceof IMyActivity) {
            HttpGroupUtil util = new HttpGroupUtil();
            HttpGroup httpGroup = util.getHttpGroupaAsynPool((IMyActivity) context, null);
            httpGroup.add(setting);
        }
    }

    /**
     * 获取推荐关注列表
     */
    public void firstGetRecommendList(final String showTitleIds) {
        HttpSetting setting = new HttpSetting();
        setting.setUseFastJsonParser(true);
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId("manageUserContent");
        setting.setEffect(0);
        setting.putJsonParam("titleId", showTitleIds);
        // Same function as the content queries, switched to recommendations by manageType.
        setting.putJsonParam("manageType", "recommend");
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                try {
                    JDJSONObject jsonObject = httpResponse.getFastJsonObject();
                    // recommendTitle is set only on the first recommend load; later pages leave it
                    // as it is.
                    contentFocusState.setRecommendTitle(jsonObject.optString("recommendTitle"));
                    // offSet and pageIndex are saved as the cursor that getRecommendNextList sends
                    // back; they are stored before the list check, so they are kept even when no
                    // event follows.
                    contentFocusState.setOffSet(jsonObject.optString("offSet"));
                    contentFocusState.setPageIndex(jsonObject.optInt("pageIndex"));
                    JDJSONArray contentJsonArray = jsonObject.optJSONArray("contentPageList");
                    if(contentJsonArray!=null){
                        int len = contentJsonArray.size();
                        ArrayList<RecommendContentEntity> recommendContentList = new ArrayList<>();
                        for (int i = 0; i < len; i++) {
                            JDJSONObject contentJsonObject = contentJsonArray.optJSONObject(i);
                            if(contentJsonObject!=null){
                                recommendContentList.add(JDJSONObject.toJavaObject(contentJsonObject, RecommendContentEntity.class));
                            }
                        }
                        contentFocusState.setRecommendContentList(recommendContentList);
                        EventBus.getDefault().post(new ContentFocusEvent("FirstRequestRecommend", fragmentIndex));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new ContentFocusEvent("ShowContentNetworkError", fragmentIndex));
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

            }

            @Override
            public void onError(HttpError httpError) {
                EventBus.getDefault().post(new ContentFocusEvent("ShowContentNetworkError", fragmentIndex));
            }
        });
        if (context instanceof IMyActivity) {
            HttpGroupUtil util = new HttpGroupUtil();
            HttpGroup httpGroup = util.getHttpGroupaAsynPool((IMyActivity) context, null);
            httpGroup.add(setting);
        }
    }

    /**
     * 加载更多推荐文章
     */
    public void getRecommendNextList(final String showTitleIds) {
        HttpSetting setting = new HttpSetting();
        setting.setUseFastJsonParser(true);
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId("manageUserContent");
        setting.setEffect(0);
        // pageIndex and offSet come from the state, so they belong to the last finished recommend
        // response; a call made before any such response sends the state's initial values.
        setting.putJsonParam("pageIndex", contentFocusState.getPageIndex());
        setting.putJsonParam("titleId", showTitleIds);
        setting.putJsonParam("offSet", contentFocusState.getOffSet());
        setting.putJsonParam("manageType", "recommend");
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                try {
                    JDJSONObject jsonObject = httpResponse.getFastJsonObject();
                    // The cursor is advanced before the list is parsed. A response without
                    // contentPageList still moves it forward, but then no RequestRecommendNext
                    // event is posted.
                    contentFocusState.setOffSet(jsonObject.optString("offSet"));
                    contentFocusState.setPageIndex(jsonObject.optInt("pageIndex"));
                    JDJSONArray contentJsonArray = jsonObject.optJSONArray("contentPageList");
                    if(contentJsonArray!=null){
                        ArrayList<RecommendContentEntity> recommendContentList = new ArrayList<>();
                            int len = contentJsonArray.size();
                            for (int i = 0; i < len; i++) {
                                JDJSONObject contentJsonObject = contentJsonArray.optJSONObject(i);
                                if(contentJsonObject!=null){
                                    recommendContentList.add(JDJSONObject.toJavaObject(contentJsonObject, RecommendContentEntity.class));
                                }
                            }
                            contentFocusState.setRecommendContentList(recommendContentList);
                            EventBus.getDefault().post(new ContentFocusEvent("RequestRecommendNext", fragmentIndex));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new ContentFocusEvent("ShowContentNetworkError", fragmentIndex));
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

            }

            @Override
            public void onError(HttpError httpError) {
                EventBus.getDefault().post(new ContentFocusEvent("ShowContentNetworkError", fragmentIndex));
            }
        });
        if (context instanceof IMyActivity) {
            HttpGroupUtil util = new HttpGroupUtil();
            HttpGroup httpGroup = util.getHttpGroupaAsynPool((IMyActivity) context, null);
            httpGroup.add(setting);
        }
    }


    /**
     * 取消关注文章
     */
    public void requestUnfollow(final String contentId, final String contentType) {
        HttpSetting setting = new HttpSetting();
        setting.setUseFastJsonParser(true);
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        // Unfollow goes to storeContent rather than manageUserContent, with fixed string values
        // for style and operate.
        setting.setFunctionId("storeContent");
        setting.putJsonParam("contentId", contentId);
        setting.putJsonParam("contentType", contentType);
        setting.putJsonParam("style", "0");
        setting.putJsonParam("operate", "0");
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                try {
                    JDJSONObject jsonObject = httpResponse.getFastJsonObject();
                    if (jsonObject != null) {
                        // A missing code defaults to "-1" and counts as failure. Success needs
                        // code "0" and subCode 1; for example, code "0" with subCode absent reads
                        // as 0 and is a failure.
                        String code = jsonObject.optString("code", "-1");
                        if (code.equals("0")) {
                            int subCode = jsonObject.optInt("subCode", 0);
                            if(subCode == 1){
                                contentFocusState.setUnfollowSuccess(true);
                            }else{
                                contentFocusState.setUnfollowSuccess(false);
                            }
                        } else {
                            contentFocusState.setUnfollowSuccess(false);
                        }
                    }else{
                        contentFocusState.setUnfollowSuccess(false);
                    }
                    // Posted for success and failure alike, with contentId and contentType so the
                    // subscriber can match the item; the outcome itself is read from the state.
                    EventBus.getDefault().post(new ContentFocusEvent("Unfollow", contentId, contentType, fragmentIndex));
                } catch (Exception e) {
                    // An exception here is only printed: no event is posted, unlike the list
                    // requests.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

            }

            @Override
            public void onError(HttpError httpError) {
                // A transport error posts the generic network error rather than Unfollow, and the
                // unfollow flag in the state keeps its previous value.
                EventBus.getDefault().post(new ContentFocusEvent("ShowContentNetworkError", fragmentIndex));
            }
        });
        if (context instanceof IMyActivity) {
            HttpGroupUtil util = new HttpGroupUtil();
            HttpGroup httpGroup = util.getHttpGroupaAsynPool((IMyActivity) context, null);
            httpGroup.add(setting);
        }
    }



    @Override
    public void clearState(int flag) {

    }

    /**
     * Returns the shared state object that every callback writes into; read it after the matching
     * event.
     */
    public ContentFocusState getContentFocusState() {
        return contentFocusState;
    }

    @Override
    public void cancleIO() {

    }
}
