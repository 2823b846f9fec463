/*
 * Dagger factory that hands out the App stored in an AppModule. Calls pass from get to
 * provideInstance to the proxy method and end in the module call, and a null result fails with a
 * NullPointerException carrying the message below.
 */
package com.galtador.mjk.di.module;

import com.galtador.mjk.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideInstance(module);
  }

  public static App provideInstance(AppModule module) {
    return proxyProvideApplicationContext(module);
  }

  /**
   * create only wraps the module; nothing is read until get is called.
   */
  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  public static App proxyProvideApplicationContext(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
