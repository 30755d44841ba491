// Stand-in for the background-task helper's task (package f): work done off the main thread, then its result handed
// back on the main thread.
package f;

public abstract class e_2<Result, Progress> {

    /**
     * The work; runs on a background thread.
     */
    protected abstract Result b();

    /**
     * Gets b's result; runs on the main thread.
     */
    protected void c(Result result) {
    }
}
