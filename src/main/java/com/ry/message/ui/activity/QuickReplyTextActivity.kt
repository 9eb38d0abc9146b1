/*
 * Shows the user's quick reply texts and lets them add one through a popup or delete one with a
 * long press. Each user action calls the view model to add, delete or query. Results come back as
 * intents in onSubscribe, which updates the recycler view's models and the refresh layout's state.
 * The list starts empty in initView, and loadData triggers a refresh whose handler runs the query.
 * The add popup is built lazily, opened from the options menu, and cleared and dismissed only
 * after an add succeeds.
 */
package com.ry.message.ui.activity

import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.base.MviActivity
import com.obreren.common.data.AuthState
import com.obreren.common.databinding.CommonStateEmptyViewBinding
import com.obreren.common.databinding.CommonStateErrorViewBinding
import com.obreren.common.dialog.MessagePopup
import com.obreren.common.dialog.MessageWithImagePopup
import com.obreren.common.extend.show
import com.obreren.common.tools.getBinding
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.ry.message.R
import com.ry.message.api.QuickReplyInfo
import com.ry.message.databinding.ActivityQucikRelpyTextBinding
import com.ry.message.databinding.ItemQuickReplyTextBinding
import com.ry.message.ui.dialog.AddQuickReplyTextPopup
import com.ry.message.ui.intent.QuickReplyTextIntent
import com.ry.message.ui.vm.QuickReplyTextViewModel
import com.obreren.commonres.R as CoreRes
import com.tencent.qcloud.tuikit.tuichat.R as TuiChatRes

@Route(path = "/message/activity/quick_reply")
class QuickReplyTextActivity :
    MviActivity<ActivityQucikRelpyTextBinding, QuickReplyTextViewModel, QuickReplyTextIntent>(
        QuickReplyTextViewModel::class.java,
        TuiChatRes.string.quick_reply_edit
    ) {

    /**
     * One popup instance is reused for every add, so typed text stays in it until a successful add
     * clears it; the callback hands the entered text to the view model.
     */
    private val mAddQuickReplyTextPopup by lazy {
        AddQuickReplyTextPopup(this) {
            viewModel.addQuickReplyText(it)
        }
    }

    override fun onSubscribe() {
        intentCallback {
            if (it is QuickReplyTextIntent.AddQuickReplyTextSuccess) {
                // Appends only the new item instead of reloading, then switches to content because
                // the layout may still be showing the empty state.
                binding.recyclerView.addModels(listOf(it.data))
                binding.refreshLayout.showContent()
                // On a failed add none of these lines run, so the popup stays open with its text.
                mAddQuickReplyTextPopup.clearEditText()
                mAddQuickReplyTextPopup.dismiss()
            } else if (it is QuickReplyTextIntent.ShowQuickReplyTextList) {
                binding.recyclerView.models = it.list
                if (it.list.isEmpty()) {
                    binding.refreshLayout.showEmpty()
                } else {
                    binding.refreshLayout.showContent()
                }
            } else if (it is QuickReplyTextIntent.DeleteQuickReplyText) {
                // Removes the model by value, then notifies the adapter at the position captured
                // when the delete was requested.
                binding.recyclerView.mutable.remove(it.quickReplyInfo)
                binding.recyclerView.adapter?.notifyItemRemoved(it.position)
            } else if (it is QuickReplyTextIntent.ShowAuthFailedRemind) {
                showAuthFailedRemindDialog(it.message)
            }
        }
    }

    override fun initView() {
        // Models are set to an empty list right after setup, so the adapter starts with no items
        // until the query result arrives.
        binding.recyclerView.linear().setup {
            addType<QuickReplyInfo>(R.layout.item_quick_reply_text)
            onBind {
                val binding = getBindingOrNull<ItemQuickReplyTextBinding>() ?: return@onBind
                val quickReplyInfo = getModelOrNull<QuickReplyInfo>() ?: return@onBind
                binding.tvText.text = quickReplyInfo.text
                // The tag is visible only when the item's status equals the review state value.
                binding.tvAuthState.show(quickReplyInfo.status == AuthState.Review.state)
                binding.root.setOnLongClickListener {
                    // The confirm callback reads modelPosition when it is tapped, not when the
                    // item was bound.
                    MessagePopup(
                        this@QuickReplyTextActivity,
                        message = getString(R.string.remind_delete_quick_reply_text),
                        onConfirmClick = { _ ->
                            viewModel.deleteQuickReplyText(modelPosition, quickReplyInfo)
                        }
                    ).showPopupWindow()
                    // Returning true consumes the long press.
                    true
                }
            }
        }.models = listOf()
    }

    /**
     * 审核失败提示
     */
    private fun showAuthFailedRemindDialog(message: String) {
        val messageWithImagePopup = MessageWithImagePopup(
            this,
            remindIconResId = CoreRes.drawable.icon_auth_failed_remind,
            title = getString(R.string.dialog_audio_quick_reply_text_auth_failed),
            message = message
        )
        messageWithImagePopup.showPopupWindow()
    }

    override fun initListener() {
        binding.refreshLayout.onError { message ->
            getBinding<CommonStateErrorViewBinding>().stateErrorViewMsg.run {
                // The error text is replaced only when the payload is a String; otherwise the view
                // keeps its default text.
                if (message is String) text = message
            }
        }
        binding.refreshLayout.onEmpty { _ ->
            getBinding<CommonStateEmptyViewBinding>().stateEmptyViewMsg.run {
                text = context.getString(R.string.empty_quick_reply)
            }
        }
        // Refresh and loading both run the same full query, so either entry point reloads the
        // whole list.
        binding.refreshLayout.onRefresh {
            viewModel.queryQuickReplyText()
        }
        binding.refreshLayout.onLoading {
            viewModel.queryQuickReplyText()
        }
    }

    override fun loadData() {
        super.loadData()
        // This refresh fires the onRefresh handler above, which is what loads the first page of
        // data.
        binding.refreshLayout.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Focus moves to the tips view 500 ms after each resume.
        binding.tvTips.postDelayed({ binding.tvTips.requestFocus() }, 500)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(CoreRes.menu.menu_simple, menu)
        val itemAdd = menu?.findItem(CoreRes.id.menu_item)
        itemAdd?.title = getString(R.string.add)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == CoreRes.id.menu_item) {
            mAddQuickReplyTextPopup.showPopupWindow()
        }
        // Returns false even when the add item is handled.
        return false
    }
}
