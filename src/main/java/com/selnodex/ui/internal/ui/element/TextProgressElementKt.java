/*
 * Defines the default percent converter, which formats through a %d pattern, and the tag name for
 * percent values.
 */
package com.selnodex.ui.internal.ui.element;

import com.selnodex.ui.internal.text.ConverterSpec;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class TextProgressElementKt {
    static final ConverterSpec DEFAULT_PERCENT_CONVERTER = new ConverterSpec(
            "percent", MapsKt.mapOf(new Pair("format", "%d")));
    public static final String PERCENT_TAG = "PERCENT";
}
