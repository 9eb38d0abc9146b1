/*
 * Bridges the picture selector to the app's media entities. The gallery entry points set a Glide
 * thumbnail engine, and every entry point shares one listener. That listener converts LocalMedia
 * to LocalMediaEntity, drops results after the page closes, and rejects a batch if any path is
 * empty. The compression helpers call onResult with the given path before returning.
 */
package com.obreren.common.tools

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.obreren.common.data.entity.LocalMediaEntity
import com.yalantis.ucrop.model.AspectRatio

/**
 * 相册列表的缩略图加载
 */
private object GlideImageEngine : ImageEngine {
    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * maxWidth and maxHeight go straight to override, so the selector controls the decode size.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}

/**
 * Prefers a non-empty realPath, then availablePath, then "". An empty result later makes the whole
 * batch fail. Any MIME type that is not video counts as Photo.
 */
private fun LocalMedia.toEntity() = LocalMediaEntity(
    path = realPath?.takeIf { it.isNotEmpty() } ?: availablePath ?: "",
    width = width,
    height = height,
    mediaType = if (PictureMimeType.isHasVideo(mimeType)) MediaType.Video else MediaType.Photo,
    duration = duration,
    size = size,
)

/**
 * 打开选择器并把结果转成 LocalMediaEntity。isAlive 为 false（页面已关闭）时不再回调。
 * 裁剪（isCrop / aspectRatio）需要 uCrop 的裁剪页，这里没有，选中的图片按原图返回。
 */
private fun PictureSelectionModel.forEntities(
    isAlive: () -> Boolean,
    onResult: (MutableList<LocalMediaEntity>) -> Unit,
    onError: (String) -> Unit,
    onCancel: () -> Unit,
) {
    // The engine is set before forResult, which launches the selector.
    setImageEngine(GlideImageEngine)
    forResult(entityListener(isAlive, onResult, onError, onCancel))
}

private fun entityListener(
    isAlive: () -> Boolean,
    onResult: (MutableList<LocalMediaEntity>) -> Unit,
    onError: (String) -> Unit,
    onCancel: () -> Unit,
) = object : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // A closed page gets no callback at all, neither a result nor an error.
        if (!isAlive()) return
        val list = result.map { it.toEntity() }.toMutableList()
        // The batch is all or nothing: with three items and one empty path, onError fires once and
        // no items are delivered.
        if (list.any { it.path.isEmpty() }) {
            onError("media path is empty")
        } else {
            onResult(list)
        }
    }

    override fun onCancel() {
        if (isAlive()) onCancel()
    }
}

/**
 * A non-Activity context always counts as alive.
 */
private fun Context.isAlive() = this !is Activity || !(isFinishing || isDestroyed)

/**
 * 选择图片或视频（在 Activity 中）
 */
fun PictureSelectionModel.resultMedia(
    context: Context,
    isCrop: Boolean = false,
    aspectRatio: AspectRatio? = null,
    onResult: (MutableList<LocalMediaEntity>) -> Unit = PictureSelectorToolsResultMediaClosure,
    onError: (String) -> Unit = PictureSelectorToolsResultMediaClosure2,
    onCancel: () -> Unit = PictureSelectorToolsResultMediaClosure3,
) = forEntities({ context.isAlive() }, onResult, onError, onCancel)

/**
 * 拍照或录像（在 Activity 中）
 */
fun PictureSelectionCameraModel.resultMedia(
    context: Context,
    onResult: (MutableList<LocalMediaEntity>) -> Unit = PictureSelectorToolsResultMediaClosure,
    onError: (String) -> Unit = PictureSelectorToolsResultMediaClosure2,
    onCancel: () -> Unit = PictureSelectorToolsResultMediaClosure3,
) = forResult(entityListener({ context.isAlive() }, onResult, onError, onCancel))

/**
 * 选择图片或视频（在 Fragment 中）
 */
fun PictureSelectionModel.resultMedia(
    fragment: Fragment,
    isCrop: Boolean = false,
    aspectRatio: AspectRatio? = null,
    onResult: (MutableList<LocalMediaEntity>) -> Unit = PictureSelectorToolsResultMediaClosure6,
    onError: (String) -> Unit = PictureSelectorToolsResultMediaClosure2,
    onCancel: () -> Unit = PictureSelectorToolsResultMediaClosure3,
) = forEntities({ fragment.isAdded }, onResult, onError, onCancel)

/**
 * 选择图片或视频，只要本地路径
 */
fun PictureSelectionModel.result(
    context: Context,
    isCrop: Boolean = false,
    aspectRatio: AspectRatio? = null,
    onResult: (List<String>) -> Unit = PictureSelectorToolsResultClosure,
    onError: (String) -> Unit = PictureSelectorToolsResultClosure2,
    onCancel: () -> Unit = PictureSelectorToolsResultClosure3,
) = forEntities({ context.isAlive() }, { list -> onResult(list.map { it.path }) }, onError, onCancel)

/**
 * 图片压缩，同步回调压缩后的路径。
 * 没有可用的压缩库（Luban），所以回调原图路径。
 */
fun LifecycleOwner.imgCompress(path: String, onResult: (String) -> Unit = PictureSelectorToolsImgCompressClosure) {
    // Runs synchronously, so onResult finishes before imgCompress returns.
    onResult(path)
}

/**
 * JvmName avoids a JVM clash with the extension above, which compiles to the same static
 * signature.
 */
@JvmName("imgCompressOf")
fun imgCompress(owner: LifecycleOwner, path: String, onResult: (String) -> Unit = PictureSelectorToolsImgCompressClosure) =
    owner.imgCompress(path, onResult)

/**
 * 视频压缩，同步回调压缩后的路径。
 * 没有可用的视频压缩库，所以回调原视频路径。
 */
fun videoCompress(owner: LifecycleOwner, path: String, onResult: (String) -> Unit) {
    // onResult runs before the call returns. The overload below passes only onResult, so
    // onProgress and onMessage are never called.
    onResult(path)
}

/**
 * 视频压缩，带进度（当前, 总量）和消息回调；没有压缩库，不会有进度，直接回调原视频路径
 */
fun videoCompress(
    owner: LifecycleOwner,
    path: String,
    onResult: (String) -> Unit,
    onProgress: (Long, Long) -> Unit,
    onMessage: (String) -> Unit,
) = videoCompress(owner, path, onResult)
