/*
 * Stores a non-null smid in MMKVDevice.SMId. A null leaves the stored value unchanged.
 */
package com.ry.main.ui.activity

import com.obreren.common.data.MMKVDevice

internal object MainActivityDoSecurityClosure: (String?) -> Unit {
    override fun invoke(smid: String?) {
        smid?.let {
            MMKVDevice.SMId = it
        }
    }
}
