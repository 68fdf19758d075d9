/*
 * Stand-in for the host platform's sign-in state: logged out unless the system property
 * "weltetia.userPin" names a user pin.
 */
package com.weltetia.common.login;

public class LoginUserBase {
    public static final String USER_PIN_PROPERTY = "weltetia.userPin";

    public static boolean hasLogin() {
        return !getUserPin().isEmpty();
    }

    public static String getUserPin() {
        return System.getProperty(USER_PIN_PROPERTY, "");
    }
}
