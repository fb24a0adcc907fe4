/*
 * Traffic rates and totals kept as strings, each defaulting to empty.
 */
package app.billing.state

data class TrafficInfo(
    val rxRate: String = "",
    val txRate: String = "",
    val totalRx: String = "",
    val totalTx: String = ""
)
