/*
 * An offer that holds its pricing phases in phaseList order.
 */
package billing

/**
 * One offer of a product and its pricing phases.
 */
class OfferDetails(val pricingPhases: PricingPhases) {
    class PricingPhases(val phaseList: List<PricePhase>)
}
