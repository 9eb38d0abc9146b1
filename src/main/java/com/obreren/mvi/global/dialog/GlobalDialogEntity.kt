/*
 * One queued dialog: its kind, payload and mutable sort priority.
 */
package com.obreren.mvi.global.dialog

class GlobalDialogEntity(
    val dialogType: GlobalDialogType = GlobalDialogType.NONE,  //弹窗类型
    val data: Any? = null,
    var priority: ShowPriority
)
