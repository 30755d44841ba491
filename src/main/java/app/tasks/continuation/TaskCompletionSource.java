package app.tasks.continuation;

/**
 * Completes its task with a result, an exception or cancellation; only the first of these counts.
 */
public class TaskCompletionSource<T>
{
  private final Task<T> task = new Task<>();
  
  public Task<T> getTask()
  {
    return this.task;
  }
  
  /**
   * Returns false, and changes nothing, when the task is already complete.
   */
  public boolean trySetResult(T result)
  {
    return this.task.complete(result, null, false);
  }
  
  public boolean trySetException(Exception exception)
  {
    // Given null, the task counts as successful with a null result.
    return this.task.complete(null, exception, false);
  }
  
  public boolean trySetCanceled()
  {
    // Result and exception stay null, so neither success nor failure listeners run.
    return this.task.complete(null, null, true);
  }
}
