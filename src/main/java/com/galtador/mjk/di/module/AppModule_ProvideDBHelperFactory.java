/*
 * Dagger factory for DBHelper: each get asks the RealmHelper provider for an instance, passes it
 * to AppModule.provideDBHelper and returns the result, rejecting null with a NullPointerException.
 */
package com.galtador.mjk.di.module;

import com.galtador.mjk.model.db.DBHelper;
import com.galtador.mjk.model.db.RealmHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDBHelperFactory implements Factory<DBHelper> {
  private final AppModule module;

  /**
   * Held as a Provider rather than an instance, so the RealmHelper is obtained only when get runs,
   * not when the factory is created.
   */
  private final Provider<RealmHelper> realmHelperProvider;

  public AppModule_ProvideDBHelperFactory(
      AppModule module, Provider<RealmHelper> realmHelperProvider) {
    this.module = module;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public DBHelper get() {
    return provideInstance(module, realmHelperProvider);
  }

  /**
   * Keeps no instance of its own: every call reaches the module again, so reuse as a singleton
   * depends on whatever wraps this factory.
   */
  public static DBHelper provideInstance(
      AppModule module, Provider<RealmHelper> realmHelperProvider) {
    return proxyProvideDBHelper(module, realmHelperProvider.get());
  }

  public static AppModule_ProvideDBHelperFactory create(
      AppModule module, Provider<RealmHelper> realmHelperProvider) {
    return new AppModule_ProvideDBHelperFactory(module, realmHelperProvider);
  }

  public static DBHelper proxyProvideDBHelper(AppModule instance, RealmHelper realmHelper) {
    return Preconditions.checkNotNull(
        instance.provideDBHelper(realmHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
