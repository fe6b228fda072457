// Stand-in for Google Play services' API client (play-services-base, not served).
package client;

public abstract class ApiClient {
    public abstract String getContextAttributionTag();
}
