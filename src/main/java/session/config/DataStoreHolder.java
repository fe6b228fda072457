/*
 * Builds, once at class load, a single property reference for a getter named dataStore that takes
 * a Context and returns a DataStore, passes it through Reflection.property1, and keeps it at index
 * 0 of a shared array.
 */
package session.config;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DataStoreHolder {

    public static final KProperty[] dataStoreProperties;

    static {
        PropertyReference1Impl reference = new PropertyReference1Impl(DataStoreHolder.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        // This throws at class load if the reflection factory is null.
        Reflection.property1(reference);
        dataStoreProperties = new KProperty[]{reference};
    }

    public DataStoreHolder(DefaultConstructorMarker marker) {
    }
}
