// Stand-in for the ad SDK's asset loader (an ad service is not rebuilt): keeps the download it is given.
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.i_2

class c_2 {
    var download: i_2? = null

    object c {
        @JvmStatic
        fun b(loader: c_2, download: i_2) {
            loader.download = download
        }
    }
}
