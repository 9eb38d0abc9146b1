/*
 * Empty subscription callback; invoking it has no effect at all.
 */
package com.ry.user.ui.activity

/**
 * 金币充值：订阅回调（空实现）
 */
internal object GoldRechargeActivityOnSubscribeClosure1x5 : () -> Unit {
    override fun invoke() {}
}
