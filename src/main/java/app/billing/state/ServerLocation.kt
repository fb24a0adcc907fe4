/*
 * Immutable record for one server location, with five required string fields.
 */
package app.billing.state

data class ServerLocation(
    val id: String,
    val name: String,
    val region: String,
    val transport: String,
    val desc: String
)
