/*
 * Supplies the given fragment's host Activity to fragment-scoped bindings.
 */
package com.galtador.mjk.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.galtador.mjk.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment){
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        // Read when first requested, so the fragment must be attached by then; getActivity returns
        // null otherwise.
        return fragment.getActivity();
    }
}
