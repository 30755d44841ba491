package app.tasks.continuation;

/**
 * Called when a task was canceled.
 */
public interface CancelListener
{
  /**
   * Runs on the executor it was added with, and only for a canceled task.
   */
  void onCancel();
}
