package com.ry.setting.data

/**
 * 权限Bean
 */
class PermissionBean {
    var label: List<String> = emptyList()
        private set

    var title: String = ""
        private set

    var desc: String = ""
        private set

    fun setTitle(title: String): PermissionBean {
        this.title = title
        return this
    }

    fun setDesc(desc: String): PermissionBean {
        this.desc = desc
        return this
    }

    fun setLabel(label: List<String>): PermissionBean {
        this.label = label
        return this
    }
}
