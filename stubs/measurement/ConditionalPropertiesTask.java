// Stand-in for a Firebase Analytics measurement internal (fetches conditional properties).
package measurement;

import java.util.concurrent.atomic.AtomicReference;

public class ConditionalPropertiesTask implements Runnable {
    public ConditionalPropertiesTask(ServiceClient client, AtomicReference result, String origin, String name,
            AppMetadata appMetadata) {
    }

    @Override
    public void run() {
    }
}
