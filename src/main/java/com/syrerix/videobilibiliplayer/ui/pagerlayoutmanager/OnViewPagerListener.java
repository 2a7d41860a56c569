package com.syrerix.videobilibiliplayer.ui.pagerlayoutmanager;

/**
 * Page events of ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {

    /** The first page has been laid out. */
    void onInitComplete();

    /** A page has settled as the current one; isBottom when it is the last page. */
    void onPageSelected(int position, boolean isBottom);

    /** A page has left the screen; isNext when it went out while moving forward. */
    void onPageRelease(boolean isNext, int position);
}
