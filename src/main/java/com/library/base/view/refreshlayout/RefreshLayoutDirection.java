/*
 * Chooses which gestures RefreshLayout allows: pull-down, pull-up, or both.
 */
package com.library.base.view.refreshlayout;

/**
 * 刷新方向：TOP下拉刷新，BOTTOM上拉加载，BOTH两者皆可
 */
public enum RefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
