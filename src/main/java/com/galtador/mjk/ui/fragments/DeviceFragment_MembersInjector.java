/*
 * Provides a DeviceFragment with its DevicePresenter. Each injectMembers call takes a presenter
 * from the provider and passes it to the BaseFragment helper, which stores it in the fragment's
 * presenter field. create builds an injector exactly as the constructor does.
 */
package com.galtador.mjk.ui.fragments;

import com.galtador.mjk.base.BaseFragment_MembersInjector;
import com.galtador.mjk.presenter.DevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceFragment_MembersInjector implements MembersInjector<DeviceFragment> {
    private final Provider<DevicePresenter> mPresenterProvider;

    public DeviceFragment_MembersInjector(Provider<DevicePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DeviceFragment> create(Provider<DevicePresenter> mPresenterProvider) {
        return new DeviceFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DeviceFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
