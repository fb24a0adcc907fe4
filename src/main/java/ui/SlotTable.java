package ui;

/** The table UsageReporter's kind 1 writes its value into (see AnimatedValue); the name is a guess. */
public final class SlotTable {
    public Object key;
    public Object value;

    public void write(Object key, long value, int flags) {
        this.key = key;
        this.value = value;
    }
}
