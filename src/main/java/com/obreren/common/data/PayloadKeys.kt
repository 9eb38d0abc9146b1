package com.obreren.common.data

/**
 * RecyclerView 局部刷新的 payload
 */
object PayloadKeys {
    /**
     * Any change must also be made wherever this payload string is compared.
     */
    const val UPDATE_SELECT_GOLD_PACKAGE = "update_select_gold_package"
}
