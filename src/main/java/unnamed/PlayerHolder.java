/*
 * Keeps one process-wide ExoPlayer, built on the first getPlayer call and returned as is
 * afterwards. The player reads media through a CacheDataSource over a SimpleCache in the app
 * cache's video_cache directory, and a DefaultDataSource fetches data the cache does not hold. The
 * cache and player live in static fields.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import java.io.File;

public abstract class PlayerHolder {
    public static SimpleCache cache;
    public static ExoPlayer player;
    public static Uri uri;

    public static ExoPlayer getPlayer(Context context) {
        // Fails fast with a NullPointerException on a null context, before anything is built.
        context.getClass();

        if (player == null) {
            DefaultDataSource.Factory dataSourceFactory =
                    new DefaultDataSource.Factory(context);

            // SimpleCache allows one instance per directory, so the cache is created at most once
            // and reused even if player is reset and rebuilt.
            if (cache == null) {
                File cacheDir = new File(context.getCacheDir(), "video_cache");
                cache = new SimpleCache(
                        cacheDir,
                        new LeastRecentlyUsedCacheEvictor(500 * 1024 * 1024L)
                );
            }

            cache.getClass();

            CacheDataSource.Factory cacheDataSourceFactory =
                    new CacheDataSource.Factory()
                            .setCache(cache)
                            .setUpstreamDataSourceFactory(dataSourceFactory);

            cacheDataSourceFactory.getClass();

            // Minimum and maximum buffer are both 25 s, so the player aims to keep 25 s buffered;
            // playback starts with 500 ms buffered, or 1 s after a rebuffer.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                            25_000,
                            25_000,
                            500,
                            1_000
                    )
                    .build();

            loadControl.getClass();

            player = new ExoPlayer.Builder(context)
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(cacheDataSourceFactory))
                    .setLoadControl(loadControl)
                    .build();
        }

        player.getClass();
        return player;
    }
}
