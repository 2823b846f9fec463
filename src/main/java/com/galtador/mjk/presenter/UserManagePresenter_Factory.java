/*
 * Hands out UserManagePresenter instances to the injector by reading a DataManager from its
 * Provider in provideInstance, which get() calls. create builds the factory around that Provider.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManagePresenter_Factory implements Factory<UserManagePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public UserManagePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public UserManagePresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static UserManagePresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new UserManagePresenter(mDataManagerProvider.get());
  }

  public static UserManagePresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new UserManagePresenter_Factory(mDataManagerProvider);
  }

  /**
   * Same constructor call as provideInstance, but with a DataManager the caller supplies.
   */
  public static UserManagePresenter newUserManagePresenter(DataManager mDataManager) {
    return new UserManagePresenter(mDataManager);
  }
}
