/*
 * Checks that the Robolectric application is a GoodStuffApplication whose start leaves Fresco
 * initialized and the global setting holding that same application. It then inflates a product
 * layout to show that image views can be built.
 */
package com.jd.lib.goodstuff;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.common.auraSetting.AuraGlobalSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodStuffApplicationTest {
    @Test
    public void startInitializesThePlatformSoImageLayoutsInflate() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GoodStuffApplication);
        assertTrue(Fresco.hasBeenInitialized());
        assertTrue(AuraGlobalSetting.getApplication() == RuntimeEnvironment.getApplication());

        // Fresco's SimpleDraweeView cannot inflate before Fresco is initialized, so finding a
        // drawee at sku_img confirms that start-up ran first.
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_topic_detail_product_aggregate, null);
        assertTrue(view.findViewById(R.id.sku_img) instanceof SimpleDraweeView);
    }
}
