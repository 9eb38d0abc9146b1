/*
 * Builds the media block of a post from a list of media entries. A single entry is scaled to fit a
 * 200dp square with its aspect ratio kept, and is shown as a video thumbnail with a play icon when
 * it has a video URL. Two or more entries become a grid of rounded square images: 2 columns of
 * 100dp tiles for 2 or 4 items, otherwise 3 columns sized from the screen width. Each grid row is
 * a horizontal layout stacked in this vertical view, and taps go to the optional click listener
 * with the item's index.
 */
package com.ry.dynamic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.obreren.common.data.entity.DynamicMediaEntity
import com.obreren.common.extend.dp2px
import com.obreren.common.tools.loadRound
import com.obreren.commonres.R
import com.obreren.mvi.tools.RxDeviceTool
import com.google.android.material.imageview.ShapeableImageView

class DynamicMediaView : LinearLayoutCompat {
    companion object {
        private val SINGLE_MEDIA_MAX_SIZE = dp2px(200).toInt()
        private val SPACE = dp2px(8).toInt()
    }

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
    }

    /**
     * 设置动态图片
     * */
    fun setMediaDataSource(dataSource: List<DynamicMediaEntity>, space: Int) {
        // Each call rebuilds everything, so a new list replaces earlier content and an empty list
        // leaves the view blank.
        removeAllViews()
        val dataSourceSize = dataSource.size
        if (dataSourceSize == 0) {
            return
        }

        // A space of 0 falls back to the default 8dp gap.
        val realSpace = if (space == 0) SPACE else space
        //单独处理一项的情况
        if (dataSourceSize == 1) {
            val data = dataSource[0]
            var viewWidth = SINGLE_MEDIA_MAX_SIZE
            var viewHeight = SINGLE_MEDIA_MAX_SIZE
            // For example, a 1000x500 image gets the full 200dp width and a height of 200/1000*500
            // = 100dp; equal sides keep the 200dp square.
            if (data.width > data.height) {//按照 宽 处理
                viewWidth = SINGLE_MEDIA_MAX_SIZE
                viewHeight =
                    ((viewWidth.toDouble() / data.width.toDouble()) * data.height.toDouble()).toInt()
            } else if (data.width < data.height) {
                viewHeight = SINGLE_MEDIA_MAX_SIZE
                viewWidth =
                    ((viewHeight.toDouble() / data.height.toDouble()) * data.width.toDouble()).toInt()
            }
            val mediaView = createMediaView(
                data = data,
                width = viewWidth,
                height = viewHeight
            )
            addView(mediaView)
            return
        }

        val screenWidth = RxDeviceTool.getScreenWidths(context)
        // 128dp is taken off the screen width for surrounding space. If that is 384px on a 1080px
        // screen and the gap is 24px, three columns get (696-48)/3 = 216px tiles.
        val totalWidth = screenWidth - dp2px(128, context).toInt()
        var realTotalWidth = totalWidth
        val imageSize: Int
        val columns: Int
        if (dataSourceSize == 4 || dataSourceSize == 2) {
            imageSize = dp2px(100, context).toInt()
            columns = 2
        } else {
            // Two gaps sit between three columns, so both are removed before dividing.
            realTotalWidth -= (realSpace + realSpace)
            imageSize = (realTotalWidth / 3)
            columns = 3
        }

        // Rounds up, so 5 items in 3 columns give 1+1 = 2 rows and 7 give 3 rows.
        val rows = (dataSourceSize / columns + if (dataSourceSize % columns > 0) 1 else 0)
        for (i in 0 until rows) {
            val linearLayout = LinearLayoutCompat(context).apply {
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                // Only rows after the first get a top gap, so no space appears above the grid.
                if (i > 0) {
                    (layoutParams as LayoutParams).topMargin = realSpace
                }

                orientation = HORIZONTAL
            }
            addView(linearLayout)

            val startPos = i * columns
            for (j in 0 until columns) {
                val pos = startPos + j
                // This can only happen in the last row, which may be partly filled, so returning
                // ends the whole layout once every item is placed.
                if (pos >= dataSourceSize) {
                    return
                }

                // The first tile in a row has no left margin, so gaps appear only between tiles.
                val leftMargin = if (j > 0) realSpace else 0
                val data = dataSource[pos]


                val view = createImageView(
                    position = pos,
                    data = data,
                    width = imageSize,
                    height = imageSize,
                    leftMargin = leftMargin
                )

                linearLayout.addView(view)
            }
        }
    }

    private fun createMediaView(data: DynamicMediaEntity, width: Int, height: Int): View {
        // Only the single-item path comes here; grid tiles are always images, even when an entry
        // has a video URL.
        return if (!data.videoUrl.isNullOrEmpty()) {
            createVideoView(
                data = data,
                width = width,
                height = height
            )
        } else {
            createImageView(
                position = 0,
                data = data,
                width = width,
                height = height,
                leftMargin = 0
            )
        }
    }


    private fun createImageView(
        position: Int,
        data: DynamicMediaEntity,
        width: Int, height: Int, leftMargin: Int
    ): View {
        // Corners are rounded by 6dp, and the click reports this tile's index in the data list.
        return ShapeableImageView(context).apply {
            layoutParams = LayoutParams(width, height).apply {
                this.leftMargin = leftMargin
            }
            loadRound(
                iv = this,
                context = context,
                url = data.imageUrl,
                round = dp2px(6).toInt(),
                width = width,
                height = height
            )

            setOnClickListener {
                mOnMediaItemClickListener?.onItemClick(it, position, data)
            }
        }
    }


    /**
     * The video URL itself is passed to loadRound for the thumbnail, and a play icon is centred
     * over it. Clicks report position 0.
     */
    private fun createVideoView(data: DynamicMediaEntity, width: Int, height: Int): View {
        val frameLayout = FrameLayout(context).apply {
            layoutParams = LayoutParams(width, height)
        }

        val imageView = ShapeableImageView(context).apply {
            layoutParams = LayoutParams(width, height)
        }
        frameLayout.addView(imageView)
        loadRound(
            iv = imageView,
            context = context,
            url = data.videoUrl!!,
            round = dp2px(6).toInt(),
            width = width,
            height = height
        )


        val videoIcon = AppCompatImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            setImageResource(R.drawable.icon_video_play)
        }
        frameLayout.addView(videoIcon)

        frameLayout.setOnClickListener {
            mOnMediaItemClickListener?.onItemClick(it, 0, data)
        }

        return frameLayout
    }

    /**
     * 点击图片回调
     * */
    interface OnMediaItemClickListener {
        fun onItemClick(view: View, position: Int, item: DynamicMediaEntity)
    }

    /**
     * While this is null, taps on media do nothing.
     */
    private var mOnMediaItemClickListener: OnMediaItemClickListener? = null
    fun setOnMediaItemClickListener(onMediaItemClickListener: OnMediaItemClickListener?) {
        mOnMediaItemClickListener = onMediaItemClickListener
    }
}
