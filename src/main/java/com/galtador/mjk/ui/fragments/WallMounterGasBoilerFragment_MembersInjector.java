/*
 * Dagger members injector that fills the boiler fragment's presenter from a provider.
 */
package com.galtador.mjk.ui.fragments;

import com.galtador.mjk.base.BaseFragment_MembersInjector;
import com.galtador.mjk.presenter.WallMounterGasBoilerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WallMounterGasBoilerFragment_MembersInjector implements MembersInjector<WallMounterGasBoilerFragment> {
  private final Provider<WallMounterGasBoilerPresenter> mPresenterProvider;

  public WallMounterGasBoilerFragment_MembersInjector(
      Provider<WallMounterGasBoilerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WallMounterGasBoilerFragment> create(
      Provider<WallMounterGasBoilerPresenter> mPresenterProvider) {
    return new WallMounterGasBoilerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WallMounterGasBoilerFragment instance) {
    // Asks the provider for a presenter on each call and passes it to the base-fragment helper,
    // which sets mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
