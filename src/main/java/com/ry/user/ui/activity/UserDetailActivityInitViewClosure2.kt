/*
 * Banner adapter over a list of media URLs: onCreateHolder inflates item_profile_media into a
 * BannerMediaHolder, and onBindView loads each URL into the holder's image and sets the play-icon
 * flag.
 */
package com.ry.user.ui.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obreren.common.extend.show
import com.obreren.common.tools.loadCenterCorp
import com.ry.user.R
import com.youth.banner.adapter.BannerAdapter

class UserDetailActivityInitViewClosure2(list: List<String>) : BannerAdapter<String, UserDetailActivity.BannerMediaHolder>(list) {
    override fun onBindView(holder: UserDetailActivity.BannerMediaHolder, data: String, position: Int, size: Int) {
        val context = holder.itemView.context
        holder.ivMediaImage.loadCenterCorp(context, data)
        // A URL counts as video only when it contains the /video_show/ segment, so every other URL
        // gets false here.
        holder.ivMediaPlay.show(data.contains("/video_show/"))
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): UserDetailActivity.BannerMediaHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_media, parent, false)
        return UserDetailActivity.BannerMediaHolder(itemView)
    }
}
