/* Stand-in for the host platform's contract of a list that the host can refresh as if pulled. */
package com.weltetia.common.listui;

public interface IDragPullRefresh {
    void dragPullRefresh();
}
