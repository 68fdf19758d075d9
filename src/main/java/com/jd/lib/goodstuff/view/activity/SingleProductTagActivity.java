/*
 * Lists the products linked to one tag, in a BaseUIRecyleView built in code rather than from a
 * layout. The tag id, tag name and "id" extra come from the launching intent. refresh and loadMore
 * both call ProductTagPresenter.loadProducts, differing only in the boolean flag. Both share one
 * Observable whose "refresh", "loadMore" and "error" subscriptions hold callbacks on this
 * activity. A change of logged-in user pin between resumes triggers a fresh refresh.
 */
package com.jd.lib.goodstuff.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jd.lib.goodstuff.mvp.presenter.ProductTagPresenter;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.R;
import com.weltetia.common.listui.BaseUIRecyleView;
import com.weltetia.common.listui.ILoadMore;
import com.weltetia.common.listui.IRefresh;
import com.weltetia.common.listui.LoadMoreView;
import com.weltetia.common.listui.Observable;
import com.weltetia.common.listui.ReqStatus;
import com.weltetia.common.listui.TitleView;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * 单品标签关联的单品
 */

public class SingleProductTagActivity extends BaseActivity implements ILoadMore,IRefresh {
    BaseUIRecyleView listView;
    LoadMoreView loadMoreView;
    private ProductTagPresenter presenter;
    private String tagId;
    private String tagName;
    private String activityId;
    private String userPin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseBasePV(false);
        Intent intent = getIntent();
        tagId = intent.getStringExtra("tagId");
        tagName = intent.getStringExtra("tagName");
        activityId = intent.getStringExtra("id");
        loadMoreView = new LoadMoreView(this);
        listView = new BaseUIRecyleView();
        // This activity is both the refresh and the load-more source for the list.
        listView.setIRefresh(this);
        listView.setILoadMore(this);
        listView.setLoadMoreView(loadMoreView);
        View view = listView.onCreateView(getLayoutInflater(), null);
        TitleView titleView = listView.getTitleView();
        titleView.setVisibility(View.VISIBLE);
        titleView.setBackgroundResource(R.drawable.common_title_background);
        titleView.setLeftVisible(true);
        // Uses the tagName extra as the title; a missing extra gives a null title.
        titleView.setTitle(tagName);
        titleView.setLeftResource(R.drawable.common_navigator_back);
        titleView.setLeftOnClickListener(new TagBackClickListener(this));
        loadMoreView.setRetry(new TagRetryListener(this));
        setContentView(view);
        // The first page is requested as soon as the view is set.
        refresh();
        // Stored so onResume can detect a login change. onResume runs right after onCreate, finds
        // the same pin, and does not refresh a second time.
        userPin = LoginUserBase.getUserPin();
    }

    private ProductTagPresenter getPresenter(){
        // Created on first use and then reused, so refresh and load-more share one presenter.
        if(presenter == null){
            presenter = new ProductTagPresenter();
        }
        return presenter;
    }

    private Observable observable;

    private Observable getObservable(){
        // Built once, so every request reports to the same three subscriptions.
        if(observable!=null){
            return observable;
        }
        observable = new Observable().subscribe("refresh", new TagRefreshCallback(this))
                .subscribe("loadMore", new TagLoadMoreCallback(this))
                .subscribe("error", new TagErrorCallback(this));
        return observable;
    }
    public void loadMore(){
        if(loadMoreView!=null){
            // The footer shows LOADING before the request. The false flag marks the call as a
            // load-more, not a refresh.
            loadMoreView.setStatus(ReqStatus.LOADING);
        }
       getPresenter().loadProducts(SingleProductTagActivity.this,tagId,activityId,false,getObservable());
    }


    public void refresh(){
       // The true flag marks the call as a refresh of the list from the start.
       getPresenter().loadProducts(SingleProductTagActivity.this,tagId,activityId,true,getObservable());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page parameter joins tag id and name with "_". For example, tagId "12" and tagName
        // "Bags" give "12_Bags".
        JDMtaUtils.sendPagePv(this, getClass().getName(), tagId+"_"+tagName, "GoodStuff_Label", "");

        // When the user pin changed since the last check, the new pin is stored first and the list
        // is refreshed.
        if(!userPin.equals(LoginUserBase.getUserPin())){
            userPin = LoginUserBase.getUserPin();
            refresh();
        }
    }
}
