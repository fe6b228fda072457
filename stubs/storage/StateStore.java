// Stand-in for a library internal (state store).
package storage;

public class StateStore {
}
