/*
 * One static HashMap, shared by every screen for the life of the process; nothing here bounds it,
 * clears it or synchronizes access to it.
 */
package com.jd.lib.comment.data.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Unsent comment texts, by the id of the parent they answer, for as long as the app runs.
 */
public final class CommentDraftCache {
    public static final Map<String, String> drafts = new HashMap<>();

    private CommentDraftCache() {
    }
}
