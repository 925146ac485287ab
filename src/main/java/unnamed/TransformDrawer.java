package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Abstract drawer that paints onto a Canvas through matrices; the static scratch Matrix is shared
 * by every instance.
 */
public abstract class TransformDrawer {

    public static final Matrix scratch = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix spriteMatrix, RenderHelper renderer, int duration, Canvas canvas);
}
