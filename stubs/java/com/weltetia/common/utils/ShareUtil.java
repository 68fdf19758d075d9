/* Stand-in for the host platform's share panel: sends a plain share intent with title, summary and url. */
package com.weltetia.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.weltetia.common.entity.ShareInfo;

public final class ShareUtil {
    private ShareUtil() {
    }

    public static void panel(Activity activity, ShareInfo info) {
        if (activity == null || info == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, info.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, info.getSummary() + "\n" + info.getUrl());
        activity.startActivity(Intent.createChooser(send, info.getTitle()));
    }

    /** The share that enters a lottery: the host records the entry (logged, tag ShareUtil), then the plain share. */
    public static void lottery(Activity activity, ShareInfo info, String type, String id) {
        Log.i("ShareUtil", "lottery share type=" + type + " id=" + id);
        panel(activity, info);
    }
}
