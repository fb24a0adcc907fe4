package app.billing

/** One purchasable plan. */
data class Plan(val slug: String, val label: String, val price: String)
