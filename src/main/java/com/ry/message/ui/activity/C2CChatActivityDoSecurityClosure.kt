/*
 * Stores a received SM id in device storage; a null id leaves the stored value unchanged.
 */
package com.ry.message.ui.activity

import com.obreren.common.data.MMKVDevice

internal object C2CChatActivityDoSecurityClosure : (String?) -> Unit {
    override fun invoke(smId: String?) {
        smId?.let {
            MMKVDevice.SMId = it
        }
    }
}
