/*
 * Draws debug keylines over a carousel RecyclerView. Each entry in keylines becomes one line at
 * its position, coloured by blending from magenta toward blue by its fraction. The work runs in
 * onDrawOver, so the lines sit above the items. The layout manager's orientation decides which way
 * each line runs, and each line spans only the padded content area.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.weldevio.gengerator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {

    private static final int MAX_COLOR = 0xffff00ff; // Magenta
    private static final int MIN_COLOR = 0xff0000ff; // Blue

    public final Paint linePaint = new Paint();
    /**
     * Starts empty, so nothing is drawn until a caller assigns a new list.
     */
    public List<CarouselKeyline> keylines = Collections.unmodifiableList(new ArrayList<>());

    public CarouselDebugDecoration() {
        linePaint.setStrokeWidth(5F);
        linePaint.setColor(Color.MAGENTA);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        // The stroke width is read from resources on every draw, which replaces the 5F set in the
        // constructor.
        float lineWidth =
                parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        linePaint.setStrokeWidth(lineWidth);
        for (CarouselKeyline keyline : keylines) {
            // A fraction of 0 gives pure magenta and 1 gives pure blue; 0.5 gives red halfway
            // down, green 0 and blue 255.
            linePaint.setColor(ColorUtils.blendARGB(MAX_COLOR, MIN_COLOR, keyline.fraction));
            // The layout manager must be a CarouselLayoutManager, or the cast throws. When
            // isHorizontal() is true, lines run across at keyline.position; otherwise they run
            // along it.
            if (((CarouselLayoutManager) parent.getLayoutManager()).isHorizontal()) {
                // x stays fixed at keyline.position, and y runs from the top padding to the height
                // minus the bottom padding.
                canvas.drawLine(
                        keyline.position,
                        parent.getLayoutManager().getPaddingTop(),
                        keyline.position,
                        parent.getLayoutManager().getHeight() - parent.getLayoutManager().getPaddingBottom(),
                        linePaint);
            } else {
                // y stays fixed at keyline.position, and x runs from the left padding to the width
                // minus the right padding.
                canvas.drawLine(
                        parent.getLayoutManager().getPaddingLeft(),
                        keyline.position,
                        parent.getLayoutManager().getWidth() - parent.getLayoutManager().getPaddingRight(),
                        keyline.position,
                        linePaint);
            }
        }
    }
}
