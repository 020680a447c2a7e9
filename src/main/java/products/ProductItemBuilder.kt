/*
 * Collects a product id and type in mutable fields and turns them into one entry of a
 * product-details query.
 */
package products

import com.android.billingclient.api.QueryProductDetailsParams

/**
 * Builds one billing product query as the paywalls write it: set productId and productType, then
 * build(). The same thing as product.ProductQueryBuilder and H1.ProductItemBuilder.
 */
class ProductItemBuilder(val kind: Int) {
    @JvmField var productId: String? = null
    @JvmField var productType: String? = null

    fun build(): QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder().setProductId(productId!!).setProductType(productType!!).build()
}
