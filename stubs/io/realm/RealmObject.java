// Stand-in for io.realm.RealmObject (Realm library): the base of the app's Realm model classes.
// Objects here are plain unmanaged Java objects.
package io.realm;

public abstract class RealmObject {
}
