/*
 * Picks the same item layout for every withdraw package row, whatever its model or position.
 */
package com.ry.user.ui.activity

import com.ry.user.R
import com.ry.user.data.WithdrawPackageRsp

object WithdrawActivityInitViewClosure2x1 : (WithdrawPackageRsp, Int) -> Int {
    override fun invoke(model: WithdrawPackageRsp, position: Int): Int {
        return R.layout.item_withdraw
    }
}
