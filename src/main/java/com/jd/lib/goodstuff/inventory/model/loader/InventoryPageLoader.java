/*
 * Keeps the inventory list's entities and asks InventoryListInteractor for pages, and
 * parseEntities merges each returned ListEvent into the same list. showPageOne and showNextPage
 * record which page was requested, and parseEntities uses that to rebuild the list or append to
 * it. Each answer must therefore be parsed before another request changes requestedPage. During a
 * pull refresh, older inventories missing from the new page are kept below a LastReadEntity
 * marker. The footer is taken out at the start of every parse and added back last.
 */
package com.jd.lib.goodstuff.inventory.model.loader;

import android.os.Bundle;
import android.view.ViewStub;

import com.jd.lib.goodstuff.inventory.model.entity.InventoryBaseEntity;
import com.jd.lib.goodstuff.inventory.model.entity.InventoryEntity;
import com.jd.lib.goodstuff.inventory.model.event.ListEvent;
import com.jd.lib.goodstuff.inventory.request.InventoryListInteractor;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.widget.custom.CustomListFooterView;
import com.weltetia.jdsdk.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Page loader of the inventory list, through InventoryListInteractor (its source is the page id).
 * Page one starts the list; the next page sends the last offSet; a pull refresh asks for what is
 * newer than the last update and puts the last-read marker between the new inventories and the
 * ones already read. The footer stays the list's last entry.
 */
public class InventoryPageLoader implements com.weltetia.common.widget.custom.CustomPageLoaderRecyclerView.PageLoader {
    /** The footer's place in the list (type 2). */
    static final class FooterEntity extends InventoryBaseEntity {
        @Override
        public int getType() {
            return 2;
        }
    }

    /** The "read up to here" marker (type 4). */
    public static final class LastReadEntity extends InventoryBaseEntity {
        @Override
        public int getType() {
            return 4;
        }
    }

    private final CustomListFooterView footerView;
    private final Bundle arguments;
    private final InventoryListInteractor interactor;
    private final ArrayList<InventoryBaseEntity> entities = new ArrayList<>();
    /**
     * One instance is reused, so remove(footer) can take it out before each merge.
     */
    private final FooterEntity footer = new FooterEntity();
    /**
     * The page the next showNextPage asks for. It is set to 2 after page one and raised by one
     * after each later page.
     */
    private int page = 1;
    /**
     * The paging cursor from the last answer, sent with the next page. Page one always sends an
     * empty one.
     */
    private String offSet = "";
    private boolean pullRefreshing;
    /**
     * The page of the latest request, read by parseEntities to choose between rebuilding and
     * appending.
     */
    private int requestedPage;

    public InventoryPageLoader(CustomListFooterView footerView, Bundle arguments, ViewStub viewStub, String pageId) {
        this.footerView = footerView;
        this.arguments = arguments;
        // The ViewStub's context must be a BaseActivity, or this cast throws ClassCastException.
        this.interactor = new InventoryListInteractor((BaseActivity) viewStub.getContext(), pageId);
    }

    @Override
    public void showPageOne() {
        requestedPage = 1;
        int upwardTime = 0;
        // A first load into an empty list sends no time. A pull, or a reload of a list already
        // shown, asks for what is newer than the stored update time.
        if (pullRefreshing || !entities.isEmpty()) {
            try {
                upwardTime = (int) Long.parseLong(SharedPreferencesUtil.getString("INVENTORY_UPDATETIME", "0"));
            } catch (NumberFormatException e) {
                upwardTime = 0;
            }
        }
        // The direction is "up" only when an update time was found. A stored "0" gives upwardTime
        // 0 and direction "".
        interactor.loadList(1, "", footerView, arguments, upwardTime, 0, upwardTime == 0 ? "" : "up");
    }

    @Override
    public void showNextPage() {
        // more to load, or a next page that failed, and nothing on its way
        short state = footerView.getFooterState();
        // && binds tighter than ||, so this reads as MORE, or FAILED with page above 1. A failed
        // page one is not retried here.
        if (state == CustomListFooterView.STATE_MORE || state == CustomListFooterView.STATE_FAILED && page > 1) {
            requestedPage = page;
            // Sends the count of inventories already listed, leaving out banners, markers and the
            // footer.
            interactor.loadList(page, offSet, footerView, arguments, 0, countInventories(), "down");
        }
    }

    public void setPullRefreshing(boolean pullRefreshing) {
        this.pullRefreshing = pullRefreshing;
    }

    /** The list with the page in it: page one starts it again, a pulled one goes on top of what was read. */
    public ArrayList<InventoryBaseEntity> parseEntities(ListEvent event) {
        // Takes the footer out so the new items land before it; it is added back at the end.
        entities.remove(footer);
        // requestedPage tells which request this answer belongs to.
        if (requestedPage == 1) {
            ArrayList<InventoryBaseEntity> read = new ArrayList<>();
            if (pullRefreshing) {
                // Holds the ids of the new page's inventories. New {a, b} with old {b, c, d} keeps
                // c and d as read, giving a, b, marker, c, d.
                Set<String> ids = new HashSet<>();
                for (InventoryBaseEntity item : event.items) {
                    if (item instanceof InventoryEntity) {
                        ids.add(((InventoryEntity) item).id);
                    }
                }
                for (InventoryBaseEntity item : entities) {
                    // Only InventoryEntity items are kept, so old banners and an old marker are
                    // dropped rather than doubled.
                    if (item instanceof InventoryEntity && !ids.contains(((InventoryEntity) item).id)) {
                        read.add(item);
                    }
                }
            }
            entities.clear();
            entities.addAll(event.items);
            // No marker is added without a pull, or when every old inventory came back.
            if (!read.isEmpty()) {
                entities.add(new LastReadEntity());
                entities.addAll(read);
            }
            // Page one is done, so the next page asked for is 2.
            page = 2;
        } else {
            entities.addAll(event.items);
            page++;
        }
        // The cursor is taken from every answer, even a null one, and sent with the next page.
        offSet = event.offSet;
        entities.add(footer);
        // Returns the internal list itself, so callers see later merges in the same object.
        return entities;
    }

    private int countInventories() {
        int count = 0;
        for (InventoryBaseEntity item : entities) {
            count += item instanceof InventoryEntity ? 1 : 0;
        }
        return count;
    }
}
