// Stand-in for the ad SDK's ad and error classes (an ad service is not rebuilt): the members that the
// app calls, each keeping what it is given.
package com.vungle.ads

import android.graphics.Bitmap
import android.widget.ImageView

/** An ad error. */
class m0_2(message: String? = null) : Exception(message)

class N {
    var error: m0_2? = null

    object b {
        @JvmStatic
        fun c(ad: N, error: m0_2) {
            ad.error = error
        }
    }

    object d {
        @JvmStatic
        fun a(view: ImageView, bitmap: Bitmap) = view.setImageBitmap(bitmap)
    }
}

class r_2 {
    var error: m0_2? = null

    companion object {
        @JvmStatic
        fun a(ad: r_2, error: m0_2) {
            ad.error = error
        }
    }
}

class u_2 {
    var error: m0_2? = null

    object a {
        @JvmStatic
        fun b(ad: u_2, error: m0_2) {
            ad.error = error
        }
    }
}
