package com.galtador.mjk.di.component;

import android.app.Activity;

import com.galtador.mjk.di.module.ActivityModule;
import com.galtador.mjk.di.scope.ActivityScope;
import com.galtador.mjk.ui.activitys.MainActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    Activity getActivity();

    void inject(MainActivity mainActivity);
}
