/*
 * Sealed set of updates for the mine screen. Three singleton objects carry no data, while the
 * other three data classes carry a sign-in response, a banner list or a boolean flag.
 */
package com.ry.user.ui.intent

import com.obreren.common.base.BusinessIntent
import com.obreren.common.data.entity.BannerEntity
import com.ry.user.data.SignInRewardInfoRsp

sealed class MainMineIntent: BusinessIntent{
    object ShowUserBasic: MainMineIntent()
    object ShowBlindStatus: MainMineIntent()
    object ShowSignInfo: MainMineIntent()
    data class ShowSignInListInfo(val data: SignInRewardInfoRsp): MainMineIntent()
    data class ShowBanner(val banner: List<BannerEntity>): MainMineIntent()
    data class ShowPerfectRewardRemind(val isShow: Boolean): MainMineIntent()
}
