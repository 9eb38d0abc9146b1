/*
 * Lets the user replace their profile avatar and take a real face photo, then submits that photo
 * for authentication. The user record arrives through the launching intent, and every upload or
 * submit call uses its token and id. Picker results go to the view model's upload methods. The
 * view model's intents come back through onSubscribe, which refreshes the previews, stores the
 * uploaded face and acts on the authentication state. Submitting only works after a face upload
 * has succeeded, because that success is what sets mLocalMedia.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Build
import android.os.Bundle
import com.obreren.common.arouter.RouterTools
import com.obreren.common.base.MviActivity
import com.obreren.common.data.AuthState
import com.obreren.common.data.MMKVUser
import com.obreren.common.data.entity.LocalMediaEntity
import com.obreren.common.data.entity.UserBasic
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.loadRoundAvatar
import com.obreren.common.tools.resultMedia
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.ry.user.R
import com.ry.user.databinding.ActivityAuthRealAvatarBinding
import com.ry.user.ui.intent.AuthRealAvatarIntent
import com.ry.user.ui.vm.AuthRealAvatarViewModel
import com.yalantis.ucrop.model.AspectRatio

@Route(path = "/user/fragment/auth_real_avatar")
class AuthRealAvatarActivity : MviActivity<ActivityAuthRealAvatarBinding, AuthRealAvatarViewModel, AuthRealAvatarIntent>(AuthRealAvatarViewModel::class.java,R.string.user_auth_real_avatar) {

    /**
     * Read by the upload, submit and login paths; each of them silently does nothing while it is
     * null.
     */
    var mUserInfo: UserBasic?= null
    /**
     * Set only when the UploadRealFaceSuccess intent arrives. Submit refuses to send while it is
     * still null.
     */
    private var mLocalMedia: LocalMediaEntity?= null
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // From Android 13 (TIRAMISU) the typed getParcelableExtra overload is used; older versions
        // fall back to the untyped call.
        mUserInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("userInfo", UserBasic::class.java)
        } else {
            intent.getParcelableExtra("userInfo")
        }
        // Without a user record no upload or submit could run, so the screen shows a toast and
        // closes.
        if (mUserInfo == null) {
            "用户信息异常".toastShort()
            finish()
        }
    }

    override fun onSubscribe() {
        intentCallback {
            if (it is AuthRealAvatarIntent.UploadAvatarSuccess) {
                loadRoundAvatar(binding.ivAvatar, this, it.avatar)
            } else if (it is AuthRealAvatarIntent.UploadRealFaceSuccess) {
                // Keeps the uploaded path with its width and height, so submit sends the same
                // image the preview shows.
                mLocalMedia = LocalMediaEntity(path = it.realFace, width = it.width, height = it.height)
                loadRoundAvatar(binding.ivPhoto, this, it.realFace)
            } else if (it is AuthRealAvatarIntent.ShowAuthState) {
                // None and Failed leave the user here to retry. Review hands off to the review
                // screen and closes this one.
                when(it.authState) {
                    AuthState.None,
                    AuthState.Failed -> {}
                    AuthState.Review -> {
                        RouterTools.User.startAuthReviewActivity(this)
                        finish()
                    }
                    // Inside run, this is the UserBasic, so loginSuccess receives the user record
                    // and the activity has to be named explicitly.
                    AuthState.Success -> {mUserInfo?.run {
                        MMKVUser.loginSuccess(this)
                        RouterTools.Main.startMainActivity(this@AuthRealAvatarActivity)
                    }}
                }
            }
        }
    }

    override fun initView() {
        mUserInfo?.run {
            // Shows the avatar already on the user record before any new one is uploaded.
            loadRoundAvatar(binding.ivAvatar, this@AuthRealAvatarActivity, this.avatar)
        }
    }

    override fun initListener() {
        // Once storage and camera permissions are granted, opens a gallery for one still image
        // with a camera entry and a 1:1 AspectRatio. Only the first result is uploaded, and an
        // empty result uploads nothing.
        binding.ivAvatar.setOnShakeProofClickListener {
            PermissionsTools.getPermissions(
                activity = this,
                permissions = PermissionsTools.storageCameraPermission.asList(),
                onGranted = {
                    PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .isDisplayCamera(true)
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isGif(false)
                        .isCameraAroundState(true)
                        .resultMedia(this, true, AspectRatio("", 1f, 1f), onResult = { result ->
                            if (result.isEmpty()) return@resultMedia
                            mUserInfo?.run {
                                viewModel.uploadAvatar(this@AuthRealAvatarActivity, result[0],
                                    this.token,this.userId.toString())
                            }
                        })
                }
            )
        }

        // Unlike the avatar path, this opens the camera directly and passes no aspect ratio, so
        // the face image is always taken live.
        binding.ivPhoto.setOnShakeProofClickListener {
            PermissionsTools.getPermissions(
                activity = this,
                permissions = PermissionsTools.storageCameraPermission.asList(),
                onGranted = {
                    PictureSelector.create(this)
                        .openCamera(SelectMimeType.ofImage())
                        .isCameraAroundState(true)
                        .resultMedia(this, onResult = { result ->
                            if (result.isEmpty()) return@resultMedia
                            mUserInfo?.run {
                                viewModel.uploadRealFace(this@AuthRealAvatarActivity, result[0],
                                    this.token,this.userId.toString())
                            }
                        })
                }
            )
        }
        // Shows an error toast and stops if no face upload has succeeded yet. Otherwise sends the
        // token with the stored face path and size.
        binding.btnSubmit.setOnShakeProofClickListener {
            mUserInfo?.run {
                if (mLocalMedia == null) {
                    getString(R.string.error_real_face_null).toastShort()
                    return@run
                }
                viewModel.submitAuth(this.token,mLocalMedia!!.path,mLocalMedia!!.width,
                    mLocalMedia!!.height)
            }
        }
    }


}
