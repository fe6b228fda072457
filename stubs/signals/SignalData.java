// Stand-in for a Google Mobile Ads SDK internal (signal data).
package signals;

public class SignalData {
}
