/*
 * Binds each row of the dynamic detail list, choosing the layout by the holder's item view type:
 * post rows hold a DynamicRsp and comment rows hold a DynamicComment. For each row it fills the
 * views from the holder's model and attaches click handlers. Those handlers reach back into the
 * owning activity: its viewModel for likes, its editText and input service for commenting, and
 * mDynamicUserId for comment avatars. A row whose binding or model is missing, or of another type,
 * is left unbound.
 */
package com.ry.dynamic.ui.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.obreren.common.arouter.RouterTools
import com.obreren.common.data.AuthState
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.ViewBigImageResource
import com.obreren.common.data.entity.DynamicMediaEntity
import com.obreren.common.extend.asString
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.load
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.drake.brv.BindingAdapter
import com.ry.dynamic.R
import com.ry.dynamic.data.DynamicComment
import com.ry.dynamic.data.DynamicRsp
import com.ry.dynamic.databinding.ItemDynamicCommentBinding
import com.ry.dynamic.databinding.ItemDynamicDetialBinding
import com.ry.dynamic.widget.DynamicMediaView
import java.text.MessageFormat

/**
 *@Description 绑定布局
 */
internal class DynamicDetailActivityInitRecyclerViewClosure2x1(
    private val activity: DynamicDetailActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            R.layout.item_dynamic_detial -> {
                // Both lookups return null instead of throwing, so a mismatched holder is skipped
                // quietly.
                val binding = holder.getBindingOrNull<ItemDynamicDetialBinding>()
                    ?: return
                val model = holder.getModelOrNull<DynamicRsp>() ?: return
                binding.ivAvatar.loadRoundAvatar(
                    activity,
                    model.avatar
                )
                binding.tvNickname.text = model.nickname
                // The real-avatar badge shows only when the auth state equals the Success state.
                binding.ivLabelRealAvtar.show(model.realAvatarAuthState == AuthState.Success.state)
                // An empty wealth image hides the badge with remove() and loads nothing.
                if (model.wealthImg.isNotEmpty()) {
                    binding.ivLabelWealthLevel.show()
                    binding.ivLabelWealthLevel.load(holder.context, model.wealthImg)
                } else {
                    binding.ivLabelWealthLevel.remove()
                }
                // The line is built as timeDesc, two spaces, the view_num pattern filled with
                // visiteCnt, then a space and the city. For example, timeDesc "1h", 12 visits and
                // city "X" give "1h  " + view_num with 12 + " X". A blank city adds nothing.
                val infos = StringBuilder(model.timeDesc)
                infos.append("  ")
                infos.append(MessageFormat.format(R.string.view_num.asString(holder.context), model.visiteCnt))
                if (model.city.isNotBlank()) {
                    infos.append(" ").append(model.city)
                }
                binding.tvTimeAndCity.text = infos
                binding.tvContent.text = model.text
                // The media list is passed along with 6 dp converted to pixels.
                binding.dynamicMediaView.setMediaDataSource(model.dynamicMedias, 6.dp2px().toInt())
                binding.tvLocation.show(model.address.isNotEmpty())
                binding.tvLocation.text = model.address
                binding.tvLike.text = model.likeCnt.toString()
                binding.tvComment.text = model.commentCnt.toString()
                // The selected state mirrors whether the current user has liked the post.
                binding.tvLike.isSelected = model.myLike
                // The chat entry is hidden on the current user's own post.
                binding.cardChat.show(model.userId != MMKVUser.userId)
                // 沟通
                binding.cardChat.setOnShakeProofClickListener {
                    // 打开聊天页面
                    RouterTools.Message.startC2CChatActivity(
                        holder.context,
                        model.userId.toString(),
                        model.nickname,
                        model.avatar
                    )
                }
                binding.tvCommentTips.text = MessageFormat.format(
                    R.string.comment_num.asString(activity),
                    model.commentCnt
                )
                // 点赞
                binding.tvLike.setOnShakeProofClickListener {
                    // This only sends the like request, and nothing here changes tvLike, so the
                    // count and selection update only when the row is rebound.
                    activity.viewModel.dynamicLike(model.dynamicId)
                }
                // 评论
                binding.tvComment.setOnShakeProofClickListener {
                    // The edit box gets focus first so the soft keyboard has a focused view to
                    // attach to.
                    activity.binding.editText.requestFocus()
                    val inputMgr =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMgr.showSoftInput(activity.binding.editText, InputMethodManager.SHOW_IMPLICIT)
                }
                // 头像点击
                binding.ivAvatar.setOnShakeProofClickListener {
                    RouterTools.User.startUserProfileActivity(
                        activity,
                        model.userId,
                        model.nickname,
                        model.avatar
                    )
                }
                // 媒体点击事件
                binding.dynamicMediaView.setOnMediaItemClickListener(
                    object : DynamicMediaView.OnMediaItemClickListener {
                        // Taps are routed by whether the tapped item has a video URL.
                        override fun onItemClick(view: View, position: Int, item: DynamicMediaEntity) {
                            // For images, the viewer opens at the tapped position within a new
                            // ArrayList of all the post's media, so position counts every item,
                            // videos included. Otherwise the video URL, already checked non-empty,
                            // opens the preview.
                            if (item.videoUrl.isNullOrEmpty()) {
                                // 查看图片
                                RouterTools.Message.startViewBigImageActivity(
                                    holder.context,
                                    ViewBigImageResource.Dynamic,
                                    position,
                                    ArrayList(model.dynamicMedias)
                                )
                            } else {
                                // 视频预览
                                RouterTools.Message.startVideoPreviewActivity(holder.context, item.videoUrl!!)
                            }
                        }
                    }
                )
            }
            R.layout.item_dynamic_comment -> {
                val binding = holder.getBindingOrNull<ItemDynamicCommentBinding>() ?: return
                val model = holder.getModelOrNull<DynamicComment>() ?: return
                // Unlike post rows, the context here comes from the item view.
                binding.ivAvatar.loadRoundAvatar(holder.itemView.context, model.avatar)
                binding.tvNickname.text = model.nickname
                binding.tvTime.text = model.time
                binding.tvComment.text = model.content
                // 评论点击头像
                binding.ivAvatar.setOnShakeProofClickListener {
                    // The commenter's profile opens only when the post's author (mDynamicUserId)
                    // is the current user. In every other case the tap does nothing.
                    if (activity.mDynamicUserId == MMKVUser.userId) {
                        RouterTools.User.startUserProfileActivity(
                            activity,
                            model.userId,
                            model.nickname,
                            model.avatar
                        )
                    }
                }
            }
        }
    }

}
