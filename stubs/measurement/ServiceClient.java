// Stand-in for a Firebase Analytics measurement internal (client of the measurement service).
package measurement;

import com.google.android.gms.internal.measurement.zzdo;

import java.util.ArrayList;

public abstract class ServiceClient {
    public MeasurementService service;

    public abstract void checkOnWorkerThread();

    public abstract void checkInitialized();

    public abstract void runOnService(Runnable task);

    public abstract AppMetadata createAppMetadata(boolean full);

    public abstract AnalyticsLogger zzj();

    public abstract void onServiceCall();

    public abstract AnalyticsSettings preferences();

    public abstract Identity identity();

    public abstract Utils utils();

    public interface Identity {
        void setAppInstanceId(String id);
    }

    public interface Utils {
        void sendConditionalProperties(zzdo receiver, ArrayList properties);

        void returnString(String value, zzdo receiver);
    }
}
