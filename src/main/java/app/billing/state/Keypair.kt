package app.billing.state

/** A device key pair for the second transport, both halves as the bridge returns them (base64). */
data class Keypair(val privateKey: String, val publicKey: String)
