/* Stand-in for the host platform's list contract: load the next page. */
package com.weltetia.common.listui;

public interface ILoadMore {
    void loadMore();
}
