/*
 * A second singleton no-op function over BaseResponse of any type; it ignores its argument.
 */
package com.obreren.common.base

import com.obreren.common.data.entity.BaseResponse

internal object MviViewModelHttpCoroutine2Closure5 : (BaseResponse<*>) -> Unit {
    override fun invoke(p1: BaseResponse<*>) {

    }
}
