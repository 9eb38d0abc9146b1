/*
 * Single-case sealed BusinessIntent carrying a non-null AddressRsp for the add-or-update case.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.user.data.AddressRsp

sealed class AddAddressIntent : BusinessIntent {

    data class AddOrUpdateAddress(val address: AddressRsp) : AddAddressIntent()

}
