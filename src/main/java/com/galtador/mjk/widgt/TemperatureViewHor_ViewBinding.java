/*
 * Binds TemperatureViewHor's cursor image and value text to the views with those ids under a
 * source view, which is the widget itself by default, and sets both back to null on unbind. The
 * lookups throw if a view is missing.
 */
package com.galtador.mjk.widgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtador.mjk.R;

public class TemperatureViewHor_ViewBinding implements Unbinder {
    private TemperatureViewHor target;

    @UiThread
    public TemperatureViewHor_ViewBinding(TemperatureViewHor target) {
        this(target, target);
    }

    @UiThread
    public TemperatureViewHor_ViewBinding(TemperatureViewHor target, View source) {
        this.target = target;

        target.cursor = Utils.findRequiredViewAsType(source, R.id.iv_cursor, "field 'cursor'", ImageView.class);
        target.tv_temprature = Utils.findRequiredViewAsType(source, R.id.tv_temprature, "field 'tv_temprature'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TemperatureViewHor target = this.target;
        // Unbinding is allowed only once, because the cleared target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cursor = null;
        target.tv_temprature = null;
    }
}
