/*
 * Wraps Glide for ImageView. Every loader goes through request(), which picks the context and
 * returns null for a finishing or destroyed Activity, so each chain is null-safe and then loads
 * nothing. Helpers add transformations, an optional decode size and theme-based placeholders. The
 * JvmName functions expose the same loaders to Java with the ImageView as the first argument.
 */
package com.obreren.common.tools

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.obreren.common.extend.attrAsResId
import com.obreren.common.extend.dp2px
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

/**
 * Glide 的请求；context 为空时用 ImageView 的 context，页面已销毁时不加载
 */
private fun ImageView.request(context: Context?, data: Any?): RequestBuilder<Drawable>? {
    val ctx = context ?: this.context
    // Glide refuses loads for a destroyed Activity, so such calls end here and the view keeps its
    // current image.
    if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return null
    return Glide.with(ctx).load(data)
}

/**
 * Override is applied only when both sizes are positive; (200, 0) decodes at the normal size.
 */
private fun RequestBuilder<Drawable>.limit(width: Int, height: Int) =
    if (width > 0 && height > 0) override(width, height) else this

private fun RequestBuilder<Drawable>.placeholderAttr(context: Context, @AttrRes attr: Int): RequestBuilder<Drawable> {
    val resId = attr.attrAsResId(context)
    // When the theme attribute resolves to 0, no placeholder or error image is set.
    return if (resId == 0) this else placeholder(resId).error(resId)
}

/** 圆角 transformation（round 为 0 时只裁剪） */
private fun roundCrop(round: Int): Array<Transformation<Bitmap>> =
    if (round > 0) arrayOf(CenterCrop(), RoundedCorners(round)) else arrayOf(CenterCrop())

/** 主题里的默认头像圆角 */
private fun avatarRadius(context: Context): Int {
    val value = TypedValue()
    // If the theme lacks default_avatar_radius, the radius is 0 and roundCrop then only
    // center-crops. getDimension gives pixels, truncated by toInt.
    return if (context.theme.resolveAttribute(com.obreren.commonres.R.attr.default_avatar_radius, value, true)) {
        value.getDimension(context.resources.displayMetrics).toInt()
    } else 0
}

/**
 * 加载图片（网络地址、本地路径或资源 id）
 */
fun ImageView.load(context: Context?, data: Any?) {
    request(context, data)?.into(this)
}

/**
 * 加载圆角图片，可限制解码尺寸
 */
fun ImageView.loadRound(context: Context?, url: Any?, round: Int, limitWidth: Int = 0, limitHeight: Int = 0) {
    // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped bitmap.
    request(context, url)?.transform(*roundCrop(round))?.limit(limitWidth, limitHeight)?.into(this)
}

/**
 * JvmName keeps this from clashing with the extension above, which compiles to the same static
 * signature.
 */
@JvmName("loadRoundInto")
fun loadRound(iv: ImageView, context: Context?, url: Any?, round: Int, width: Int = 0, height: Int = 0) =
    iv.loadRound(context, url, round, width, height)

/**
 * 加载圆角头像（主题的 default_avatar_icon / default_avatar_radius）
 */
fun ImageView.loadRoundAvatar(context: Context?, data: Any?) {
    val ctx = context ?: this.context
    // The avatar placeholder also serves as the error image.
    request(ctx, data)?.placeholderAttr(ctx, com.obreren.commonres.R.attr.default_avatar_icon)
        ?.transform(*roundCrop(avatarRadius(ctx)))?.into(this)
}

@JvmName("loadRoundAvatarInto")
fun loadRoundAvatar(iv: ImageView, context: Context?, data: Any?) = iv.loadRoundAvatar(context, data)

/**
 * 加载圆形头像，border 为 true 时加白色描边
 */
fun ImageView.loadCircleAvatar(context: Context?, url: String?, border: Boolean = true) {
    val ctx = context ?: this.context
    // The border width is 2 converted with dp2px, drawn in white.
    val circle: Transformation<Bitmap> =
        if (border) CropCircleWithBorderTransformation(2.dp2px(ctx).toInt(), Color.WHITE) else CircleCrop()
    request(ctx, url)?.placeholderAttr(ctx, com.obreren.commonres.R.attr.default_avatar_icon)
        ?.transform(circle)?.into(this)
}

/**
 * 等比缩放完整显示
 */
fun ImageView.loadFitCenter(context: Context?, url: Any?) {
    request(context, url)?.transform(FitCenter())?.into(this)
}

@JvmName("loadFitCenterInto")
fun loadFitCenter(iv: ImageView, context: Context?, url: Any?) = iv.loadFitCenter(context, url)

/**
 * 居中裁剪
 */
fun ImageView.loadCenterCorp(context: Context?, url: Any?) {
    request(context, url)?.transform(CenterCrop())?.into(this)
}

/**
 * 高斯模糊
 */
fun ImageView.loadBlur(context: Context?, url: Any?, radius: Int = 25, sampling: Int = 3) {
    // sampling is the factor the image is scaled down by before blurring, so a larger value blurs
    // at lower cost.
    request(context, url)?.transform(CenterCrop(), BlurTransformation(radius, sampling))?.into(this)
}

/**
 * 视频首帧（圆角），可限制解码尺寸
 */
fun ImageView.loadFrame(context: Context?, videoPath: String, round: Int, limitWidth: Int = 0, limitHeight: Int = 0) {
    // frame(0) asks Glide's video decoder for the frame at time 0, so videoPath must point to a
    // video Glide can decode.
    request(context, videoPath)?.frame(0)?.transform(*roundCrop(round))?.limit(limitWidth, limitHeight)?.into(this)
}

/**
 * 加载网络图标，加载中和失败时显示本地图标
 */
fun loadedWithReplace(iv: ImageView, context: Context?, url: String, @DrawableRes placeholder: Int) {
    // The same drawable covers loading and failure, without the theme lookup used for avatars.
    iv.request(context, url)?.placeholder(placeholder)?.error(placeholder)?.into(iv)
}
