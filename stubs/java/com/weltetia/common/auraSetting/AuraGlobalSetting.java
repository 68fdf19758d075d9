/* Stand-in for the host platform's start: keeps the application and initializes Fresco. */
package com.weltetia.common.auraSetting;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public final class AuraGlobalSetting {
    private static Application application;

    private AuraGlobalSetting() {
    }

    public static void initJdMallBaseApplication(Application app) {
        application = app;
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).experiment().setNativeCodeDisabled(true).build());
    }

    public static Application getApplication() {
        return application;
    }
}
