// Stand-in for a Google Mobile Ads SDK internal (ad result).
package ads;

public class AdResult {
}
