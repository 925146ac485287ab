/*
 * Static pass-throughs to the platform media parsing and window insets animation classes, so
 * callers can reach these constructors and calls through plain static methods.
 */
package unnamed;

import android.graphics.Insets;
import android.media.MediaParser;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.io.IOException;

public abstract class AnimationCompatHelper {

	public static int readFromReader(MediaParser.InputReader reader, byte[] buffer, int offset, int readLength)
			throws IOException {
		// Returns whatever count the reader reports and lets its IOException pass to the caller
		// unchanged.
		return reader.read(buffer, offset, readLength);
	}

	public static MediaParser.InputReader castToInputReader(Object reader) {
		// Throws ClassCastException if the object is not an InputReader.
		return (MediaParser.InputReader) reader;
	}

	public static WindowInsetsAnimation.Bounds newBounds(Insets lower, Insets upper) {
		return new WindowInsetsAnimation.Bounds(lower, upper);
	}

	public static WindowInsetsAnimation newAnimation(int typeMask, Interpolator interpolator,
			long durationMs) {
		return new WindowInsetsAnimation(typeMask, interpolator, durationMs);
	}

	// Intentionally empty.
	public static void noOp() {
	}
}
