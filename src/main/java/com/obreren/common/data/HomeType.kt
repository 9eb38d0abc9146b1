/*
 * Two singleton home-page categories, Recommend and Near, carrying integer codes 0 and 1.
 */
package com.obreren.common.data

sealed class HomeType {

    abstract val no: Int

    object Recommend: HomeType() {
        override val no: Int
            get() = 0
    }

    object Near: HomeType() {
        override val no: Int
            get() = 1
    }
}
