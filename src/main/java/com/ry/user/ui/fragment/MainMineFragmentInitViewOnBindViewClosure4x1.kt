/*
 * Handles a banner click. Type 1 builds an ARouter route from the banner link and adds every data
 * entry as a string extra. Type 2 opens the link in a web activity, and other types do nothing.
 */
package com.ry.user.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.entity.BannerEntity

class MainMineFragmentInitViewOnBindViewClosure4x1(private val banner: BannerEntity, private val owner: MainMineFragment) :
    (View) -> Unit {
    override fun invoke(p1: View) {

        if (banner.type == 1) {
            val postCard = ARouter.getInstance().build(banner.link)
            banner.data?.mapKeys {
                postCard.withString(it.key, it.value)
            }
            // Navigation runs only after all extras have been attached to the postcard.
            postCard.navigation()
        } else if (banner.type == 2) {
            RouterTools.Main.startX5WebActivity(
                owner.context, banner.link
            )
        }

    }
}
