package app.tasks.continuation;

/**
 * Called once a task completes, whether it succeeded, failed or was canceled.
 */
public interface CompleteListener<T>
{
  /**
   * Receives the task itself for every outcome, so it must read which outcome it got.
   */
  void onComplete(Task<T> task);
}
