/*
 * Holds a user's ID, nickname and avatar, where identity is the userId alone, so users differing
 * only in nickname compare equal.
 */
package com.ry.live.base

class LiveUser(val userId: String, val nickname: String, val avatar: String = "") {

    /**
     * 只按 userId 判断是否相等
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return userId == (other as LiveUser).userId
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }
}
