/*
 * Constructs WallMounterGasBoilerPresenter objects for injection from a DataManager Provider. Each
 * get() goes through provideInstance, so it reads the Provider and calls the constructor anew,
 * with no caching in this class.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallMounterGasBoilerPresenter_Factory implements Factory<WallMounterGasBoilerPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WallMounterGasBoilerPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WallMounterGasBoilerPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static WallMounterGasBoilerPresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new WallMounterGasBoilerPresenter(mDataManagerProvider.get());
  }

  public static WallMounterGasBoilerPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new WallMounterGasBoilerPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Bypasses the Provider: the presenter receives exactly the DataManager passed in.
   */
  public static WallMounterGasBoilerPresenter newWallMounterGasBoilerPresenter(
      DataManager mDataManager) {
    return new WallMounterGasBoilerPresenter(mDataManager);
  }
}
