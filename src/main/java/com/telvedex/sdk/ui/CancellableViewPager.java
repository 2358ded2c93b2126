/*
 * ViewPager that shows pages in reverse in a right-to-left layout while callers keep using logical
 * page numbers. In RTL mode each public page index is mirrored as count - 1 - index:
 * getCurrentItem and both setCurrentItem overloads convert, and each page change listener is
 * wrapped in a ReverseOnPageChangeListener that converts its callbacks. onRtlPropertiesChanged
 * sets layoutDir, which every conversion reads. tryToSetCurrentItem asks an optional
 * ViewPagerCancelInterface first.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

public class CancellableViewPager extends ViewPager {

    /**
     * Kept only when setAdapter gets a WorkflowModulePagerAdapter, so onRtlPropertiesChanged can
     * pass the direction on; setting another adapter type or null leaves the earlier one here.
     */
    private WorkflowModulePagerAdapter workflowPagerAdapter;
    private int lastSelectedPage;

    interface ViewPagerCancelInterface {
        boolean shouldCancelPageChange();
    }

    /**
     * Starts as LTR and changes only in onRtlPropertiesChanged.
     */
    private int layoutDir = LAYOUT_DIRECTION_LTR;

    /**
     * Maps each listener added through addOnPageChangeListener to its wrapper, so
     * removeOnPageChangeListener can find the wrapper the superclass actually holds.
     */
    private HashMap<ViewPager.OnPageChangeListener, ReverseOnPageChangeListener> pageChangeListenerHashMap = new HashMap<>();
    private ViewPagerCancelInterface viewPagerCancelInterface;

    public CancellableViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    /**
     * Returns the current page number that the user is viewing.
     *
     * @return the page number
     */
    @Override
    public int getCurrentItem() {
        // Example in RTL with 5 pages: the superclass reports physical page 3, which is returned
        // as 5 - 3 - 1 = 1. Without an adapter the raw value is returned.
        int currentItem = super.getCurrentItem();
        PagerAdapter adapter = getAdapter();
        return adapter != null && isRtlEnabled()? adapter.getCount() - currentItem -1 : currentItem;
    }

    public void setViewPagerCancelInterface(ViewPagerCancelInterface viewPagerCancelInterface) {
        this.viewPagerCancelInterface = viewPagerCancelInterface;
    }

    /**
     * Returns true if we are currently in an RTL Layout
     */
    public boolean isRtlEnabled() {
        return layoutDir == LAYOUT_DIRECTION_RTL;
    }

    /**
     * Tracks layout direction changes and keeps the current page when the direction flips.
     */
    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);

        int newLayoutDir = layoutDirection == View.LAYOUT_DIRECTION_RTL ? LAYOUT_DIRECTION_RTL
                : LAYOUT_DIRECTION_LTR;
        if (workflowPagerAdapter != null) {
            // The adapter is told on every call, even when the direction has not changed.
            workflowPagerAdapter.setRtl(layoutDirection == View.LAYOUT_DIRECTION_RTL);
        }
        if (newLayoutDir != layoutDir) {

            PagerAdapter adapter = super.getAdapter();
            // Read before layoutDir flips, so it is the logical page under the old direction.
            // Example with 4 pages going from LTR to RTL: physical page 1 is logical 1, and after
            // the flip setCurrentItem(1) moves to physical 4 - 1 - 1 = 2, so the same page stays
            // shown.
            int currentItem = adapter != null? getCurrentItem() : 0;

            layoutDir = newLayoutDir;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                setCurrentItem(currentItem); // will reverse by itself
            }
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        PagerAdapter adapter = getAdapter();
        int itemToSet = adapter != null && isRtlEnabled()? adapter.getCount() - item -1 : item;
        super.setCurrentItem(itemToSet, smoothScroll);
    }

    /**
     * An extension of the setCurrentItem method.
     * If shouldCancelPageChange is true, then we dont set the current item of the viewpager,
     * otherwise set it.
     *
     * @return true if the item was set correctly
     */
    public boolean tryToSetCurrentItem(int item) {
        if (viewPagerCancelInterface != null && viewPagerCancelInterface.shouldCancelPageChange()) {
            return false;
        }
        setCurrentItem(item);
        return true;
    }

    /**
     * Sets the adapter that provides the pages that this view pager
     * represents. If layoutRTL is true then this adapter may receive
     * page positions in a different order than the actual positions in the view.
     * @param adapter The adapter to use for this view pager.
     */
    @Override
    public void setAdapter(PagerAdapter adapter){
        if (adapter != null && adapter instanceof WorkflowModulePagerAdapter) {
            this.workflowPagerAdapter = (WorkflowModulePagerAdapter) adapter;
        }
        super.setAdapter(adapter);
    }

    public int getLastSelectedPage() {
        return lastSelectedPage;
    }

    public void setLastSelectedPage(int lastSelectedPage) {
        this.lastSelectedPage = lastSelectedPage;
    }

    @Override
    public void setCurrentItem(int item) {
        PagerAdapter adapter = getAdapter();
        int itemToSet = adapter != null && isRtlEnabled()? adapter.getCount() - item -1 : item;
        super.setCurrentItem(itemToSet);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // This wrapper is not put in pageChangeListenerHashMap; that map serves only the add and
        // remove pair.
        super.setOnPageChangeListener(new ReverseOnPageChangeListener(listener));
    }

    @Override
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        ReverseOnPageChangeListener changeListener = new ReverseOnPageChangeListener(listener);
        // Adding the same listener twice registers two wrappers, but the map keeps only the later
        // one, so one remove call unregisters only that one.
        pageChangeListenerHashMap.put(listener, changeListener);
        super.addOnPageChangeListener(changeListener);
    }

    @Override
    public void removeOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        ReverseOnPageChangeListener changeListener = pageChangeListenerHashMap.remove(listener);
        if (changeListener != null) {
            super.removeOnPageChangeListener(changeListener);
        }
    }

    @Override
    public void clearOnPageChangeListeners() {
        super. clearOnPageChangeListeners();
        pageChangeListenerHashMap.clear();
    }

    /**
     * Turns physical positions from the superclass into logical ones for the wrapped listener; in
     * LTR, or with no adapter, callbacks pass through unchanged.
     */
    public class ReverseOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private final ViewPager.OnPageChangeListener mListener;

        public ReverseOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
            mListener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            int width = getWidth();
            PagerAdapter adapter = CancellableViewPager.this.getAdapter();
            if (adapter != null && isRtlEnabled()) {
                // Example in RTL with 3 full-width pages and width 1000: physical position 0 with
                // 300 px gives offsetPx 300; the loop steps to position 1, leaving -700; mirroring
                // gives position 1, positionOffsetPixels 700 and positionOffset 0.7, that is 70%
                // of the way from logical page 1 toward 2. With 0 px the loop does not run and
                // position becomes 2.
                int offsetPx = positionOffsetPixels + (int) ((1.0f - adapter.getPageWidth(position)) * width);
                int itemCount = adapter.getCount();
                while (position < itemCount && offsetPx > 0) {
                    position++;
                    int itemWidth = (int) (width * adapter.getPageWidth(position));
                    offsetPx -= itemWidth;
                }
                // backwards
                position = itemCount - position - 1;
                positionOffsetPixels = -offsetPx;
                positionOffset = positionOffsetPixels / (float) (width * adapter.getPageWidth(position));
            }

            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            PagerAdapter adapter = CancellableViewPager.super.getAdapter();
            if (adapter != null && isRtlEnabled()) {
                position = adapter.getCount() - position - 1;
            }
            mListener.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
