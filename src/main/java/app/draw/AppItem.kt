package app.draw

/** An installed app as the split-tunnel list shows it: its package name and launcher label. */
data class AppItem(@JvmField val packageName: String, @JvmField val label: String)
