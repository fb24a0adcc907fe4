/*
 * Wraps one segment of a script function path; data class equality compares the string.
 */
package com.selnodex.ui.internal.script

public data class PathComponent(val value: String)
