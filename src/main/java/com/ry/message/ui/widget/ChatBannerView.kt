/*
 * Shows a banner of images with a circle indicator, where each slide loads its image and handles
 * its own taps. The adapter starts empty, and updateBanner swaps in the list to display. Tapping a
 * type 1 item opens an in-app route built from the item's link, with its data map passed as string
 * extras. Tapping a type 2 item opens the link in the web activity, and any other type does
 * nothing.
 */
package com.ry.message.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.entity.BannerEntity
import com.obreren.common.tools.load
import com.obreren.mvi.tools.RxClickTools
import com.ry.message.R
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class ChatBannerView : LinearLayoutCompat {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * Resolved lazily, so the first use inside initView comes after inflate has run.
     */
    private val banner by lazy { findViewById<Banner<BannerEntity, BannerImageAdapter<BannerEntity>>>(R.id.banner) }
    private val circleIndicator by lazy { findViewById<CircleIndicator>(R.id.circleIndicator) }

    @SuppressLint("CheckResult")
    private fun initView(context: Context) {
        inflate(context, R.layout.view_chat_banner, this)
        banner.setIndicator(circleIndicator, false)
        banner.setAdapter(object :
            BannerImageAdapter<BannerEntity>(emptyList<BannerEntity>()) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: BannerEntity,
                position: Int,
                size: Int
            ) {
                val imageView = holder.imageView
                imageView.load(context, data.bannerImg)
                with(RxClickTools) {
                    imageView.setOnShakeProofClickListener {
                        // 1: in-app route, 2: web page
                        if (data.type == 1) {
                            val postcard = (ARouter.getInstance().build(data.link))
                            // Copies every entry of the item's data map onto the route as a string
                            // extra. When the map is null, no extras are added.
                            data.data?.keys?.map {
                                postcard.withString(it, data.data?.get(it))
                            }
                            postcard.navigation()
                        } else if (data.type == 2) {
                            RouterTools.Main.startX5WebActivity(context, data.link)
                        }
                    }
                }
            }
        })
    }

    fun updateBanner(bannerList: List<BannerEntity>) {
        banner.setDatas(bannerList)
    }

}
