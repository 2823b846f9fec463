/*
 * Provides a FindPswFragment with its FindPswPresenter. Each injectMembers call takes a presenter
 * from the provider and passes it to the BaseFragment helper, which stores it in the fragment's
 * presenter field. create builds an injector exactly as the constructor does.
 */
package com.galtador.mjk.ui.fragments;

import com.galtador.mjk.base.BaseFragment_MembersInjector;
import com.galtador.mjk.presenter.FindPswPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPswFragment_MembersInjector implements MembersInjector<FindPswFragment> {
    private final Provider<FindPswPresenter> mPresenterProvider;

    public FindPswFragment_MembersInjector(Provider<FindPswPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FindPswFragment> create(Provider<FindPswPresenter> mPresenterProvider) {
        return new FindPswFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FindPswFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
