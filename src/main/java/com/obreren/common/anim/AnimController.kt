/*
 * Plays queued SVGA gift animations one at a time in a single SVGAImageView tied to an Activity.
 * onAttachedToWindow binds the view and its finish callback. startGiftAnim queues an entry and
 * starts playback only when nothing is running. startAnim decodes the entry at the head of the
 * queue, adds any dynamic texts and images, and plays it. When it finishes or fails to decode,
 * that head is removed and the next one starts. onDetachedFromWindow stops the view and drops the
 * view, the activity and the queue.
 */
package com.obreren.common.anim

import android.app.Activity
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import com.obreren.mvi.tools.logD
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.util.LinkedList

/**
 * @Description：Animation
 */
class AnimController(private var mActivity: Activity?) {

    private var mSVGAImageView: SVGAImageView? = null

    /**
     * Set before decoding starts and cleared only when the queue runs dry, so it also covers the
     * wait for the async decode, while the view itself doesn't report animating yet.
     */
    private var isSVGAAnimating = false

    /**
     * The head entry is the one playing or decoding; it stays in the queue until playback finishes
     * or decoding fails.
     */
    internal val mAnimQueue = LinkedList<SvgaAnimEntity>()


    /**
     * A null view crashes at the first !!, so a real view must be passed.
     */
    fun onAttachedToWindow(svgaImageView: SVGAImageView?) {
        logD("------------SVGA play - onAttachedToWindow")
        mSVGAImageView = svgaImageView
        // A default of one loop; startAnim sets the real count for each entry.
        mSVGAImageView!!.loops = 1
        mSVGAImageView!!.clearsAfterDetached = true
        mSVGAImageView!!.callback = object : SVGACallback {
            override fun onPause() {
                logD("SVGA - SVGACallback - onPause")

            }

            override fun onFinished() {
                logD("SVGA - SVGACallback - onFinished")
                mSVGAImageView?.visibility = View.GONE

                // Takes off the finished head. The size check covers a queue already emptied by
                // onDetachedFromWindow.
                if (mAnimQueue.size > 0) {
                    mAnimQueue.removeFirst()
                }
                if (mAnimQueue.size > 0) {
                    startAnim()
                } else {
                    isSVGAAnimating = false
                }
            }

            override fun onRepeat() {
                logD("SVGA - SVGACallback - onRepeat")
            }

            override fun onStep(frame: Int, percentage: Double) {

            }
        }
    }

    /**
     * 开始送礼物动画
     */
    fun startGiftAnim(svgaUrl: String, playNum: Int) {
        // Empty URLs are dropped and never queued.
        if (TextUtils.isEmpty(svgaUrl)) {
            return
        }
        val entry = SvgaAnimEntity("").setPlayNum(playNum).setSvgaUrl(svgaUrl)
        putSVGAAnim(entry)
    }

    private fun putSVGAAnim(entity: SvgaAnimEntity) {
        mAnimQueue.add(entity)
        // If no view is bound, or something is already playing, the entry only waits in the queue;
        // a running chain reaches it through onFinished or onError.
        if (mSVGAImageView != null && !isSVGAAnimating) {
            if (!mSVGAImageView!!.isAnimating) {
                startAnim()
            }
        }
    }

    internal fun startAnim() {
        // Plays nothing once the activity is null (after detach), finishing or destroyed.
        if (null == mActivity) {
            return
        }
        if (mActivity!!.isFinishing) {
            return
        }
        if (mActivity!!.isDestroyed) {
            return
        }
        logD("SVGA - playSvgaGiftAnim - ")

        isSVGAAnimating = true
        // Throws NoSuchElementException on an empty queue; every caller first adds an entry or
        // checks that the size is above zero.
        val first = mAnimQueue.first

        // Decoding is asynchronous; the captured first entry decides the drawable even if the
        // queue changes in the meantime.
        SVGAParserUtils.instance.decodeFromUrl(first.svgaUrl, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                logD("SVGA - decodeLoad - onComplete ")

                // getParams never returns null, so an entry with no params, set or not, gets a
                // plain drawable.
                val drawable = if (first.getParams() == null || first.getParams()!!.isEmpty()) {
                    SVGADrawable(videoItem)
                } else {
                    val dynamicEntity = SVGADynamicEntity()
                    dynamicEntity.setClickArea("h5link")
                    for (param in first.getParams()!!) {
                        if (TextUtils.equals(param.type, "text")) {
                            val textPaint = TextPaint()
                            // A null or empty fontColor falls back to the default; a malformed
                            // color string makes Color.parseColor throw.
                            textPaint.color = Color.parseColor(if (TextUtils.isEmpty(param.fontColor)) "#C5AC9B" else param.fontColor)
                            textPaint.textSize = param.fontSize.toFloat()
                            textPaint.isFakeBoldText = param.isBold
                            // Text is laid out centered in a fixed 440-pixel width, and fontSize
                            // is taken as a pixel size.
                            val staticLayout = StaticLayout(param.content, 0, param.content.length, textPaint, 440, Layout.Alignment.ALIGN_CENTER, 10f, 0f, false)
                            dynamicEntity.setDynamicText(staticLayout, param.key)
                        } else if (TextUtils.equals(param.type, "image")) {
                            // For "image" params the content string is the image source handed to
                            // the SVGA layer named by key; any other type is ignored.
                            dynamicEntity.setDynamicImage(param.content, param.key)
                        }
                    }
                    SVGADrawable(videoItem, dynamicEntity)
                }

                // If the view was dropped by a detach during decoding, the result is thrown away.
                mSVGAImageView?.let {
                    it.visibility = View.VISIBLE
                    it.setImageDrawable(drawable)
                    // Zero or negative play counts become one loop; for example playNum 3 plays
                    // three times.
                    it.loops = if (first.playNum > 0) first.playNum else 1
                    it.startAnimation()
                }
            }

            // A decode failure skips that entry in the same way as a finished one, so a bad URL
            // doesn't block the queue.
            override fun onError() {
                logD("SVGA - decodeLoad - onError ")
                if (mAnimQueue.size > 0) {
                    mAnimQueue.removeFirst()
                }
                if (mAnimQueue.size > 0) {
                    startAnim()
                } else {
                    isSVGAAnimating = false
                }
            }
        })
    }


    /**
     * Afterwards startAnim returns at once, because the activity is null, so late callbacks start
     * nothing.
     */
    fun onDetachedFromWindow() {
        logD("------------SVGA play - onDetachedFromWindow")

        if (mSVGAImageView != null) {
            if (mSVGAImageView!!.isAnimating) {
                // stopAnimation(true) also clears the frame being shown.
                mSVGAImageView!!.stopAnimation(true)
            }
            mSVGAImageView!!.clear()
        }
        mSVGAImageView = null
        mActivity = null
        mAnimQueue.clear()
    }

    /**
     * Svga 动画表现实体数据
     */
    class SvgaAnimEntity(svgaUrl: String) {
        /**
         * Setters return this so an entry can be built in one chain.
         */
        var svgaUrl: String = svgaUrl
            private set
        var playNum: Int = 1
            private set
        private var params: List<SVGAParamEntity>? = null

        fun setSvgaUrl(svgaUrl: String): SvgaAnimEntity {
            this.svgaUrl = svgaUrl
            return this
        }

        fun setParam(params: List<SVGAParamEntity>?): SvgaAnimEntity {
            this.params = params
            return this
        }

        /**
         * Returns a new empty list when unset, so callers never see null.
         */
        fun getParams(): List<SVGAParamEntity>? = if (params == null) ArrayList() else params


        fun setPlayNum(playNum: Int): SvgaAnimEntity {
            this.playNum = playNum
            return this
        }

        /**
         * Describes one dynamic layer: type "text" or "image", key naming the layer in the SVGA
         * file, and content holding the text or the image source.
         */
        class SVGAParamEntity(type: String, key: String, content: String) {
            var type: String = type
                private set
            var key: String = key
                private set
            var content: String = content
                private set
            var fontColor: String? = null
                private set
            var fontSize: Int = 0
                private set
            var isBold: Boolean = false
                private set

            fun setType(type: String): SVGAParamEntity {
                this.type = type
                return this
            }

            fun setKey(key: String): SVGAParamEntity {
                this.key = key
                return this
            }

            fun setContent(content: String): SVGAParamEntity {
                this.content = content
                return this
            }

            fun setFontColor(fontColor: String?): SVGAParamEntity {
                this.fontColor = fontColor
                return this
            }

            fun setFontSize(fontSize: Int): SVGAParamEntity {
                this.fontSize = fontSize
                return this
            }

            fun setBold(bold: Boolean): SVGAParamEntity {
                this.isBold = bold
                return this
            }
        }
    }
}
