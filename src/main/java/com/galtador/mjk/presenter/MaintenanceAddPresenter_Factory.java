/*
 * Dagger factory for MaintenanceAddPresenter. get() builds a new presenter from a DataManager
 * taken from the provider on each call. create wraps a provider, and newMaintenanceAddPresenter
 * builds one from a DataManager the caller already has.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaintenanceAddPresenter_Factory implements Factory<MaintenanceAddPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MaintenanceAddPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MaintenanceAddPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static MaintenanceAddPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new MaintenanceAddPresenter(mDataManagerProvider.get());
  }

  public static MaintenanceAddPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MaintenanceAddPresenter_Factory(mDataManagerProvider);
  }

  public static MaintenanceAddPresenter newMaintenanceAddPresenter(DataManager dataManager) {
    return new MaintenanceAddPresenter(dataManager);
  }
}
