// Stand-in for a Firebase Installations internal (clock / entry store).
package store;

public class TokenStore {
}
