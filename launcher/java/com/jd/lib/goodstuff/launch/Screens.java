/*
 * Static helpers that ScreenRun and the screens' tests call in turn. startServer points the app at
 * a local API server, activityClass and putExtra build the intent from text, waitFor drives
 * Robolectric's main looper until a condition holds, and dump renders a view tree as indented
 * text. The helpers keep no state of their own; the only shared state is the host system property
 * that startServer sets.
 */
package com.jd.lib.goodstuff.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.standin.ApiStandInServer;

import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** What the start and the screens' tests share: the stand-in server, the intent, the wait, the view dump. */
public final class Screens {
    private Screens() {
    }

    /** Starts the stand-in server on a free port of this machine and points the platform's host setting at it. */
    public static ApiStandInServer startServer(File responses) throws IOException {
        // Port 0 lets the system pick a free port, and the host string is read back from the
        // server once it has started.
        ApiStandInServer server = new ApiStandInServer(responses, 0).start();
        // Must run before the activity starts, so that the screen's first requests already see
        // this host.
        System.setProperty(Configuration.API_HOST_PROPERTY, server.getHost());
        return server;
    }

    /** The manifest's activity whose simple or full class name is given. */
    public static Class<? extends Activity> activityClass(Context context, String name) throws Exception {
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // A simple name matches on the dot-qualified suffix: "CommentActivity" matches
        // "a.b.CommentActivity" but not "a.b.XCommentActivity". When two packages share a simple
        // name, the first manifest entry wins.
        for (ActivityInfo info : activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                // asSubclass throws ClassCastException when the matched manifest class is not an
                // Activity.
                return Class.forName(info.name).asSubclass(Activity.class);
            }
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    /**
     * Adds one extra given as text: "name=text" a string, "name:int=3", "name:long=3",
     * "name:boolean=true", and "name:CLASS=JSON" a Parcelable of that class (a JSON array: an
     * ArrayList of them).
     */
    public static void putExtra(Intent intent, String extra) throws Exception {
        // The first '=' splits the name from the value, so the value may itself contain '='. Text
        // with no '=' makes substring(0, -1) throw StringIndexOutOfBoundsException.
        int eq = extra.indexOf('=');
        String key = extra.substring(0, eq);
        String value = extra.substring(eq + 1);
        int colon = key.indexOf(':');
        // Only a ':' inside the key sets the type: "id:long=5" gives name id and type long, while
        // "x=a:b" stays a string named x.
        String type = colon < 0 ? "string" : key.substring(colon + 1);
        String name = colon < 0 ? key : key.substring(0, colon);
        switch (type) {
            case "string":
                intent.putExtra(name, value);
                break;
            case "int":
                // parseInt and parseLong throw NumberFormatException on bad text, while
                // parseBoolean gives false for anything but "true" in any letter case.
                intent.putExtra(name, Integer.parseInt(value));
                break;
            case "long":
                intent.putExtra(name, Long.parseLong(value));
                break;
            case "boolean":
                intent.putExtra(name, Boolean.parseBoolean(value));
                break;
            // Any other type is taken as a class name. Class.forName fails for unknown names, and
            // asSubclass fails for classes that are not Parcelable.
            default:
                Class<? extends Parcelable> clazz = Class.forName(type).asSubclass(Parcelable.class);
                // A value that starts with '[' after trimming is read as an array. Each element is
                // serialized again and parsed as the class, so "items:a.B=[{...},{...}]" becomes
                // an ArrayList of two B.
                if (value.trim().startsWith("[")) {
                    ArrayList<Parcelable> list = new ArrayList<>();
                    for (Object item : JSON.parseArray(value)) {
                        list.add(JSON.parseObject(JSON.toJSONString(item), clazz));
                    }
                    intent.putParcelableArrayListExtra(name, list);
                } else {
                    intent.putExtra(name, JSON.parseObject(value, clazz));
                }
        }
    }

    /** Runs the main looper until the condition holds (the network answers on it), at most 5 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        // The 5 s deadline is wall-clock time and is checked after the condition. The condition
        // therefore always gets at least one try, and one more after the deadline has passed.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // idle() runs every task already due on the main looper, which is where network
            // answers and their UI work arrive.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // Gives false on timeout instead of throwing; ScreenRun ignores the result and goes
            // on.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // The 20 ms sleep lets background threads such as network and decoding move on
                // between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller and gives up with false.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** One line a view: class, id name, text (or hint), visibility; children indented. */
    public static void dump(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids that are not resource entries make getResourceEntryName throw, and the id is
                // then printed in hex instead.
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        // Text wins over hint; a TextView with empty text and a null hint prints neither.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            out.append(" hint \"").append(((TextView) view).getHint()).append('"');
        }
        int visibility = view.getVisibility();
        // VISIBLE adds nothing, so only hidden views are marked, and any value other than VISIBLE
        // or GONE prints as INVISIBLE.
        out.append(visibility == View.VISIBLE ? "" : visibility == View.GONE ? " GONE" : " INVISIBLE").append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each child goes two spaces deeper, in child order. A FrameLayout holding a TextView
            // showing "hi" prints "FrameLayout", then "  TextView "hi"".
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
