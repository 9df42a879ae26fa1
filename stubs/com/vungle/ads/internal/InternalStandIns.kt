// Stand-in for the ad SDK's internal listeners (an ad service is not rebuilt): each keeps the error it
// is given.
package com.vungle.ads.internal

import com.vungle.ads.m0_2

class d_2 {
    var error: m0_2? = null

    object a {
        @JvmStatic
        fun e(listener: d_2, error: m0_2) {
            listener.error = error
        }
    }
}

class m_2 {
    var error: m0_2? = null

    companion object {
        @JvmStatic
        fun a(listener: m_2, error: m0_2) {
            listener.error = error
        }
    }
}
