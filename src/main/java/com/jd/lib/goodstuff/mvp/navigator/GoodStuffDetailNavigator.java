package com.jd.lib.goodstuff.mvp.navigator;

import com.weltetia.cleanmvp.presenter.BaseNavigator;

/**
 * The detail screens' navigator: they open their targets themselves.
 */
public class GoodStuffDetailNavigator extends BaseNavigator {
}
