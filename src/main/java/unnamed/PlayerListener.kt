package unnamed

import androidx.media3.common.PlaybackException

/**
 * VideoPlayerFragment's listener: onEnd when the clip has played to its end; onError when
 * playback fails, which by default ends the clip the same way.
 */
abstract class PlayerListener {
    abstract fun onEnd()

    open fun onError(error: PlaybackException) {
        onEnd()
    }
}
