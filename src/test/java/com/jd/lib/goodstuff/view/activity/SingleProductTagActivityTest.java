/*
 * Exercises the screen that lists one tag's products. It checks the title taken from the tagName
 * extra, the tagId and id request parameters, paging through the footer's load-more text until an
 * empty page ends it, the footer's retry after a failure, and the reload when the pin changes
 * across a resume. The list and the title are found by position under the content root, so the
 * helpers depend on that layout.
 */
package com.jd.lib.goodstuff.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.model.entity.SingleProductEntity;
import com.jd.lib.goodstuff.support.ServerTest;
import com.weltetia.common.listui.TitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SingleProductTagActivityTest extends ServerTest {
    /**
     * Five items with no model type. The first item's likeNum of 2 feeds the like-count text
     * check.
     */
    private static final String PAGE = "{'code':'0','list':[{'id':'1','recommendTheme':'好物一','likeNum':2},{'id':'2','recommendTheme':'好物二'},"
            + "{'id':'3','recommendTheme':'好物三'},{'id':'4','recommendTheme':'好物四'},{'id':'5','recommendTheme':'好物五'}]}";
    private ActivityController<SingleProductTagActivity> controller;

    private SingleProductTagActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleProductTagActivity.class)
                .putExtra("tagId", "12").putExtra("tagName", "露营").putExtra("id", "7");
        controller = Robolectric.buildActivity(SingleProductTagActivity.class, intent).setup();
        return controller.get();
    }

    private static RecyclerView list(SingleProductTagActivity activity) {
        // The root's child 0 is the title bar and child 1 is the refresh container, whose
        // RecyclerView is found by type rather than by index.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup refresh = (ViewGroup) root.getChildAt(1);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) refresh.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }

    private static int rows(SingleProductTagActivity activity) {
        // The adapter has one extra item for the load-more footer, so rows is the item count minus
        // one. Five products give 6 items and 5 rows.
        return list(activity).getAdapter().getItemCount() - 1;
    }

    @Test
    public void showsTheTagsProductsAndAppendsTheNextPageAtTheEnd() throws Exception {
        respond("goodStuffTagProducts", PAGE);
        respond("goodStuffTagProducts@page=2", "{'code':'0','list':[{'id':'6','recommendTheme':'好物六'}]}");
        respond("goodStuffTagProducts@page=3", "{'code':'0','list':[]}");
        SingleProductTagActivity activity = start();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TitleView title = (TitleView) root.getChildAt(0);
        assertEquals("露营", ((TextView) title.getChildAt(1)).getText().toString());
        waitFor("page one", () -> rows(activity) == 5);
        assertEquals("12", server.getRequests().get(0).params.getString("tagId"));
        assertEquals("7", server.getRequests().get(0).params.getString("id"));
        RecyclerView list = list(activity);
        assertEquals("好物一", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("2人说好", ((TextView) list.getChildAt(0).findViewById(R.id.like_num)).getText().toString());

        list.scrollBy(0, 100000);
        // The footer shows the loading text as soon as the scroll reaches the end, before page
        // two's answer is handled.
        assertEquals("加载中...", activity.loadMoreView.getText().toString());
        waitFor("page two", () -> rows(activity) == 6);
        list.scrollBy(0, 100000);
        waitFor("the end", () -> "没有更多了".contentEquals(activity.loadMoreView.getText()));
        // Three requests: pages one and two, and the empty page three.
        assertEquals(3, requests("goodStuffTagProducts"));

        // Scrolling back and forcing an exact 480 by 800 layout makes child 0 the first card
        // again.
        list.scrollToPosition(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", ((SingleProductEntity) detail.getParcelableExtra("SingleProductEntity")).id);

        // The title bar's child 0 is its back control.
        title.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoadOffersTheFootersRetry() throws Exception {
        // No answer file is written, so page one fails and the footer shows its retry text.
        SingleProductTagActivity activity = start();
        waitFor("the retry", () -> "加载失败，点击重试".contentEquals(activity.loadMoreView.getText()));
        respond("goodStuffTagProducts", "{'code':'0','list':[{'id':'1','recommendTheme':'好物一'}]}");
        respond("goodStuffTagProducts@page=2", "{'code':'0','list':[]}");
        // Clicking the footer retries page one, so the second request carries page 1.
        activity.loadMoreView.performClick();
        waitFor("page one", () -> rows(activity) == 1);
        assertEquals(1, server.getRequests().get(1).params.getIntValue("page"));
        // a page that fits the screen asks for the next one, here the end
        waitFor("the end", () -> "没有更多了".contentEquals(activity.loadMoreView.getText()));
    }

    @Test
    public void eachResumeReportsThePageAndAChangedPinReloads() throws Exception {
        respond("goodStuffTagProducts", PAGE);
        SingleProductTagActivity activity = start();
        waitFor("page one", () -> rows(activity) == 5);
        // The page report joins the tag id and the tag name with an underscore.
        assertTrue(ShadowLog.getLogsForTag("JDMtaUtils").stream().anyMatch(l -> l.msg.contains("12_露营")));
        controller.pause();
        controller.resume();
        // A pause and resume with the same pin makes no request.
        assertEquals(1, requests("goodStuffTagProducts"));

        System.setProperty("weltetia.userPin", "pin2");
        controller.pause();
        controller.resume();
        waitFor("the reload", () -> requests("goodStuffTagProducts") == 2);
        // The reload starts again at page 1.
        assertEquals(1, server.getRequests().get(1).params.getIntValue("page"));
    }
}
