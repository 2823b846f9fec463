/*
 * Dagger factory for DevicePresenter. create stores a DataManager provider, and each get() call
 * pulls a DataManager from it and constructs a fresh presenter. newDevicePresenter builds one
 * directly from a DataManager the caller already has.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePresenter_Factory implements Factory<DevicePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public DevicePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public DevicePresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static DevicePresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    // A new presenter is returned on every call; nothing is cached here.
    return new DevicePresenter(mDataManagerProvider.get());
  }

  public static DevicePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new DevicePresenter_Factory(mDataManagerProvider);
  }

  public static DevicePresenter newDevicePresenter(DataManager mDataManager) {
    return new DevicePresenter(mDataManager);
  }
}
