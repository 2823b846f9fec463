/*
 * Dagger factory for FindPswPresenter. create keeps a DataManager provider, and each get() call
 * takes a DataManager from it and builds a new presenter. newFindPswPresenter is the direct route
 * for callers holding a DataManager already.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPswPresenter_Factory implements Factory<FindPswPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public FindPswPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public FindPswPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static FindPswPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    // The provider's get() is called on every build, so the presenter receives whatever
    // DataManager the provider supplies at that moment.
    return new FindPswPresenter(mDataManagerProvider.get());
  }

  public static FindPswPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new FindPswPresenter_Factory(mDataManagerProvider);
  }

  public static FindPswPresenter newFindPswPresenter(DataManager mDataManager) {
    return new FindPswPresenter(mDataManager);
  }
}
