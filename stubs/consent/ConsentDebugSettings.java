// Stand-in for Google UMP's ConsentDebugSettings.
package consent;

public class ConsentDebugSettings {}
