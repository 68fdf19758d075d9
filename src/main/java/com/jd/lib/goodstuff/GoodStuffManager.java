/*
 * Keeps one shared record of which inventory details are open, by id, and passes enjoy changes on
 * to registered listeners. Detail screens call onDetailOpened and onDetailDestroyed around their
 * lifetime, so other code can ask isDetailOpen. onEnjoyChanged hands its arguments unchanged to
 * every listener.
 */
package com.jd.lib.goodstuff;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the inventory details that are open and tells its listeners when one is left with its
 * enjoy state changed.
 */
public final class GoodStuffManager {
    public interface EnjoyListener {
        void onEnjoyChanged(boolean initHasEnjoy, String id, int enjoyNum);
    }

    private static final GoodStuffManager INSTANCE = new GoodStuffManager();
    /**
     * A set, so opening the same id twice keeps one entry, and a single destroy clears it.
     */
    private final Set<String> openDetails = new HashSet<>();
    private final List<EnjoyListener> listeners = new ArrayList<>();

    private GoodStuffManager() {
    }

    public static GoodStuffManager getInstance() {
        return INSTANCE;
    }

    public void onDetailOpened(String id) {
        openDetails.add(id);
    }

    public void onDetailDestroyed(String id) {
        openDetails.remove(id);
    }

    public boolean isDetailOpen(String id) {
        return openDetails.contains(id);
    }

    public void addEnjoyListener(EnjoyListener listener) {
        listeners.add(listener);
    }

    public void removeEnjoyListener(EnjoyListener listener) {
        listeners.remove(listener);
    }

    public void onEnjoyChanged(boolean initHasEnjoy, String id, int enjoyNum) {
        // Loops over a copy, so a listener may add or remove listeners during its callback without
        // a ConcurrentModificationException.
        for (EnjoyListener listener : new ArrayList<>(listeners)) {
            listener.onEnjoyChanged(initHasEnjoy, id, enjoyNum);
        }
    }
}
