/*
 * Loads the blocked-user list one page at a time and removes single entries. Each result reaches
 * the screen as a BlacklistIntent emitted into _intent. The caller owns paging through the public
 * page field.
 */
package com.ry.setting.ui.vm

import com.obreren.common.base.MviViewModel
import com.obreren.common.http.toRequestBody
import com.ry.setting.api.ListPost
import com.ry.setting.api.settingService
import com.ry.setting.ui.intent.BlacklistIntent

class BlacklistViewModel : MviViewModel<BlacklistIntent>() {

    private val size = 30

    /**
     * blacklist reads this but never changes it, so the caller must advance it or reset it to 1
     * before calling.
     */
    var page = 1

    fun blacklist() {
        // FinishRefresh is emitted on completion whether or not the request succeeded, and
        // ShowError follows it only on failure.
        settingService.blacklist(ListPost(page, size).toRequestBody()).httpCoroutine(
            onComplete = { isSuccess, msg ->
                emitCoroutine(_intent, BlacklistIntent.FinishRefresh)
                if (!isSuccess) {
                    emitCoroutine(_intent, BlacklistIntent.ShowError(msg))
                }
            },
            onSuccess = {
                if (page == 1 && it.data.isEmpty()) {
                    // Only an empty first page gives ShowEmpty; an empty later page still gives
                    // AddBlacklist, with its flag false.
                    emitCoroutine(_intent, BlacklistIntent.ShowEmpty)
                } else {
                    emitCoroutine(
                        _intent,
                        BlacklistIntent.AddBlacklist(it.data.isNotEmpty(), it.data)
                    )
                }
            }
        )
    }

    /**
     * Sends userId as a one-element targetUserIds list; position is only echoed back on success,
     * and nothing is emitted on failure.
     */
    fun deleteBlacklist(position: Int, userId: Long) {
        settingService.deleteBlacklist(
            hashMapOf<String, Any>()
                .apply { put("targetUserIds", arrayListOf<Long>().apply { add(userId) }) }
                .toRequestBody()
        ).httpCoroutine(
            onSuccess = {
                emitCoroutine(
                    _intent,
                    BlacklistIntent.DeleteBlacklist(position)
                )
            })
    }
}
