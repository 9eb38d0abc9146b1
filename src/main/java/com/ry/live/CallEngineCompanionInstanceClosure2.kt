/*
 * Function object that builds a fresh CallEngine every time it is invoked.
 */
package com.ry.live

internal object CallEngineCompanionInstanceClosure2 : () -> CallEngine {
    override fun invoke(): CallEngine {
        return CallEngine()
    }
}
