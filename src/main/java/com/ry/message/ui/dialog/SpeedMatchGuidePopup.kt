/*
 * Shows a centered popup of matched users in a horizontal gallery that scrolls as if endless.
 * Tapping any user card or the confirm button opens the call-matching screen with the message's
 * buttonType. The init block inflates the layout first, and the lazy view lookups resolve
 * afterwards when it first touches them. The adapter reports Int.MAX_VALUE items and maps each
 * position back onto the user list with a modulo, so the same users repeat while scrolling. A snap
 * helper settles the scroll on a card after a fling.
 */
package com.ry.message.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.obreren.common.arouter.RouterTools
import com.obreren.common.extend.dp2px
import com.obreren.common.tools.loadCenterCorp
import com.obreren.common.widget.recyclerview.GalleryRecyclerView
import com.ry.live.tools.LiveTools
import com.ry.message.R
import com.ry.message.tuikit.business.bean.SpeedMatchingGuideMessageBean.MatchUser
import com.ry.message.tuikit.business.bean.SpeedMatchingGuideMessageBean.SpeedMatchingGuideMessage

import razerdp.basepopup.BasePopupWindow

/**
 * 匹配指引
 * */
@SuppressLint("InflateParams")
class SpeedMatchGuidePopup(context: Context, data: SpeedMatchingGuideMessage) :
    BasePopupWindow(context) {

    /**
     * Each lazy lookup resolves on first access inside init, so it relies on setContentView having
     * already run.
     */
    private val ivClose: AppCompatImageView by lazy {
        findViewById(R.id.ivClose)
    }

    private val recyclerView: GalleryRecyclerView by lazy {
        findViewById(R.id.recyclerView)
    }

    private val btnConfirm: AppCompatButton by lazy {
        findViewById(R.id.btnConfirm)
    }

    init {
        setContentView(R.layout.dialog_speed_match_guide)
        setPopupGravity(Gravity.CENTER)
        // With outside taps and back press both disabled, the close icon is the only dismiss path
        // in this popup.
        setOutSideDismiss(false)
        setBackPressEnable(false)

        // 初始化RecyclerView
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = linearLayoutManager
        // A card tap and the confirm button open the same route with the same buttonType, and
        // neither closes the popup.
        recyclerView.setAdapter(GalleryAdapter(context, data.userBaseDetails) {
            RouterTools.Message.startC2CCallMatchActivity(context, data.buttonType)
        })
        val decoration = GalleryRecyclerView.HorizontalDecoration()
        // The spacing is negative: 10 dp converted to pixels, then negated.
        decoration.setSpace(-10.dp2px().toInt())
        recyclerView.addItemDecoration(decoration)
        // 设置SnapHelper
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.setSnapHelper(snapHelper)

        // 关闭
        ivClose.setOnClickListener {
            dismiss()
        }
        // 确定
        btnConfirm.setOnClickListener {
            // The popup stays open after navigating.
            RouterTools.Message.startC2CCallMatchActivity(context, data.buttonType)
        }
    }

    /**
     * Feeds the gallery an endless-looking list by wrapping positions around dataSource.
     */
    private class GalleryAdapter(
        val context: Context,
        val dataSource: List<MatchUser>,
        val onItemClick: () -> Unit = {}
    ) : RecyclerView.Adapter<GalleryAdapter.GalleryHolder>() {

        class GalleryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
            var tvNickname: TextView = itemView.findViewById(R.id.tvNickname)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryHolder {
            // With a null root, the inflater ignores the layout_* attributes on the item's root
            // view rather than resolving them against the RecyclerView.
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.dialog_speed_match_guide_item, null)
            return GalleryHolder(itemView)
        }

        override fun onBindViewHolder(holder: GalleryHolder, position: Int) {
            val itemModel = getItemModel(position)
            // The model is null only when dataSource is empty, and then the holder's views are
            // left as they were.
            itemModel?.let {
                holder.ivAvatar.loadCenterCorp(context, it.avatar)
                holder.tvNickname.text = it.nickname
            }
            // 条目点击事件,防抖
            with(LiveTools) {
                // The listener is set again on every bind and calls onItemClick without regard to
                // which user was tapped.
                holder.itemView.setOnShakeProofClickListener(onClickListener = {
                    onItemClick()
                })
            }
        }

        // The count stays Int.MAX_VALUE even when dataSource is empty; in that case binding just
        // sets no text or image.
        override fun getItemCount(): Int = Int.MAX_VALUE

        fun getItemModel(position: Int): MatchUser? {
            if (dataSource.isEmpty()) return null
            // Example: with 3 users, position 7 gives 7 % 3 = 1, so the second user is shown.
            val realPosition = position % dataSource.size
            return dataSource[realPosition]
        }

    }

}
