/*
 * Creates SignUpPresenter objects for the injector, fetching one DataManager from the wrapped
 * Provider per get() call through provideInstance. newSignUpPresenter does the same construction
 * without a Provider.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SignUpPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SignUpPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  /**
   * Calls Provider.get() each time, so whether presenters share a DataManager depends on how that
   * Provider is bound.
   */
  public static SignUpPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new SignUpPresenter(mDataManagerProvider.get());
  }

  public static SignUpPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SignUpPresenter_Factory(mDataManagerProvider);
  }

  public static SignUpPresenter newSignUpPresenter(DataManager mDataManager) {
    return new SignUpPresenter(mDataManager);
  }
}
