/*
 * Handles the credential response for a batch upload by building the COS service from the returned
 * credentials and uploading every media entity under a prefix made of the user id and use type.
 * The listener closes the loading dialog on either outcome and then emits MultiUploadSuccess with
 * the original list and JS method name. A failure also shows an upload-failed toast before that
 * intent is emitted.
 */
package com.ry.main.ui.vm

import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.extend.asString
import com.obreren.common.tencentcos.CosCredentialEntity
import com.obreren.common.tencentcos.CosMultiUploadListener
import com.obreren.common.tencentcos.TencentCosTools
import com.obreren.common.tencentcos.UploadMultiTools
import com.obreren.commonres.R
import com.obreren.mvi.base.BaseIntent
import com.ry.main.ui.intent.WebIntent

internal class WebViewModelMultiUploadClosure3(
    private val useType: String,
    private val mediaList: List<MediaUploadEntity>,
    private val viewModel: WebViewModel,
    private val callJSMethodName: String
) : (BaseResponse<CosCredentialEntity>) -> Unit {
    override fun invoke(it: BaseResponse<CosCredentialEntity>) {
        TencentCosTools.getInstance().createCosService(it.data)
        // The prefix is the user id, a slash, the use type and a slash; for user id 42 and use
        // type "avatar" it reads "42/avatar/".
        UploadMultiTools.getInstance().updateMultiIMedia(
            MMKVUser.userId.toString() + "/" + useType + "/",
            mediaList,
            object : CosMultiUploadListener {
                override fun onSuccess() {
                    viewModel.emitCoroutine(
                        viewModel._baseIntent,
                        BaseIntent.DismissLoadingDialog
                    )
                    viewModel.emitCoroutine(
                        viewModel._intent,
                        WebIntent.MultiUploadSuccess(
                            mediaList,
                            callJSMethodName
                        )
                    )
                }

                override fun onFail(code: Int, msg: String) {
                    viewModel.emitCoroutine(
                        viewModel._baseIntent,
                        BaseIntent.DismissLoadingDialog
                    )
                    // The toast text comes from the upload_fail string resource; the code and msg
                    // passed to onFail are not used.
                    viewModel.emitCoroutine(
                        viewModel._baseIntent,
                        BaseIntent.ShowToast(
                            msg = R.string.upload_fail.asString()
                        )
                    )
                    // Failure emits the same MultiUploadSuccess intent as success, with the
                    // unchanged mediaList, so observers receive the same intent type on both
                    // paths.
                    viewModel.emitCoroutine(
                        viewModel._intent,
                        WebIntent.MultiUploadSuccess(
                            mediaList,
                            callJSMethodName
                        )
                    )
                }
            }
        )
    }
}
