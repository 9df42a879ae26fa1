// Stand-in for the ad SDK's string helper: a StringBuilder of the three parts.
package com.mbridge.msdk.click

object p_2 {
    @JvmStatic
    fun s(a: String, b: String, c: String): StringBuilder = StringBuilder(a).append(b).append(c)
}
