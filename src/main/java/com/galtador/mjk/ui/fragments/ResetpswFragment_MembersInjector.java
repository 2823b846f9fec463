/*
 * Dagger members injector for ResetpswFragment: injectMembers takes a presenter from the provider
 * and passes it to BaseFragment_MembersInjector.injectMPresenter along with the fragment. create
 * builds the injector from that provider.
 */
package com.galtador.mjk.ui.fragments;

import com.galtador.mjk.base.BaseFragment_MembersInjector;
import com.galtador.mjk.presenter.ResetpswPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetpswFragment_MembersInjector implements MembersInjector<ResetpswFragment> {
  private final Provider<ResetpswPresenter> mPresenterProvider;

  public ResetpswFragment_MembersInjector(Provider<ResetpswPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetpswFragment> create(
      Provider<ResetpswPresenter> mPresenterProvider) {
    return new ResetpswFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetpswFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
