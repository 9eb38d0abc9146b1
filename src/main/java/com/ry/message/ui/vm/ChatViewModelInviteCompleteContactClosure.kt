/*
 * Singleton callback that takes a boolean server response and ignores it.
 */
package com.ry.message.ui.vm

import com.obreren.common.data.entity.BaseResponse

internal object ChatViewModelInviteCompleteContactClosure : Function1<BaseResponse<Boolean>, Unit> {
    override fun invoke(it: BaseResponse<Boolean>) {
    }

}
