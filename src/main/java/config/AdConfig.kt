// Declaration for the minimum-size holder the decompiled LayoutHelpers.isAtLeastMin compares with (the
// name is the renamer's; it holds a packed size minimum).
package config

interface AdConfig {
    fun getMin(): Long
}
