/*
 * Keeps one shared record of which atlases are open, by id, and passes store changes on to
 * registered listeners. Screens call register and unregister around their lifetime, so other code
 * can ask isOpen. notifyStoreChanged hands stored, id and subPosition unchanged to every listener.
 */
package com.jd.lib.goodstuff;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the atlases that are open and tells its listeners when one is left with its store state
 * changed.
 */
public final class StoreStateManager {
    public interface StoreStateListener {
        void onStoreChanged(boolean stored, String id, int subPosition);
    }

    private static final StoreStateManager INSTANCE = new StoreStateManager();
    /**
     * A set, so registering an id twice keeps one entry, and one unregister removes it.
     */
    private final Set<String> openIds = new HashSet<>();
    private final List<StoreStateListener> listeners = new ArrayList<>();

    private StoreStateManager() {
    }

    public static StoreStateManager getInstance() {
        return INSTANCE;
    }

    public void register(String id) {
        openIds.add(id);
    }

    public void unregister(String id) {
        openIds.remove(id);
    }

    public boolean isOpen(String id) {
        return openIds.contains(id);
    }

    public void addListener(StoreStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(StoreStateListener listener) {
        listeners.remove(listener);
    }

    public void notifyStoreChanged(boolean stored, String id, int subPosition) {
        // Loops over a copy, so a listener may remove itself during its callback without a
        // ConcurrentModificationException.
        for (StoreStateListener listener : new ArrayList<>(listeners)) {
            listener.onStoreChanged(stored, id, subPosition);
        }
    }
}
