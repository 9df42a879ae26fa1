// Stand-in for a cloud category (cloud services are not rebuilt): initialised with a context.
package com.amplifyframework.core.category

import android.content.Context

class Category<P> {
    var context: Context? = null
}
