// Stand-in for GeeTest OneLogin (not served by Maven Central): only what the app calls.
package com.geetest.onelogin.config

import android.graphics.Typeface

/** The look of the one-key auth page: every builder call is kept, by setting name, in [settings]. */
class OneLoginThemeConfig private constructor(val settings: Map<String, List<Any?>>) {

    /**
     * Unlike the SDK's builder, whose values shape the auth page it draws, this one only records
     * each call's arguments in order under a setting name. Nothing checks or applies them, and a
     * second call with the same name replaces the first.
     */
    class Builder {
        private val settings = LinkedHashMap<String, List<Any?>>()

        private fun put(name: String, vararg values: Any?): Builder {
            settings[name] = values.toList()
            return this
        }

        fun setAuthBGImgPath(imgPath: String) = put("authBGImgPath", imgPath)

        fun setStatusBar(color: Int, style: UserInterfaceStyle, isLight: Boolean) =
            put("statusBar", color, style, isLight)

        fun setAuthNavReturnImgView(imgPath: String, width: Int, height: Int, hidden: Boolean, offsetX: Int) =
            put("authNavReturnImgView", imgPath, width, height, hidden, offsetX)

        fun setAuthNavTextView(
            text: String, textColor: Int, textSize: Int, hidden: Boolean,
            webText: String, webTextColor: Int, webTextSize: Int
        ) = put("authNavTextView", text, textColor, textSize, hidden, webText, webTextColor, webTextSize)

        fun setAuthNavTextViewTypeface(typeface: Typeface, webTypeface: Typeface) =
            put("authNavTextViewTypeface", typeface, webTypeface)

        fun setWebNavReturnImgView(imgPath: String, width: Int, height: Int, offsetX: Int, hidden: Boolean, offsetY: Int) =
            put("webNavReturnImgView", imgPath, width, height, offsetX, hidden, offsetY)

        fun setLogoImgView(
            imgPath: String, width: Int, height: Int, hidden: Boolean,
            offsetY: Int, offsetBottomY: Int, offsetX: Int
        ) = put("logoImgView", imgPath, width, height, hidden, offsetY, offsetBottomY, offsetX)

        fun setNumberView(color: Int, size: Int, offsetY: Int, offsetBottomY: Int, offsetX: Int) =
            put("numberView", color, size, offsetY, offsetBottomY, offsetX)

        fun setNumberViewTypeface(typeface: Typeface) = put("numberViewTypeface", typeface)

        fun setSloganView(color: Int, size: Int, offsetY: Int, offsetBottomY: Int, offsetX: Int) =
            put("sloganView", color, size, offsetY, offsetBottomY, offsetX)

        fun setLogBtnLayout(
            uncheckedImgPath: String, checkedImgPath: String, width: Int, height: Int,
            offsetY: Int, offsetBottomY: Int, offsetX: Int
        ) = put("logBtnLayout", uncheckedImgPath, checkedImgPath, width, height, offsetY, offsetBottomY, offsetX)

        fun setLogBtnTextView(text: String, color: Int, size: Int) = put("logBtnTextView", text, color, size)

        fun setLogBtnTextViewTypeface(typeface: Typeface) = put("logBtnTextViewTypeface", typeface)

        fun setSwitchView(
            text: String, color: Int, size: Int, hidden: Boolean,
            offsetY: Int, offsetBottomY: Int, offsetX: Int
        ) = put("switchView", text, color, size, hidden, offsetY, offsetBottomY, offsetX)

        fun setPrivacyCheckBox(uncheckedImgPath: String, checkedImgPath: String, isChecked: Boolean, width: Int, height: Int) =
            put("privacyCheckBox", uncheckedImgPath, checkedImgPath, isChecked, width, height)

        /** The clause's texts, names and links, in reading order. */
        fun setPrivacyClauseTextStrings(vararg texts: String) = put("privacyClauseTextStrings", *texts)

        fun setProtocolShakeStyle(style: ProtocolShakeStyle) = put("protocolShakeStyle", style)

        fun setPrivacyClauseView(baseColor: Int, clauseColor: Int, size: Int) =
            put("privacyClauseView", baseColor, clauseColor, size)

        fun setPrivacyAddFrenchQuotes(addQuotes: Boolean) = put("privacyAddFrenchQuotes", addQuotes)

        fun setAuthDialogTheme(
            bgImgPath: String, width: Int, height: Int, offsetX: Int, offsetY: Int,
            isBottom: Boolean, isWebViewDialog: Boolean, isShowClose: Boolean
        ) = put("authDialogTheme", bgImgPath, width, height, offsetX, offsetY, isBottom, isWebViewDialog, isShowClose)

        fun setAuthDialogTitle(text: String, color: Int, size: Int, typeface: Typeface) =
            put("authDialogTitle", text, color, size, typeface)

        fun setAuthDialogContent(size: Int, typeface: Typeface) = put("authDialogContent", size, typeface)

        fun setAuthDialogAgreeBtn(bgImgPath: String, text: String, color: Int, size: Int, typeface: Typeface) =
            put("authDialogAgreeBtn", bgImgPath, text, color, size, typeface)

        fun setAuthDialogDisagreeBtn(bgImgPath: String, text: String, color: Int, size: Int, typeface: Typeface) =
            put("authDialogDisagreeBtn", bgImgPath, text, color, size, typeface)

        fun build(): OneLoginThemeConfig = OneLoginThemeConfig(LinkedHashMap(settings))
    }
}
