package app.ui;

/**
 * Has no members. Only the type itself can be used.
 */
public final class EmptyPlaceholder {
}
