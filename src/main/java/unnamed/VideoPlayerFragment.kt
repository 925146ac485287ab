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
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.weldevio.gengerator.databinding.FragmentExoplayerVideoLayoutBinding

/**
 * Codes 0 to 2 equal the PlayerView buffering constants, so the default argument still shows
 * buffering always.
 */
@OptIn(UnstableApi::class)
class VideoPlayerFragment : Fragment() {
    private var binding: FragmentExoplayerVideoLayoutBinding? = null
    private var player: ExoPlayer? = null
    private var videoUri: Uri? = null
    private var listener: PlayerListener? = null
    private var onPlayerEvent: ((Int) -> Unit)? = null
    private var playerType: Int = PlayerView.SHOW_BUFFERING_ALWAYS

    private var looping: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
                videoUri = it.getParcelable("uri")
                // Loops the clip unless the caller passes false under this key.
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

        // Any code outside 0 to 2 hides the buffering indicator.
        val bufferingType = when (playerType) {
            0 -> PlayerView.SHOW_BUFFERING_NEVER
            1 -> PlayerView.SHOW_BUFFERING_WHEN_PLAYING
            2 -> PlayerView.SHOW_BUFFERING_ALWAYS
            else -> PlayerView.SHOW_BUFFERING_NEVER
        }

        binding!!.playerView.setShowBuffering(bufferingType)

        videoUri?.let {
            // The player is shared through PlayerHolder; this fragment never releases it, only
            // unbinds the view and drops its reference.
            player =
                PlayerHolder.getPlayer(requireContext())

            binding!!.playerView.player = player  // 绑定视图

            // Repeat mode is reapplied on every view creation, even when the current uri is kept.
            PlayerHolder.player?.repeatMode =
                if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF

            val player = PlayerHolder.getPlayer(requireContext())

            // Only a new uri resets the media, so recreating the view with the same uri keeps
            // position and playback state.
            if (it != PlayerHolder.uri) {
                PlayerHolder.uri = it
                val mediaItem = MediaItem.fromUri(it)
                player.setMediaItem(mediaItem)
                player.prepare()
                player.playWhenReady = true // 默认自动播放
            }

            // 设置事件监听器
            this.player!!.addListener(PlayerEventListener(this))
        }

        // Reposts itself every 200 ms on the main thread until onDestroyView removes it.
        progressTicker = Runnable {
            handler.postDelayed(progressTicker!!, 200)
        }
        handler.post(progressTicker!!)
    }

    /**
     * Assigned in onViewCreated; the non-null assertion in onDestroyView relies on that having
     * run.
     */
    private var progressTicker: Runnable? = null

    /**
     * A new listener is added on each onViewCreated with a uri; no state branch acts yet.
     */
    class PlayerEventListener(private val weakAct: VideoPlayerFragment?): Player.Listener{

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    //  视频缓冲中
                }

                Player.STATE_READY -> {
                    //  视频准备好播放

                }

                Player.STATE_ENDED -> {
                    //  视频播放结束
                }

                Player.STATE_IDLE -> {
                    // 空闲状态
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback while the fragment is not in the foreground.
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        // Resumes playing on every return, whatever the state was before pausing.
        player?.playWhenReady = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(progressTicker!!)
        // Detach before clearing the binding so the shared player stops drawing to a destroyed
        // view.
        binding!!.playerView.player = null // 解绑
        player = null
        binding = null
    }

    private val handler = Handler(Looper.getMainLooper())
}
