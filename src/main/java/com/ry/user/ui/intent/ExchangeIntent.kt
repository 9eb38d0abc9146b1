/*
 * Single data-free case, so a when over ExchangeIntent needs one branch.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent

sealed class ExchangeIntent : BusinessIntent {

    object ShowExchangeSuccess : ExchangeIntent()
}
