package models

/** One row of an overlay's list: [key] names it (a package name, a region code), [label] is shown, [selected] is ticked. */
data class ListEntry(val key: String, val label: String, val selected: Boolean)
