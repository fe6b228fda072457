// Stand-in for Google Play services' location client (not served).
package location;

import client.ApiClient;

public abstract class LocationClient extends ApiClient {
}
