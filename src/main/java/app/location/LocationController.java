/*
 * Starts or stops prioritized location updates and refreshes the last location.
 */
package app.location;

public interface LocationController
{
    void startLocationUpdates(LocationPriority priority);

    void stopLocationUpdates();

    void updateLastKnownLocation();
}
