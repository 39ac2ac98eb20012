/*
 * Lets the user set the font size, the click sound and push messages, and opens feedback. Each
 * control is first set from SPUtil, with these defaults: normal scale, sound on and push on. Only
 * then is it given a listener that saves any change. A font choice is also posted on RxBus under
 * Constants.FONT_SCALE. The push switch also turns the push SDK on or off, so the saved flag and
 * the SDK change together.
 */
package com.dalberio.dayuwen_student.mvp.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.dalberio.dayuwen_student.Constants;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.mvp.settings.feedback.FeedbackListActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.RxBus;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置: font size, click sounds, push messages, and the way to feedback. Each setting is saved
 * in the shared preferences the moment it changes, with the type its readers use: the font scale
 * as a float, the two switches as booleans.
 */
public class SettingsActivity extends StaticActivity {

    /**
     * Font scales offered, in the order of the radio buttons.
     */
    private static final float FONT_SMALL = 0.85f;
    private static final float FONT_NORMAL = 1.0f;
    private static final float FONT_LARGE = 1.15f;
    private static final float FONT_EXTRA_LARGE = 1.3f;

    @Override
    protected int getLayout() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initEventAndData() {
        initToolbar("设置");
        initFontSize();
        initSwitches();
        findViewById(R.id.settings_feedback_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                FeedbackListActivity.open(mContext);
            }
        });
    }

    private void initFontSize() {
        RadioGroup rgFontSize = findViewById(R.id.settings_font_size_rg);
        // With FONT_NORMAL as the default, a first launch with nothing saved checks the normal
        // button.
        float fontScale = (float) SPUtil.get(Constants.FONT_SCALE, FONT_NORMAL);
        // The exact == checks work because the listener only ever saves one of these four
        // constants. Any other stored value, such as 1.2, falls through to the normal button.
        if (fontScale == FONT_SMALL) {
            rgFontSize.check(R.id.settings_font_small_rb);
        } else if (fontScale == FONT_LARGE) {
            rgFontSize.check(R.id.settings_font_large_rb);
        } else if (fontScale == FONT_EXTRA_LARGE) {
            rgFontSize.check(R.id.settings_font_extra_large_rb);
        } else {
            rgFontSize.check(R.id.settings_font_normal_rb);
        }
        // Set after the initial check, so only a choice by the user saves and announces a change.
        rgFontSize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                float scale;
                // Maps the checked button to its scale. The default branch covers the normal
                // button, so choosing large saves 1.15 and choosing normal saves 1.0.
                switch (checkedId) {
                    case R.id.settings_font_small_rb:
                        scale = FONT_SMALL;
                        break;
                    case R.id.settings_font_large_rb:
                        scale = FONT_LARGE;
                        break;
                    case R.id.settings_font_extra_large_rb:
                        scale = FONT_EXTRA_LARGE;
                        break;
                    default:
                        scale = FONT_NORMAL;
                        break;
                }
                SPUtil.put(Constants.FONT_SCALE, scale);
                // MainActivity recreates itself with the new scale and closes this screen.
                RxBus.get().post(Constants.FONT_SCALE);
            }
        });
    }

    private void initSwitches() {
        Switch swSound = findViewById(R.id.settings_sound_switch);
        // The default of true matches SoundPoolUtil.play, which reads the same key with the same
        // default.
        swSound.setChecked((boolean) SPUtil.get(Constants.IS_OPEN_SOUND, true));
        swSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The change takes effect on the next tap, because SoundPoolUtil.play reads this
                // preference on every call.
                SPUtil.put(Constants.IS_OPEN_SOUND, isChecked);
            }
        });

        Switch swPush = findViewById(R.id.settings_push_switch);
        swPush.setChecked((boolean) SPUtil.get(Constants.IS_TURN_ON_PUSH, true));
        // The listener is attached after setChecked, so opening the screen does not call
        // turnOnPush or turnOffPush again.
        swPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.put(Constants.IS_TURN_ON_PUSH, isChecked);
                if (isChecked) {
                    PushManager.getInstance().turnOnPush(mContext);
                } else {
                    PushManager.getInstance().turnOffPush(mContext);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
