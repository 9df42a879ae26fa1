// Stand-in for the sign-in client (a sign-in service is not rebuilt): it is always signed out.
package com.amazonaws.mobile.client

class AWSMobileClient {
    /**
     * Always SIGNED_OUT here, unlike the real client, whose state follows the user's actual
     * sign-in.
     */
    val userState = "SIGNED_OUT"

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(client: AWSMobileClient, callback: Callback<*>) = (callback as Callback<Any?>).onResult(client.userState)
    }
}
