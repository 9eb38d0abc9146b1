/*
 * Empty callback with no state; invoking it has no effect.
 */
package com.ry.user.ui.activity

/**
 * 金币充值：周卡规则空
 */
internal object GoldRechargeActivityShowWeekCardRuleDialogClosure : () -> Unit {
    override fun invoke() {}
}
