package d1;

/** Stand-in for a Compose-runtime handle that ActionHandler kind 1 cancels (not identified; nothing implements it). */
public interface g_2 {
    void cancel();
}
