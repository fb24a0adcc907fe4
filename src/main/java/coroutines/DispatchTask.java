package coroutines;

/** A task a coroutine dispatcher posts (a Runnable). */
public interface DispatchTask extends Runnable {
}
