// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshLayout (library not served here).
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as the listeners see it.
 */
public interface RefreshLayout {

    /**
     * Ends the current load-more and stops asking for more until the next pull-down refresh.
     */
    void finishLoadMoreWithNoMoreData();
}
