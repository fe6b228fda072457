// Stand-in for a library internal (state-machine payload).
package payload;

public enum Payload {
    DEFAULT
}
