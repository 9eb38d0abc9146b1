/*
 * Single-case sealed intent that hands an auth state response to its receiver.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.user.data.QueryAuthStateRsp

sealed class MyAuthIntent: BusinessIntent{
    data class ShowAuthState(val authStateRsp: QueryAuthStateRsp): MyAuthIntent()
}
