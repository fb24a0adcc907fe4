/*
 * Subscription summary whose tier is always set, while product and paidUntil may be null.
 */
package app.billing.state

data class SubscriptionInfo(
    val tier: String,
    val product: String?,
    val paidUntil: String?
)
