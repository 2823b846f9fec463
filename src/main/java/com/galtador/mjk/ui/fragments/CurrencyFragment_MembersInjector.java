/*
 * Supplies CurrencyFragment's presenter for Dagger: each injectMembers call asks the provider for
 * a presenter and assigns it through the base fragment's injector.
 */
package com.galtador.mjk.ui.fragments;

import com.galtador.mjk.base.BaseFragment_MembersInjector;
import com.galtador.mjk.presenter.CurrencyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrencyFragment_MembersInjector implements MembersInjector<CurrencyFragment> {
  private final Provider<CurrencyPresenter> mPresenterProvider;

  public CurrencyFragment_MembersInjector(Provider<CurrencyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that builds the injector from a presenter provider.
   */
  public static MembersInjector<CurrencyFragment> create(
      Provider<CurrencyPresenter> mPresenterProvider) {
    return new CurrencyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CurrencyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
