// Stand-in for the ad SDK's network client (an ad service is not rebuilt): keeps the string it is given.
package com.vungle.ads.internal.network

class e_2 {
    var value: String? = null

    companion object {
        @JvmStatic
        fun a(client: e_2, value: String) {
            client.value = value
        }
    }
}
