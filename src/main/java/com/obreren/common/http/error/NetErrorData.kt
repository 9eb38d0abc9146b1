/*
 * Parcelable error result filled by ExceptionHandle; its default msg reads a string resource
 * through BaseApplication.instance.
 */
package com.obreren.common.http.error

import android.os.Parcelable
import com.obreren.mvi.R
import com.obreren.mvi.application.BaseApplication
import kotlinx.parcelize.Parcelize

@Parcelize
data class NetErrorData(
    var code: Int = ErrorStatus.UNKNOWN_ERROR,
    var msg: String = BaseApplication.instance.getString(R.string.system_exceptions),
    var msgAndCode: String = ""
) : Parcelable
