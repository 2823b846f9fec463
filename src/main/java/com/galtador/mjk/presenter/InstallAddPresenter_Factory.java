/*
 * Dagger factory for InstallAddPresenter. create stores a DataManager provider, and each get()
 * call fetches a DataManager from that provider and constructs a separate presenter.
 * newInstallAddPresenter builds one directly from a given DataManager without involving the
 * provider.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallAddPresenter_Factory implements Factory<InstallAddPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public InstallAddPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public InstallAddPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static InstallAddPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    // Each call creates a new InstallAddPresenter; the factory keeps no instance between calls.
    return new InstallAddPresenter(mDataManagerProvider.get());
  }

  public static InstallAddPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new InstallAddPresenter_Factory(mDataManagerProvider);
  }

  public static InstallAddPresenter newInstallAddPresenter(DataManager mDataManager) {
    return new InstallAddPresenter(mDataManager);
  }
}
