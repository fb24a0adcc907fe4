// Stand-in for a coroutine-context element type (kotlinx.coroutines) the calling code only type-checks.
package dd

/** Not identified; nothing implements it. */
interface v_2
