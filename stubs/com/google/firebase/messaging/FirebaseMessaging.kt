// Stand-in for the push service's client (a push service is not rebuilt): a() gives this install's
// token, made once and kept.
package com.google.firebase.messaging

import java.util.UUID

class FirebaseMessaging {
    fun a(): String = token

    private companion object {
        /**
         * A random UUID made once per process, unlike a real token, which the push service issues
         * and may later refresh.
         */
        val token: String by lazy { UUID.randomUUID().toString() }
    }
}
