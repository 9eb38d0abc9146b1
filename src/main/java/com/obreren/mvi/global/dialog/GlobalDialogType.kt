/*
 * A closed set of dialog kinds, each a singleton object carrying an integer typ. The queue
 * compares these objects by identity, not by typ, and NONE (-1) marks that no dialog is showing.
 */
package com.obreren.mvi.global.dialog

sealed class GlobalDialogType(val typ: Int) {
    object NONE : GlobalDialogType(-1)
    object Logout : GlobalDialogType(0)
    object Update : GlobalDialogType(1)
    object SignBoard : GlobalDialogType(2)
    object WarningRemind : GlobalDialogType(3)
    object RedPacket : GlobalDialogType(4)
    object NewUserRecharge : GlobalDialogType(5)
    object CallMatching : GlobalDialogType(6)
    object RechargeSuccess : GlobalDialogType(7)
    object V2RedPacket : GlobalDialogType(8)
    object SpeedMatchingGuide : GlobalDialogType(9)
    object QuickAccost : GlobalDialogType(10)
    object CallHangupReason : GlobalDialogType(11)
    object UserRecall : GlobalDialogType(12)
    object TaskReceiveRemind : GlobalDialogType(13)
    object HeartbeatMatchTaskRemind : GlobalDialogType(13)
}
