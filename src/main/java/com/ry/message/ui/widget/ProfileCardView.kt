/*
 * Fills a profile summary card with an avatar, nickname, a single line of basic facts, online
 * state, a row of album thumbnails and a real-avatar badge. The constructor inflates the layout
 * and binds every child view, so updateView can be called any time after construction and again to
 * refresh. Each call rebuilds the facts line and the album row from scratch. An empty avatar or
 * nickname leaves whatever was shown before.
 */
package com.ry.message.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obreren.common.data.AuthState
import com.obreren.common.extend.asString
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.loadCircleAvatar
import com.obreren.common.tools.loadRound
import com.ry.message.R
import com.ry.message.api.ProfileCard
import com.tencent.qcloud.tuicore.util.ScreenUtil

class ProfileCardView : ConstraintLayout {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    /**
     * Assigned in initView during construction, so they are set before any public method can run.
     */
    private lateinit var ivAvatar: ImageView
    private lateinit var tvNickname: TextView
    private lateinit var tvBasicInfo: TextView
    private lateinit var viewOnlineState: View
    private lateinit var tvOnline: TextView
    private lateinit var layoutAlbums: LinearLayout
    private lateinit var scrollView: HorizontalScrollView
    private lateinit var labelRealAvatarAuth:ImageView

    private fun initView(context: Context) {
        inflate(context, R.layout.view_profile_card, this)
        ivAvatar = findViewById(R.id.ivAvatar)
        tvNickname = findViewById(R.id.tvNickname)
        tvBasicInfo = findViewById(R.id.tvBasicInfo)
        viewOnlineState = findViewById(R.id.viewOnlineState)
        tvOnline = findViewById(R.id.tvOnline)
        layoutAlbums = findViewById(R.id.layoutAlbums)
        scrollView = findViewById(R.id.scrollView)
        labelRealAvatarAuth = findViewById(R.id.labelRealAvatarAuth)
    }

    @SuppressLint("SetTextI18n")
    fun updateView(nickname: String, avatar: String, profileCard: ProfileCard) {
        if (avatar.isNotEmpty()) {
            ivAvatar.loadCircleAvatar(context, avatar)
        }
        if (nickname.isNotEmpty()) {
            tvNickname.text = nickname
        }
        // Age with its unit always comes first, and each later field is added behind a " | "
        // separator only when present. For example, age 25, height 170, weight 0, distance "2km"
        // and the rest empty gives "25" plus the unit, then " | 170cm | 2km".
        val basicInfo = StringBuilder()
        basicInfo.append(profileCard.age).append(R.string.unit_age.asString(context))
        if (profileCard.height > 0) {
            basicInfo.append(" | ").append(profileCard.height).append("cm")
        }
        if (profileCard.weight > 0) {
            basicInfo.append(" | ").append(profileCard.weight).append("kg")
        }
        if (!TextUtils.isEmpty(profileCard.distanceDesc)) {
            basicInfo.append(" | ").append(profileCard.distanceDesc)
        }
        if (!TextUtils.isEmpty(profileCard.occupation)) {
            basicInfo.append(" | ").append(profileCard.occupation)
        }
        if (!TextUtils.isEmpty(profileCard.income)) {
            basicInfo.append(" | ").append(profileCard.income)
        }
        if (!TextUtils.isEmpty(profileCard.education)) {
            basicInfo.append(" | ").append(profileCard.education)
        }
        if (profileCard.hometown.isNotEmpty()) {
            basicInfo.append(" | ").append(profileCard.hometown)
        }
        tvBasicInfo.text = basicInfo
        // Only the value 1 counts as online and shows the localized online label. Any other value
        // uses the offline color and shows the last-online text as given.
        if (profileCard.online == 1) {
            viewOnlineState.setBackgroundColor(Color.parseColor("#60D928"))
            tvOnline.setTextColor(Color.parseColor("#60D928"))
            tvOnline.text = R.string.online.asString(context)
        } else {
            viewOnlineState.setBackgroundColor(Color.parseColor("#999999"))
            tvOnline.setTextColor(Color.parseColor("#999999"))
            tvOnline.text = profileCard.lastOnlineTime
        }

        // Cleared first so repeated calls don't stack thumbnails left over from earlier profiles.
        layoutAlbums.removeAllViews()
        if (profileCard.albums.isNotEmpty()) {
            for (i in 0 until profileCard.albums.size) {
                val imageView = ImageView(context)
                val itemSize = ScreenUtil.dip2px(60f)
                val params = LinearLayout.LayoutParams(itemSize, itemSize)
                // Each 60dp square after the first gets an 8dp left gap, so three photos span 60*3
                // + 8*2 = 196dp before conversion to pixels.
                if (i > 0) {
                    params.leftMargin = ScreenUtil.dip2px(8f)
                }
                val url = profileCard.albums[i]
                // Thumbnails load at the 60dp item size with corners rounded by 4dp.
                imageView.loadRound(context, url, 4.dp2px(context).toInt(), itemSize, itemSize)
                layoutAlbums.addView(imageView, params)
            }
            scrollView.show()
        } else {
            scrollView.remove()
        }
        // The badge shows only when the auth state equals the Success state value, and any other
        // state hides it.
        labelRealAvatarAuth.show(profileCard.realAvatarAuthState == AuthState.Success.state)
    }

}
