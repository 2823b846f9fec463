/*
 * Dagger factory for MsgPresenter. get() builds a new presenter from the provider's DataManager on
 * each call. create wraps a provider, and newMsgPresenter builds one from a DataManager passed in.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgPresenter_Factory implements Factory<MsgPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MsgPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MsgPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static MsgPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new MsgPresenter(mDataManagerProvider.get());
  }

  public static MsgPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MsgPresenter_Factory(mDataManagerProvider);
  }

  public static MsgPresenter newMsgPresenter(DataManager dataManager) {
    return new MsgPresenter(dataManager);
  }
}
