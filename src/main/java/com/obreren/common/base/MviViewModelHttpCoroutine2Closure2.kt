/*
 * Singleton no-op function over a BaseResponse of any type; the argument is ignored.
 */
package com.obreren.common.base

import com.obreren.common.data.entity.BaseResponse

internal object MviViewModelHttpCoroutine2Closure2 : (BaseResponse<*>) -> Unit {
    override fun invoke(p1: BaseResponse<*>) {
    }
}
