/*
 * Sets up the title bar, then places a fresh InventoryFragment in the content container. The
 * fragment gets the launching intent's extras, plus isFromActivity set to true. searchJump is
 * written only through setJumpEntity and read only when the search button is tapped, so a tap uses
 * whichever jump was set last.
 */
package com.jd.lib.goodstuff.inventory.view.activity;

import android.os.Bundle;
import android.view.View;

import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.inventory.view.fragment.InventoryFragment;
import com.jd.lib.goodstuff.view.activity.BackClickListener;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.JumpEntity;
import com.weltetia.common.jump.JumpUtil;

/**
 * Hosts the inventory list with its extras and isFromActivity; the search button follows the
 * search jump of the latest page.
 */
public class InventoryActivity extends BaseActivity {
    /**
     * Null until setJumpEntity runs, so a tap before then passes null to execJump.
     */
    private JumpEntity searchJump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseBasePV(false);
        setContentView(R.layout.activity_inventory);
        findViewById(R.id.title_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.execJump(InventoryActivity.this, searchJump, 4);
            }
        });
        // An intent started without extras still gets a Bundle, so the isFromActivity flag is
        // always passed.
        Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        args.putBoolean("isFromActivity", true);
        InventoryFragment fragment = new InventoryFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.inventory_fragment_content, fragment).commit();
    }

    public void setJumpEntity(JumpEntity jumpEntity) {
        searchJump = jumpEntity;
    }
}
