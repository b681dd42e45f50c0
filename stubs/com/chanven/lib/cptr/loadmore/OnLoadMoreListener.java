/* Stand-in for CommonPullToRefresh's OnLoadMoreListener: called when the list is scrolled to its end with load-more on. */
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
