// Stand-in for the ad SDK's download request (an ad service is not rebuilt).
package com.vungle.ads.internal.downloader

class i_2
