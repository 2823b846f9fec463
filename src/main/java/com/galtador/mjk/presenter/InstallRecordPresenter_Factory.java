/*
 * Dagger factory that builds InstallRecordPresenter instances from a DataManager provider. get()
 * takes a DataManager from the provider on every call and builds a new presenter, so nothing is
 * cached here. create wraps a provider, and newInstallRecordPresenter builds from a ready
 * DataManager with no provider.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallRecordPresenter_Factory implements Factory<InstallRecordPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public InstallRecordPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public InstallRecordPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static InstallRecordPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new InstallRecordPresenter(mDataManagerProvider.get());
  }

  public static InstallRecordPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new InstallRecordPresenter_Factory(mDataManagerProvider);
  }

  public static InstallRecordPresenter newInstallRecordPresenter(DataManager dataManager) {
    return new InstallRecordPresenter(dataManager);
  }
}
