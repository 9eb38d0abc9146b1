// Stand-in for the Umeng share SDK (not served by Maven Central): only what the app calls.
package com.umeng.socialize

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

/**
 * One share: a medium and a target. share() hands the image to the target app with a plain
 * ACTION_SEND; it does nothing when that app is not installed or no target was set.
 */
class ShareAction(private val activity: Activity) {
    private var media: UMImage? = null
    private var platform: SHARE_MEDIA? = null

    fun withMedia(image: UMImage): ShareAction {
        media = image
        return this
    }

    fun setPlatform(platform: SHARE_MEDIA): ShareAction {
        this.platform = platform
        return this
    }

    fun share() {
        val target = platform ?: return
        val image = media ?: return
        if (!UMShareAPI.isInstalled(activity, target)) {
            return
        }
        @Suppress("DEPRECATION")
        val stored = MediaStore.Images.Media.insertImage(activity.contentResolver, image.bitmap, null, null) ?: return
        val intent = Intent(Intent.ACTION_SEND)
            .setPackage(target.packageName)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse(stored))
        activity.startActivity(intent)
    }
}
