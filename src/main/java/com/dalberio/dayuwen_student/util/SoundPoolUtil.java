package com.dalberio.dayuwen_student.util;

import android.media.SoundPool;

import com.dalberio.dayuwen_student.App;
import com.dalberio.dayuwen_student.Constants;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.utils.SPUtil;

/**
 * Plays the tap sound on clicks, unless the user turned sound off in the settings.
 */
public class SoundPoolUtil {
    private static SoundPoolUtil mSoundPoolUtil;

    private SoundPool mSoundPool;
    private int mSoundId;

    private SoundPoolUtil() {
        // Up to three taps can play at once. A fourth stops the stream with the lowest priority.
        mSoundPool = new SoundPool.Builder().setMaxStreams(3).build();
        // Loading is asynchronous: a play call made before the load finishes gives no sound.
        mSoundId = mSoundPool.load(App.getContext(), R.raw.turntable, 1);
    }

    public static synchronized SoundPoolUtil getSoundPoolUtil() {
        if (mSoundPoolUtil == null) {
            mSoundPoolUtil = new SoundPoolUtil();
        }
        return mSoundPoolUtil;
    }

    /**
     * Sound is on unless the setting was saved as false.
     */
    public void play() {
        if ((boolean) SPUtil.get(Constants.IS_OPEN_SOUND, true)) {
            // The sound plays at full volume on both channels, at priority 0, with no loop and at
            // normal speed.
            mSoundPool.play(mSoundId, 1, 1, 0, 0, 1);
        }
    }
}
