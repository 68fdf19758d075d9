/*
 * Fetches the list of content titles from the personal host's manageUserContent function. It
 * stores the titles, plus a flag saying whether any content pages came back, in one
 * ContentTitleState, then posts a ContentTitleEvent on the default EventBus; subscribers read the
 * results through getContentTitleState. The request is queued only when the context is an
 * IMyActivity, otherwise nothing is sent and no event is posted.
 */
package com.jd.lib.goodstuff.contentfocus.presenter.interactor;

import android.content.Context;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.goodstuff.contentfocus.model.common.ContentTitleEvent;
import com.jd.lib.goodstuff.contentfocus.model.entity.ContentTitleEntity;
import com.jd.lib.goodstuff.contentfocus.model.state.ContentTitleState;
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

public class ContentTitleInteractor extends BaseInteractor {

    ContentTitleState contentTitleState;
    private Context context;
    /**
     * The context is kept only to check for IMyActivity and reach its async HttpGroup.
     */
    public ContentTitleInteractor(Context context) {
        this.context = context;
        contentTitleState = new ContentTitleState();
    }

    /**
     * 获取标题的列表
     */
    public void getTitleList() {
        HttpSetting setting = new HttpSetting();
        setting.setUseFastJsonParser(true);
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId("manageUserContent");
        setting.setEffect(1);
        setting.putJsonParam("manageType", "query");
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                try {
                    // A response without a JSON object throws inside the try block and is told
                    // as a network error.
                    JDJSONObject jsonObject = httpResponse.getFastJsonObject();
                    JDJSONArray titleJsonArray = jsonObject.optJSONArray("contentTitleList");
                    JDJSONArray listJsonArray = jsonObject.optJSONArray("contentPageList");
                    // haveContent is true only when contentPageList is present with at least one
                    // entry; null and empty both give false. It is set before the title check, so
                    // it changes even when no event follows.
                    if(listJsonArray==null||listJsonArray.size()==0){
                        contentTitleState.setHaveContent(false);
                    }else{
                        contentTitleState.setHaveContent(true);
                    }
                    // Without contentTitleList no RequestTitleList event is posted, though
                    // haveContent has already been updated.
                    if(titleJsonArray!=null){
                        int len = titleJsonArray.size();
                        ArrayList<ContentTitleEntity> titleList = new ArrayList<>();
                        for (int i = 0; i < len; i++) {
                            JDJSONObject titleJsonObject = titleJsonArray.optJSONObject(i);
                            if(titleJsonObject!=null){
                                // Each title keeps only titleId and titleName; non-object entries
                                // are skipped.
                                ContentTitleEntity entity =new ContentTitleEntity(titleJsonObject.optString("titleId"),titleJsonObject.optString("titleName"));
                                titleList.add(entity);
                            }
                        }
                        contentTitleState.setContentTitleList(titleList);
                        EventBus.getDefault().post(new ContentTitleEvent("RequestTitleList"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures are reported with the same event as transport errors.
                    EventBus.getDefault().post(new ContentTitleEvent("ShowTitleNetworkError"));
                }

            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

            }

            @Override
            public void onError(HttpError httpError) {
                // Title events carry no index, since this interactor serves a single title state.
                EventBus.getDefault().post(new ContentTitleEvent("ShowTitleNetworkError"));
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
     * Returns the state the callback fills; read it after RequestTitleList.
     */
    public ContentTitleState getContentTitleState() {
        return contentTitleState;
    }

    @Override
    public void cancleIO() {

    }

}
