/*
 * One pricing phase, with its price already formatted as text.
 */
package billing

class PricePhase(val formattedPrice: String)
