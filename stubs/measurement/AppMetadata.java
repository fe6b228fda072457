// Stand-in for a Firebase Analytics measurement internal (app metadata).
package measurement;

public class AppMetadata {
}
