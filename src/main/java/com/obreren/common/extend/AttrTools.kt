/*
 * Helpers that turn attribute, color, string and drawable resource ids into values, using the
 * BaseApplication instance when no context is given. Attribute ids are resolved against a theme to
 * the resource they reference, which attrAsColor then loads as a color; the JvmName variants give
 * Java callers a plain-parameter form of the receiver extensions.
 */
package com.obreren.common.extend

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.obreren.mvi.application.BaseApplication

/**
 * Attribute 0 returns 0 without touching a theme; otherwise resolveAttribute fills outValue with
 * references resolved, and resourceId stays 0 when the attribute is missing or holds a literal
 * value.
 */
private fun getAttrResId(context: Context?, @AttrRes attrId: Int?): Int {
    return if (attrId == 0) 0 else {
        val outValue = TypedValue()
        if (context == null) {
            BaseApplication.getInstance().applicationContext.theme.resolveAttribute(attrId!!, outValue, true)
        } else {
            context.theme.resolveAttribute(attrId!!, outValue, true)
        }
        outValue.resourceId
    }
}

private fun attrAsColor(context: Context?, @AttrRes attrId: Int): Int {
    val attrResId = attrId.attrAsResId(context)
    // A zero id means there is nothing to load, so 0 is returned instead of calling getColor.
    return if (attrResId == 0) 0
    else ContextCompat.getColor(context ?: BaseApplication.getInstance().applicationContext, attrResId)
}

fun @receiver:AttrRes Int.attrAsResId(context: Context?): Int = getAttrResId(context,this)

@JvmName("attrAsResIdOf")
fun attrAsResId(@AttrRes attrId: Int, context: Context?): Int = getAttrResId(context, attrId)

fun @receiver:AttrRes Int.attrAsColor(context: Context?): Int = attrAsColor(context, this)

fun @receiver:ColorRes Int.asColor(context: Context = BaseApplication.getInstance()): Int = ContextCompat.getColor(context, this)

@JvmName("asColorOf")
fun asColor(@ColorRes resId: Int, context: Context? = null): Int = resId.asColor(context ?: BaseApplication.getInstance())

fun @receiver:StringRes Int.asString(context: Context = BaseApplication.getInstance()): String =
    context.applicationContext.getString(this)

@JvmName("asStringOf")
fun asString(@StringRes resId: Int, context: Context? = null): String = resId.asString(context ?: BaseApplication.getInstance())

fun @receiver:DrawableRes Int.asDrawable(context: Context = BaseApplication.getInstance()): Drawable? =
    ContextCompat.getDrawable(context, this)
