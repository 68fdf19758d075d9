/* Stand-in for the host platform's request states of a list footer. */
package com.weltetia.common.listui;

public final class ReqStatus {
    public static final int SUCCESS = 0;
    public static final int LOADING = 1;
    public static final int ERROR = 2;
    public static final int NO_MORE = 3;

    private ReqStatus() {
    }
}
