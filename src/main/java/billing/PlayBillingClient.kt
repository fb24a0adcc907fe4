package billing

/** The name DelegatingCallback's purchase listener (kind 11) gives its target: the app's BillingRepository. */
typealias PlayBillingClient = app.billing.BillingRepository
