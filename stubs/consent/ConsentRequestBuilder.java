// Stand-in for Google UMP's ConsentRequestParameters.Builder.
package consent;

public class ConsentRequestBuilder {
    public ConsentDebugSettings debugSettings;
}
