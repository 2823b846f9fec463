/*
 * Supplies SmartConfigFragment with its presenter: each injectMembers call takes one
 * SmartConfigPresenter from the held provider and stores it through BaseFragment's injection
 * helper.
 */
package com.galtador.mjk.ui.fragments;

import com.galtador.mjk.base.BaseFragment_MembersInjector;
import com.galtador.mjk.presenter.SmartConfigPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartConfigFragment_MembersInjector
    implements MembersInjector<SmartConfigFragment> {
  private final Provider<SmartConfigPresenter> mPresenterProvider;

  public SmartConfigFragment_MembersInjector(
      Provider<SmartConfigPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmartConfigFragment> create(
      Provider<SmartConfigPresenter> mPresenterProvider) {
    return new SmartConfigFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SmartConfigFragment instance) {
    // get() is called on every injection, so the provider's own instance policy decides whether
    // two fragments share a presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
