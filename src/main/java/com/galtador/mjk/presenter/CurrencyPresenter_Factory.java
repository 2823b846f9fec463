/*
 * Dagger factory for CurrencyPresenter. create wraps a DataManager provider, and each get() call
 * asks that provider for a DataManager and builds a new presenter with it. newCurrencyPresenter
 * skips the provider for callers that already hold a DataManager.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyPresenter_Factory implements Factory<CurrencyPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CurrencyPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CurrencyPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static CurrencyPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    // The provider is queried each time a presenter is built, not when the factory is created.
    return new CurrencyPresenter(mDataManagerProvider.get());
  }

  public static CurrencyPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CurrencyPresenter_Factory(mDataManagerProvider);
  }

  public static CurrencyPresenter newCurrencyPresenter(DataManager mDataManager) {
    return new CurrencyPresenter(mDataManager);
  }
}
