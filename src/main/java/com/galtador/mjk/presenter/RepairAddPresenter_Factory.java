/*
 * Dagger factory for RepairAddPresenter. get() takes a DataManager from the provider each time and
 * returns a new presenter. create wraps a provider, and newRepairAddPresenter builds one from a
 * DataManager the caller holds.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepairAddPresenter_Factory implements Factory<RepairAddPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public RepairAddPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RepairAddPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static RepairAddPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new RepairAddPresenter(mDataManagerProvider.get());
  }

  public static RepairAddPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new RepairAddPresenter_Factory(mDataManagerProvider);
  }

  public static RepairAddPresenter newRepairAddPresenter(DataManager dataManager) {
    return new RepairAddPresenter(dataManager);
  }
}
