/*
 * Fetches the IMProvider from ARouter at /message/provider/im on each call. The non-null cast
 * throws if navigation returns null or another type.
 */
package com.ry.main.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.obreren.common.arouter.IMProvider

internal object MainActivityImProviderClosure2: () -> IMProvider {
    override fun invoke(): IMProvider {
        return ARouter.getInstance().build("/message/provider/im").navigation() as IMProvider
    }
}
