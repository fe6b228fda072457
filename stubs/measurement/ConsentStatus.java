// Stand-in for a Firebase Analytics measurement internal (consent state).
package measurement;

public enum ConsentStatus {
    UNINITIALIZED
}
