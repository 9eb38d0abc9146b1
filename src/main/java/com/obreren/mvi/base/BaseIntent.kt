package com.obreren.mvi.base

/**
 * Sealed, so a when expression over BaseIntent must cover all four cases.
 */
sealed class BaseIntent {
    // 操作
    // 显示 Toast
    data class ShowToast(val msg: String) : BaseIntent()

    // 显示 Loading对话框
    data class ShowLoadingDialog(val msg: String = "") : BaseIntent()

    // 取消显示 Loading对话框
    object DismissLoadingDialog : BaseIntent()


    data class ShowRemindDialog(val code: Int) : BaseIntent()//异常处理
}
