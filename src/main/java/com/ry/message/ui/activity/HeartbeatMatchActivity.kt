/*
 * Runs the heartbeat match screen, which has a 3D sphere of user avatars, a list of tasks with
 * reward chips, and a button that starts or cancels matching. loadData asks
 * HeartbeatMatchViewModel for match info and tasks. The results come back as HeartbeatMatchIntent
 * values in onSubscribe, which hands each one to the method that updates the matching view. The
 * match button's selected flag holds the current match state: updateMatchButtonStatus writes it,
 * and the click listener reads it to choose between stopping and starting. The task list starts
 * empty in initView and is filled later by assigning its models.
 */
package com.ry.message.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.obreren.common.base.MviActivity
import com.obreren.common.dialog.RemindPopup
import com.obreren.common.extend.dp2px
import com.obreren.common.tools.load
import com.obreren.common.widget.threedsphereview.BaseAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.imageview.ShapeableImageView
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.ry.message.R
import com.ry.message.api.HeartbeatMatchInfo
import com.ry.message.api.HeartbeatMatchTask
import com.ry.message.api.UserFakeData
import com.ry.message.databinding.ActivityHeartbeatMatchBinding
import com.ry.message.databinding.ItemHeartbeatMatchTaskBinding
import com.ry.message.ui.intent.HeartbeatMatchIntent
import com.ry.message.ui.vm.HeartbeatMatchViewModel

import java.text.MessageFormat

/**
 * The ARouter path lets other modules open this screen by this string instead of by class
 * reference.
 */
@Route(path = "/message/activity/message_match")
class HeartbeatMatchActivity : MviActivity<ActivityHeartbeatMatchBinding, HeartbeatMatchViewModel, HeartbeatMatchIntent>(HeartbeatMatchViewModel::class.java, R.string.heartbeat_match, false) {


    /**
     * Assigned in showHeartbeatMatchMatchInfo and replaced by a new adapter each time match info
     * arrives.
     */
    private lateinit var mUserAdapter: UserAdapter

    /**
     * Draws the content under a transparent status bar in full screen with light status icons,
     * which is why initView pushes the toolbar down by the status bar height.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false).run{
            statusBarColor(android.R.color.transparent)
            fitsSystemWindows(false)
            statusBarDarkFont(false)
            transparentNavigationBar()
            fullScreen(true)
            init()
        }
    }

    override fun initView() {
        // Because immersionBar lets the layout run under the status bar, the toolbar's top margin
        // is set to statusBarHeight just below so the toolbar is not covered.
        binding.toolbar.run {
            initToolBar(this)
            setNavigationIcon(com.obreren.commonres.R.drawable.icon_titlebar_back_white)
        }
        binding.toolbarTitle.setText(titleRes)
        (binding.toolbar.layoutParams as ConstraintLayout.LayoutParams).topMargin = statusBarHeight

        // A vertical linear list with 14 spacing between rows and a single row type,
        // HeartbeatMatchTask; the models start as an empty list until showHeartbeatMatchTaskList
        // supplies the tasks.
        binding.recyclerView.run {
            linear().divider {
                orientation = DividerOrientation.VERTICAL
                includeVisible = true
                setDivider(14, true)
            }.setup {
                addType<HeartbeatMatchTask>(R.layout.item_heartbeat_match_task)
                onBind {
                    // Rows whose binding or model is not the expected type are left untouched
                    // instead of throwing.
                    val binding = getBindingOrNull<ItemHeartbeatMatchTaskBinding>() ?: return@onBind
                    val task = getModelOrNull<HeartbeatMatchTask>() ?: return@onBind
                    binding.tvTitle.setText(task.title)
                    // Rows are recycled, so the chips from a previously bound task must be
                    // cleared; otherwise the chips would pile up on each rebind.
                    binding.floatLayoutTask.removeAllViews()
                    binding.floatLayoutTask.setChildHorizontalSpacing(14.dp2px().toInt())
                    binding.floatLayoutTask.setChildVerticalSpacing(10.dp2px().toInt())
                    // Each code from "1" to "4" adds one chip, and any other code adds nothing;
                    // for example ["1", "3"] gives an accelerate chip followed by a high-quality
                    // chip.
                    for (type in task.rewardsType) {
                        when(type) {
                            "1" -> {
                                val rewardView = createTaskRewardView(R.drawable.bg_heartbeat_match_task_reward_accelerate, R.drawable.icon_heartbeat_match_task_reward_accelerate,
                                    getString(R.string.heartbeat_match_task_reward_accelerate))
                                binding.floatLayoutTask.addView(rewardView)
                            }
                            "2" -> {
                                val rewardView = createTaskRewardView(R.drawable.bg_heartbeat_match_task_reward_add_person, R.drawable.icon_heartbeat_match_task_reward_add_person,
                                    getString(R.string.heartbeat_match_task_reward_add_person))
                                binding.floatLayoutTask.addView(rewardView)
                            }
                            "3" -> {
                                val rewardView = createTaskRewardView(R.drawable.bg_heartbeat_match_task_reward_high_quality, R.drawable.icon_heartbeat_match_task_reward_high_quality,
                                    getString(R.string.heartbeat_match_task_reward_high_quality))
                                binding.floatLayoutTask.addView(rewardView)
                            }
                            "4" -> {
                                val rewardView = createTaskRewardView(R.drawable.bg_heartbeat_match_task_reward_exposure, R.drawable.icon_heartbeat_match_task_reward_exposure,
                                    getString(R.string.heartbeat_match_task_reward_exposure))
                                binding.floatLayoutTask.addView(rewardView)
                            }
                        }
                    }
                    binding.tvTaskState.setText(if (task.hasCompleteness) getString(R.string.task_completed) else getString(R.string.task_incomplete))

                }
            }.models = listOf()
        }
    }

    /**
     * The click does not toggle the selected state itself. The state changes only when
     * updateMatchButtonStatus runs after the view model reports HeartbeatMatchSuccess or sends new
     * match info.
     */
    override fun initListener() {
        binding.btnMatch.setOnClickListener {
            if (it.isSelected) {
                viewModel.stopHeartbeatMatch()
            } else {
                viewModel.startHeartbeatMatch()
            }
        }
    }

    /**
     * Sends two independent requests whose results arrive separately through onSubscribe, so the
     * info and task sections may update in either order.
     */
    override fun loadData() {
        super.loadData()
        viewModel.heartMatchInfo()
        viewModel.queryHeartMatchTask()
    }



    /**
     * The span colours the whole rule title white, matching the white back icon set on the toolbar
     * in initView.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.obreren.commonres.R.menu.menu_simple, menu)

        val menuItem = menu?.findItem(com.obreren.commonres.R.id.menu_item)
        val menuTitle = SpannableStringBuilder(getString(R.string.heartbeat_match_rule))
        menuTitle.setSpan(ForegroundColorSpan(Color.WHITE), 0, menuTitle.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        menuItem?.setTitle(menuTitle)

        return true
    }

    /**
     * Returns false even after showing the dialog, so every item, including the rule item, still
     * passes on to the default menu handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == com.obreren.commonres.R.id.menu_item) {
            showHeartbeatMatchRuleDialog()
        }
        return false
    }

    private fun showHeartbeatMatchRuleDialog() {
        RemindPopup(this, R.drawable.bg_dialog_red_white_remind,
            title = getString(R.string.heartbeat_match_rule),
            message = getString(R.string.heartbeat_match_rule_desc),
            confirmBtnBgResId = com.obreren.commonres.R.drawable.bg_btn_pink_to_yellow,
            confirmText = getString(com.obreren.commonres.R.string.i_know))
            .showPopupWindow()
    }

    /**
     * Turns each view model intent into exactly one UI update; intents of any other type are
     * ignored.
     */
    override fun onSubscribe() {
        intentCallback {
            when(it) {
                is HeartbeatMatchIntent.ShowHeartbeatMatchInfo -> {
                    showHeartbeatMatchMatchInfo(it.data)
                }
                is HeartbeatMatchIntent.ShowHeartbeatMatchTask -> {
                    showHeartbeatMatchTaskList(it.taskList)
                }
                is HeartbeatMatchIntent.HeartbeatMatchSuccess -> {
                    updateMatchButtonStatus(it.isStartMatch)
                }
            }
        }
    }

    /**
     * Inflated with no parent, so the float layout gives the chip default layout params when it is
     * added; a zero resource id leaves that background or icon unchanged.
     */
    private fun createTaskRewardView(bg: Int, iconId: Int, content: String): View {
        val rewardView = layoutInflater.inflate(R.layout.item_heartbeat_match_task_reward, null)
        val ivIcon = rewardView.findViewById<AppCompatImageView>(R.id.ivIcon)
        val tvContent = rewardView.findViewById<AppCompatTextView>(R.id.tvContent)
        if (bg != 0) rewardView.setBackgroundResource(bg)
        if (iconId != 0) ivIcon.setImageResource(iconId)
        tvContent.text = content
        return rewardView
    }

    /**
     * Getting match info enables the button, and a matchStatus of 1 shows it in the cancel state.
     */
    private fun showHeartbeatMatchMatchInfo(heartInfo: HeartbeatMatchInfo) {
        binding.tvMatchTotalNum.setText(MessageFormat.format(getString(R.string.wait_match_you_user_num), heartInfo.matchNum))
        binding.btnMatch.isEnabled = true
        updateMatchButtonStatus(heartInfo.matchStatus == 1)
        // The number of users shown on the sphere depends on the match speed
        val userList = when (heartInfo.speed) {
            3 ->  if (heartInfo.userDataList.size > 40) heartInfo.userDataList.subList(0, 40) else heartInfo.userDataList
            6 ->  if (heartInfo.userDataList.size > 50) heartInfo.userDataList.subList(0, 50) else heartInfo.userDataList
            9 ->  if (heartInfo.userDataList.size > 60) heartInfo.userDataList.subList(0, 60) else heartInfo.userDataList
            12 -> if (heartInfo.userDataList.size > 70) heartInfo.userDataList.subList(0, 70) else heartInfo.userDataList
            else -> if (heartInfo.userDataList.size > 30) heartInfo.userDataList.subList(0, 30) else heartInfo.userDataList
        }
        mUserAdapter = UserAdapter(userList.toMutableList())
        binding.threeDSphereView.setAdapter(mUserAdapter)

    }

    /**
     * The selected flag and the button text change together; initListener depends on the flag to
     * know which call to make.
     */
    private fun updateMatchButtonStatus(isStartHeartbeatMatch: Boolean) {
        if (isStartHeartbeatMatch) {
            binding.btnMatch.isSelected = true
            binding.btnMatch.setText(R.string.match_cancel)
        } else {
            binding.btnMatch.isSelected = false
            binding.btnMatch.setText(R.string.match_start)
        }
    }

    /**
     * Replaces the whole list shown in the RecyclerView with the given tasks.
     */
    private fun showHeartbeatMatchTaskList(taskList: MutableList<HeartbeatMatchTask>) {
        binding.recyclerView.models = taskList
    }

    /**
     * Supplies one avatar and nickname view for each user in userList to the 3D sphere view.
     */
    class UserAdapter(val userList: MutableList<UserFakeData>) : BaseAdapter() {

        override fun getCount(): Int {
            return userList.size
        }

        /**
         * Cycles through 0 to 9 by position, so position 23 has a popularity of 3, regardless of
         * the user.
         */
        override fun getPopularity(position: Int): Int {
            return position % 10
        }

        /**
         * Returns the position itself rather than the UserFakeData at that position.
         */
        override fun getItem(position: Int): Any {
            return position
        }

        override fun onThemeColorChanged(view: View?, themeColor: Int, alpha: Float) {

        }

        /**
         * Inflates a new view on every call without reusing an earlier one and stores its holder
         * as the tag. A position at or past the end of the list gets a blank item instead of an
         * index error.
         */
        override fun getView(context: Context?, position: Int, parent: ViewGroup?): View {
            val convertView = LayoutInflater.from(context).inflate(R.layout.item_heartbeat_match_user, null)
            val holder = UserViewHolder(convertView)
            convertView.setTag(holder)
            if (position >= userList.size) return convertView
            val userData = userList[position]
            holder.ivUserAvatar.load(context, userData.avatar)
            holder.tvUserName.text = userData.nickname
            return convertView
        }

        /**
         * Looks up the avatar and name views once, when the item is inflated.
         */
        private class UserViewHolder(itemView: View){
            val ivUserAvatar: ShapeableImageView = itemView.findViewById(R.id.ivUserAvatar)
            val tvUserName: AppCompatTextView = itemView.findViewById(R.id.tvUserName)
        }
    }
}
