/*
 * Callback for one file upload: receives the multipart upload id, progress as total and current
 * sizes, the resulting COS URL, or a failure.
 */
package com.obreren.common.tencentcos

interface CosSingleUploadListener {

    /** 初始化上传任务id */
    fun onInitMultipleUploadSuccess(uploadId: String)

    /** 上传进度 */
    fun onProgress(totalSize: Long, currentSize: Long)

    /** 上传成功 */
    fun onSuccess(cosUrl: String)

    fun onFail(code: Int, msg: String)
}
