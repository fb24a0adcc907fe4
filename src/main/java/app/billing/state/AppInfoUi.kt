package app.billing.state

/** An installed launcher app as the split-tunnel list shows it. */
data class AppInfoUi(val packageName: String, val label: String)
