/*
 * Abstract base that declares drawing hooks for a canvas. It gives subclasses two scratch paths, a
 * path measurer tied to the first path, a matrix and the shared arc state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;

public abstract class PathDrawer {

    public final Path path = new Path();
    public final Path path2 = new Path();
    /**
     * PathMeasure measures the path as it stands when set, so a rebuilt path needs setPath again
     * before it can be measured.
     */
    public final PathMeasure pathMeasure = new PathMeasure(this.path, false);
    
    public final ArcState state;
    public final Matrix matrix;

    public PathDrawer(ArcState drawingDelegate) {
        this.state = drawingDelegate;
        this.matrix = new Matrix();
    }

    public abstract void drawTrack(int color, int alpha, Canvas canvas, Paint paint);
    
    public abstract void drawLayer(Canvas canvas, Rect rect, float layerScale, boolean z, boolean z2);
    
    public abstract void drawPoint(Canvas canvas, Paint paint, Keyline keyline, int alpha);
    
    public abstract void drawRing(Canvas canvas, Paint paint, float startAngle, float sweepAngle, int color, int width, int height);
    
    public abstract int getWidth();
    
    public abstract int getHeight();
    
    public abstract void reset();
    
    public static float angleDegrees(float[] vector) {
        // atan2 gives an angle between -180 and 180 degrees: {0, 1} gives 90, and {-1, 0} gives
        // 180.
        float angleDegrees = (float) Math.toDegrees(Math.atan2(vector[1], vector[0]));
        return angleDegrees;
    }
}
