/*
 * Dagger factory for LoginPresenter. get() calls provideInstance, which takes a DataManager from
 * the provider and builds a new presenter each time. create wraps a provider, and
 * newLoginPresenter builds a presenter directly from a DataManager.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public LoginPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static LoginPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new LoginPresenter(mDataManagerProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LoginPresenter_Factory(mDataManagerProvider);
  }

  public static LoginPresenter newLoginPresenter(DataManager dataManager) {
    return new LoginPresenter(dataManager);
  }
}
