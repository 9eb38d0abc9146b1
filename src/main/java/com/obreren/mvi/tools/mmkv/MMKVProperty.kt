/*
 * Property delegates that store values in the owner's MMKV under the property's own name. Each
 * factory pairs a decode lambda, which yields the default for an absent key, with an encode
 * lambda. Renaming a delegated property changes its key, so it reads the default again.
 */
package com.obreren.mvi.tools.mmkv

import android.os.Parcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun MMKVOwner.mmkvBool(default: Boolean = false) =
    MMKVProperty({ kv.decodeBool(it, default) }, { key, value -> kv.encode(key, value) })

/**
 * Any Number default is narrowed with toLong(), so 3.9 becomes 3.
 */
fun MMKVOwner.mmkvLong(default: Number = 0L) =
    MMKVProperty({ kv.decodeLong(it, default.toLong()) }, { key, value -> kv.encode(key, value) })

fun MMKVOwner.mmkvFloat(default: Float = 0f) =
    MMKVProperty({ kv.decodeFloat(it, default) }, { key, value -> kv.encode(key, value) })

fun MMKVOwner.mmkvString(default: String = "") =
    MMKVProperty({ kv.decodeString(it, default) ?: default }, { key, value -> kv.encode(key, value) })

/**
 * The reified T supplies the class MMKV needs to rebuild the Parcelable.
 */
inline fun <reified T : Parcelable> MMKVOwner.mmkvParcelable(default: T) =
    MMKVProperty({ kv.decodeParcelable(it, T::class.java, default) ?: default }, { key, value -> kv.encode(key, value) })

/**
 * 以属性名为 key 的 MMKV 读写委托
 */
class MMKVProperty<V>(
    private val decode: (String) -> V,
    private val encode: (String, V) -> Unit
) : ReadWriteProperty<MMKVOwner, V> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V = decode(property.name)

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) = encode(property.name, value)
}
