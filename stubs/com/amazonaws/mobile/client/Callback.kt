// Stand-in for the sign-in client's callback (a sign-in service is not rebuilt).
package com.amazonaws.mobile.client

/**
 * Has no onError, unlike the SDK's Callback, which also declares onError(Exception).
 */
interface Callback<R> {
    fun onResult(result: R)
}
