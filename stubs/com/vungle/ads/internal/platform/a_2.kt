// Stand-in for the ad SDK's platform helper (an ad service is not rebuilt): calls the callback it is given.
package com.vungle.ads.internal.platform

import callbacks.PlatformCallback

class a_2 {
    companion object {
        @JvmStatic
        fun a(platform: a_2, callback: PlatformCallback) = callback.onCallback()
    }
}
