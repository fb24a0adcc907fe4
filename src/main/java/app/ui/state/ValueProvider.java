/*
 * Action whose result depends on the kind chosen at construction; kinds 1 and above return the
 * composition node's computed value.
 */
package app.ui.state;

import functions.Action2;

public final class ValueProvider implements Action2 {
    public final int $kind;
    public final CompositionNode composition;

    /**
     * The token is not stored, and kind is fixed at 0.
     */
    public ValueProvider(CompositionNode composition, ValueToken token) {
        this.$kind = 0;
        this.composition = composition;
    }

    @Override // functions.Action2
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                throw null;
            case 1:
                return this.composition.compute();
            default:
                return this.composition.compute();
        }
    }

    /**
     * The kind given here selects the branch taken in invoke.
     */
    public ValueProvider(CompositionNode composition, int kind) {
        this.$kind = kind;
        this.composition = composition;
    }
}
