/*
 * Horizontal-styled progress bar whose setProgressWithAnim animates the "progress" property from
 * its current value to the target through an ObjectAnimator.
 */
package com.norlevik.facelike.autofblike;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AnimateHorizontalProgress extends ProgressBar {

    public AnimateHorizontalProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgressWithAnim(int progress) {
        ObjectAnimator.ofInt(this, "progress", getProgress(), progress).start();
    }
}
