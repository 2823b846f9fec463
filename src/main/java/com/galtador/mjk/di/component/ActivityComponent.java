/*
 * Activity-scoped injector that depends on AppComponent; it declares injection for MainActivity
 * only.
 */
package com.galtador.mjk.di.component;

import com.galtador.mjk.di.scope.ActivityScope;
import com.galtador.mjk.ui.activitys.MainActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ActivityComponent {

    void inject(MainActivity mainActivity);
}
