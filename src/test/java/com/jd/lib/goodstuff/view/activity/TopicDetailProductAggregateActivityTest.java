/*
 * Starts the aggregate screen under Robolectric with three products and a subject title, then
 * checks what it shows and what its taps and back arrow do. product builds each entity and start
 * puts the list and the title into the launching intent. Taps are observed only through ShadowLog,
 * by counting the lines that the CPS and product-page helpers write under their tags. The log is
 * cleared just before the clicks, so earlier lines don't enter the counts.
 */
package com.jd.lib.goodstuff.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.model.entity.singleproduct.TopicDetailEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailProductAggregateActivityTest {
    /**
     * Only the sku id, theme and price vary; the id is fixed and the picture URL is built from the
     * sku id, so sku "x" gets its own picture path.
     */
    private static TopicDetailEntity product(String skuId, String theme, String price) {
        TopicDetailEntity entity = new TopicDetailEntity();
        entity.id = "311869115";
        entity.skuId = skuId;
        entity.recommendTheme = theme;
        entity.skuPrice = price;
        entity.goodsPic = "http://localhost/" + skuId + ".jpg";
        return entity;
    }

    /**
     * setup() runs the screen through create, start and resume to visible, so its views exist when
     * the test looks them up.
     */
    private static TopicDetailProductAggregateActivity start(ArrayList<TopicDetailEntity> products, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailProductAggregateActivity.class);
        intent.putParcelableArrayListExtra("topicDetailEntities", products);
        intent.putExtra("subjectTitle", title);
        return Robolectric.buildActivity(TopicDetailProductAggregateActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTitleAndTheProductsInTwoColumns() {
        ArrayList<TopicDetailEntity> products = new ArrayList<>();
        products.add(product("241156", "独特好物", "4元"));
        products.add(product("241157", "颜值升级", "15元"));
        products.add(product("x", "第三件", "9元"));
        TopicDetailProductAggregateActivity activity = start(products, "好物专题");

        assertEquals("好物专题", ((TextView) activity.findViewById(R.id.tv_good_stuff_detail_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_share).getVisibility());
        RecyclerView list = activity.findViewById(R.id.recycler_view_topic_detail_product_aggregate);
        // With two spans and the default span size of one, the first two products share a row and
        // the third starts the next row.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("颜值升级", ((TextView) second.findViewById(R.id.sku_title)).getText().toString());
        assertEquals("15元", ((TextView) second.findViewById(R.id.sku_price)).getText().toString());
        // A larger left edge places the second product beside the first, not under it.
        assertTrue(second.getLeft() > list.getChildAt(0).getLeft());

        // a tap makes the CPS call and opens the product page by skuId; a sku id that is no number only makes the CPS call
        ShadowLog.clear();
        second.performClick();
        list.getChildAt(2).performClick();
        // One Cps line per tap, so both taps count, including the tap on sku "x".
        assertEquals(2, ShadowLog.getLogsForTag("Cps").size());
        assertEquals(1, ShadowLog.getLogsForTag("JumpUtil").size());
        // The logged sku is the second product's, so the tap opened the product it was on.
        assertTrue(ShadowLog.getLogsForTag("JumpUtil").get(0).msg.contains("skuId=241157"));

        activity.findViewById(R.id.iv_topic_detail_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
