package com.obreren.mvi.tools.mmkv

import com.tencent.mmkv.MMKV

/**
 * 持有 MMKV 实例的对象，属性通过 mmkvXxx 委托读写
 */
interface MMKVOwner {
    /**
     * Shared default store. Override kv to use another MMKV instance. MMKV must be initialized
     * before first use.
     */
    val kv: MMKV get() = defaultKv

    companion object {
        private val defaultKv: MMKV by lazy { MMKV.defaultMMKV() }
    }
}
