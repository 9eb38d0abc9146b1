/*
 * Loads bundled JSON asset files into typed lists, leaving the file read and parse to the user
 * module's AssetTool; each anonymous TypeToken subclass keeps the generic list element type
 * available to Gson at runtime.
 */
package com.ry.blind.tools

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.ry.blind.data.ChinaAreaBean
import com.ry.blind.data.ProfessionTypeBean
import com.ry.user.tools.AssetTool as UserAssetTool

/**
 * 读取 assets 中的本地数据（全国省市区、职业）
 */
object AssetTool {

    private const val CHINA_CITY_FILE = "china_city.json"
    private const val PROFESSION_FILE = "profession.json"

    fun getChinaCityList(context: Context): List<ChinaAreaBean> =
        UserAssetTool.read(context, CHINA_CITY_FILE, object : TypeToken<List<ChinaAreaBean>>() {})

    fun getProfessionList(context: Context): List<ProfessionTypeBean> =
        UserAssetTool.read(context, PROFESSION_FILE, object : TypeToken<List<ProfessionTypeBean>>() {})
}
