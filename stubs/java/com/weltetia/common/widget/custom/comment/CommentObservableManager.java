/* Stand-in for the host platform's comment channel: tells its observers of a comment sent and of a parent's reply count. */
package com.weltetia.common.widget.custom.comment;

import java.util.ArrayList;
import java.util.List;

public final class CommentObservableManager {
    public interface CommentObserver {
        void onAddComment(CommentEntity entity);

        void onSyncComment(int replyNum, String soleTag);
    }

    private static final CommentObservableManager MANAGER = new CommentObservableManager();
    private final List<CommentObserver> observers = new ArrayList<>();

    public static CommentObservableManager getManager() {
        return MANAGER;
    }

    public void register(CommentObserver observer) {
        observers.add(observer);
    }

    public void unregister(CommentObserver observer) {
        observers.remove(observer);
    }

    public void notifyAddComment(CommentEntity entity) {
        for (CommentObserver observer : new ArrayList<>(observers)) {
            observer.onAddComment(entity);
        }
    }

    public void notifySyncComment(int replyNum, String soleTag) {
        for (CommentObserver observer : new ArrayList<>(observers)) {
            observer.onSyncComment(replyNum, soleTag);
        }
    }
}
