/*
 * Supplies InstallAddFragment's presenter from a Dagger Provider. The constructor or create keeps
 * the provider, and each injectMembers call asks it for one presenter and hands it to
 * BaseFragment's injector. Instance sharing depends on the provider's binding.
 */
package com.galtador.mjk.ui.fragments;

import com.galtador.mjk.base.BaseFragment_MembersInjector;
import com.galtador.mjk.presenter.InstallAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallAddFragment_MembersInjector implements MembersInjector<InstallAddFragment> {
  private final Provider<InstallAddPresenter> mPresenterProvider;

  public InstallAddFragment_MembersInjector(Provider<InstallAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallAddFragment> create(
      Provider<InstallAddPresenter> mPresenterProvider) {
    return new InstallAddFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallAddFragment instance) {
    // Get is called per injection, so each injectMembers call requests a presenter afresh.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
