/*
 * Returns the context's cache directory on demand, creating it first when it does not exist yet;
 * every kind takes the same path, so the kind value does not change the result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class CacheDirProvider implements Function0 {
    public final Context context;
    public final int kind;

    public CacheDirProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        File file = null;
        Context context = this.context;
        switch (kind) {
            case 0:
                Bitmap.Config[] configs = ImageUtils.SUPPORTED_CONFIGS;
                // getCacheDir may give null, which is routed to ThrowHelpers.throwIllegalState
                // instead of being handed back to the caller.
                File cacheDir = context.getCacheDir();
                if (cacheDir == null) {
                    ThrowHelpers.throwIllegalState("cacheDir == null");
                } else {
                    // mkdirs also creates missing parents; its boolean result is ignored, so an
                    // already existing directory is not an error.
                    cacheDir.mkdirs();
                    file = cacheDir;
                }
                return file;
            default:
                Bitmap.Config[] configs2 = ImageUtils.SUPPORTED_CONFIGS;
                File cacheDir2 = context.getCacheDir();
                if (cacheDir2 == null) {
                    ThrowHelpers.throwIllegalState("cacheDir == null");
                } else {
                    cacheDir2.mkdirs();
                    file = cacheDir2;
                }
                return file;
        }
    }
}
