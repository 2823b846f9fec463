/*
 * An image view for an animated drawable: start makes it visible and runs the animation, and stop
 * halts it and hides the view with GONE.
 */
package com.galtador.mjk.widgt;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ProgressImageView extends AppCompatImageView {
    public ProgressImageView(Context context) {
        super(context);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        setVisibility(VISIBLE);
        // Precondition: the drawable must be set and implement Animatable, or this cast fails.
        Animatable animatable = (Animatable) getDrawable();
        // The running check stops a repeat start from restarting an animation that is already
        // playing.
        if (!animatable.isRunning())
            animatable.start();
    }

    public void stop() {
        Animatable animatable = (Animatable) getDrawable();
        if (animatable.isRunning()) {
            animatable.stop();
        }
        setVisibility(GONE);
    }
}
