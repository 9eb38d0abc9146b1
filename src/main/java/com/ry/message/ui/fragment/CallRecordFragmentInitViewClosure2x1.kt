/*
 * Layout chooser for call-record items: every CallRecordRsp, at any index, uses item_call_record.
 */
package com.ry.message.ui.fragment

import com.ry.message.R
import com.ry.message.api.CallRecordRsp

internal object CallRecordFragmentInitViewClosure2x1 : Function2<CallRecordRsp, Int, Int> {
    override fun invoke(addType: CallRecordRsp, index: Int): Int {
        return R.layout.item_call_record
    }

}
