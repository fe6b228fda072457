// Stand-in for a Firebase Analytics measurement internal (measurement service binder).
package measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService {
    List getConditionalProperties(String origin, String name, AppMetadata appMetadata) throws RemoteException;

    String getAppInstanceId(AppMetadata metadata) throws RemoteException;

    void setDefaultEventParameters(Bundle params, AppMetadata metadata) throws RemoteException;
}
