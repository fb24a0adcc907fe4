// Stand-in for a coroutine-context element type (kotlinx.coroutines) the decompiled code only type-checks.
package dd

/** Not identified; nothing implements it. */
interface v_2
