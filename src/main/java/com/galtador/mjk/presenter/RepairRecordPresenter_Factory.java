/*
 * Builds RepairRecordPresenter instances for the dependency-injection graph by pulling a
 * DataManager from the held Provider. get() delegates to provideInstance, so each call asks the
 * Provider again and constructs a fresh presenter.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepairRecordPresenter_Factory implements Factory<RepairRecordPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public RepairRecordPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RepairRecordPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static RepairRecordPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new RepairRecordPresenter(mDataManagerProvider.get());
  }

  public static RepairRecordPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new RepairRecordPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Skips the Provider entirely and wraps the DataManager passed in, for callers that already hold
   * one.
   */
  public static RepairRecordPresenter newRepairRecordPresenter(DataManager mDataManager) {
    return new RepairRecordPresenter(mDataManager);
  }
}
