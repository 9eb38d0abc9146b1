/*
 * Sealed BusinessIntent results: a data-free success object, one AddressRsp that may be null, or a
 * list of addresses.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.user.data.AddressRsp

sealed class ActiveGiftIntent : BusinessIntent {

    object GetGiftSuccess : ActiveGiftIntent()

    data class AddressData(val address: AddressRsp?) : ActiveGiftIntent()

    data class AddressList(val addressList: List<AddressRsp>) : ActiveGiftIntent()

}
