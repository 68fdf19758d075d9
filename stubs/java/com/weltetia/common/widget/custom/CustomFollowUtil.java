/*
 * Stand-in for the host platform's follow logic behind a follow button: a tap, when signed in and
 * allowed, sends the follow or unfollow request through HttpGroup (functionId followAuthor:
 * authorId, operation 1 to follow, 0 to unfollow); on code "0" the button flips and the observer
 * hears the state the tap started from.
 */
package com.weltetia.common.widget.custom;

import android.view.View;

import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.login.LoginUserHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomFollowUtil {
    public interface FollowEnabled {
        boolean isEnabled();
    }

    public interface OnFollowStateChangeObservable {
        void onFollowClick(View view, boolean haveFollowed);
    }

    private final FaXianFollowBtn button;
    private IMyActivity activity;
    private String authorId;
    private boolean followed;
    private FollowEnabled enabled;
    private OnFollowStateChangeObservable observable;

    CustomFollowUtil(FaXianFollowBtn button) {
        this.button = button;
    }

    public void setoutSideViewEnabled(FollowEnabled enabled) {
        this.enabled = enabled;
    }

    public void setOnFollowStateChangeObservable(OnFollowStateChangeObservable observable) {
        this.observable = observable;
    }

    void bind(IMyActivity activity, boolean followed, String authorId) {
        this.activity = activity;
        this.authorId = authorId;
        updateFollowByState(followed);
    }

    public void updateFollowByState(boolean followed) {
        this.followed = followed;
        if (followed) {
            button.setFollowed();
        } else {
            button.setNoFollow();
        }
    }

    void onTap() {
        if (activity == null || (enabled != null && !enabled.isEnabled())) {
            return;
        }
        LoginUserHelper.getInstance().executeLoginRunnable(activity.getThisActivity(), new Runnable() {
            @Override
            public void run() {
                send();
            }
        });
    }

    private void send() {
        final boolean haveFollowed = followed;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("authorId", authorId);
        params.put("operation", haveFollowed ? 0 : 1);
        WidgetRequests.send("followAuthor", params, new Runnable() {
            @Override
            public void run() {
                updateFollowByState(!haveFollowed);
                if (observable != null) {
                    observable.onFollowClick(button, haveFollowed);
                }
            }
        }, null);
    }
}
