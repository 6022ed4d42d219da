/*
 * Plays a looping alert sound at full music-stream volume and later restores the volume. One
 * lazily created instance holds the player and the volume saved by play. stop releases the player
 * and puts that volume back. play calls stop first, so a second play releases the old player
 * before creating a new one.
 */
package com.selviro.maoxin.weight;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.selviro.maoxin.Application;
import com.selviro.maoxin.R;
import com.selviro.maoxin.util.LogUtil;

/**
 * 查找耳机：以最大音量循环播放提示音，stop 停止并恢复原来的音量
 */
public class MediaPlayUtils {
    private static MediaPlayUtils mediaPlayUtils;
    private MediaPlayer mediaPlayer;
    private int oldVolume;

    public static MediaPlayUtils getInstance() {
        if (mediaPlayUtils == null) {
            mediaPlayUtils = new MediaPlayUtils();
        }
        return mediaPlayUtils;
    }

    public void play() {
        // Stopping first restores the volume from any earlier play before the volume is read
        // again. Without it, the saved level would be the maximum, not the user's level.
        stop();
        Context context = Application.getAppContext();
        mediaPlayer = MediaPlayer.create(context, R.raw.opening);
        if (mediaPlayer == null) {
            LogUtil.e("---提示音 ", "无法播放");
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The volume is saved only after the player is created. If creation fails, the volume is
        // left untouched and stop has nothing to restore.
        oldVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    public void stop() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        AudioManager audioManager = (AudioManager) Application.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, oldVolume, 0);
    }
}
