/*
 * Dagger members injector that sets a RepairRecorFragment's presenter: each injectMembers call
 * takes a value from the provider and passes it to BaseFragment_MembersInjector.injectMPresenter
 * along with the fragment. create is the static factory that builds the injector from that
 * provider.
 */
package com.galtador.mjk.ui.fragments;

import com.galtador.mjk.base.BaseFragment_MembersInjector;
import com.galtador.mjk.presenter.RepairRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairRecorFragment_MembersInjector implements MembersInjector<RepairRecorFragment> {
  private final Provider<RepairRecordPresenter> mPresenterProvider;

  public RepairRecorFragment_MembersInjector(Provider<RepairRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RepairRecorFragment> create(
      Provider<RepairRecordPresenter> mPresenterProvider) {
    return new RepairRecorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RepairRecorFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
