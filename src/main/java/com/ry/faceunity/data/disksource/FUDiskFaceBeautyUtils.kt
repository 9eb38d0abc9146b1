/*
 * Saves the beauty settings as JSON in the app's files directory using Gson, and loads them back.
 * saveFaceBeautyData2File copies the model's values into the data object and writes it out.
 * loadFaceBeautyData reads the data back, and setFaceBeautyData copies it onto a FaceBeauty model.
 * FaceBeautyDataFactory calls load and then set when it is created, so what is saved here becomes
 * the next session's starting point.
 */
package com.ry.faceunity.data.disksource

import android.content.Context
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.google.gson.Gson
import com.ry.faceunity.entity.FaceBeautyFilterBean
import com.ry.faceunity.repo.FaceBeautySource
import java.io.File

/**
 * 美颜参数的本地读写
 */
object FUDiskFaceBeautyUtils {
    private const val FILE_NAME = "fu_face_beauty.json"

    /**
     * Uses the application context, so any Context yields the same path.
     */
    private fun file(context: Context) = File(context.applicationContext.filesDir, FILE_NAME)

    /**
     * 保存当前美颜参数；滤镜只保存列表中提供的
     */
    @JvmStatic
    fun saveFaceBeautyData2File(
        context: Context,
        data: FUDiskFaceBeautyData,
        faceBeauty: FaceBeauty,
        filters: List<FaceBeautyFilterBean>
    ) {
        data.blurIntensity = faceBeauty.blurIntensity
        data.colorIntensity = faceBeauty.colorIntensity
        data.redIntensity = faceBeauty.redIntensity
        data.sharpenIntensity = faceBeauty.sharpenIntensity
        data.eyeBrightIntensity = faceBeauty.eyeBrightIntensity
        data.toothIntensity = faceBeauty.toothIntensity
        data.eyeEnlargingIntensity = faceBeauty.eyeEnlargingIntensity
        data.cheekThinningIntensity = faceBeauty.cheekThinningIntensity
        // A filter is saved only if it is in the given list. Otherwise the name falls back to
        // origin with intensity 0.0.
        val filter = filters.firstOrNull { it.key == faceBeauty.filterName }
        data.filterName = filter?.key ?: FaceBeautySource.FILTER_ORIGIN
        data.filterIntensity = if (filter == null) 0.0 else faceBeauty.filterIntensity
        // writeText replaces the whole file; IO errors are not caught here and reach the caller.
        file(context).writeText(Gson().toJson(data))
    }

    /**
     * 读取保存的美颜参数，没有或损坏时返回 null
     */
    @JvmStatic
    fun loadFaceBeautyData(context: Context): FUDiskFaceBeautyData? {
        val file = file(context)
        if (!file.exists()) return null
        // Any exception while reading or parsing gives null, as a missing file does above, so the
        // caller keeps its defaults.
        return try {
            Gson().fromJson(file.readText(), FUDiskFaceBeautyData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 将保存的参数设置到美颜模型
     */
    @JvmStatic
    fun setFaceBeautyData(data: FUDiskFaceBeautyData, faceBeauty: FaceBeauty) {
        // Copies every saved field, filterName included, without checking the name against the
        // filter list.
        faceBeauty.blurIntensity = data.blurIntensity
        faceBeauty.colorIntensity = data.colorIntensity
        faceBeauty.redIntensity = data.redIntensity
        faceBeauty.sharpenIntensity = data.sharpenIntensity
        faceBeauty.eyeBrightIntensity = data.eyeBrightIntensity
        faceBeauty.toothIntensity = data.toothIntensity
        faceBeauty.eyeEnlargingIntensity = data.eyeEnlargingIntensity
        faceBeauty.cheekThinningIntensity = data.cheekThinningIntensity
        faceBeauty.filterName = data.filterName
        faceBeauty.filterIntensity = data.filterIntensity
    }
}
