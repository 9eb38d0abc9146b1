/*
 * Serializable holder for an icon, title, rule description and rule link, each defaulting to an
 * empty string.
 */
package com.ry.message.api

import kotlinx.serialization.Serializable

@Serializable
class LoveLockConfig(
        val icon: String = "",
        val title: String = "",
        val ruleDesc: String = "",
        val ruleLink: String = ""
) {
}
