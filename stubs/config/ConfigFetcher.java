// Stand-in for a Firebase internal (periodic config fetcher).
package config;

import java.util.concurrent.ScheduledExecutorService;

public abstract class ConfigFetcher {
    public Store cacheStore;
    public Object registration;
    public ScheduledExecutorService executor;

    public abstract boolean isEnabled();

    public abstract void scheduleNext();

    public interface Store {
        CachedResult load();
    }
}
