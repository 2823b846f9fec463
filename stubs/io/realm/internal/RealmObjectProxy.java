// Stand-in for io.realm.internal.RealmObjectProxy (Realm library): the interface of Realm's
// managed proxy subclasses. No proxies exist here, so model constructors never take that branch.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
