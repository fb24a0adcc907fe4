package ui;

/**
 * The receiver of UsageReporter's merged second body (kind 1), which no caller in the tree runs; its real
 * type is unknown, and the name is a guess. It holds the table that body writes to.
 */
public final class AnimatedValue {
    public final SlotTable table = new SlotTable();
}
