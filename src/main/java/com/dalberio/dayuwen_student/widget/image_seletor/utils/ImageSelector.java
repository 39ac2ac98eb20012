package com.dalberio.dayuwen_student.widget.image_seletor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Lets the user pick pictures with the system picker. The caller's onActivityResult gets, under
 * its request code, RESULT_OK and the picked files' paths as a string list under
 * {@link #SELECT_RESULT}.
 */
public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean camera;
        private boolean crop;
        /**
         * Off by default, so several pictures can be picked unless set.
         */
        private boolean single;
        /**
         * No limit unless set.
         */
        private int maxSelectCount = Integer.MAX_VALUE;

        /**
         * Offers taking a photo with the system camera beside picking.
         */
        public Builder useCamera(boolean useCamera) {
            this.camera = useCamera;
            return this;
        }

        /**
         * Pictures are returned cut to a centred square.
         */
        public Builder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /**
         * Pictures picked beyond this count are dropped.
         */
        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        /**
         * context must be the activity that receives the result.
         */
        public void start(Context context, int requestCode) {
            // Single forces a count of 1 whatever setMaxSelectCount was given. The result comes
            // back under requestCode.
            Intent intent = new Intent(context, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.EXTRA_CAMERA, camera)
                    .putExtra(ImageSelectorActivity.EXTRA_CROP, crop)
                    .putExtra(ImageSelectorActivity.EXTRA_SINGLE, single)
                    .putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, single ? 1 : maxSelectCount);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }
}
