// Stand-in for BRV (com.drake.brv, not served by Maven Central): only what the app calls.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent

/**
 * A [SmartRefreshLayout] whose content is wrapped in a [StateLayout]: the page shows its list, or an empty /
 * error / loading layout, and finishes a running refresh or load-more when a result is shown.
 * Pull-to-refresh runs [onRefresh], pull-up runs [onLoadMore] (load-more is enabled once that block is set).
 */
open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /**
     * This stub keeps no page index. BRV's PageRefreshLayout has an index that counts the pages
     * loaded.
     */
    private var stateLayout: StateLayout? = null
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null

    /** true once content has been shown: [refresh] then pulls the header instead of showing the loading layout */
    private var loaded = false

    init {
        setOnRefreshListener { refreshBlock?.invoke(this) }
    }

    private val state: StateLayout
        get() = stateLayout ?: wrapContent()

    override fun onFinishInflate() {
        // wrap the content child before SmartRefreshLayout sorts its children into header, content and footer
        if (stateLayout == null) wrapContent()
        super.onFinishInflate()
    }

    /** moves the content view (not a header or footer) into a new StateLayout that takes its place */
    private fun wrapContent(): StateLayout {
        val wrapper = StateLayout(context)
        attachState(wrapper)
        val content = mRefreshContent?.view
            ?: (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent && it !== wrapper }
        val index = if (content != null) indexOfChild(content) else -1
        val params = content?.layoutParams
        if (content != null) {
            if (index >= 0) removeViewAt(index)
            wrapper.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        when {
            mRefreshContent != null -> setRefreshContent(wrapper)
            index >= 0 && params != null -> addView(wrapper, index, params)
            else -> addView(wrapper)
        }
        return wrapper
    }

    private fun attachState(layout: StateLayout) {
        stateLayout = layout
        // retry from the empty / error layout: load again through onLoading, or through the refresh listener
        layout.onRetry = { showLoading(refresh = !layout.hasLoadingCallback) }
    }

    @get:LayoutRes
    var emptyLayout: Int
        get() = state.emptyLayout
        @JvmName("emptyLayout")
        set(value) {
            state.emptyLayout = value
        }

    fun setEmptyLayout(@LayoutRes layout: Int) {
        emptyLayout = layout
    }

    var isEnableLoadMore: Boolean
        get() = mEnableLoadMore
        @JvmName("enableLoadMore")
        set(value) {
            setEnableLoadMore(value)
        }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        setOnLoadMoreListener { loadMoreBlock?.invoke(this) }
        return this
    }

    fun onEmpty(block: View.(Any?) -> Unit): PageRefreshLayout {
        state.onEmpty(block)
        return this
    }

    fun onError(block: View.(Any?) -> Unit): PageRefreshLayout {
        state.onError(block)
        return this
    }

    fun onLoading(block: View.(Any?) -> Unit): PageRefreshLayout {
        state.onLoading(block)
        return this
    }

    /** shows the list; a running refresh / load-more finishes, and the footer says whether more pages follow */
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        finishPage(true, hasMore)
        loaded = true
        state.showContent(tag)
    }

    fun showEmpty(tag: Any? = null) {
        finishPage(true, false)
        state.showEmpty(tag)
    }

    fun showError(tag: Any? = null) {
        finishPage(false, true)
        state.showError(tag)
    }

    /** shows the loading layout (running onLoading); with [refresh] the refresh listener runs as well */
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        state.showLoading(tag)
        if (refresh) mRefreshListener?.onRefresh(this)
    }

    /** reloads the first page: by pulling the header when content is shown, else through the loading layout */
    fun refresh() {
        if (loaded && state.status == StateLayout.Status.CONTENT) {
            if (refreshHeader == null || !autoRefresh()) mRefreshListener?.onRefresh(this)
        } else {
            showLoading(refresh = !state.hasLoadingCallback)
        }
    }

    private fun finishPage(success: Boolean, hasMore: Boolean) {
        when {
            isRefreshing -> finishRefresh(0, success, !hasMore)
            isLoading -> finishLoadMore(0, success, !hasMore)
            else -> setNoMoreData(!hasMore)
        }
    }
}
