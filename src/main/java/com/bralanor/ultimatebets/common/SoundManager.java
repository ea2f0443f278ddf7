/*
 * Plays short game sound effects from a SoundPool held by a lazily created singleton. loadSounds
 * must run first: it builds the pool for the device's API level, fetches the AudioManager and
 * starts a background task. That task loads each raw resource and maps its array index to the
 * pool's sound ID. playSound looks up an index and plays it at the music stream's relative volume
 * when sound is on and the app is in the foreground. It records each stream ID in a small ring so
 * stopAllsounds can stop recent streams, and clear tears the whole setup down.
 */
package com.bralanor.ultimatebets.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.util.SparseIntArray;

import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.data.GlobalData;

public class SoundManager {

    /**
     * Size of the ring of remembered stream IDs; separate from the pool's own limit of 3
     * simultaneous streams.
     */
    public static final int maxSounds = 4;

    /**
     * Each constant is a position in rawSound and so a key in mSoundPoolMap; the two must stay in
     * the same order, 0 through 26.
     */
    public static int PLACE_A_BET = 0;
    public static int LOGIN_SCREEN_BUTTON = 1;
    public static int STORE_BTN = 2;
    public static int BUTTON_CLICK = 3;
    public static int SETTINGS_BTN_CLICK = 4;
    public static int WINDOW_SLIDE = 5;
    public static int TICK = 6;
    public static int POPUPS_BTN = 7;
    public static int GAME_NOTIFICATION = 8;
    public static int BET_WIN = 9;
    public static int CHIPS_WIN = 10;
    public static int ANNOUNCEMENT_SINGLE_RUN = 11;
    public static int ANNOUNCEMENT_RUNS = 12;
    public static int ANNOUNCEMENT_WICKET = 13;
    public static int ANNOUNCEMENT_BOUNDARIES = 14;
    public static int NEW_BET_START = 15;
    public static int GAME_BUTTON_CLICK = 16;
    public static int PLUS_MINUS = 17;
    public static int ROOM_INVITE = 18;
    public static int TOURNAMENT_RESULTS = 19;
    public static int SHEEN_ANIMATION = 20;
    public static int LEVEL_UP = 21;
    public static int LOSERSPECIAL = 22;
    public static int WINNERSPECIAL = 23;
    public static int NETWINN_WIN = 24;
    public static int OVERCHANGE = 25;
    public static int BOTTOM_BAR_NOTIF = 26;

    private SoundPool mSoundPool;
    private AudioManager mAudioManager;
    /**
     * Maps a sound index to the ID returned by SoundPool.load; a missing key reads as 0, which
     * playSound treats as not loaded.
     */
    private SparseIntArray mSoundPoolMap;
    private boolean isSoundOn;
    private boolean isAppMinimized = false;
    /**
     * Stream IDs from the last four successful lookups, overwritten in rotation at mNextStream; 0
     * marks an empty slot.
     */
    private int[] mStreamIds = new int[maxSounds];
    private int mNextStream = 0;
    private static SoundManager mSoundManager;
    static DownloadFilesTask downloadFilesTask;

    /**
     * Created on first call; after clear the next call builds a fresh instance that needs
     * loadSounds again.
     */
    public static SoundManager getInstance() {
        if (mSoundManager == null) {
            mSoundManager = new SoundManager();
        }

        return mSoundManager;

    }

    public void initSoundPool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createNewSoundPool();
        } else {
            createOldSoundPool();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void createNewSoundPool() {
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        // Game usage with sonification content, capped at 3 concurrent streams.
        mSoundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(3).build();
    }

    protected void createOldSoundPool() {
        // Pre-Lollipop constructor: 3 streams on the music stream, sample-rate quality 0.
        mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
    }

    public void loadSounds(Context mContext) {
        // The pool must exist before the task starts, because the task loads into it.
        initSoundPool();
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        downloadFilesTask = new DownloadFilesTask(mContext);
        downloadFilesTask.execute("");
    }

    public void playSound(int index) {
        // Settings are read again on every call, so turning sound off or sending the app to the
        // background takes effect at once.
        isSoundOn = GlobalData.getInstance().isSoundOn();
        isAppMinimized = GlobalData.getInstance().getAppWentToBackGround();
        if (isSoundOn && !isAppMinimized && mSoundPool != null && mSoundPoolMap != null) {
            float actVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Relative volume in 0..1, e.g. 6 of 15 gives 0.4, used for both channels.
            float volume = actVolume / maxVolume;
            int soundID = mSoundPoolMap.get(index);
            // Skips indices the background loop has not added yet and any index outside rawSound.
            if (soundID != 0) {
                // Priority 1, no looping (0), normal rate 1f.
                mStreamIds[mNextStream] = mSoundPool.play(soundID, volume, volume, 1, 0, 1f);
                // Wraps 3 back to 0, so the fifth play overwrites the first stored stream ID.
                mNextStream = (mNextStream + 1) % mStreamIds.length;
            }
        }
    }

    /**
     * Order matters: entry i is stored under key i, matching the index constants above.
     */
    int[] rawSound = {R.raw.chips_out_of_profile, R.raw.button_thirty,
            R.raw.store_button, R.raw.button_click,
            R.raw.button_fifty, R.raw.closed_deck_anim,R.raw.tick, R.raw.button_fourty_two,
            R.raw.push_notification,
            R.raw.bet_win_announcement, R.raw.win_chips_announcement,
            R.raw.run_one, R.raw.runs, R.raw.howzat,
            R.raw.bowndaries, R.raw.dealer_button_appear1, R.raw.lobby_game_button_click, R.raw.old_chip_hud_counter,
            R.raw.invite_room, R.raw.tournaments_results_winner,  R.raw.level_bar_sheen_animation,
            R.raw.level_up, R.raw.loserspecial, R.raw.winnerspecial, R.raw.netwinnings_zoomin_increase_or_decrease_zoomout,R.raw.over_number_change,
            R.raw.bottom_bar_notif};


    private class DownloadFilesTask extends AsyncTask<String, Integer, Long> {
        Context mContext;

        public DownloadFilesTask(Context mContext) {
            this.mContext = mContext;
            // A fresh empty map is installed at construction, so playSound finds no sounds until
            // the background loop adds them.
            mSoundPoolMap = new SparseIntArray();
        }

        protected Long doInBackground(String... voiceClipFileNames) {
            for (int i = 0; i < rawSound.length; i++) {
                // Checked on each pass so clear can stop loading partway.
                if (isCancelled())
                    break;
                mSoundPoolMap.put(i, mSoundPool.load(mContext, rawSound[i], 1));
            }
            return 0L;
        }

        protected void onProgressUpdate(Integer... progress) {

        }

        protected void onPostExecute(Long result) {

        }
    }

    /**
     * Cancels loading, drops the pool, audio manager and map, then forgets the singleton; any held
     * reference to the old instance stops playing because its pool is null.
     */
    public static void clear() {
        if (null != downloadFilesTask) {
            downloadFilesTask.cancel(true);
            downloadFilesTask = null;
        }

        if (null != mSoundManager) {
            mSoundManager.mSoundPool = null;
            mSoundManager.mAudioManager = null;
            mSoundManager.mSoundPoolMap = null;
        }
        mSoundManager = null;
    }

    /**
     * The argument goes straight to SoundPool.stop, which takes a stream ID such as those play
     * returns, not a sound index.
     */
    public void stopSound(int soundId) {
        if (mSoundPool != null) {
            mSoundPool.stop(soundId);
        }
    }

    /**
     * Only streams still recorded in the ring are stopped; IDs already overwritten are not stopped
     * here.
     */
    public void stopAllsounds() {
        if (mSoundPool != null && mSoundPoolMap != null) {
            for (int i = 0; i < mStreamIds.length; i++) {
                if (mStreamIds[i] != 0) {
                    mSoundPool.stop(mStreamIds[i]);
                }
            }
        }
    }
}
