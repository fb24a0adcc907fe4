/*
 * Connection state for a failure, holding its error message as a string.
 */
package app.billing.state

data class Failed(val error: String) : ConnectionState()
