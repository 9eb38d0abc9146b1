/*
 * Integer codes ExceptionHandle assigns to NetErrorData for failures that carry no HTTP status.
 */
package com.obreren.common.http.error

object ErrorStatus {
    const val SUCCESS = 0

    /**
     * 系统异常
     */
    const val UNKNOWN_ERROR = 1002

    /**
     * 服务器异常
     */
    const val SERVER_ERROR = 1003
    const val NETWORK_ERROR = 1004
    const val JSON_ERROR = 1005

    const val NETWORK_TIMEOUT = 1006

}
