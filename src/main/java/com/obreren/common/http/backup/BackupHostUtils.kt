/*
 * Holds a base host group, a pool of standby groups and the group in use, each group bundling
 * service, H5 and image hosts. The standby pool and the group in use are stored as JSON in
 * MMKVDomain and restored lazily on first access. onUseHostGroup applies
 * MMKVDomain.domainSwitchWay on every read. The switch methods change the current group and
 * persist it, and this is how ErrorCountUtils moves requests between hosts.
 */
package com.obreren.common.http.backup

import android.text.TextUtils
import com.obreren.common.data.MMKVDomain
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.util.Objects

/**
 * 主备域名设置类
 */
class BackupHostUtils private constructor() {

    companion object {
        val instance: BackupHostUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BackupHostUtils()
        }
    }

    /**
     * 域名组，包括接口域名、H5域名和图片域名，以接口域名区分
     */
    class HostGroup(var serviceHost: String, var H5Host: String, var imageHost: String) : Serializable {
        /**
         * Equality and hash use only serviceHost, so two groups with the same service host but
         * different H5 or image hosts count as equal. indexOf and the base-group checks depend on
         * this.
         */
        override fun hashCode(): Int = Objects.hash(serviceHost)

        override fun equals(other: Any?): Boolean = if (other != null && other is HostGroup) {
            TextUtils.equals(this.serviceHost, other.serviceHost)
        } else {
            false
        }
    }

    /**
     * 基础域名组
     */
    private var BASE_HOST_GROUP: HostGroup = HostGroup("https://api.host.example",
                                                        "https://h5.host.example",
                                                        "https://cdn.host.example")

    /**
     * 备用域名组（域名池）
     */
    private val mStandbyHostGroupList: MutableList<HostGroup> by lazy {
        val arrayList = getCacheStandbyHostGroupList()
        if (arrayList.isNotEmpty()) ArrayList(arrayList) else ArrayList()
    }

    /**
     * 当前正在使用的域名组
     */
    private var currentHostGroup: HostGroup? = null

    /**
     * 总共的域名数量
     */
    val totalDomainSize: Int
        get() = mStandbyHostGroupList.size + 1

    /**
     * 初始化基础域名组和备用域名组
     */
    fun initHostGroup(baseHostGroup: HostGroup, vararg standbyHostGroup: HostGroup) {
        BASE_HOST_GROUP = baseHostGroup
        mStandbyHostGroupList.clear()
        standbyHostGroup.forEach { mStandbyHostGroupList.add(it) }
    }

    /**
     * 更新并缓存备用域名组
     */
    fun updateStandbyHostGroupList(hostGroups: List<HostGroup>) {
        mStandbyHostGroupList.clear()
        mStandbyHostGroupList.addAll(hostGroups)
        saveStandbyHostGroupList(hostGroups)
    }

    /**
     * 缓存备用域名组
     */
    private fun saveStandbyHostGroupList(hostGroups: List<HostGroup>) {
        MMKVDomain.standbyHostGroup = Gson().toJson(hostGroups)
    }

    /**
     * 从本地读取缓存的备用域名组
     */
    private fun getCacheStandbyHostGroupList(): List<HostGroup> {
        val string = MMKVDomain.standbyHostGroup
        if (string.isEmpty()) {
            return listOf()
        }
        return Gson().fromJson(string, object : TypeToken<List<HostGroup>>() {}.type)
    }

    /**
     * 获取备用域名组
     */
    val standbyHostGroupList: List<HostGroup>
        get() = mStandbyHostGroupList

    /**
     * 是否为基础域名
     */
    fun isBaseHostGroup(hostGroup: HostGroup): Boolean = BASE_HOST_GROUP == hostGroup

    /**
     * 是否含有备用域名组
     */
    fun hasStandbyHostGroup(): Boolean {
        return mStandbyHostGroupList.isNotEmpty()
    }

    /**
     * 获取当前正在使用的域名信息
     */
    val onUseHostGroup: HostGroup
        get() {
            // Resolution order is the in-memory group, then the cached JSON, then the base group.
            // With domainSwitchWay 1, the base group is replaced by the first standby group when
            // one exists. With 2, any non-base group reverts to base. Other values leave it
            // unchanged. Each replacement is persisted, so the next cold start reads it from the
            // cache.
            if (currentHostGroup == null) {
                //先判断缓存中有没有域名信息
                val onUseHostGroup = MMKVDomain.onUseHostGroup
                if (onUseHostGroup.isNotEmpty()) {
                    this.currentHostGroup = Gson().fromJson(onUseHostGroup, HostGroup::class.java)
                }
            }
            if (currentHostGroup == null) {//还是为空，使用基础域名
                currentHostGroup = BASE_HOST_GROUP
            }
            if (MMKVDomain.domainSwitchWay == 1L) {//如果是执行有备用域名就用备用域名的规则
                if (currentHostGroup == BASE_HOST_GROUP && mStandbyHostGroupList.isNotEmpty()) {
                    currentHostGroup = mStandbyHostGroupList[0]
                    switchUseHostGroup(currentHostGroup!!)
                }
            } else if (MMKVDomain.domainSwitchWay == 2L) {//都由基础域名请求
                if (currentHostGroup != BASE_HOST_GROUP) {  currentHostGroup = BASE_HOST_GROUP
                    switchUseHostGroup(currentHostGroup!!)
                }
            }
            return currentHostGroup!!
        }

    /**
     * 切换当前使用的域名
     */
    fun switchUseHostGroup(hostGroup: HostGroup) {
        currentHostGroup = hostGroup
        saveOnUseHostGroup(hostGroup)
    }

    /**
     * 切换基础域名
     */
    fun switchBaseHostGroup() {
        currentHostGroup = BASE_HOST_GROUP
        saveOnUseHostGroup(BASE_HOST_GROUP)
    }

    /**
     * 缓存当前正在使用的域名
     */
    private fun saveOnUseHostGroup(hostGroup: HostGroup) {
        MMKVDomain.onUseHostGroup = Gson().toJson(hostGroup)
    }

}
