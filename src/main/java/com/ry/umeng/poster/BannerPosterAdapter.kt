/*
 * Binds each poster image URL from the list into one banner page: it loads the poster with
 * center-crop and 20dp rounded corners, and sets a QR code of the single shareUrl beside it.
 * Holders are inflated from item_poster_qrcode through BannerPosterHolder. The QR bitmap is built
 * again on every bind, and every page shows the same code.
 */
package com.ry.umeng.poster

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ry.umeng.QRCodeTools
import com.ry.umeng.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class BannerPosterAdapter(val shareUrl:String,dataSource: List<String>) : BannerAdapter<String, BannerPosterHolder>(dataSource) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerPosterHolder {
        return BannerPosterHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_poster_qrcode, parent, false))
    }

    override fun onBindView(holder: BannerPosterHolder, data: String, position: Int, size: Int) {
        Glide.with(holder.ivPoster)
                .load(data)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(BannerUtils.dp2px(20f))))
                .into(holder.ivPoster)
        // The QR image is an 80dp square converted to pixels. Inside this method, this local hides
        // the size parameter of the same name.
        val size= BannerUtils.dp2px(80f)
        val bitmap = QRCodeTools.createQRImage(shareUrl, size, size, null)
        Glide.with(holder.ivQRCode)
                .load(bitmap)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(BannerUtils.dp2px(6f))))
                .into(holder.ivQRCode)
    }

}
