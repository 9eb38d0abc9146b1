// Stand-in for StateLayout (com.drake.statelayout, not served by Maven Central): only what the app calls.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * Shows either its content (its own children) or one of the empty / error / loading layouts in their place.
 * Each state's callback gets the state's view as receiver and the tag the state was shown with.
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class Status { CONTENT, EMPTY, ERROR, LOADING }

    var status: Status = Status.CONTENT
        private set

    private val stateViews = HashMap<Status, View>()
    private val callbacks = HashMap<Status, View.(Any?) -> Unit>()

    /** what a click on a [StateConfig.retryIds] view does; by default it shows the loading state */
    var onRetry: (() -> Unit)? = null

    /** this layout's own layouts; [View.NO_ID] takes [StateConfig]'s */
    @LayoutRes
    var emptyLayout: Int = View.NO_ID
        set(value) {
            if (field != value) {
                field = value
                dropStateView(Status.EMPTY)
            }
        }

    @LayoutRes
    var errorLayout: Int = View.NO_ID
        set(value) {
            if (field != value) {
                field = value
                dropStateView(Status.ERROR)
            }
        }

    @LayoutRes
    var loadingLayout: Int = View.NO_ID
        set(value) {
            if (field != value) {
                field = value
                dropStateView(Status.LOADING)
            }
        }

    fun onEmpty(block: View.(Any?) -> Unit) {
        callbacks[Status.EMPTY] = block
    }

    fun onError(block: View.(Any?) -> Unit) {
        callbacks[Status.ERROR] = block
    }

    fun onLoading(block: View.(Any?) -> Unit) {
        callbacks[Status.LOADING] = block
    }

    val hasLoadingCallback: Boolean
        get() = callbacks.containsKey(Status.LOADING)

    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    fun showLoading(tag: Any? = null) = show(Status.LOADING, tag)

    /**
     * Here a switch only sets each child's visibility at once, with no transition, whereas the
     * library hands each change to a state-changed handler that can be replaced, for instance to
     * fade between states.
     */
    private fun show(target: Status, tag: Any?) {
        val shown = if (target == Status.CONTENT) null else stateView(target)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isState = stateViews.containsValue(child)
            child.visibility = when {
                shown != null -> if (child === shown) View.VISIBLE else View.GONE
                else -> if (isState) View.GONE else View.VISIBLE
            }
        }
        status = target
        if (shown != null) callbacks[target]?.invoke(shown, tag)
    }

    private fun stateView(target: Status): View {
        stateViews[target]?.let { return it }
        val layout = when (target) {
            Status.EMPTY -> emptyLayout.takeIf { it != View.NO_ID } ?: StateConfig.emptyLayout
            Status.ERROR -> errorLayout.takeIf { it != View.NO_ID } ?: StateConfig.errorLayout
            Status.LOADING -> loadingLayout.takeIf { it != View.NO_ID } ?: StateConfig.loadingLayout
            Status.CONTENT -> View.NO_ID
        }
        check(layout != View.NO_ID) { "StateLayout: no layout for $target (set StateConfig.${target.name.lowercase()}Layout)" }
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        if (target == Status.EMPTY || target == Status.ERROR) {
            for (id in StateConfig.retryIds) {
                view.findViewById<View>(id)?.setOnClickListener {
                    val retry = onRetry
                    if (retry != null) retry() else showLoading()
                }
            }
        }
        addView(view)
        stateViews[target] = view
        return view
    }

    private fun dropStateView(target: Status) {
        val view = stateViews.remove(target) ?: return
        removeView(view)
        if (status == target) show(Status.CONTENT, null)
    }
}
