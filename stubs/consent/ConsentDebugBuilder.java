// Stand-in for Google UMP's ConsentDebugSettings.Builder.
package consent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugBuilder {
    public int debugGeography;
    public final List<String> testDeviceHashedIds = new ArrayList<>();

    public ConsentDebugBuilder(Context context) {}

    public ConsentDebugSettings build() {
        // Ignores debugGeography and the test ids; UMP's builder carries them into the settings.
        return new ConsentDebugSettings();
    }
}
