/*
 * Supplies SmartConfigPresenter instances. create stores a Provider of DataManager, get() forwards
 * to provideInstance, and provideInstance reads the Provider and builds the presenter.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartConfigPresenter_Factory implements Factory<SmartConfigPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SmartConfigPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SmartConfigPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static SmartConfigPresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new SmartConfigPresenter(mDataManagerProvider.get());
  }

  public static SmartConfigPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new SmartConfigPresenter_Factory(mDataManagerProvider);
  }

  /**
   * For callers already holding a DataManager, builds the presenter without touching any Provider
   * or factory instance.
   */
  public static SmartConfigPresenter newSmartConfigPresenter(DataManager mDataManager) {
    return new SmartConfigPresenter(mDataManager);
  }
}
