// Stand-in for Google Play services' connection callbacks (play-services-base, not served).
package api;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
