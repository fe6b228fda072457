// Stand-in for Google UMP's ConsentRequestParameters.
package consent;

public class ConsentRequest {
    public ConsentRequest(ConsentRequestBuilder builder) {}
}
