/*
 * Mutable holder for a title, a description and a label list, whose setters each return the same
 * instance so calls can be chained.
 */
package com.ry.setting.data

/**
 * 权限Bean
 */
class PermissionBean {
    var label: List<String> = emptyList()

    var title: String = ""

    var desc: String = ""

    fun setTitle(title: String): PermissionBean {
        this.title = title
        return this
    }

    fun setDesc(desc: String): PermissionBean {
        this.desc = desc
        return this
    }

    /**
     * Keeps the passed list reference itself rather than a copy.
     */
    fun setLabel(label: List<String>): PermissionBean {
        this.label = label
        return this
    }
}
