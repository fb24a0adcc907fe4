// Stand-in for a lazy-grid type (androidx.compose.foundation.lazy.grid) the calling code only type-checks.
package f0

/** Not identified; nothing implements it. */
interface g1_2
