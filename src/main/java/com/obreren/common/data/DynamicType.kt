/*
 * Two singleton feed categories, Recommend and Follow, mapped to integer codes 0 and 1.
 */
package com.obreren.common.data

/**
 * 动态类型
 */
sealed class DynamicType {

    abstract val no: Int

    object Recommend: DynamicType() {
        override val no: Int
            get() = 0
    }

    object Follow: DynamicType() {
        override val no: Int
            get() = 1
    }
}
