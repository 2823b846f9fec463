/*
 * Dagger members injector for MaintenanceAddFragment. It holds a provider of the presenter, and
 * each injectMembers call takes one presenter from it. The presenter is then assigned through the
 * shared BaseFragment_MembersInjector.
 */
package com.galtador.mjk.ui.fragments;

import com.galtador.mjk.base.BaseFragment_MembersInjector;
import com.galtador.mjk.presenter.MaintenanceAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceAddFragment_MembersInjector
    implements MembersInjector<MaintenanceAddFragment> {
  /**
   * Whether get() returns a new or shared presenter depends on how this provider is scoped.
   */
  private final Provider<MaintenanceAddPresenter> mPresenterProvider;

  public MaintenanceAddFragment_MembersInjector(
      Provider<MaintenanceAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MaintenanceAddFragment> create(
      Provider<MaintenanceAddPresenter> mPresenterProvider) {
    return new MaintenanceAddFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MaintenanceAddFragment instance) {
    // get() is called again on every injection, and the result is set as the fragment's
    // mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
