// Stand-in for a Firebase Analytics measurement internal (measurement service binder).
package measurement;

import android.os.RemoteException;

import java.util.List;

public interface MeasurementService {
    List getConditionalProperties(String origin, String name, AppMetadata appMetadata) throws RemoteException;
}
