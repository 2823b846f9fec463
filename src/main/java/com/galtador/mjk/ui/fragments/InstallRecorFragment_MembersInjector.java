/*
 * Supplies InstallRecorFragment's presenter from a Dagger Provider. The constructor or create
 * keeps the provider, and each injectMembers call asks it for a presenter and passes it to
 * BaseFragment's injector. Whether instances are shared depends on the provider's binding.
 */
package com.galtador.mjk.ui.fragments;

import com.galtador.mjk.base.BaseFragment_MembersInjector;
import com.galtador.mjk.presenter.InstallRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallRecorFragment_MembersInjector implements MembersInjector<InstallRecorFragment> {
  private final Provider<InstallRecordPresenter> mPresenterProvider;

  public InstallRecorFragment_MembersInjector(Provider<InstallRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallRecorFragment> create(
      Provider<InstallRecordPresenter> mPresenterProvider) {
    return new InstallRecorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallRecorFragment instance) {
    // Get is called per injection, so each injectMembers call requests a presenter afresh.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
