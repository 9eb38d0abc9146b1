/*
 * Banner click handler that picks a target by banner type. Type 1 builds an ARouter route from the
 * link, adds data entries as string extras, then navigates. Type 2 opens the link in the in-app
 * web page. Other types do nothing.
 */
package com.ry.main.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.entity.BannerEntity

/**
 * banner点击事件
 */
internal class MainHomeFragmentInitViewOnBindViewClosure2x1(
    private val banner: BannerEntity,
    private val fragment: MainHomeFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (banner.type) {
            //启动 native 功能
            1 -> {
                val postcard = ARouter.getInstance().build(banner.link)
                banner.data?.apply {
                    // mapKeys is used only to visit each entry; the returned map is discarded. A
                    // null data map adds no extras.
                    mapKeys { postcard.withString(it.key, it.value) }
                }
                postcard.navigation()
            }

            //跳转app内置浏览器页面
            2 -> RouterTools.Main.startX5WebActivity(fragment.context, banner.link)
        }
    }
}
