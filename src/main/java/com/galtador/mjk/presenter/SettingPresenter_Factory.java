/*
 * Provides SettingPresenter instances for injection. get() and the static provideInstance both
 * read a DataManager from the Provider and pass it to the constructor, while newSettingPresenter
 * takes the DataManager directly.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SettingPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SettingPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static SettingPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new SettingPresenter(mDataManagerProvider.get());
  }

  /**
   * The factory is built once around the Provider, which is kept and read again on every get().
   */
  public static SettingPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SettingPresenter_Factory(mDataManagerProvider);
  }

  public static SettingPresenter newSettingPresenter(DataManager mDataManager) {
    return new SettingPresenter(mDataManager);
  }
}
