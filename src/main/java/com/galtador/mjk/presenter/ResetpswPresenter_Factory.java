/*
 * Supplies ResetpswPresenter objects to the injector. create wraps a Provider of DataManager, and
 * each get() goes through provideInstance, which fetches a DataManager and calls the presenter's
 * constructor.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetpswPresenter_Factory implements Factory<ResetpswPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ResetpswPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ResetpswPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static ResetpswPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new ResetpswPresenter(mDataManagerProvider.get());
  }

  public static ResetpswPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ResetpswPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Direct construction path for a caller that already has the DataManager, with no Provider
   * lookup.
   */
  public static ResetpswPresenter newResetpswPresenter(DataManager mDataManager) {
    return new ResetpswPresenter(mDataManager);
  }
}
