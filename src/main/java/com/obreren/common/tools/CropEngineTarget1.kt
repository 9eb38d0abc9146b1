/*
 * Bridges a Glide bitmap load to a uCrop callback: the listener receives the bitmap on success or
 * null on failure, and a null listener turns both into no-ops.
 */
package com.obreren.common.tools

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.yalantis.ucrop.UCropImageEngine

class CropEngineTarget1(private val call: UCropImageEngine.OnCallbackListener<Bitmap>?) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        call?.onCall(resource)
    }

    /**
     * No bitmap reference is kept here, so clearing leaves the listener uncalled.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        call?.onCall(null)
    }
}
