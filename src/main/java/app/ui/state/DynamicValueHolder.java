/*
 * Value source that ignores the composition context and returns the wrapped RenderNode2's current
 * value. Equality, hashing and the string form all go through that node.
 */
package app.ui.state;

public final class DynamicValueHolder implements ValueSource {
    public final RenderNode2 state;

    public DynamicValueHolder(RenderNode2 renderNode2) {
        this.state = renderNode2;
    }

    @Override // app.ui.state.ValueSource
    public final Object read(CompositionContextHolder compositionContextHolder) {
        return this.state.getValue();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Holders compare equal when their nodes are equal. This matches hashCode, which uses the
        // node's hash, so holders behave correctly as map keys.
        return (other instanceof DynamicValueHolder) && this.state.equals(((DynamicValueHolder) other).state);
    }

    public final int hashCode() {
        return this.state.hashCode();
    }

    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
