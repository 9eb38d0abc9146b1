/*
 * Click handler for home headline flipper items; it ignores the click.
 */
package com.ry.main.ui.fragment

import android.view.View

/**
 * 首页头条点击事件，不做处理
 */
internal object MainHomeFragmentInitHeadlineViewFlipperClosure : (View) -> Unit {

    override fun invoke(view: View) {
    }
}
