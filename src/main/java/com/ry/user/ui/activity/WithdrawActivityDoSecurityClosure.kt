/*
 * Saves a non-null id to MMKVDevice.SMId; null leaves the stored value untouched.
 */
package com.ry.user.ui.activity

import com.obreren.common.data.MMKVDevice

object WithdrawActivityDoSecurityClosure : (String?) -> Unit {
    override fun invoke(smId: String?) {
        if (smId != null) {
            MMKVDevice.SMId = smId
        }
    }
}
