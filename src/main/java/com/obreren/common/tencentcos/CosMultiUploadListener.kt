/*
 * Callback for a chunked upload's final result: success, or failure with a code and message.
 */
package com.obreren.common.tencentcos

interface CosMultiUploadListener {

    /** 分块文件上传成功 */
    fun onSuccess()

    /** 分块文件上传失败 */
    fun onFail(code: Int, msg: String)

}
