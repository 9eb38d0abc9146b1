/*
 * Creates or edits a delivery address. Both paths post to the same `commitAddress` endpoint and
 * emit `AddAddressIntent.AddOrUpdateAddress` with the response data, so the screen handles both
 * outcomes alike. Both pass `showErrorMsg = true`.
 */
package com.ry.user.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.user.api.AddAddressPost
import com.ry.user.api.UpdateAddressPost
import com.ry.user.api.getUserService
import com.ry.user.ui.intent.AddAddressIntent

class AddAddressViewModel : MviViewModel<AddAddressIntent>() {

    /**
     * 添加收货地址
     */
    fun addAddress(name: String, mobile: String, address: String) {
        // Without an id, this body describes a new address.
        httpCoroutine(getUserService().commitAddress(
            AddAddressPost(
                name,
                mobile,
                address
            ).toRequestBody()
        ), onSuccess = {
            emitCoroutine(_intent, AddAddressIntent.AddOrUpdateAddress(it.data))
        }, showErrorMsg = true)
    }

    /**
     * 修改收货地址
     */
    fun updateAddress(id: Long, name: String, mobile: String, address: String) {
        // The existing `id` in UpdateAddressPost is the only thing that separates an edit from an
        // add here.
        httpCoroutine(
            getUserService().commitAddress(
                UpdateAddressPost(
                    id,
                    name,
                    mobile,
                    address
                ).toRequestBody()
            ),
            onSuccess = {
                emitCoroutine(_intent, AddAddressIntent.AddOrUpdateAddress(it.data))
            }, showErrorMsg = true
        )
    }
}
