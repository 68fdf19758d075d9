/*
 * Builds and queues one POST request for a page of items under a tag. loadTagList sets the footer
 * view to state 1 and sends the tag id, page and offset. It registers a TagListListener that gets
 * the same footer view and page, so it can set the footer again when the reply arrives.
 */
package com.jd.lib.goodstuff.inventory.request;

import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.widget.custom.CustomListFooterView;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

public final class TagListInteractor extends BaseInteractor
{
    private BaseActivity activity;

    public TagListInteractor(BaseActivity activity)
    {
        this.activity = activity;
    }

    public final void loadTagList(String tagId, int page, String offset, CustomListFooterView customListFooterView) {
        customListFooterView.setFooterState((short) 1);
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setFunctionId("discTagSetList");
        httpSetting.putJsonParam("tagId", tagId);
        httpSetting.putJsonParam("page", page);
        httpSetting.putJsonParam("offset", offset);
        httpSetting.setHost(Configuration.getPortalHost());
        httpSetting.setAttempts(1);
        httpSetting.setPost(true);
        httpSetting.setUseFastJsonParser(true);
        // The effect flag is 1 only for the first page; page also decides the footer state in the
        // listener.
        httpSetting.setEffect(1 == page ? 1 : 0);
        httpSetting.setCacheMode(0);
        httpSetting.setListener(new TagListListener(this, customListFooterView, page));
        this.activity.getHttpGroupaAsynPool().add(httpSetting);
    }

    public final void cancleIO()
    {
    }

    public final void clearState(int type)
    {
    }
}
