/*
 * Dagger members injector for BaseFragment: it takes a presenter from a Provider and assigns it to
 * the fragment's mPresenter field. create wraps a provider, injectMembers fetches one presenter
 * per call and hands it to the static injectMPresenter.
 */
package com.galtador.mjk.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseFragment_MembersInjector(Provider<T> provider) {
        this.mPresenterProvider = provider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseFragment<T>> create(Provider<T> provider) {
        return new BaseFragment_MembersInjector<>(provider);
    }

    @Override
    public void injectMembers(BaseFragment<T> baseFragment) {
        injectMPresenter(baseFragment, this.mPresenterProvider.get());
    }

    /**
     * Writes the field directly, so mPresenter must be reachable from this package.
     */
    public static <T extends BasePresenter> void injectMPresenter(BaseFragment<T> baseFragment, T mPresenter) {
        baseFragment.mPresenter = mPresenter;
    }
}
