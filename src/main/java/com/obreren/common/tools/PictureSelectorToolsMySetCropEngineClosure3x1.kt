/*
 * uCrop image engine built on Glide: one overload loads a preview into an ImageView, the other
 * turns a Uri into a bitmap capped at maxWidth by maxHeight and passes it on through
 * CropEngineTarget3.
 */
package com.obreren.common.tools

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.obreren.common.extend.dp2px
import com.obreren.mvi.tools.logE
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.yalantis.ucrop.UCropImageEngine

class PictureSelectorToolsMySetCropEngineClosure3x1 internal constructor() : UCropImageEngine {


    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            logE("mySetCropEngine", "if (!ActivityCompatHelper.assertValidRequest(context))")
            return
        }
        if (context != null && imageView != null) {
            if (!url.isNullOrEmpty()) {
                // Both dimensions come from one override value, giving a 180 dp square in pixels.
                Glide.with(context).load(url).override(180.dp2px().toInt()).into(imageView)
            }
        }
    }

    override fun loadImage(context: Context?, url: Uri?, maxWidth: Int, maxHeight: Int, call: UCropImageEngine.OnCallbackListener<Bitmap>?) {
        // After this early return the listener is never invoked, with neither a bitmap nor null.
        if (context == null || !ActivityCompatHelper.assertValidRequest(context)) {
            logE("mySetCropEngine", "if ((context == null) || !ActivityCompatHelper.assertValidRequest(context))")
            return
        }

        Glide.with(context)
            .asBitmap()
            .override(maxWidth, maxHeight)
            .load(url)
            .into(CropEngineTarget3(call))
    }
}
