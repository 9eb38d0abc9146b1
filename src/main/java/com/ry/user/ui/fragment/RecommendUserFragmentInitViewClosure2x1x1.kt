/*
 * Sets up a nested album adapter in which every String item uses the album item layout. Each bound
 * item loads that string into the item's image view with rounded corners.
 */
package com.ry.user.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.extend.dp2px
import com.obreren.common.tools.loadRound
import com.drake.brv.BindingAdapter
import com.ry.user.R
import com.ry.user.databinding.ItemRecommendUserAlbumsBinding

object RecommendUserFragmentInitViewClosure2x1x1 : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(albumsList: BindingAdapter, it: RecyclerView) {
        albumsList.addType<String> { R.layout.item_recommend_user_albums }
        albumsList.onBind {
            // A row whose binding or data is not of the expected type is skipped instead of
            // failing.
            val albumsBinding = getBindingOrNull<ItemRecommendUserAlbumsBinding>() ?: return@onBind
            val data = _data as? String ?: return@onBind
            albumsBinding.imageView.loadRound(
                context,
                data,
                4.dp2px().toInt()
            )
        }
    }
}
