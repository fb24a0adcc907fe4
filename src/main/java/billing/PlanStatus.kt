package billing

/** The usage figures the paywall's perk list reads, under the name it uses: app.billing.UsageStatus. */
typealias PlanStatus = app.billing.UsageStatus
