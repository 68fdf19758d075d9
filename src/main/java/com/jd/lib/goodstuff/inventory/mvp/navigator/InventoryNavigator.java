/*
 * Opens screens from the inventory list. A detail opens through the "inventoryDetail" jump
 * destination with id and testId as extras; follow opens a given jump entity.
 */
package com.jd.lib.goodstuff.inventory.mvp.navigator;

import android.app.Activity;
import android.os.Bundle;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.common.entity.JumpEntity;
import com.weltetia.common.jump.JumpUtil;

/**
 * Where the inventory list leads: an inventory's detail, or a jump.
 */
public class InventoryNavigator extends BaseNavigator {
    public void openDetail(Activity activity, String id, String testId) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        extras.putString("testId", testId);
        JumpUtil.execJumpByDes("inventoryDetail", activity, extras);
    }

    public void follow(Activity activity, JumpEntity jump) {
        // The 4 is passed to JumpUtil.execJump as it stands.
        JumpUtil.execJump(activity, jump, 4);
    }
}
