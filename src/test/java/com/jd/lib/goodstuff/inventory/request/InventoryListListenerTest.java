/*
 * Drives InventoryListListener directly with parsed JSON answers and reads back the ListEvent it
 * posts and the state it leaves on a footer. The test subscribes itself to the default EventBus,
 * so each onEnd call adds to events, and answer returns the newest one; this relies on the post
 * reaching onEvent before onEnd returns. One footer and one interactor serve every call in a test,
 * so the footer state read after each answer is the one that answer set.
 */
package com.jd.lib.goodstuff.inventory.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jd.framework.json.JDJSON;
import com.jd.lib.goodstuff.inventory.model.entity.InventoryHeadEntity;
import com.jd.lib.goodstuff.inventory.model.event.ListEvent;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.widget.custom.CustomListFooterView;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class InventoryListListenerTest {
    private final List<ListEvent> events = new ArrayList<>();
    private CustomListFooterView footer;
    private InventoryListInteractor interactor;

    /**
     * EventBus finds this subscriber by its onEvent name, so it must stay public and keep that
     * name.
     */
    public void onEvent(ListEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        footer = new CustomListFooterView.Builder(activity).create("空", "完", "清单");
        interactor = new InventoryListInteractor(activity, "page-1");
    }

    @After
    public void tearDown() {
        // The default bus outlives this test instance, so without unregistering, later tests would
        // still add events to this stale list.
        EventBus.getDefault().unregister(this);
    }

    private ListEvent answer(int page, String json) {
        // Single quotes in the fixtures become double quotes before parsing, which keeps the JSON
        // readable in Java source.
        new InventoryListListener(interactor, page, footer).onEnd(new HttpResponse(JDJSON.parseObject(json.replace('\'', '"'))));
        return events.get(events.size() - 1);
    }

    @Test
    public void theHeadIsReadOnlyOnPageOneAndTheFooterFollowsTheCount() {
        String withHead = "{'code':'0','headPic':{'content':[{'img':'h1'}]},'content':[{'id':'1'}]}";
        ListEvent first = answer(1, withHead);
        assertEquals(ListEvent.SUCCESS, first.getMessage());
        assertTrue(first.items.get(0) instanceof InventoryHeadEntity);
        // the head counts: a head and one inventory is more to load
        assertEquals(CustomListFooterView.STATE_MORE, footer.getFooterState());

        // The same answer with a head gives only one item on page two, so the head is read only on
        // page one; a single inventory there ends the list.
        ListEvent second = answer(2, withHead);
        assertEquals(1, second.items.size());
        assertEquals(CustomListFooterView.STATE_END, footer.getFooterState());

        // Without a head, a lone inventory on page one leaves the footer empty rather than showing
        // more.
        answer(1, "{'code':'0','content':[{'id':'1'}]}");
        assertEquals(CustomListFooterView.STATE_EMPTY, footer.getFooterState());
    }
}
