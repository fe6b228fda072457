// Stand-in for a Firebase Analytics measurement internal (conversions).
package measurement;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementUtils {
    public static ArrayList toBundles(List properties) {
        return new ArrayList(properties);
    }
}
