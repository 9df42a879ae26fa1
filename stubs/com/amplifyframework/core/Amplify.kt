// Stand-in for the cloud library's entry point (cloud services are not rebuilt).
package com.amplifyframework.core

import android.content.Context
import com.amplifyframework.core.category.Category

object Amplify {
    /** Initialises [category] with the application context. */
    @JvmStatic
    fun a(category: Category<*>, context: Context) {
        category.context = context.applicationContext
    }
}
