/*
 * Holds the same five required strings as ServerLocation, as a separate type.
 */
package app.billing.state

data class ServerLocationData(
    val id: String,
    val name: String,
    val region: String,
    val transport: String,
    val desc: String
)
