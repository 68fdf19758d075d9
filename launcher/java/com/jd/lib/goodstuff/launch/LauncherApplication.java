/*
 * Starts the module's application under Robolectric: SoLoader goes into test mode, any Fresco left
 * over from an earlier run is shut down, and then the parent's own start runs.
 */
package com.jd.lib.goodstuff.launch;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.jd.lib.goodstuff.GoodStuffApplication;

/**
 * The module's application as it starts under Robolectric, where SoLoader can't load native
 * libraries: SoLoader goes to test mode, and Fresco, whose state outlives Robolectric's new
 * application per run, is shut down before the platform starts it again.
 */
public class LauncherApplication extends GoodStuffApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        if (Fresco.hasBeenInitialized()) {
            Fresco.shutDown();
        }
        // Runs last, so the parent's start already sees test mode set and no live Fresco.
        super.onCreate();
    }
}
