// Stand-in for the Umeng share SDK (not served by Maven Central): only what the app calls.
package com.umeng.socialize.bean

/** A share target and the package of the app that receives the share. */
enum class SHARE_MEDIA(val packageName: String) {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm")
}
