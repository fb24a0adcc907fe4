// A sink for text-layout results (foundation text, EffectDispatcher kind 1).
package textstate

import text.TextSnapshot

interface TextResultSink {
    fun accept(result: TextSnapshot)
}
