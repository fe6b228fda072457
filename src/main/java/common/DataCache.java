package common;

/** Type of AppUtils.dataCache, a shared slot that nothing in the app fills yet. */
public class DataCache {
}
