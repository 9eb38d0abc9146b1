/*
 * Renders text as a black-and-white QR bitmap with ZXing, optionally with a logo drawn in its
 * middle.
 */
package com.ry.umeng

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 二维码生成
 */
object QRCodeTools {

    /**
     * 生成 width x height 的二维码图片，logo 不为空时绘制在中心
     */
    fun createQRImage(content: String, width: Int, height: Int, logo: Bitmap?): Bitmap {
        // Level H keeps the code readable with its center covered; margin 1 leaves a one-module
        // border.
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "utf-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 1
        )
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        // Index it maps to column it % width and row it / width; with width 200, index 401 is
        // pixel (1, 2).
        val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        if (logo == null) return bitmap
        // A bitmap built from a pixel array is immutable, so drawing needs a mutable copy.
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        // The logo square is one fifth of the width and centered; a 300x300 code gives 60 px at
        // (120, 120).
        val logoSize = width / 5
        val left = (width - logoSize) / 2
        val top = (height - logoSize) / 2
        Canvas(result).drawBitmap(logo, null, Rect(left, top, left + logoSize, top + logoSize), null)
        return result
    }
}
