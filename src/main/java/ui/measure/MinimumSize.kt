// The minimum-size holder LayoutHelpers.isAtLeastMin compares with: getMin gives a packed size minimum.
package ui.measure

interface MinimumSize {
    fun getMin(): Long
}
