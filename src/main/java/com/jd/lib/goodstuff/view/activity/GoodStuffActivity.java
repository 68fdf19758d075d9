/*
 * Hosts a GoodStuffFragment in this screen's content container and hands it the launching intent's
 * extras plus an "isFromActivity" flag set to true. An exposure event goes to MtaManager each time
 * the screen stops. The title's back view is wired to a BackClickListener that holds this
 * activity.
 */
package com.jd.lib.goodstuff.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.view.fragment.GoodStuffFragment;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.mta.MtaManager;

/**
 * activity for goodstuff
 */

public class GoodStuffActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUseBasePV(false);
        setContentView(R.layout.activity_goodstuff);

        findViewById(R.id.title_back).setOnClickListener(new BackClickListener(this));

        GoodStuffFragment fragment = new GoodStuffFragment();
        Bundle args = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so a fresh Bundle is made and
        // the flag can still be added.
        if (args == null) {
            args = new Bundle();
        }

        args.putBoolean("isFromActivity", true);
        fragment.setArguments(args);

        // replace removes any fragment already in the container, including one the system restored
        // after recreation, before adding the new one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.goodstuff_fragment_content, fragment)
                .commit();

    }

    @Override
    protected void onStop() {
        super.onStop();

        Activity activity = getThisActivity();
        // Sent on every stop, not only when finishing, so leaving for another screen and returning
        // reports again.
        MtaManager.getInstance().onClickWithPageId(activity,
                "GoodStuff_Expo",
                "com.weltetia.app.mall.goodstuff.view.activity.GoodStuffActivity",
                "GoodStuff");
    }

}
