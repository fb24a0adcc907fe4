package ui;

/**
 * The receiver of PayMethodsFetcher's merged third body (kind 2), which no caller in the tree runs; its
 * real type is unknown, and the name is a guess. That body only returns Unit.
 */
public interface TraversalAction {
}
