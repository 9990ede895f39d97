/*
 * Keeps prepared MediaPlayers in a map keyed by caller id and passes download and cache requests
 * on to SoundFileDownloader. preload creates a player, sets its data source from the id parsed as
 * a Uri, starts async preparation and stores it. It also schedules a task that releases the player
 * after the timeout. removePlayer hands a player out of the map, so the later timeout finds
 * nothing to release. The singleton is built from the context of its first caller.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 音频播放器管理类，缓存预加载的播放器并管理音频文件的下载
 */


public class SoundPlayerManager {

    public static final String LOG_TAG = StringHelper.getText("");

    /**
     * 1000 × 60 × 5 = 300000 ms, or five minutes.
     */
    public static final int PLAYER_TIMEOUT_MS = 1000 * 60 * 5;//播放器超时时长，指播放器未被使用的时长

    private File cacheDir;//声音文件缓存目录
    private Map<String, MediaPlayer> players;

    private static SoundPlayerManager instance;

    private SoundPlayerManager(Context context) {
        File appCacheDir = context.getCacheDir();
        cacheDir = new File(appCacheDir.getAbsolutePath(), StringHelper.getText(""));
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        this.players = new HashMap<>();
    }

    public static SoundPlayerManager getInstance(Context context) {
        // Later contexts are ignored once the instance exists.
        if (instance == null) {
            instance = new SoundPlayerManager(context);
        }
        return instance;
    }

    public String getLocalPath(String url) {
        return SoundFileDownloader.getFilePathForUrl(url);
    }

    /**
     * 预加载音频文件
     *
     * @param context  上下文
     * @param callerId 音频地址，同时作为缓存播放器的键
     */
    public void preload(final Context context, final String callerId) {
        final MediaPlayer player = new BufferedMediaPlayer();
        // API 21 and above use AudioAttributes with a movie content type. Older devices use the
        // music stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes.Builder playerAttrBuilder = new AudioAttributes.Builder();
            playerAttrBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MOVIE);
            player.setAudioAttributes(playerAttrBuilder.build());
        } else {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        // If setDataSource throws, the player is neither prepared nor stored, and no timeout is
        // scheduled.
        boolean dataSourceSuccess = true;
        try {
            Uri proxyUri = Uri.parse(callerId);
            Log.i(null, StringHelper.getText("") + proxyUri);
            player.setDataSource(context, proxyUri);
        } catch (IOException e) {
            e.printStackTrace();
            dataSourceSuccess = false;
        }

        if (dataSourceSuccess) {
            // prepareAsync returns at once, so a caller may take the player before preparation
            // finishes.
            player.prepareAsync();
            players.put(callerId, player);
            // The timeout counts from preload, not from last use, and releases the player only if
            // it is still in the map.
            MainThreadRunner.runDelayed(new RemovePlayerTask(callerId), PLAYER_TIMEOUT_MS);//设定播放器超时移除任务
        }
    }

    public void download(String url) {
        LogUtils.logi(null, StringHelper.getText("") + url);
        // The completion callback ignores its result.
        SoundFileDownloader.startDownload(url, SoundFileDownloader.buildFileName(url), result -> {
        });
    }

    /**
     * 获取一个播放器实例，会将播放器从缓存区移除
     *
     * @param callerId 调用播放器实例的id
     * @return 缓存的播放器实例，不存在时返回null
     */
    public MediaPlayer removePlayer(String callerId) {
        // An unknown id returns null and leaves the map unchanged.
        if (players.containsKey(callerId)) {
            return players.remove(callerId);
        } else {
            return null;
        }
    }

    /**
     * 判断是否已经缓存过文件
     *
     * @param url 源地址
     * @return 若已经缓存且可读取，返回true，否则返回false
     */
    public boolean isCached(String url) {
        String filePathForUrl = SoundFileDownloader.getFilePathForUrl(url);
        File file = new File(filePathForUrl);
        // Both checks are needed: the file must exist and be readable.
        return file.exists() && file.canRead();
    }

    public void clearCache() {
        LogUtils.logw(null, StringHelper.getText(""));
        // Calls resumeAll on the downloader; nothing is deleted here.
        SoundFileDownloader.resumeAll();
    }

    public void releasePlayer(String callerId) {
        // Removes before releasing. An absent id does nothing.
        MediaPlayer player = players.remove(callerId);
        if (player != null) {
            player.release();
        }
    }

    /**
     * 判断是否已经缓存过相应的播放器实例
     *
     * @param callerId 调用者id
     * @return 若存在播放器实例, 返回true, 否则返回false
     */
    public boolean hasPlayer(String callerId) {
        return players.containsKey(callerId);
    }

    /**
     * 暂停全部下载任务
     */
    public void clearAll() {
        LogUtils.logw(null, StringHelper.getText(""));
        // Pauses every download in the downloader; stored players are untouched.
        SoundFileDownloader.pauseAll();
    }

    /**
     * @Description 播放器超时移除任务
     */
    private final class RemovePlayerTask implements Runnable {

        /**
         * Holds the caller id despite its name.
         */
        private final String url;

        public RemovePlayerTask(String callerId) {
            this.url = callerId;
            LogUtils.logi(null, StringHelper.getText(""));
        }

        @Override
        public void run() {
            LogUtils.logi(null, StringHelper.getText(""));
            // A player already taken via removePlayer is not found here, so it is not released.
            releasePlayer(url);
        }
    }

}
