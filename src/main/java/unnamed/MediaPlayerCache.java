package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.Utils;

/**
 * 网页用的声音：预加载的播放器由 SoundPlayerManager 缓存，播放时取出
 */
public final class MediaPlayerCache {

    private MediaPlayerCache() {
    }

    /**
     * @param download 是否同时把声音文件下载到本地缓存
     */
    public static void preload(String url, boolean download) {
        Context context = Utils.getApp();
        SoundPlayerManager manager = SoundPlayerManager.getInstance(context);
        if (download && !manager.isCached(url)) {
            manager.download(url);
        }
        manager.preload(context, url);
    }

    /**
     * 播放预加载好的声音，没有预加载过的先加载
     */
    public static void play(String url) {
        SoundPlayerManager manager = SoundPlayerManager.getInstance(Utils.getApp());
        if (!manager.hasPlayer(url)) {
            preload(url, false);
        }
        MediaPlayer player = manager.removePlayer(url);
        if (player == null) {
            return;
        }
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(MediaPlayer::release);
    }
}
