// Stand-in for a Google Play services internal (API connection).
package api;

public interface ApiConnection {
    void handleConnected();

    void onConnectionSuspended(int cause);
}
