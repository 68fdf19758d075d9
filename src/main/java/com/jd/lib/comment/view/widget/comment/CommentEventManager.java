/*
 * Routes a comment list's events to the listener stored under that list's tag, through one shared
 * instance. A screen registers a Listener under a tag, the list fetches it with of(tag) and calls
 * its methods, and unregister drops it. of never returns null, because a tag with no listener
 * falls back to a listener whose methods all do nothing.
 */
package com.jd.lib.comment.view.widget.comment;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the listener registered under a comment list's tag what happened in that list.
 */
public final class CommentEventManager {
    /** What a comment list reports; each does nothing unless a listener takes it. */
    public abstract static class Listener {
        public void onSend() {
        }

        public void onReply() {
        }

        public void onLike(String commentId) {
        }

        public void onUnfold() {
        }

        public void onDelete(String commentId) {
        }

        public void onPublisherClick(String commentId) {
        }
    }

    private static final CommentEventManager INSTANCE = new CommentEventManager();
    private static final Listener NONE = new Listener() {
    };
    /**
     * One listener per tag, so registering the same tag again replaces the earlier listener.
     */
    private final Map<String, Listener> listeners = new HashMap<>();

    private CommentEventManager() {
    }

    public static CommentEventManager getInstance() {
        return INSTANCE;
    }

    public void register(String tag, Listener listener) {
        listeners.put(tag, listener);
    }

    public void unregister(String tag) {
        listeners.remove(tag);
    }

    /** The listener of the tag, or one that does nothing. */
    public Listener of(String tag) {
        Listener listener = listeners.get(tag);
        return listener == null ? NONE : listener;
    }
}
