// Stand-in for GeeTest OneLogin (not served by Maven Central): only what the app calls.
package com.geetest.onelogin.config

/** How the privacy clause shakes when login is tapped without ticking it. */
enum class ProtocolShakeStyle {
    SHAKE_VERTICAL
}
