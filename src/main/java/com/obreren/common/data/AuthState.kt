/*
 * Four singleton authentication states, each exposing a distinct fixed integer code from 0 to 3.
 */
package com.obreren.common.data

sealed class AuthState {

    /**
     * Subclasses return constants through getters, so no value is stored per object.
     */
    abstract val state: Int

    object None: AuthState() {
        override val state: Int
            get() = 0
    }

    object Review: AuthState() {
        override val state: Int
            get() = 1
    }

    object Success: AuthState() {
        override val state: Int
            get() = 2
    }

    object Failed: AuthState() {
        override val state: Int
            get() = 3
    }
}
