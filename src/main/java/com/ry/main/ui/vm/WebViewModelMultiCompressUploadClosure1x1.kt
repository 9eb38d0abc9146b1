/*
 * Suspend block that emits a loading dialog showing the compressing text on the model's base
 * intent channel.
 */
package com.ry.main.ui.vm

import com.obreren.common.extend.asString
import com.obreren.commonres.R
import com.obreren.mvi.base.BaseIntent
import kotlinx.coroutines.CoroutineScope

/**
 * 多压缩加载
 */
internal class WebViewModelMultiCompressUploadClosure1x1(
    private val model: WebViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The given scope is not used; emission goes through the model.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.emitCoroutine(
            model._baseIntent,
            BaseIntent.ShowLoadingDialog(
                R.string.compressing.asString()
            )
        )
    }
}
