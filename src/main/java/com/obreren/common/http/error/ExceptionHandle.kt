/*
 * Turns any throwable from a network call into a NetErrorData with a display message, a numeric
 * code and a combined "msg(code)" string. handleExceptions prints the stack trace, then runs one
 * if/else chain of type checks, and the first matching branch sets msg and code. HTTP failures
 * keep their HTTP status as the code, while other types get ErrorStatus constants or fixed
 * literals. Gateway-timeout, 5xx, connect and socket-timeout failures are also passed to
 * ErrorCountUtils by class name.
 */
package com.obreren.common.http.error

import com.obreren.common.http.backup.ErrorCountUtils
import com.obreren.mvi.R
import com.obreren.mvi.application.BaseApplication
import com.obreren.mvi.http.exception.ApiException
import com.obreren.mvi.tools.logE
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle {
    private val LOG_TAG: String by lazy { "ExceptionHandle" }

    /**
     * 处理异常
     */
    @JvmStatic
    fun handleExceptions(throwable: Throwable): NetErrorData {
        throwable.printStackTrace()
        // Starts from the defaults, but every branch below overwrites both msg and code.
        val netErrorData = NetErrorData()
        if (throwable is HttpException) {
            // The code is the raw HTTP status, not an ErrorStatus value; for example, a 404 gives
            // msgAndCode "服务器连接异常(404)".
            netErrorData.code = throwable.code()
            when (netErrorData.code) {
                HttpURLConnection.HTTP_NOT_FOUND -> {
                    netErrorData.msg = "服务器连接异常"
                }
                HttpURLConnection.HTTP_CLIENT_TIMEOUT -> {
                    netErrorData.msg = "网络连接超时"
                }
                HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> {
                    netErrorData.msg = "网关超时"
                    // The name passed is the HttpException class name, so the status itself is not
                    // sent to ErrorCountUtils.
                    ErrorCountUtils.addError(throwable.javaClass.name)
                }
                HttpURLConnection.HTTP_INTERNAL_ERROR, HttpURLConnection.HTTP_NOT_IMPLEMENTED,
                HttpURLConnection.HTTP_BAD_GATEWAY,
                HttpURLConnection.HTTP_UNAVAILABLE -> {
                    netErrorData.msg = "当前服务不可用"
                    ErrorCountUtils.addError(throwable.javaClass.name)
                }
                else -> {
                    // Any other status, such as 401, keeps its status as the code with the generic
                    // system_exceptions text.
                    netErrorData.msg = BaseApplication.instance.getString(R.string.system_exceptions)
                }
            }
        } else if (throwable is ConnectException) {
            // 连接异常，均识别为网络异常
            logE(LOG_TAG, "网络异常，请检查网络是否开启！: " + throwable.message)
            // ConnectException is a SocketException, so this branch must precede the
            // SocketException one, or connection refusals would get code -102.
            netErrorData.msg = "网络异常，请检查网络是否开启！"
            netErrorData.code = ErrorStatus.NETWORK_ERROR
            ErrorCountUtils.addError(throwable.javaClass.name)
        } else if (throwable is JsonParseException
            || throwable is JSONException
            || throwable is ParseException
        ) {
            logE(LOG_TAG, "数据解析异常: " + throwable.message)
            netErrorData.msg = "数据解析异常"
            netErrorData.code = ErrorStatus.JSON_ERROR
        } else if (throwable is ApiException) {
            netErrorData.msg = throwable.message ?: "ApiException"
            netErrorData.code = ErrorStatus.SERVER_ERROR
        } else if (throwable is UnknownHostException) {
            logE(LOG_TAG, "网络连接异常: " + throwable.message)
            netErrorData.msg = "网络连接异常"
            // UnknownHostException is an IOException, so it must be tested before the IOException
            // branch to get NETWORK_ERROR.
            netErrorData.code = ErrorStatus.NETWORK_ERROR
        } else if (throwable is IllegalArgumentException) {
            netErrorData.msg = "IllegalArgumentException"
            netErrorData.code = ErrorStatus.SERVER_ERROR
        } else if (throwable is SocketTimeoutException) {
            logE(LOG_TAG, "SocketTimeoutException错误: " + throwable.message)
            netErrorData.msg = "网络连接超时"
            // SocketTimeoutException is also an IOException; here it yields "网络连接超时(1006)" and is
            // counted.
            netErrorData.code = ErrorStatus.NETWORK_TIMEOUT
            ErrorCountUtils.addError(throwable.javaClass.name)
        } else if (throwable is SocketException) {
            logE(LOG_TAG, "SocketException错误: " + throwable.message)
            netErrorData.msg = "SocketException"
            netErrorData.code = -102
        } else if (throwable is IOException) {
            logE(LOG_TAG, "IOException错误: " + throwable.message)
            netErrorData.msg = "IOException"
            // Without a message, the code 12432 and the text "IOException" stay; with one, the
            // message replaces the text and the code becomes 12138.
            netErrorData.code = 12432
            if (throwable.message != null) {
                netErrorData.msg = throwable.message ?: ""
                netErrorData.code = 12138
            }
        } else {
            // For all remaining types, a few runtime exceptions get a named message, the rest keep
            // the resource text, and all share UNKNOWN_ERROR.
            var systemExceptionStr = BaseApplication.instance.getString(R.string.system_exceptions)
            if (throwable is NullPointerException) {
                // 空指针
                logE(LOG_TAG, "空指针异常: " + throwable.message)
                systemExceptionStr = "NullPointerException:空指针异常"
            } else if (throwable is IndexOutOfBoundsException) {
                // 下标越界
                logE(LOG_TAG, "下标越界异常: " + throwable.message)
                systemExceptionStr = "IndexOutOfBoundsException:下标越界异常"
            } else if (throwable is ClassCastException) {
                // 类转换
                logE(LOG_TAG, "类转换异常: " + throwable.message)
                systemExceptionStr = "ClassCastException:类转换异常"
            } else if (throwable is ArrayStoreException) {
                logE(LOG_TAG, "数据存储异常，操作数组时类型不一致: " + throwable.message)
                systemExceptionStr = "ArrayStoreException:数据存储异常，操作数组时类型不一致"
            } else {
                try {
                    logE(LOG_TAG, "错误: " + throwable.message)
                } catch (e: Exception) {
                    logE(LOG_TAG, "未知错误Debug调试 ")
                }
            }
            netErrorData.msg = systemExceptionStr
            netErrorData.code = ErrorStatus.UNKNOWN_ERROR
        }
        // Built after every branch, so a JsonParseException gives "数据解析异常(1005)".
        netErrorData.msgAndCode = netErrorData.msg + "(" + netErrorData.code + ")"
        return netErrorData
    }
}
