package n2;

/** Stand-in for the holder whose flag c ActionHandler's default kind sets (compose-ui internals, not identified). */
public class h0_2 {
    public boolean c;
}
