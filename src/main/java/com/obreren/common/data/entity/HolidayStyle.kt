/*
 * Carries string fields for a style: a cover image, selected and not-selected pairs for index,
 * dynamic, msg and mine, and a sticker.
 */
package com.obreren.common.data.entity

import kotlinx.serialization.Serializable

@Serializable
class HolidayStyle(
    val coverImage: String = "",
    val indexSelect: String = "",
    val indexNotSelect: String = "",
    val dynamicSelect: String = "",
    val dynamicNotSelect: String = "",
    val msgSelect: String = "",
    val msgNotSelect: String = "",
    val mineSelect: String = "",
    val mineNotSelect: String = "",
    val sticker:String,
) : java.io.Serializable
