/*
 * Counts failures reported through addError and, on reaching the limit, moves BackupHostUtils to
 * another host group according to MMKVDomain.domainSwitchWay. The counters live only in this
 * object, so they start again at zero with the process.
 */
package com.obreren.common.http.backup

import com.obreren.common.data.MMKVDomain

/**
 * 统计接口错误工具类
 */
object ErrorCountUtils {

    /**
     * 允许接口错误的最大次数
     */
    private const val MAX_ERROR_COUNT = 5

    /**
     * 记录接口错误次数
     */
    private var errorCount: Int = 0

    /**
     * 记录域名总共的切换次数
     */
    private var switchCount = 0

    /**
     * 增加接口错误次数记录
     */
    fun addError(errorStr: String): Boolean {
        // Returns true only on calls that trigger a switch; starting from zero, the fifth call
        // switches. With way 2 already on the base group the count is not reset, so every later
        // call also returns true.
        errorCount++  //累计错误信息次数
        if (errorCount >= MAX_ERROR_COUNT) {  //错误信息次数大于上限，切换域名
            switchNet()
            return true
        }
        return false
    }

    private fun cleanErrorCount() {
        switchCount = 0
        errorCount = 0
    }

    /**
     * 切换网络域名
     */
    private fun switchNet() {
        val standbyHostGroupList = BackupHostUtils.instance.standbyHostGroupList
        val onUseHostGroup = BackupHostUtils.instance.onUseHostGroup
        if (MMKVDomain.domainSwitchWay == 1L) {  //只在备用域名中切换
            //没有备用域名直接走原始域名
            if (standbyHostGroupList.isEmpty()) {
                cleanErrorCount()
                BackupHostUtils.instance.switchBaseHostGroup()
                return
            }
            switchCount++
            switchStandbyHostGroup(standbyHostGroupList, onUseHostGroup)
        } else if (MMKVDomain.domainSwitchWay == 2L) {  //执行只有基础域名规则
            //当前域名如果不是基础域名就重置为基础域名
            if (!BackupHostUtils.instance.isBaseHostGroup(onUseHostGroup)) {
                cleanErrorCount()
                BackupHostUtils.instance.switchBaseHostGroup()
            }
        } else { //依次切换备用域名，一轮后回到基础域名
            switchCount++
            switchStandbyHostGroup(standbyHostGroupList, onUseHostGroup)
        }
    }

    /**
     * 切换到备用域名组中的域名
     */
    private fun switchStandbyHostGroup(standbyHostGroupList: List<BackupHostUtils.HostGroup>, onUseHostGroup: BackupHostUtils.HostGroup) {
        val size = standbyHostGroupList.size
        // indexOf gives -1 for the base group or an unlisted group, so index 0 picks the first
        // standby. Past the last entry, way 1 wraps to the first standby and other ways return to
        // base. An empty list gives 0 >= 0, which leads to base.
        var index = standbyHostGroupList.indexOf(onUseHostGroup) + 1
        errorCount = 0
        if (index >= size) {  //切换完一轮
            if (MMKVDomain.domainSwitchWay == 1L) {
                //重置为备用域名的第一个
                BackupHostUtils.instance.switchUseHostGroup(standbyHostGroupList[0])
            } else {
                //重置为基础域名
                BackupHostUtils.instance.switchBaseHostGroup()
            }
        } else {
            //接着切换下一个域名
            BackupHostUtils.instance.switchUseHostGroup(standbyHostGroupList[index])
        }
    }
}
