/*
 * Snaps a RecyclerView showing a grid in pages of mRowCount × mColumnCount items, so that a
 * page-start item lines up with the padded start edge. A page-start item is one whose adapter
 * position is divisible by the page size. When scrolling stops, findSnapView picks the page-start
 * child nearest the edge, and calculateDistanceToFinalSnap gives the scroll needed to align it. On
 * a fling, findTargetSnapPosition picks a page-start position, and the scroller from
 * createScroller drives there, reusing calculateDistanceToFinalSnap once the target view is laid
 * out. attachToRecyclerView must run before createScroller, because the scroller reads the stored
 * RecyclerView.
 */
package com.ry.message.tuikit.component.gift

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider
import androidx.recyclerview.widget.SnapHelper

/**
 * Snaps a paged grid so that the first item of a page aligns with the start edge.
 */
class GridPagerSnapHelper(private val mRowCount: Int, private val mColumnCount: Int) :
    SnapHelper() {
        /**
         * Cached helpers; the get methods rebuild one when it was made for a different layout
         * manager.
         */
        private var mVerticalHelper: OrientationHelper? = null
        private var mHorizontalHelper: OrientationHelper? = null
    private var mRecyclerView: RecyclerView? = null
    @Throws(IllegalStateException::class)
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        // Kept so createScroller and its onTargetFound can reach the context and the current
        // layout manager.
        mRecyclerView = recyclerView
    }
    override fun calculateDistanceToFinalSnap(
        layoutManager: LayoutManager,
        targetView: View
    ): IntArray {
        // Each axis stays 0 unless the layout manager scrolls on it; a positive value means the
        // view starts past the edge.
        val out = intArrayOf(0, 0)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager))
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager))
        }
        return out
    }
    /**
     * Returns null when no page-start child is attached or neither axis scrolls, so nothing snaps.
     */
    override fun findSnapView(layoutManager: LayoutManager): View? {
        return if (layoutManager.canScrollHorizontally()) {
            findStartSnapView(layoutManager, getHorizontalHelper(layoutManager))
        } else if (layoutManager.canScrollVertically()) {
            findStartSnapView(layoutManager, getVerticalHelper(layoutManager))
        } else {
            null
        }
    }
    override fun findTargetSnapPosition(layoutManager: LayoutManager, velocityX: Int, velocityY: Int): Int {
        val itemCount = layoutManager.getItemCount()
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }
        val orientationHelper: OrientationHelper? = getOrientationHelper(layoutManager);
        if (orientationHelper == null){
            return RecyclerView.NO_POSITION
        }
        val childCount = layoutManager.getChildCount()
        var closestChildBeforeCenter: View? = null
        var distanceBefore = Int.MIN_VALUE
        var closestChildAfterCenter: View? = null
        var distanceAfter = Int.MAX_VALUE
        // Only page-start children count: distanceBefore keeps the largest distance ≤ 0 and
        // distanceAfter the smallest ≥ 0, so a child exactly on the edge fills both.
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            if (child == null || layoutManager.getPosition(child) % (mRowCount * mColumnCount) > 0){
                continue
            }
            val distance = distanceToStart(child, orientationHelper)
            if (distance <= 0 && distance > distanceBefore) {
                distanceBefore = distance
                closestChildBeforeCenter = child
            }
            if (distance >= 0 && distance < distanceAfter) {
                distanceAfter = distance
                closestChildAfterCenter = child
            }
        }
        // Forward means positive velocity on the scroll axis.
        val forwardDirection = isForwardFling(layoutManager, velocityX, velocityY)
        if (forwardDirection && null != closestChildAfterCenter) {
            return layoutManager.getPosition(closestChildAfterCenter)
        }
        if (!forwardDirection && null != closestChildBeforeCenter) {
            return layoutManager.getPosition(closestChildBeforeCenter)
        }

        // With no candidate in the fling direction, step one whole page from the page start found
        // on the other side.
        val visibleView = if (forwardDirection) closestChildBeforeCenter else closestChildAfterCenter
        if (null == visibleView) {
            return RecyclerView.NO_POSITION
        }

        val base = layoutManager.getPosition(visibleView)
        // E.g. with 2 rows and 4 columns in a normal layout, a forward fling whose only page start
        // is position 8 at -120 px gives 8 + 2 × 4 = 16. If itemCount is 16, that returns
        // NO_POSITION. A reversed layout flips the sign.
        var offsetRow = if (isReverseLayout(layoutManager) == forwardDirection) -mRowCount else mRowCount
        var correspondingPosition = base + offsetRow * mColumnCount
        return if (correspondingPosition < 0 || correspondingPosition >= itemCount) RecyclerView.NO_POSITION else correspondingPosition
    }
    private fun isForwardFling(layoutManager: LayoutManager, velocityX: Int, velocityY: Int): Boolean {
        return if (layoutManager.canScrollHorizontally()) velocityX > 0 else velocityY > 0
    }
    /**
     * Reversed when the scroll vector toward the last item is negative on either axis; the caller
     * has already ensured itemCount > 0.
     */
    private fun isReverseLayout(layoutManager: LayoutManager): Boolean {
        val itemCount = layoutManager.getItemCount()
        if (layoutManager is ScrollVectorProvider) {
            val vectorProvider = layoutManager as ScrollVectorProvider
            val vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1)
            if (null != vectorForEnd) {
                return vectorForEnd!!.x < 0 || vectorForEnd!!.y < 0
            }
        }
        return false
    }
    /**
     * Negative when the view's decorated start lies before the padded start edge.
     */
    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
    }
    /**
     * Uses the same page-start filter, but takes the smallest absolute distance; on a tie the
     * earlier child is kept.
     */
    private fun findStartSnapView(layoutManager: LayoutManager, helper: OrientationHelper): View? {
        val childCount = layoutManager.getChildCount()
        if (childCount == 0) {
            return null
        }
        var closestChild: View? = null
        val startAfterPadding = helper.getStartAfterPadding()
        var absDistanceToStart = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            if (child == null || layoutManager.getPosition(child) % (mRowCount * mColumnCount) != 0){
                continue
            }
            val childStart = helper.getDecoratedStart(child)
            val absDistance = Math.abs(childStart - startAfterPadding)
            if (absDistance < absDistanceToStart) {
                absDistanceToStart = absDistance
                closestChild = child
            }
        }
        return closestChild
    }
    private fun getOrientationHelper(layoutManager: LayoutManager): OrientationHelper? {
        if (layoutManager.canScrollVertically()) {
            return getVerticalHelper(layoutManager)
        } else if (layoutManager.canScrollHorizontally()) {
            return getHorizontalHelper(layoutManager)
        }
        return null
    }
    private fun getVerticalHelper(layoutManager: LayoutManager): OrientationHelper {
        if (mVerticalHelper != null) {
            if (mVerticalHelper!!.layoutManager != layoutManager) {
                mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
        } else {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return mVerticalHelper!!
    }

    private fun getHorizontalHelper(layoutManager: LayoutManager): OrientationHelper {
        if (mHorizontalHelper != null) {
            if (mHorizontalHelper!!.layoutManager != layoutManager) {
                mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
        } else {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return mHorizontalHelper!!
    }

    /**
     * Without a ScrollVectorProvider no scroller is made, and the fling is not snapped.
     */
    override fun createScroller(layoutManager: LayoutManager): RecyclerView.SmoothScroller? {
        if (layoutManager !is ScrollVectorProvider) {
            return null
        }
        return object : LinearSmoothScroller(mRecyclerView!!.getContext()) {
            /**
             * Recomputes the exact alignment once the target is laid out. The animation is timed
             * by the larger axis distance and is skipped when the time is 0.
             */
            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
                val layoutManager = mRecyclerView!!.getLayoutManager()!!
                val distances: IntArray = calculateDistanceToFinalSnap(layoutManager, targetView)
                val dx = distances[0]
                val dy = distances[1]
                val time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)))
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator)
                }
            }
            /**
             * This is 50 ms per inch; at 400 dpi it is 0.125 ms per pixel.
             */
            protected override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 50.0f / displayMetrics.densityDpi
            }
        }
    }
}
