// Stand-in for a Glide internal (marker interface).
package callback;

public interface Callback {
}
