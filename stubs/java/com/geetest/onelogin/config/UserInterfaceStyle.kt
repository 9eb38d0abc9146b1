// Stand-in for GeeTest OneLogin (not served by Maven Central): only what the app calls.
package com.geetest.onelogin.config

/** Light/dark style of the auth page's status bar. */
enum class UserInterfaceStyle {
    UNSPECIFIED
}
