package app.billing

/**
 * Result of a /api/v1/cid/register call.
 *   tier       — the "tier" field, "free" when missing
 *   product    — the "product" field
 *   paidUntil  — the "paid_until" field
 */
data class Registration(val tier: String, val product: String, val paidUntil: String)
