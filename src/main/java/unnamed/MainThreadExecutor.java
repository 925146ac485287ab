/*
 * Executor that routes each task by type. Type 0 wraps it and hands it to another executor, type 1
 * posts it to a Handler, and any other type posts it to a handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Object handler;
    public final int type;

    /**
     * The no-argument form always builds type 2, bound to the main looper.
     */
    public MainThreadExecutor() {
        this.type = 2;
        MainHandler handler = new MainHandler(Looper.getMainLooper());
        Looper.getMainLooper();
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.type) {
            case 0:
                Executor executor = (Executor) this.handler;
                executor.execute(new DispatchTask(runnable, 3));
                return;
            case 1:
                Handler handler = (Handler) this.handler;
                handler.post(runnable);
                return;
            default:
                MainHandler mainHandler = (MainHandler) this.handler;
                mainHandler.post(runnable);
                return;
        }
    }

    public MainThreadExecutor(Object handler, int type) {
        this.type = type;
        this.handler = handler;
    }
}
