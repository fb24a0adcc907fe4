package app.billing

/** An order with its payment URL and status. */
data class PayOrder(
    val orderNo: String,
    val payUrl: String,
    val status: String,
)
