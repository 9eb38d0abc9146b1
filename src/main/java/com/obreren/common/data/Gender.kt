/*
 * Two singleton genders whose integer type codes start at 1, not 0.
 */
package com.obreren.common.data

/**
 * 性别
 */
sealed class Gender {

    abstract val type: Int

    object Man: Gender() {

        override val type: Int
            get() = 1
    }

    object Woman: Gender() {
        override val type: Int
            get() = 2
    }
}
