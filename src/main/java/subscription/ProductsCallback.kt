/*
 * A single-method callback that receives the loaded list of ProductInfo entries.
 */
package subscription

import billing.ProductInfo

fun interface ProductsCallback {
    fun onProductsLoaded(list: ArrayList<ProductInfo>)
}
