package com.jd.lib.goodstuff.inventory.mvp.navigator;

import com.weltetia.cleanmvp.presenter.BaseNavigator;

/**
 * The detail screen's navigator: the screen opens its targets itself.
 */
public class InventoryDetailNavigator extends BaseNavigator {
}
