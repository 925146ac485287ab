/*
 * Plays one video from a Uri in the fragment arguments, with a player from PlayerHolder bound to
 * the PlayerView. onCreate reads the uri, the loop flag and the buffering type. onViewCreated
 * binds the player, sets the repeat mode, loads media only for a new uri and attaches a listener
 * that forwards events to onPlayerEvent and listener. onDestroyView undoes the binding, the
 * listener and the ticker.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.weldevio.gengerator.databinding.FragmentExoplayerVideoLayoutBinding

@OptIn(UnstableApi::class)
class VideoPlayerFragment : Fragment() {
    /**
     * Set from onCreateView until onDestroyView; every !! use relies on being inside that window.
     */
    private var binding: FragmentExoplayerVideoLayoutBinding? = null
    var player: ExoPlayer? = null
    private var videoUri: Uri? = null
    /** Told when the clip ends or playback fails. */
    var listener: PlayerListener? = null
    /** Told 1 once the clip is ready to play and -1 when playback fails. */
    var onPlayerEvent: ((Int) -> Unit)? = null
    private var eventListener: PlayerEventListener? = null
    private var playerType: Int = PlayerView.SHOW_BUFFERING_ALWAYS

    private var looping: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
                videoUri = it.getParcelable("uri")
                looping = it.getBoolean("isLopper", true)
                playerType = it.getInt("type", PlayerView.SHOW_BUFFERING_ALWAYS)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentExoplayerVideoLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }


    @OptIn(UnstableApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments 0, 1 and 2 pick never, while playing and always; any other value, say 5, falls
        // back to never.
        val bufferingType = when (playerType) {
            0 -> PlayerView.SHOW_BUFFERING_NEVER
            1 -> PlayerView.SHOW_BUFFERING_WHEN_PLAYING
            2 -> PlayerView.SHOW_BUFFERING_ALWAYS
            else -> PlayerView.SHOW_BUFFERING_NEVER
        }

        binding!!.playerView.setShowBuffering(bufferingType)

        videoUri?.let {
            player =
                PlayerHolder.getPlayer(requireContext())

            binding!!.playerView.player = player  // 绑定视图

            // Loop mode repeats the single item, so STATE_ENDED and onEnd are not expected; with
            // the flag off the clip stops at its end.
            PlayerHolder.player?.repeatMode =
                if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF

            val player = PlayerHolder.getPlayer(requireContext())

            // If the uri equals PlayerHolder.uri, the item is not set or prepared again, so the
            // player keeps its position. A new uri replaces the item and starts playing by itself.
            if (it != PlayerHolder.uri) {
                PlayerHolder.uri = it
                val mediaItem = MediaItem.fromUri(it)
                player.setMediaItem(mediaItem)
                player.prepare()
                player.playWhenReady = true // 默认自动播放
            }

            // 设置事件监听器; onDestroyView removes it again.
            eventListener = PlayerEventListener(this).also { listener -> player.addListener(listener) }
        }

        // Reposts itself every 200 ms on the main thread until onDestroyView removes it.
        progressTicker = Runnable {
            handler.postDelayed(progressTicker!!, 200)
        }
        handler.post(progressTicker!!)
    }

    private var progressTicker: Runnable? = null

    /**
     * Added on each onViewCreated with a uri: READY reports 1 once, ENDED tells the listener the
     * clip is over, and an error reports -1 and tells the listener.
     */
    class PlayerEventListener(private val weakAct: VideoPlayerFragment?): Player.Listener{
        /**
         * Limits the value 1 to this listener's first READY; each onViewCreated makes a fresh
         * listener, so each new view reports once.
         */
        private var readyReported = false

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    //  视频缓冲中
                }

                Player.STATE_READY -> {
                    //  视频准备好播放
                    if (!readyReported) {
                        readyReported = true
                        weakAct?.onPlayerEvent?.invoke(1)
                    }
                }

                Player.STATE_ENDED -> {
                    //  视频播放结束
                    weakAct?.listener?.onEnd()
                }

                Player.STATE_IDLE -> {
                    // 空闲状态
                }
            }
        }

        /**
         * Reports -1 first, then passes the PlaybackException to the listener.
         */
        override fun onPlayerError(error: PlaybackException) {
            weakAct?.onPlayerEvent?.invoke(-1)
            weakAct?.listener?.onError(error)
        }
    }

    /**
     * Pausing the fragment pauses playback; once player is null, this does nothing.
     */
    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is unbound and its listener removed, but release is not called here. Clearing
        // player turns later pause and resume into no-ops.
        handler.removeCallbacks(progressTicker!!)
        binding!!.playerView.player = null // 解绑
        eventListener?.let { player?.removeListener(it) }
        eventListener = null
        player = null
        binding = null
    }

    val handler = Handler(Looper.getMainLooper())

    companion object {
        /**
         * A fragment that plays url in a loop; type picks when the buffering indicator shows.
         */
        fun newInstanceLoop(url: String, type: Int) = VideoPlayerFragment().apply {
            // These keys must match the ones onCreate reads; the loop flag is always true here.
            arguments = Bundle().apply {
                putParcelable("uri", Uri.parse(url))
                putBoolean("isLopper", true)
                putInt("type", type)
            }
        }
    }
}
