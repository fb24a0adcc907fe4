package com.selnodex.ui.internal.ui.element;

import com.selnodex.ui.internal.text.ConverterSpec;

import gc.g_2;

import hc.b0_2;

public final class TextProgressElementKt {
    /**
     * Built once per class load; its format pattern is "%d".
     */
    static final ConverterSpec DEFAULT_PERCENT_CONVERTER = new ConverterSpec(
            "percent", b0_2.n0(new g_2("format", "%d")));
    public static final String PERCENT_TAG = "PERCENT";
}
