/*
 * Shows a centered popup that summarizes the user's intimacy level: the current level and its
 * name, progress toward the next level, a paged banner of per-level privileges and an optional
 * love-lock section. The popup cannot be dismissed by touching outside it; only the close button
 * dismisses it. Views are found lazily, so they resolve against the layout that init sets. Callers
 * build the popup and then call update, which fills in the texts and hands the config list to
 * IntimacyConfigAdapter. The adapter binds one IntimacyConfigHolder per page, and the arrow
 * buttons step the banner one page at a time.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.arouter.RouterTools
import com.obreren.common.arouter.WebRouter
import com.obreren.common.extend.asString
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.TextTool
import com.obreren.common.tools.load
import com.obreren.common.tools.loadFitCenter
import com.obreren.mvi.tools.RxClickTools
import com.ry.message.R
import com.ry.message.api.IntimacyConfig
import com.ry.message.api.IntimacyInfoRsp
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import razerdp.basepopup.BasePopupWindow
import java.text.MessageFormat

class IntimacyInfoPopup(context: Context) : BasePopupWindow(context) {
  /**
   * Each lookup runs on first access, which happens only after setContentView in init has attached
   * dialog_intimacy_info.
   */
  private val tvCurrentLevel by lazy { findViewById<AppCompatTextView>(R.id.tvCurrentLevel) }
  private val tvCurrentLevelName by lazy { findViewById<AppCompatTextView>(R.id.tvCurrentLevelName) }
  private val tvCurrentLevelProgress by lazy { findViewById<AppCompatTextView>(R.id.tvCurrentLevelProgress) }
  private val tvRule by lazy { findViewById<AppCompatTextView>(R.id.tvRule) }
  private val banner by lazy { findViewById<Banner<IntimacyConfig, IntimacyConfigAdapter>>(R.id.banner) }
  private val btnPrevious by lazy { findViewById<AppCompatImageView>(R.id.btnPrevious) }
  private val btnNext by lazy { findViewById<AppCompatImageView>(R.id.btnNext) }
  private val btnClose by lazy { findViewById<AppCompatImageView>(R.id.btnClose) }
  private val layoutLoveLocks by lazy { findViewById<ConstraintLayout>(R.id.layoutLoveLocks) }
  private val ivLoveLocks by lazy { findViewById<AppCompatImageView>(R.id.ivLoveLocks) }
  private val tvLoveLocks by lazy { findViewById<AppCompatTextView>(R.id.tvLoveLocks) }
  private val tvLoveLocksRule by lazy { findViewById<AppCompatTextView>(R.id.tvLoveLocksRule) }

  init {
    setContentView(R.layout.dialog_intimacy_info)
    setOutSideDismiss(false)
    setPopupGravity(Gravity.CENTER)
    with(RxClickTools) {
      // The shake-proof listener ignores taps that come within 500 ms of the previous one, so fast
      // tapping does not skip several pages.
      btnPrevious.setOnShakeProofClickListener(500L) {
        banner.setCurrentItem(banner.currentItem - 1, true)
      }
      btnNext.setOnShakeProofClickListener(500L) {
        banner.setCurrentItem(banner.currentItem + 1, true)
      }
    }
    tvRule.setOnClickListener { RouterTools.Main.startX5WebActivity(context, WebRouter.INTIMATE) }
    btnClose.setOnClickListener { dismiss() }
  }

  fun update(data: IntimacyInfoRsp) {
    // The start position is set before setAdapter, so the adapter starts from the page indexed by
    // the current level.
    banner.setStartPosition(data.intimacyLevel)
    banner.setAdapter(IntimacyConfigAdapter(data.intimacyConfigVOs))
    tvCurrentLevel.text = data.intimacyLevel.toString()
    tvCurrentLevelName.text = data.intimacyLevelName
    // A Boolean flag chooses between the maximum-level message and the highlighted progress
    // message.
    tvCurrentLevelProgress.text = if (data.maxIntimacyLevel) {
      MessageFormat.format(asString(R.string.intimacy_upgrade_max_level, context), data.intimacyLevel)
    } else {
      val progressText = asString(R.string.intimacy_upgrade_progress, context)
      // Placeholders: {0} is the amount still needed, {1} is the next level, {2} is the current
      // value (shown as "0" when empty) and {3} is the next level's threshold.
      val format = MessageFormat.format(
        progressText,
        data.upgradeIntimacyVal, data.intimacyLevel + 1,
        data.intimacyVal.ifEmpty { "0" }, data.nextIntimacyLevelVal
      )
      val spannableStringBuilder = SpannableStringBuilder(format)
      // Template offsets are reused as offsets in the formatted text, so {0} must come before {1}
      // in the template. For example, "Need {0} to Lv{1}" with "120" gives first=5 and firstEnd=8.
      val first = progressText.indexOf("{0}")
      val firstEnd = first + data.upgradeIntimacyVal.length
      // The size is given in dp, because the second argument marks it as device-independent.
      spannableStringBuilder.setSpan(AbsoluteSizeSpan(24, true), first, firstEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
      spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#D061CC")), first, firstEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
      // "{1}" is shifted by the length difference between "{0}" and its replacement
      val second = progressText.indexOf("{1}") + data.upgradeIntimacyVal.length - 3
      // The span covers the digits of the next level. For example, level 9 gives "10", which is 2
      // characters, so in the example above it spans 14 to 16.
      val secondEnd = second + "${data.intimacyLevel + 1}".length
      spannableStringBuilder.setSpan(AbsoluteSizeSpan(20, true), second, secondEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
      spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#D061CC")), second, secondEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
      spannableStringBuilder
    }
    // With no love-lock config, these views keep whatever the layout or an earlier update left in
    // them.
    data.loveLockConfig?.let { loveLock ->
      ivLoveLocks.load(context, loveLock.icon)
      tvLoveLocks.text = loveLock.title
      // An empty link removes the rule text entirely, so no click target leads nowhere.
      if (loveLock.ruleLink.isEmpty()) {
        tvLoveLocksRule.remove()
      } else {
        tvLoveLocksRule.show()
        tvLoveLocksRule.text = loveLock.ruleDesc
        with(RxClickTools) {
          // A new listener is set on every update, so the click opens the most recent link and
          // description.
          tvLoveLocksRule.setOnShakeProofClickListener {
            RouterTools.Main.startX5WebActivity(context, loveLock.ruleLink, loveLock.ruleDesc)
          }
        }
      }
    }
  }

  /**
   * Builds the banner pages from the list passed to the popup, with one page per IntimacyConfig.
   */
  class IntimacyConfigAdapter(mData: List<IntimacyConfig>) : BannerAdapter<IntimacyConfig, IntimacyConfigHolder>(mData) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): IntimacyConfigHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.dialog_intimacy_info_item, parent, false)
      return IntimacyConfigHolder(view)
    }

    override fun onBindView(holder: IntimacyConfigHolder, data: IntimacyConfig, position: Int, size: Int) {
      // The level number is color-wrapped by TextTool, inserted into the format string, and the
      // result is parsed as HTML so the color takes effect.
      holder.tvLevelName.text = Html.fromHtml(
        MessageFormat.format(
          asString(R.string.intimacy_level_privilege_format, holder.itemView.context),
          TextTool.wrapperColor("#D061CC", data.level.toString())
        )
      )
      // Both branches set both views, because holders are reused across pages and would otherwise
      // keep the previous page's visibility.
      if (data.privilegeIcon.isNotEmpty()) {
        holder.tvEmptyPrivilege.remove()
        holder.ivPrivilegeIcon.show()
        holder.ivPrivilegeIcon.loadFitCenter(holder.itemView.context, data.privilegeIcon)
      } else {
        holder.tvEmptyPrivilege.show()
        holder.ivPrivilegeIcon.remove()
      }
    }
  }

  /**
   * Looks up each row view once when the holder is created, so binding does no further lookups.
   */
  class IntimacyConfigHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvLevelName: AppCompatTextView = itemView.findViewById(R.id.tvLevelName)
    var tvEmptyPrivilege: AppCompatTextView = itemView.findViewById(R.id.tvEmptyPrivilege)
    var ivPrivilegeIcon: AppCompatImageView = itemView.findViewById(R.id.ivPrivilegeIcon)
  }
}
