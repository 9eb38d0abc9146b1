/*
 * Layout chooser for the package list: every model and position maps to R.layout.item_recharge, so
 * the list has one item type.
 */
package com.ry.user.ui.activity

import com.ry.user.R
import com.ry.user.data.GoldPackageRsp

/**
 * 金币充值：Layout提供
 */
internal object GoldRechargeActivityInitViewClosure2x1 : (GoldPackageRsp, Int) -> Int {
    override fun invoke(model: GoldPackageRsp, position: Int): Int {
        return R.layout.item_recharge
    }
}
