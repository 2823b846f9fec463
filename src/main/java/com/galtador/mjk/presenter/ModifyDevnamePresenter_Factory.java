/*
 * Dagger factory for ModifyDevnamePresenter. get() takes a DataManager from the provider on every
 * call and returns a new presenter. create wraps a provider, and newModifyDevnamePresenter builds
 * one from a DataManager passed in directly.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyDevnamePresenter_Factory implements Factory<ModifyDevnamePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ModifyDevnamePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ModifyDevnamePresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static ModifyDevnamePresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new ModifyDevnamePresenter(mDataManagerProvider.get());
  }

  public static ModifyDevnamePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ModifyDevnamePresenter_Factory(mDataManagerProvider);
  }

  public static ModifyDevnamePresenter newModifyDevnamePresenter(DataManager dataManager) {
    return new ModifyDevnamePresenter(dataManager);
  }
}
