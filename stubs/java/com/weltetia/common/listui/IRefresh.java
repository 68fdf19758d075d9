/* Stand-in for the host platform's list contract: load the first page again. */
package com.weltetia.common.listui;

public interface IRefresh {
    void refresh();
}
