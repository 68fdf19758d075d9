/*
 * Shows a two-column grid of the topic detail items handed over in the launching Intent, under a
 * title from the same Intent. onCreate reads the "topicDetailEntities" list and the "subjectTitle"
 * string and hides the share bar. It wires the back icon to finish the activity and gives the list
 * to a ProductAggregateAdapter. The adapter sits in a RecyclerView whose GridLayoutManager and
 * GridSpacingDecoration both use two columns.
 */
package com.jd.lib.goodstuff.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.mvp.adapter.ProductAggregateAdapter;
import com.jd.lib.goodstuff.model.utils.GridSpacingDecoration;
import com.jd.lib.goodstuff.model.entity.singleproduct.TopicDetailEntity;
import com.weltetia.common.BaseActivity;

import java.util.List;

public class TopicDetailProductAggregateActivity extends BaseActivity implements View.OnClickListener{
    private RecyclerView recyclerView;
    private ProductAggregateAdapter adapter;
    private List<TopicDetailEntity> topicDetailEntities;
    private TextView titleView;
    private LinearLayout shareLayout;
    private SimpleDraweeView backButton;
    private String subjectTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page_id = "GoodStuff_ThemeAllProd";
        setContentView(R.layout.activity_topic_detail_product_aggregate);
        // The list is null when the extra is absent, and it is handed to the adapter as it stands.
        topicDetailEntities = getIntent().getParcelableArrayListExtra("topicDetailEntities");
        subjectTitle = getIntent().getStringExtra("subjectTitle");

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_topic_detail_product_aggregate);

        titleView = (TextView) findViewById(R.id.tv_good_stuff_detail_title);
        // The title view is made visible even when no title is supplied; an empty or missing title
        // leaves the layout's own text in place.
        titleView.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(subjectTitle)){
            titleView.setText(subjectTitle);
        }

        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        shareLayout.setVisibility(View.GONE);

        backButton = (SimpleDraweeView) findViewById(R.id.iv_topic_detail_back);
        backButton.setOnClickListener(this);

        adapter = new ProductAggregateAdapter(this, topicDetailEntities);
        recyclerView.setAdapter(adapter);

        // The 2 here must stay equal to the GridLayoutManager's span count below, so that the
        // spacing is worked out for the same number of columns that are laid out.
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(ProductAggregateAdapter.TYPE_PRODUCT, 2, 15, 16, 14);
        recyclerView.addItemDecoration(gridSpacingDecoration);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the back icon has this activity as its click listener, so no other id is expected
        // here.
        if(i == R.id.iv_topic_detail_back){
            finish();
        }
    }
}
