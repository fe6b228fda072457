package session.config;

import reflect.PropertyHandle;
import runtime.AdConfig;
import runtime.ConstructorMarker;
import runtime.PropertyReference;

public final class DataStoreHolder {

    /**
     * Property handle for the dataStore delegate keyed by Context. It is built once, when the
     * class loads.
     */
    public static final PropertyHandle[] dataStoreProperties;

    static {
        PropertyReference reference = new PropertyReference(DataStoreHolder.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        // This throws at class load if AdConfig.factory is null.
        AdConfig.factory.getClass();
        dataStoreProperties = new PropertyHandle[]{reference};
    }

    public DataStoreHolder(ConstructorMarker marker) {
    }
}
