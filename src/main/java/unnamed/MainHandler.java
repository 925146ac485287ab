package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler that runs what is posted to it on the given looper's thread (the main thread, for the
 * main looper).
 */
public class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
