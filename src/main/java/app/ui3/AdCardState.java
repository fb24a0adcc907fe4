package app.ui3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.ui.state.ReadOnlyState;
import app.ui.state.ScrollState;

import kotlin.jvm.functions.Function1;

/**
 * One of the ad card's states (its close countdown, page loaded, no fill, link opened): a snapshot
 * MutableState that is also the tree's ReadOnlyState and ScrollState, the types AdCardLambda and
 * RenderTask read it by.
 */
public final class AdCardState implements MutableState, ReadOnlyState, ScrollState {
    private final MutableState state;

    public AdCardState(Object initial) {
        this.state = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public Object component1() {
        return state.component1();
    }

    @Override
    public Function1 component2() {
        return state.component2();
    }

    /** The value as an int (the countdown's seconds). */
    @Override
    public int value() {
        return ((Number) getValue()).intValue();
    }
}
