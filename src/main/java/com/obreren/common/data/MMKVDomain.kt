/*
 * Keeps domain-switch settings in a multi-process MMKV store with ID "domain"; each property is
 * delegated to read and write that store.
 */
package com.obreren.common.data

import com.obreren.mvi.tools.mmkv.MMKVOwner
import com.obreren.mvi.tools.mmkv.mmkvLong
import com.obreren.mvi.tools.mmkv.mmkvString
import com.tencent.mmkv.MMKV

object MMKVDomain : MMKVOwner {

    override val kv = MMKV.mmkvWithID("domain", MMKV.MULTI_PROCESS_MODE, "CRYPT_KEY_PLACEHOLDER")

    var domainSwitchWay by mmkvLong(0L)

    // 备用域名组
    var standbyHostGroup by mmkvString("")

    // 正在运行的域名组
    var onUseHostGroup by mmkvString("")

}
