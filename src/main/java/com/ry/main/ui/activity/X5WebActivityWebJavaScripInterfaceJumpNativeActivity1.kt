/*
 * Turns a JSON object string of route parameters into a string map and then opens the native
 * screen at the given route path.
 */
package com.ry.main.ui.activity

import org.json.JSONException
import org.json.JSONObject

internal class X5WebActivityWebJavaScripInterfaceJumpNativeActivity1(private val params: String, private val activity: X5WebActivity, private val routPath: String) : () -> Unit {
    override fun invoke() {
        val paramMap = hashMapOf<String, String>()
        // With empty params the map stays empty.
        if (params.isNotEmpty()) {
            try {
                val paramJsonObj = JSONObject(params)
                for (key in paramJsonObj.keys()) {
                    val value = paramJsonObj.getString(key)
                    paramMap[key] = value
                }
            } catch (e: JSONException) {
            }
        }
        activity.jumpNativeActivity(routPath, paramMap)
    }
}
