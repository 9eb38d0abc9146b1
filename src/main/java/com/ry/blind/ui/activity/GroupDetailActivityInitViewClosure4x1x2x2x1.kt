/*
 * Click handler that opens the big-image viewer in album mode. It starts at the clicked holder's
 * model position and passes the adapter's full model list as the picture strings.
 */
package com.ry.blind.ui.activity

import android.view.View
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.ViewBigImageResource
import com.drake.brv.BindingAdapter

internal class GroupDetailActivityInitViewClosure4x1x2x2x1(
    private val holder: BindingAdapter.BindingViewHolder,
    private val adapter: BindingAdapter
) : (View) -> Unit {
    override fun invoke(view: View) {
        // modelPosition indexes into the same adapter.models list passed here, so it selects the
        // clicked picture.
        RouterTools.Message.startViewBigImageActivity(
            holder.context,
            ViewBigImageResource.Album,
            holder.modelPosition,
            null,
            adapter.models as ArrayList<String>
        )
    }
}
