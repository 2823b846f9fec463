/*
 * Dagger factory for RealmHelper. create always returns the same static factory, while each get
 * goes through provideInstance and builds a new RealmHelper, so no RealmHelper is cached here.
 */
package com.galtador.mjk.model.db;

import dagger.internal.Factory;

public final class RealmHelper_Factory implements Factory<RealmHelper> {
    private static final RealmHelper_Factory INSTANCE = new RealmHelper_Factory();

    @Override
    public RealmHelper get() {
        return provideInstance();
    }

    public static RealmHelper provideInstance() {
        return new RealmHelper();
    }

    public static RealmHelper_Factory create() {
        return INSTANCE;
    }

    public static RealmHelper newRealmHelper() {
        return new RealmHelper();
    }
}
