/*
 * Turns a gallery pick into an image quick accost, passing the fragment with the chosen media.
 */
package com.ry.setting.ui.fragment

import com.obreren.common.data.entity.LocalMediaEntity

internal class QuickAccostListFragmentOpenGalleryClosure1x1(private val fragment: QuickAccostListFragment) :
    (List<LocalMediaEntity>) -> Unit {
    override fun invoke(images: List<LocalMediaEntity>) {
        //相片
        if (images.isEmpty()) return
        fragment.viewModel.addImageQuickAccost(fragment, images[0])
    }
}
