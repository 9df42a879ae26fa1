package billing

/**
 * A product of the store and its offers.
 */
class ProductInfo(val productId: String, val offerDetails: List<OfferDetails>?)
