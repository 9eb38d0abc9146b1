/*
 * Bottom popup that shows the posters in a banner that does not auto-scroll. It lets the user send
 * the poster page now on screen to WeChat friends or Moments, or copy shareUrl. Views are looked
 * up in init right after the content view is set, before any listener can use them. Sharing draws
 * the visible page, poster and QR code together, onto a bitmap and hands it to the Umeng
 * ShareAction. The banner is stopped whenever the popup is dismissed.
 */
package com.ry.umeng.poster

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.ry.umeng.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import razerdp.basepopup.BasePopupWindow

/**
 * 海报分享弹窗
 */
class PosterShareBoardDialog(val activity: Activity,posters:List<String>, val shareUrl:String):BasePopupWindow(activity){
    private val banner: Banner<String, BannerPosterAdapter>
    private val shareTips: TextView
    private val shareWechatFriends: TextView
    private val shareWechatCircle: TextView
    private val shareCopyLink: TextView

    init {
        // This must run before the findViewById calls below, which search this content.
        setContentView(R.layout.popup_poster_share_board)
        setPopupGravity(Gravity.BOTTOM)
        banner = findViewById(R.id.banner)
        shareTips = findViewById(R.id.shareTips)
        shareWechatFriends = findViewById(R.id.shareWechatFriends)
        shareWechatCircle = findViewById(R.id.shareWechatCircle)
        shareCopyLink = findViewById(R.id.shareCopyLink)

        setOnDismissListener(object : OnDismissListener() {
            override fun onDismiss() {
                banner.stop()
            }
        })

        banner.setAdapter(BannerPosterAdapter(shareUrl,posters))
                .setIndicator(CircleIndicator(activity))
        banner.isAutoLoop(false)//不自动轮播
        shareWechatFriends.setOnClickListener {
            share(SHARE_MEDIA.WEIXIN)
        }

        shareWechatCircle.setOnClickListener {
            share(SHARE_MEDIA.WEIXIN_CIRCLE)
        }

        shareCopyLink.setOnClickListener {
            Toast.makeText(activity.applicationContext, context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.text = shareUrl
        }
    }

    private fun share(platform: SHARE_MEDIA) {
        // If the target app is not installed, only a toast is shown and nothing is shared.
        if (UMShareAPI.get(activity).isInstall((activity), platform)) {
            // The first child of ViewPager2 is its inner RecyclerView. The banner's current item
            // position locates the page view that holds the displayed poster.
            val pages = banner.viewPager2.getChildAt(0) as RecyclerView
            // If that page has no laid-out view, the share ends quietly without any message.
            val view = pages.layoutManager?.findViewByPosition(banner.currentItem) ?: return
            ShareAction((activity)).withMedia(UMImage(activity, getBitmap(view))).setPlatform(platform).share()
        } else {
            Toast.makeText(activity.applicationContext, context.getString(R.string.app_not_install), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 从View中得到Bitmap
     */
    private fun getBitmap(view: View): Bitmap {
        view.isDrawingCacheEnabled = true
        // The bitmap is sized to the page view's current width and height, so the capture matches
        // what is on screen.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }
}
