/*
 * Holds a profession category, its name and id, with nested professions.
 */
package com.ry.blind.data

class ProfessionTypeBean {

    var id = 0

    var name = ""

    var subDatas = emptyList<ProfessionBean>()

    class ProfessionBean {
        // Unlike the category id, this id is a String.
        var id = ""

        var name = ""
    }
}
