/*
 * Puts a presenter into BaseActivity.mPresenter. injectMembers takes one from the Provider on each
 * call, while injectMPresenter sets a given presenter directly; DaggerActivityComponent uses the
 * latter.
 */
package com.galtador.mjk.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseActivity<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseActivity_MembersInjector(Provider<T> provider) {
        this.mPresenterProvider = provider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(Provider<T> provider) {
        return new BaseActivity_MembersInjector<>(provider);
    }

    @Override
    public void injectMembers(BaseActivity<T> baseActivity) {
        // The provider is asked again on each call, so whether two activities share a presenter
        // depends on the provider.
        injectMPresenter(baseActivity, this.mPresenterProvider.get());
    }

    public static <T extends BasePresenter> void injectMPresenter(BaseActivity<T> baseActivity, T mPresenter) {
        baseActivity.mPresenter = mPresenter;
    }
}
