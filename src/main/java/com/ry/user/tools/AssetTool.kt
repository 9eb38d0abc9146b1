/*
 * Reads the bundled area and profession lists from JSON files in assets. Both go through the
 * generic `read`, which parses with Gson into a list of the given element type and returns an
 * empty list on any exception or a null parse.
 */
package com.ry.user.tools

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ry.user.data.AreaBean
import com.ry.user.data.ProfessionTypeBean

/**
 * 读取 assets 中的本地数据（地区、职业）
 */
object AssetTool {

    private const val CITY_FILE = "city.json"
    private const val PROFESSION_FILE = "profession.json"

    fun getCityList(context: Context): List<AreaBean> =
        read(context, CITY_FILE, object : TypeToken<List<AreaBean>>() {})

    fun getProfessionList(context: Context): List<ProfessionTypeBean> =
        read(context, PROFESSION_FILE, object : TypeToken<List<ProfessionTypeBean>>() {})

    /** 读取 assets 中的 JSON 列表（文件缺失或无法解析时为空） */
    fun <T> read(context: Context, fileName: String, type: TypeToken<List<T>>): List<T> =
        try {
            // `use` closes the reader whether parsing succeeds or throws. A file whose content
            // parses to null still yields an empty list through the elvis.
            context.assets.open(fileName).bufferedReader().use {
                Gson().fromJson<List<T>>(it, type.type) ?: emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
}
