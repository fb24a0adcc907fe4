package com.selnodex.internal.data.serialization.extractors;

import mb.s_2;

public interface ResponseDataExtractor {
    /**
     * Input and output share one type, so one extractor's result can feed another.
     */
    s_2 extract(s_2 data);
}
