package factory;

/** An R8 lambda class used as detectTapGestures' onPress (suspend PressGestureScope.(Offset)); it returns at once. */
public final class Factory implements kotlin.jvm.functions.Function3 {
    public final int kind;

    public Factory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object offset, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
