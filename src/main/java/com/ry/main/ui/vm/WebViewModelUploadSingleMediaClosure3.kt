/*
 * Handles the credential response for a single media upload by building the COS service, choosing
 * a remote path from the use type and local file path, and uploading the file. On success the
 * loading dialog is dismissed, and UploadSuccess carries the returned URL, the given width and
 * height, and the JS method name. On failure the dialog is dismissed and an error toast is shown.
 */
package com.ry.main.ui.vm

import com.obreren.common.data.entity.BaseResponse
import com.obreren.common.extend.asString
import com.obreren.common.tencentcos.CosCredentialEntity
import com.obreren.common.tencentcos.CosSingleUploadListener
import com.obreren.common.tencentcos.TencentCosPathWrap
import com.obreren.common.tencentcos.TencentCosTools
import com.obreren.common.tools.toastShort
import com.obreren.commonres.R
import com.obreren.mvi.base.BaseIntent
import com.ry.main.ui.intent.WebIntent

internal class WebViewModelUploadSingleMediaClosure3(
    private val useType: String,
    private val viewModel: WebViewModel,
    private val imgPath: String,
    private val width: Int,
    private val height: Int,
    private val callJSMethodName: String
) : (BaseResponse<CosCredentialEntity>) -> Unit {
    override fun invoke(it: BaseResponse<CosCredentialEntity>) {
        TencentCosTools.getInstance().createCosService(it.data)
        // The use type "video_show" puts files under a directory made of the use type, the user id
        // string and a slash, for example "video_show/42/". Every other use type goes through
        // wrapUserCosDir with the user id, path and use type.
        val path = if (useType == "video_show") {
            TencentCosPathWrap.wrapCosDir(
                useType + "/" + viewModel.userIdStr + "/",
                imgPath
            )
        } else {
            TencentCosPathWrap.wrapUserCosDir(
                viewModel.userIdStr,
                imgPath,
                useType
            )
        }
        TencentCosTools.getInstance()
            .upload(imgPath, path, null, object : CosSingleUploadListener {
                override fun onSuccess(cosUrl: String) {
                    viewModel.emitCoroutine(
                        viewModel._baseIntent,
                        BaseIntent.DismissLoadingDialog
                    )
                    viewModel.emitCoroutine(
                        viewModel._intent,
                        WebIntent.UploadSuccess(
                            cosUrl,
                            width,
                            height,
                            callJSMethodName
                        )
                    )
                }

                // Progress and multipart-start callbacks are ignored, so nothing is emitted or
                // dismissed until success or failure.
                override fun onProgress(totalSize: Long, currentSize: Long) {}
                override fun onFail(code: Int, msg: String) {
                    viewModel.emitCoroutine(
                        viewModel._baseIntent,
                        BaseIntent.DismissLoadingDialog
                    )
                    // The toast appends the numeric error code, so code 403 shows the error_upload
                    // text followed by " - 403". The msg is not shown, and no WebIntent is emitted
                    // on this path.
                    toastShort(R.string.error_upload.asString() + " - " + code)
                }

                override fun onInitMultipleUploadSuccess(uploadId: String) {}
            })
    }
}
