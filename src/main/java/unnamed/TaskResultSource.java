package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The completion source of a remote call's task; the service's callback binder completes it.
 */
public class TaskResultSource<T> extends TaskCompletionSource<T> {
}
