/*
 * Shows the user's quick-accost entries of one kind (text, audio or image, picked by the "type"
 * argument) in a refreshable list and lets them add or delete entries. The fragment sends queries
 * and deletions to QuickAccostListViewModel, which answers with QuickAccostListIntent values that
 * onSubscribe turns into list and page-state changes. The refresh layout's refresh and loading
 * callbacks both run queryQuickAccost, and lazyLoad puts the layout into its loading state. Before
 * adding, the add button checks stored auth states and the list size against "max_count", then
 * opens the popup, permission request or gallery that matches the type.
 */
package com.ry.setting.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.base.MviFragment
import com.obreren.common.data.AuthState
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVUser
import com.obreren.common.dialog.MessagePopup
import com.obreren.common.dialog.MessageWithImagePopup
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.resultMedia
import com.obreren.mvi.tools.RxClickTools
import com.obreren.mvi.tools.addTo
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.ry.setting.R
import com.ry.setting.data.QuickAccostListRsp
import com.ry.setting.databinding.FragmentQuickAccostBinding
import com.ry.setting.ui.dialog.AudioQuickAccostRecordPopup
import com.ry.setting.ui.dialog.TextQuickAccostAddPopup
import com.ry.setting.ui.intent.QuickAccostListIntent
import com.ry.setting.ui.vm.QuickAccostListViewModel

/**
 * 快捷搭讪列表
 */
@Route(path = "/setting/fragment/quick_accost_list")
class QuickAccostListFragment : MviFragment<FragmentQuickAccostBinding, QuickAccostListViewModel,
        QuickAccostListIntent>(QuickAccostListViewModel::class.java) {
    /**
     * Falls back to 1 when there are no arguments or no "type" key; the add button treats 1 as
     * text, 2 as audio and 3 as image, and every query is sent with this value.
     */
    private val mType: Int by lazy { arguments?.getInt("type", 1) ?: 1 }
    /**
     * Falls back to 1; the add button compares it for equality with the current list size, so with
     * max_count 3 and three items the limit dialog shows instead of an add screen.
     */
    private val mMaxCount: Int by lazy { arguments?.getInt("max_count", 1) ?: 1 }
    /**
     * Lazy, so requireContext runs only on first use; reading isShowing in the AddQuickAccost
     * branch also builds the popup if it was never opened.
     */
    private val mTextQuickAccostAddPopup: TextQuickAccostAddPopup by lazy {
        TextQuickAccostAddPopup(
            this.requireContext(),
            QuickAccostListFragmentMTextQuickAccostAddPopupClosure2x1(this)
        )
    }
    /**
     * Internal so the callback classes in this module can reach it; it takes three callbacks
     * besides the context.
     */
    internal val mAudioQuickAccostRecordPopup: AudioQuickAccostRecordPopup by lazy {
        AudioQuickAccostRecordPopup(
            this.requireContext(), QuickAccostListFragmentMAudioQuickAccostRecordPopupClosure2x1(this),
            QuickAccostListFragmentMAudioQuickAccostRecordPopupClosure2x2(this),
            QuickAccostListFragmentMAudioQuickAccostRecordPopupClosure2x3(this)
        )
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is QuickAccostListIntent.AddQuickAccostList -> {
                    // Replaces the whole list with the loaded data, so a refresh never appends
                    // duplicates.
                    binding.recyclerView.models = it.dataSource
                    binding.refreshLayout.showContent()
                }
                QuickAccostListIntent.FinishRefresh -> {
                    binding.refreshLayout.finishRefresh()
                }
                QuickAccostListIntent.ShowEmpty -> {
                    // Clears the models too, so stale rows are gone behind the empty state.
                    binding.recyclerView.models = emptyList()
                    binding.refreshLayout.showEmpty()
                }
                is QuickAccostListIntent.ShowError -> {
                    binding.refreshLayout.showError(it.msg)
                }
                is QuickAccostListIntent.AddQuickAccost -> {
                    // Appends the new entry at the end; the add popups close only here, once the
                    // view model reports a successful add, so they stay open while the request
                    // runs.
                    binding.recyclerView.addModels(listOf(it.data))
                    binding.refreshLayout.showContent()
                    if (mTextQuickAccostAddPopup.isShowing) {
                        mTextQuickAccostAddPopup.dismiss()
                    }
                    if (mAudioQuickAccostRecordPopup.isShowing) {
                        mAudioQuickAccostRecordPopup.dismiss()
                    }
                }
                is QuickAccostListIntent.DeleteQuickAccost -> {
                    binding.recyclerView.let { recyclerView ->
                        recyclerView.mutable.remove(it.data)
                        // Removes by value but notifies by the given position, so that position
                        // must still match the item's index in the adapter.
                        recyclerView.adapter?.notifyItemRemoved(it.position)
                    }
                }
                is QuickAccostListIntent.ShowAuthFailedRemind -> {
                    showAuthFailedRemindDialog(it.type, it.message)
                }
                else -> {}
            }
        }
    }

    override fun initView() {
        binding.recyclerView.linear().setup {
            // Each QuickAccostListRsp gets the layout chosen by this callback, and onBind wires
            // each row to this fragment.
            addType<QuickAccostListRsp>(QuickAccostListFragmentInitViewClosure1x1)
            onBind(QuickAccostListFragmentInitViewClosure1x2(this@QuickAccostListFragment))
        }.models = emptyList()
    }

    override fun initListener() {
        binding.refreshLayout.run {
            onError(QuickAccostListFragmentInitListenerClosure1x1)
            onEmpty(QuickAccostListFragmentInitListenerClosure1x2)
            // Refresh and first loading run the same query with mType.
            onRefresh {
                viewModel.queryQuickAccost(mType)
            }
            onLoading {
                viewModel.queryQuickAccost(mType)
            }
        }
        // The click subscription returned by run is added to autoDisposable.
        RxClickTools.run {
            binding.btnAdd.setOnShakeProofClickListener {
                // Checks run in order: real-avatar auth for every user, then real-name auth only
                // for women, then the count limit; for example a woman with avatar auth but no
                // real-name auth gets the real-name dialog.
                if (MMKVUser.realAvatarAuthState.toInt() != AuthState.Success.state) {//需要真人形象认证
                    getString(com.obreren.commonres.R.string.dialog_message_auth_real_avatar_remind).apply {
                        shoMessageRemindDialog(
                            this, getString(com.obreren.commonres.R.string.go_auth),
                            QuickAccostListFragmentInitListenerClosure2x1(this@QuickAccostListFragment)
                        )
                    }
                } else if (MMKVUser.gender.toInt() == Gender.Woman.type &&
                    MMKVUser.realNameAuthState.toInt() != AuthState.Success.state//需要真人身份认证
                ) {
                    getString(com.obreren.commonres.R.string.dialog_message_auth_real_name_remind).apply {
                        shoMessageRemindDialog(
                            this, getString(com.obreren.commonres.R.string.go_auth),
                            QuickAccostListFragmentInitListenerClosure2x2(this@QuickAccostListFragment)
                        )
                    }
                } else {
                    // Uses ==, not >=, against mMaxCount.
                    if (binding.recyclerView.mutable.size == mMaxCount) {//达到最大数量
                        showMaxCountLimitDialog()
                    } else {
                        if (mType == 1) {//文字快捷搭讪
                            mTextQuickAccostAddPopup.clearEditText()
                            mTextQuickAccostAddPopup.showPopupWindow()
                        } else if (mType == 2) {//语音快捷搭讪
                            // Audio recording starts only from the grant callback, after the
                            // record-audio permission is given.
                            PermissionsTools.getPermissions(
                                requireContext(),
                                PermissionsTools.audioRecordPermission.asList(),
                                QuickAccostListFragmentInitListenerClosure2x3(this@QuickAccostListFragment),
                                QuickAccostListFragmentInitListenerClosure2x4
                            )
                        } else if (mType == 3) {//图片快捷搭讪

                            openGallery()
                        }
                    }
                }
            }
        }.addTo(autoDisposable)
    }

    /**
     * 达到最大数量弹窗限制
     */
    private fun showMaxCountLimitDialog() {
        // Title-only notice with no cancel button and an empty message.
        MessagePopup(
            this.requireContext(),
            showCancelBtn = false,
            title = getString(R.string.quick_accost_max_count_limit),
            message = "",
            confirmText = getString(com.obreren.commonres.R.string.i_know),
        ).showPopupWindow()
    }

    /**
     * 删除快捷搭讪
     */
    internal fun onClickDeleteQuickAccost(model: QuickAccostListRsp, position: Int) {
        // The label lets the inner block pass the outer string as the message (this@message) while
        // this is the confirm text.
        getString(R.string.dialog_message_delete_quick_accost).apply message@{
            getString(com.obreren.commonres.R.string.confirm).apply {
                shoMessageRemindDialog(this@message, this) {
                    // Deletion is asked of the view model only after the user confirms; the row
                    // leaves the list when DeleteQuickAccost comes back.
                    viewModel.deleteQuickAccost(model, position)
                }
            }
        }
    }

    override fun lazyLoad() {
        // Passes refresh = false to the layout's loading state; the first query runs from the
        // onLoading callback.
        binding.refreshLayout.showLoading(refresh = false)
    }

    /**显示消息提示弹窗*/
    private fun shoMessageRemindDialog(message: String, confirmText: String,
                                       confirmClick: () -> Unit = QuickAccostListFragmentShoMessageRemindDialogClosure) {
        // Without a confirmClick, the default closure is used; either way it is wrapped before
        // being given to the popup.
        MessagePopup(
            this.requireContext(),
            message = message,
            confirmText = confirmText,
            onConfirmClick = QuickAccostListFragmentShoMessageRemindDialogClosure2(confirmClick)
        ).showPopupWindow()
    }

    /**
     * 显示身份验证失败提醒弹窗类型（1.文字 2.语音 3.照片）
     */
    private fun showAuthFailedRemindDialog(type: Int, message: String) {
        // Types 2 and 3 pick the audio and image titles; any other value, including 1, falls to
        // the text title.
        when (type) {
            2 -> {
                getString(R.string.dialog_audio_quick_accost_auth_failed)
            }
            3 -> {
                getString(R.string.dialog_image_quick_accost_auth_failed)
            }
            else -> {
                getString(R.string.dialog_text_quick_accost_auth_failed)
            }
        }.apply {
            // The chosen title goes to the popup with the message from the intent and the
            // auth-failed icon.
            MessageWithImagePopup(
                this@QuickAccostListFragment.requireContext(),
                title = this,
                remindIconResId = com.obreren.commonres.R.drawable.icon_auth_failed_remind,
                message = message,
                messageGravity = 0
            ).showPopupWindow()
        }
    }

    /**
     * 相册/相机打开
     */
    private fun openGallery() {
        // Asks for storage and camera permissions first; the picker opens only from the grant
        // callback, for one image, with the camera shown inside the gallery, GIFs hidden and
        // cropping on, and the result goes to the OpenGallery callback.
        PermissionsTools.getPermissions(
            requireActivity(),
            PermissionsTools.storageCameraPermission.asList(),
            {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(true)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDirectReturnSingle(true)
                    .isCameraAroundState(true)
                    .isGif(false)
                    .resultMedia(
                        fragment = this,
                        isCrop = true,
                        onResult = QuickAccostListFragmentOpenGalleryClosure1x1(this)
                    )
            }
        )
    }
}
