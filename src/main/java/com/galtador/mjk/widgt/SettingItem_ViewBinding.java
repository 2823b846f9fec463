/*
 * Connects a SettingItem's icon, title, subtitle and accessory fields to child views of a source
 * view, looked up by resource id, and sets them back to null on unbind. The one-argument
 * constructor uses the item itself as the source, and findRequiredViewAsType throws if a view is
 * missing.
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

public class SettingItem_ViewBinding implements Unbinder {
    private SettingItem target;

    @UiThread
    public SettingItem_ViewBinding(SettingItem target) {
        this(target, target);
    }

    @UiThread
    public SettingItem_ViewBinding(SettingItem target, View source) {
        this.target = target;

        target.im_icon = Utils.findRequiredViewAsType(source, R.id.setting_item_icon, "field 'im_icon'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.setting_item_title, "field 'tv_title'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.setting_item_subtitle, "field 'tv_subtitle'", TextView.class);
        target.im_accessory = Utils.findRequiredViewAsType(source, R.id.setting_item_accessory, "field 'im_accessory'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingItem target = this.target;
        // A second unbind finds the target already cleared and throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.im_icon = null;
        target.tv_title = null;
        target.tv_subtitle = null;
        target.im_accessory = null;
    }
}
