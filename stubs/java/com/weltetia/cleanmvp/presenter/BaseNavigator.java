/* Stand-in for the host platform's MVP navigator: the screens' own navigators extend it. */
package com.weltetia.cleanmvp.presenter;

public class BaseNavigator {
}
