// Stand-in for StateLayout (com.drake.statelayout, not served by Maven Central): only what the app calls.
package com.drake.statelayout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/** App-wide defaults of every [StateLayout]: the layouts of its states and the ids of the views that retry. */
object StateConfig {
    @LayoutRes
    @JvmStatic
    var emptyLayout: Int = View.NO_ID

    @LayoutRes
    @JvmStatic
    var errorLayout: Int = View.NO_ID

    @LayoutRes
    @JvmStatic
    var loadingLayout: Int = View.NO_ID

    private var retry: IntArray = IntArray(0)

    /** ids of the views in the empty and error layouts whose click shows the loading state again */
    val retryIds: IntArray
        get() = retry

    @JvmStatic
    fun setRetryIds(@IdRes vararg ids: Int) {
        retry = ids
    }
}
