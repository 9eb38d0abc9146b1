/*
 * Marks an update as an addition or a deletion by integer code.
 */
package com.ry.live.base

sealed class UpdateType private constructor(val value: Int) {
    companion object {

        /**
         * Code 0 gives ADD, 1 gives DELETE, and any other code returns null.
         */
        fun getUpdateType(value: Int): UpdateType? {
            return if (value == ADD.value) {
                ADD
            } else if (value == DELETE.value) {
                DELETE
            } else null
        }
    }

    object ADD : UpdateType(0)
    object DELETE : UpdateType(1)
}
