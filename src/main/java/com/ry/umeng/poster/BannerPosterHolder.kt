/*
 * Holds the poster and QR image views of an inflated item_poster_qrcode page, looked up once for
 * BannerPosterAdapter to fill on each bind.
 */
package com.ry.umeng.poster

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ry.umeng.R

class BannerPosterHolder(view: View) : RecyclerView.ViewHolder(view) {
    var ivPoster:ImageView
    var ivQRCode:ImageView

    init {
        ivPoster = view.findViewById(R.id.ivPoster)
        ivQRCode = view.findViewById(R.id.ivQRCode)
    }
}
