// Stand-in for the bridge SDK's registry (the SDK isn't served): the bridge fragment shown last.
package com.pridalia.dps.mobile.sdk.bridge.controller

import java.lang.ref.WeakReference

object BridgeRegistry {
    private var current: WeakReference<BridgeFragment>? = null

    @JvmStatic
    fun register(fragment: BridgeFragment) {
        current = WeakReference(fragment)
    }

    @JvmStatic
    fun current(): BridgeFragment? = current?.get()
}
