/*
 * Turns screen and component requests into ARouter navigations, so callers never touch target
 * classes directly. Nested objects group the calls by the first path segment; each call builds a
 * Postcard through getRouter, attaches extras under fixed keys and then either starts the target
 * through launcher or returns the object that navigation produces. Fragment, dialog and provider
 * getters pick navigation() or navigation(context) by whether a context was given. The key names
 * and value types written here must match what each target reads, so a key or type changed on one
 * side must be changed on the other.
 */
package com.obreren.common.arouter

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.obreren.common.data.RechargeBusinessType
import com.obreren.common.data.RechargeFromPage
import com.obreren.common.data.ViewBigImageResource
import com.obreren.common.data.entity.DynamicMediaEntity
import java.io.Serializable

/**
 * Stateless singleton: every call builds a fresh Postcard, so calls can be made from anywhere in
 * any order once ARouter is initialised.
 */
object RouterTools {

    /**
     * Routes for the user module; all paths start with /user, which ARouter treats as the route
     * group.
     */
    object User {
        /**
         * Returns a new instance from the route rather than starting anything; whatever is
         * registered at the path must be a Fragment, or the non-null cast throws. The context only
         * chooses which navigation overload runs, and "type" is passed through unchanged.
         */
        fun getRecommendUserListFragment(context: Context?, type: Int): Fragment {
            return if (context == null) {
                getRouter("/user/fragment/tab_home_user")
                    .withInt("type", type)
                    .navigation() as Fragment
            } else {
                getRouter("/user/fragment/tab_home_user")
                    .withInt("type", type)
                    .navigation(context) as Fragment
            }
        }

        fun startSearchUserActivity(context: Context?) {
            launcher(
                getRouter("/user/activity/user_search"),
                context
            )
        }

        fun startBindFriendActivity(context: Context?) {
            launcher(
                getRouter("/user/activity/bind_friend"),
                context
            )
        }

        /**
         * Defaults let callers open the page with no user; a nullable nickname or avatar is
         * written as a null extra rather than skipped.
         */
        fun startUserProfileActivity(
            context: Context?,
            userId: Long = 0L,
            nickname: String? = "",
            avatar: String? = ""
        ) {
            val router = getRouter("/user/activity/user_profile")
            // Extras are only attached for a positive id, so userId 0 or -5 starts the page with
            // none of the three keys. The withString calls change the same Postcard in place, so
            // their return value needs no reassignment. The id travels as a String, for example 42
            // becomes "42".
            if (0L < userId) {
                router.withString("userId", userId.toString())
                    .withString("nickname", nickname)
                    .withString("avatar", avatar)
            }
            launcher(router, context)
        }

        fun startUserProfileEditActivity(context: Context?, profile: Serializable? = null) {
            launcher(
                getRouter("/user/activity/user_profile_edit")
                    .withSerializable("profile", profile),
                context
            )
        }

        fun startRechargeGoldActivity(context: Context?) {
            launcher(
                getRouter("/user/activity/recharge_gold"),
                context
            )
        }

        fun startWithdrawActivity(context: Context?) {
            launcher(getRouter("/user/activity/withdraw"), context)
        }

        /**
         * Gold detail is the transaction page with type 0, which arrives as the String "0".
         */
        fun startGoldDetailActivity(context: Context?) {
            startTransactionDetailActivity(context, 0)
        }

        /**
         * Integral detail is the same page with type 1, sent as "1".
         */
        fun startIntegralDetailActivity(context: Context?) {
            startTransactionDetailActivity(context, 1)
        }

        /**
         * The Long type is turned into a String extra, so the target has to read "type" as a
         * String and not as a number.
         */
        fun startTransactionDetailActivity(context: Context?, type: Long) {
            launcher(
                getRouter("/user/activity/transaction_detail")
                    .withString("type", type.toString()),
                context
            )
        }

        fun startWithDrawRecordActivity(context: Context?) {
            launcher(
                getRouter("/user/activity/withdraw_record"),
                context
            )
        }

        fun startActiveActivity(context: Context?) {
            launcher(
                getRouter("/user/activity/active"),
                context
            )
        }

        fun startActiveAddressActivity(context: Context?, active: Serializable? = null) {
            launcher(
                getRouter("/user/activity/active_address")
                    .withSerializable("active", active),
                context
            )
        }

        /**
         * A null address is still put under "address", so the target sees the key with a null
         * value.
         */
        fun startAddAddressActivity(context: Context?, address: Serializable? = null) {
            launcher(
                getRouter("/user/activity/add_address")
                    .withSerializable("address", address),
                context
            )
        }

        fun startLogisticsActivity(context: Context?) {
            launcher(
                getRouter("/user/activity/logistics"),
                context
            )
        }

        fun startMyAuthActivity(context: Context?) {
            launcher(getRouter("/user/activity/my_auth"), context)
        }

        /**
         * The starting tab index goes under "position" and defaults to 0.
         */
        fun startFriendsActivity(context: Context?, defaultPosition: Int = 0) {
            launcher(
                getRouter("/user/activity/friends")
                    .withInt("position", defaultPosition),
                context
            )
        }

        /**
         * A Fragment getter like getRecommendUserListFragment; the object registered at this path
         * must be a Fragment for the cast to succeed.
         */
        fun getFriendsListFragment(context: Context?, type: Int): Fragment {
            return if (context == null) {
                getRouter("/user/activity/friends_list")
                    .withInt("type", type)
                    .navigation() as Fragment
            } else {
                getRouter("/user/activity/friends_list")
                    .withInt("type", type)
                    .navigation(context) as Fragment
            }
        }

        /**
         * Both intro fields are non-null Strings and are always written, even when empty.
         */
        fun startEditSelfIntroActivity(
            context: Context?,
            selfIntroText: String,
            selfIntroImg: String
        ) {
            launcher(
                getRouter("/user/activity/edit_self_intro")
                    .withString("selfIntroText", selfIntroText)
                    .withString("selfIntroImg", selfIntroImg),
                context
            )
        }

        /**
         * The list is sent under the singular key "album" as a String ArrayList.
         */
        fun startEditAlbumActivity(context: Context?, albums: ArrayList<String>) {
            launcher(
                getRouter("/user/activity/edit_album")
                    .withStringArrayList("album", albums),
                context
            )
        }

        /**
         * "type" is always set; "account" is added only when the caller gives a non-empty value.
         */
        fun startBindWithdrawAccountActivity(
            context: Context?,
            withdrawType: String,
            account: String? = null
        ) {
            val router = getRouter("/user/activity/bind_withdraw_account")
                .withString("type", withdrawType)
            // null skips the let block and "" fails the emptiness check, so in both cases the
            // target sees no "account" key. "abc" is added in place on the same Postcard.
            account?.let { value ->
                if (!value.isNullOrEmpty()) {
                    router.withString("account", value)
                }
            }
            launcher(router, context)
        }

        fun startWithdrawAccountActivity(context: Context?) {
            launcher(getRouter("/user/activity/withdraw_account"), context)
        }

        /**
         * The two enums travel as their Int value fields under "fromPage" and "businessType"; the
         * result must be a DialogFragment, and showing it is left to the caller.
         */
        fun getRechargeDialogFragment(
            context: Context?,
            fromPage: RechargeFromPage,
            businessType: RechargeBusinessType
        ): DialogFragment {
            return if (context == null) {
                getRouter("/user/fragment/dialog_recharge")
                    .withInt("fromPage", fromPage.value)
                    .withInt("businessType", businessType.value)
                    .navigation() as DialogFragment
            } else {
                getRouter("/user/fragment/dialog_recharge")
                    .withInt("fromPage", fromPage.value)
                    .withInt("businessType", businessType.value)
                    .navigation(context) as DialogFragment
            }
        }

        /**
         * Same pattern as getRechargeDialogFragment, with one Int under "enterPoint".
         */
        fun getFirstRechargeDialogFragment(
            context: Context?,
            enterPoint: Int
        ): DialogFragment {
            return if (context == null) {
                getRouter("/user/fragment/dialog_first_recharge")
                    .withInt("enterPoint", enterPoint)
                    .navigation() as DialogFragment
            } else {
                getRouter("/user/fragment/dialog_first_recharge")
                    .withInt("enterPoint", enterPoint)
                    .navigation(context) as DialogFragment
            }
        }

        fun startVisitorActivity(context: Context?) {
            launcher(
                getRouter("/user/activity/visitor"),
                context
            )
        }

        /**
         * Returns the visitor list Fragment for the given "type"; the cast throws if the route
         * yields anything else.
         */
        fun getVisitorFragment(context: Context?, type: Int): Fragment {
            return if (context == null) {
                getRouter("/user/fragment/visitor_list")
                    .withInt("type", type)
                    .navigation() as Fragment
            } else {
                getRouter("/user/fragment/visitor_list")
                    .withInt("type", type)
                    .navigation(context) as Fragment
            }
        }

        /**
         * The user info is carried as a Parcelable under "userInfo", so the receiver must read it
         * with the matching Parcelable type.
         */
        fun startRealAvatarAuthActivity(context: Context?, userInfo: Parcelable) {
            launcher(
                getRouter("/user/fragment/auth_real_avatar")
                    .withParcelable("userInfo", userInfo),
                context
            )
        }

        fun startAuthReviewActivity(context: Context?) {
            launcher(
                getRouter("/user/fragment/auth_review"),
                context
            )
        }

        fun startExchangeActivity(context: Context?) {
            launcher(
                getRouter("/user/activity/exchange"),
                context
            )
        }

        /**
         * "type" and "targetUserId" are always sent; the package level is optional.
         */
        fun startDirectionalRechargeActivity(
            context: Context?,
            type: Int,
            targetUserId: String,
            intimacyPackageLevel: Int = 0
        ) {
            val router = getRouter("/user/activity/directional_recharge")
                .withInt("type", type)
                .withString("targetUserId", targetUserId)

            // The level is only attached for type 3, so type 1 with level 5 drops the 5, while
            // type 3 with no level sends the default 0.
            if (type == 3) {
                router.withInt("intimacyPackageLevel", intimacyPackageLevel)
            }

            launcher(router, context)
        }

        fun startBindInviterActivity(context: Context?) {
            launcher(
                getRouter("/user/activity/bind_inviter"),
                context
            )
        }

        /**
         * Defaults give level 4 and an empty contact; both keys are always present.
         */
        fun startEditContactActivity(context: Context?, level: Int = 4, contact: String = "") {
            launcher(
                getRouter("/user/activity/profile_edit_contact")
                    .withInt("level", level)
                    .withString("contact", contact),
                context
            )
        }

        fun startContactVerifyActivity(context: Context?, contact: String = "") {
            launcher(
                getRouter("/user/activity/profile_contact_verify")
                    .withString("contact", contact),
                context
            )
        }

        /**
         * A null or empty label list starts the page without the "labels" key.
         */
        fun startEditLabelActivity(context: Context?, labels: List<Parcelable>?) {
            val router = getRouter("/user/activity/edit_label")
            labels?.let { list ->
                if (!list.isNullOrEmpty()) {
                    // withParcelableArrayList takes an ArrayList, so any List is copied into a new
                    // ArrayList first; changes made to the caller's list after this point do not
                    // reach the Postcard.
                    router.withParcelableArrayList("labels", ArrayList(list))
                }
            }
            launcher(router, context)
        }

        /**
         * The path is sent under "caseVideoPath" unchanged, empty String included.
         */
        fun startSecureLimitActivity(context: Context?, caseVideoPath: String) {
            launcher(
                getRouter("/user/activity/secure_limit")
                    .withString("caseVideoPath", caseVideoPath),
                context
            )
        }
    }

    /**
     * Routes for the message module, mostly tab fragments and chat or call screens under /message.
     */
    object Message {

        fun startOnlineRemindActivity(context: Context?) {
            launcher(
                getRouter("/message/activity/online_remind"),
                context
            )
        }

        /**
         * No extras; the context only picks the navigation overload, and the result must be a
         * Fragment.
         */
        fun getMessageFragment(context: Context?): Fragment {
            return if (context == null) {
                getRouter("/message/fragment/tab_message").navigation() as Fragment
            } else {
                getRouter("/message/fragment/tab_message").navigation(context) as Fragment
            }
        }

        fun getNoResponseFragment(context: Context?): Fragment {
            return if (context == null) {
                getRouter("/message/fragment/tab_no_response").navigation() as Fragment
            } else {
                getRouter("/message/fragment/tab_no_response").navigation(context) as Fragment
            }
        }

        /**
         * A null id leaves out the "videoShowId" key; an empty String is still sent.
         */
        fun startVideoShowActivity(context: Context?, videoShowId: String? = null) {
            val router = getRouter("/message/activity/video_show")
            if (videoShowId != null) {
                router.withString("videoShowId", videoShowId)
            }
            launcher(router, context)
        }

        fun getIntimacyFragment(context: Context?): Fragment {
            return if (context == null) {
                getRouter("/message/fragment/tab_intimate").navigation() as Fragment
            } else {
                getRouter("/message/fragment/tab_intimate").navigation(context) as Fragment
            }
        }

        fun getCallRecordFragment(context: Context?): Fragment {
            return if (context == null) {
                getRouter("/message/fragment/tab_call_record").navigation() as Fragment
            } else {
                getRouter("/message/fragment/tab_call_record").navigation(context) as Fragment
            }
        }

        /**
         * Looks up the object registered at /message/provider/im and casts it to IMProvider; a
         * route that gives nothing or another type makes the cast throw.
         */
        fun getIMProvider(context: Context?): IMProvider {
             return if (null == context) {
                 getRouter("/message/provider/im").navigation() as IMProvider
             } else {
                 getRouter("/message/provider/im").navigation(context) as IMProvider
             }
        }

        /**
         * Opens a one-to-one chat by marking chatType 1; the user id goes under the shared
         * "chatId" key, which group chats also use.
         */
        fun startC2CChatActivity(context: Context?, userId: String, nickname: String = "", avatar: String = "") {
            launcher(
                getRouter("/message/activity/c2c_chat")
                    .withInt("chatType", 1)
                    .withString("chatId", userId )
                    .withString("chatName", nickname)
                    .withString("faceUrl", avatar),
                context
            )
        }

        /**
         * Same keys as startC2CChatActivity but with chatType 2 and an extra "groupType"; the
         * userId parameter fills "chatId", here holding the group's id.
         */
        fun startGroupChatActivity(
            context: Context?,
            userId: String,
            nickname: String = "",
            avatar: String = "",
            groupType: String
        ) {
            launcher(
                getRouter("/message/activity/group_chat")
                    .withInt("chatType", 2)
                    .withString("chatId", userId )
                    .withString("chatName", nickname)
                    .withString("groupType", groupType)
                    .withString("faceUrl", avatar),
                context
            )
        }

        fun startGroupConversationActivity(context: Context?, groupName: String, title: String) {
            launcher(
                getRouter("/message/activity/group_conversation")
                    .withString("groupName", groupName)
                    .withString("title", title),
                context
            )
        }

        /**
         * "resource" and "position" are always sent; which list goes under "images" depends on the
         * resource.
         */
        fun startViewBigImageActivity(
            context: Context?,
            resource: ViewBigImageResource,
            position: Int,
            dynamicMediaList: ArrayList<DynamicMediaEntity>? = null,
            albums: ArrayList<String>? = null
        ) {
            val router = getRouter("/message/activity/view_big_image")
                .withInt("resource", resource.value)
                .withInt("position", position)

            // "images" holds Strings for Album and Parcelable media for Dynamic, so the receiver
            // must read it by the resource value. A list that does not match the resource is
            // ignored: Album with only dynamicMediaList set sends no images. Any other resource
            // sends none.
            when (resource) {
                ViewBigImageResource.Album -> {
                    if (null != albums) {
                        router.withStringArrayList("images", albums)
                    }
                }

                ViewBigImageResource.Dynamic -> {
                    if (null != dynamicMediaList) {
                        router.withParcelableArrayList("images", dynamicMediaList)
                    }
                }

                else -> {
                }
            }

            // Calls navigation(context) directly instead of launcher and passes a null context
            // through as is.
            router.navigation(context)
        }

        /**
         * Empty url returns at once without navigating.
         */
        fun startVideoPreviewActivity(context: Context?, videoUrl: String) {
            if (videoUrl.isEmpty()) return
            launcher(
                getRouter("/message/activity/video_preview")
                    .withString("videoUrl", videoUrl),
                context
            )
        }

        /**
         * Navigates directly, like startViewBigImageActivity, with no extras.
         */
        fun startC2CCallRoomActivity(context: Context?) {
            getRouter("/message/activity/c2c_call_room").navigation(context)
        }

        fun startBeautySettingActivity(context: Context?) {
            getRouter("/message/activity/fubeauty_setting").navigation(context)
        }

        /**
         * The call type is sent under the snake-case key "match_type", unlike the camel-case keys
         * used elsewhere.
         */
        fun startC2CCallMatchActivity(context: Context?, callType: Int) {
            getRouter("/message/activity/c2c_call_match")
                .withInt("match_type", callType)
                .navigation(context)
        }

        fun startQuickReplyTextActivity(context: Context?) {
            getRouter("/message/activity/quick_reply").navigation(context)
        }

        fun startMessageMatchActivity(context: Context?) {
            getRouter("/message/activity/message_match").navigation(context)
        }
    }

    /**
     * Routes for the app shell: splash, web, login and the main screen with its tab fragments.
     */
    object Main {

        /**
         * NEW_TASK together with CLEAR_TASK ends the current task, so the splash becomes the only
         * activity and back does not return to earlier screens. The context defaults to null, so
         * the call can be made with no context at hand.
         */
        fun startSplash(context: Context? = null) {
            launcher(
                getRouter("/main/activity/splash")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK), context
            )
        }

        /**
         * "url" is required; a null title is still written under "title".
         */
        fun startWebActivity(context: Context? = null, url: String, title: String? = "") {
            launcher(
                getRouter("/main/activity/web")
                    .withString("url", url)
                    .withString("title", title),
                context
            )
        }

        /**
         * Same keys as startWebActivity, sent to the x5web route.
         */
        fun startX5WebActivity(context: Context? = null, url: String, title: String? = "") {
            launcher(
                getRouter("/main/activity/x5web")
                    .withString("url", url)
                    .withString("title", title),
                context
            )
        }

        fun startLoginActivity(context: Context?) {
            launcher(
                getRouter("/main/activity/login"),
                context
            )
        }

        fun startMobileLoginActivity(context: Context?) {
            launcher(
                getRouter("/main/activity/mobile_login"),
                context
            )
        }

        fun startPasswordSetActivity(context: Context?) {
            launcher(
                getRouter("/main/activity/password_set"),
                context
            )
        }

        /**
         * "needUploadRealAvatar" defaults to false and is always sent with "userId".
         */
        fun startCompleteInfoActivity(context: Context?, userId: String, needUploadRealAvatar: Boolean = false) {
            launcher(
                getRouter("/main/activity/complete_info")
                    .withString("userId", userId)
                    .withBoolean("needUploadRealAvatar", needUploadRealAvatar),
                context
            )
        }

        /**
         * All three extras are optional Strings, so indexes travel as text such as "2".
         */
        fun startMainActivity(
            context: Context?,
            ext: String? = null,
            index: String? = null,
            childIndex: String? = null
        ) {
            val router = getRouter("/main/activity/main")
            // Each key is added only when its value is non-null, so the target can tell a missing
            // key from a given one; an empty String is still sent.
            if (null != ext) {
                router.withString("ext", ext)
            }

            if (null != index) {
                router.withString("index", index)
            }

            if (null != childIndex) {
                router.withString("childIndex", childIndex)
            }

            launcher(router, context)
        }

        fun getMainHomeFragment(context: Context?): Fragment {
            return if (context == null) {
                getRouter("/main/fragment/main_tab_home").navigation() as Fragment
            } else {
                getRouter("/main/fragment/main_tab_home").navigation(context) as Fragment
            }
        }

        fun getMainDynamicFragment(context: Context?): Fragment {
            return if (context == null) {
                getRouter("/main/fragment/main_tab_dynamic").navigation() as Fragment
            } else {
                getRouter("/main/fragment/main_tab_dynamic").navigation(context) as Fragment
            }
        }

        fun getMainPneumaticFragment(context: Context?): Fragment {
            return if (context == null) {
                getRouter("/main/fragment/main_tab_pneumatic").navigation() as Fragment
            } else {
                getRouter("/main/fragment/main_tab_pneumatic").navigation(context) as Fragment
            }
        }

        /**
         * Though listed with the main tabs, this fragment is taken from the /message group.
         */
        fun getMainMessageFragment(context: Context?): Fragment {
            return if (context == null) {
                getRouter("/message/fragment/main_tab_message").navigation() as Fragment
            } else {
                getRouter("/message/fragment/main_tab_message").navigation(context) as Fragment
            }
        }

        /**
         * This tab fragment is taken from the /user group; the cast needs a Fragment there.
         */
        fun getMainMineFragment(context: Context?): Fragment {
            return if (context == null) {
                getRouter("/user/fragment/main_tab_mine").navigation() as Fragment
            } else {
                getRouter("/user/fragment/main_tab_mine").navigation(context) as Fragment
            }
        }
    }

    /**
     * Routes for the dynamic feed: list fragment, publishing, location picking and detail screens.
     */
    object Dynamic {
        fun getDynamicListFragment(context: Context?, type: Int): Fragment {
            return if (context == null) {
                getRouter("/dynamic/fragment/dynamic_list")
                    .withInt("type", type)
                    .navigation() as Fragment
            } else {
                getRouter("/dynamic/fragment/dynamic_list")
                    .withInt("type", type)
                    .navigation(context) as Fragment
            }

        }

        fun startDynamicPublishActivity(context: Context?) {
            launcher(
                getRouter("/dynamic/activity/dynamic_publish"),
                context
            )
        }

        fun startChooseLocationActivity(context: Context?) {
            launcher(
                getRouter("/dynamic/activity/choose_location"),
                context
            )
        }

        /**
         * Unlike the other user id extras here, userId is sent as a Long, so the target must read
         * a Long.
         */
        fun startUserDynamicActivity(context: Context?, userId: Long) {
            launcher(
                getRouter("/dynamic/activity/user_dynamic")
                    .withLong("userId", userId),
                context
            )
        }

        /**
         * Both ids are sent as Strings; the optional "dynamic" object is always written, null
         * included.
         */
        fun startDynamicDetailActivity(
            context: Context?,
            dynamicId: Long,
            userId: Long,
            dynamic: Serializable? = null
        ) {
            launcher(
                getRouter("/dynamic/activity/dynamic_detail")
                    .withString("dynamicId", dynamicId.toString())
                    .withString("userId", userId.toString())
                    .withSerializable("dynamic", dynamic),
                context
            )
        }
    }

    /**
     * Routes for settings screens under /setting.
     */
    object Setting {

        fun startSettingActivity(context: Context?) {
            launcher(
                getRouter("/setting/activity/setting"),
                context
            )
        }

        /**
         * All three keys are always sent; the defaults are 0 for targetUserId and -1 for the other
         * two.
         */
        fun startReportActivity(
            context: Context?,
            targetUserId: Long = 0L,
            contentId: Long = -1L,
            businessType: Int = -1
        ) {
            launcher(
                getRouter("/setting/activity/report")
                    .withLong("targetUserId", targetUserId)
                    .withLong("contentId", contentId)
                    .withInt("businessType", businessType),
                context
            )
        }

        fun startAccountSafeActivity(context: Context?) {
            launcher(
                getRouter("/setting/activity/account_safe"),
                context
            )
        }

        fun startChargeSettingActivity(context: Context?) {
            launcher(
                getRouter("/setting/activity/charge_setting"),
                context
            )
        }

        fun startBlacklistActivity(context: Context?) {
            launcher(
                getRouter("/setting/activity/blacklist"),
                context
            )
        }

        fun startNotDisturbActivity(context: Context?) {
            launcher(
                getRouter("/setting/activity/not_disturb"),
                context
            )
        }

        fun startAppPermissionActivity(context: Context?) {
            launcher(
                getRouter("/setting/activity/app_permission"),
                context
            )
        }

        fun startAboutAppActivity(context: Context?) {
            launcher(
                getRouter("/setting/activity/about_app"),
                context
            )
        }

        fun startQuickAccostActivity(context: Context?) {
            launcher(
                getRouter("/setting/activity/quick_accost"),
                context
            )
        }

        /**
         * "type" and "max_count" are both sent as Ints, and the result must be a Fragment.
         */
        fun getQuickAccostFragment(context: Context?, type: Int, maxCount: Int): Fragment {
            return if (context == null) {
                getRouter("/setting/fragment/quick_accost_list")
                    .withInt("type", type)
                    .withInt("max_count", maxCount)
                    .navigation() as Fragment
            } else {
                getRouter("/setting/fragment/quick_accost_list")
                    .withInt("type", type)
                    .withInt("max_count", maxCount)
                    .navigation(context) as Fragment
            }
        }

        fun startFunctionSettingActivity(context: Context?) {
            launcher(
                getRouter("/setting/activity/function_setting"),
                context
            )
        }

        fun startTeenageModeActivity(context: Context?) {
            launcher(
                getRouter("/setting/activity/teenage_mode"),
                context
            )
        }
    }

    /**
     * Routes for the blind group module under /blind; its ids are passed as Ints.
     */
    object Blind {
        fun startBlindGroupActivity(context: Context?) {
            launcher(
                getRouter("/blind/activity/group"),
                context
            )
        }

        fun startBlindApplyActivity(context: Context?) {
            launcher(
                getRouter("/blind/activity/apply"),
                context
            )
        }

        fun startMyApplyActivity(context: Context?) {
            launcher(
                getRouter("/blind/activity/my_apply"),
                context
            )
        }

        /**
         * "id" and "price" are sent as separate Int extras.
         */
        fun startBlindJoinActivity(context: Context?, id: Int, price: Int) {
            launcher(
                getRouter("/blind/activity/join")
                    .withInt("id", id)
                    .withInt("price", price),
                context
            )
        }

        fun startGroupDetailActivity(context: Context?, id: Int) {
            launcher(
                getRouter("/blind/activity/detail")
                    .withInt("id", id),
                context
            )
        }

        fun startSuccessActivity(context: Context?) {
            launcher(
                getRouter("/blind/activity/success"),
                context
            )
        }

        fun startJoinCheckActivity(context: Context?, id: Int) {
            launcher(
                getRouter("/blind/activity/join_check")
                    .withInt("id", id),
                context
            )
        }

        /**
         * The join check is passed as a Parcelable under "joinCheck".
         */
        fun startJoinCheckDetailActivity(context: Context?, joinCheck: Parcelable) {
            launcher(
                getRouter("/blind/activity/join_check_detail")
                    .withParcelable("joinCheck", joinCheck),
                context
            )
        }

        /**
         * The five values go under their own keys; "time" is sent as a String, not a timestamp.
         */
        fun startActivePublishActivity(context: Context?, id: Int, groupId: Int, title: String, content: String, time: String) {
            launcher(
                getRouter("/blind/activity/active_publish")
                    .withInt("id", id)
                    .withInt("groupId", groupId)
                    .withString("title", title)
                    .withString("content", content)
                    .withString("time", time),
                context
            )
        }

        fun startActiveManageActivity(context: Context?, id: Int) {
            launcher(
                getRouter("/blind/activity/active_manage")
                    .withInt("id", id),
                context
            )
        }

        fun startGroupManageActivity(context: Context?) {
            launcher(
                getRouter("/blind/activity/group_manage"),
                context
            )
        }

        fun startGroupMessageActivity(context: Context?) {
            launcher(
                getRouter("/blind/activity/group_message"),
                context
            )
        }

        fun startGroupMessageShowActivity(context: Context?, id: Int) {
            launcher(
                getRouter("/blind/activity/group_message_show")
                    .withInt("id", id),
                context
            )
        }
    }

    /**
     * ARouter must be initialised before this runs, since getInstance needs it. build only creates
     * a Postcard for the path and starts nothing; the first path segment chooses the route group.
     */
    private fun getRouter(routPath: String): Postcard {
        return ARouter
            .getInstance()
            .build(routPath)
    }

    /**
     * Common launch step: with no context the Postcard uses navigation(), otherwise
     * navigation(context). Its return value is dropped, so this suits routes that start an
     * activity rather than ones that return an object.
     */
    private fun launcher(postcard: Postcard, context: Context?) {
        if (context == null) {
            postcard.navigation()
        } else {
            postcard.navigation(context)
        }
    }
}
