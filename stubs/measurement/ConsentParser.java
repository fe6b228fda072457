// Stand-in for a Firebase Analytics measurement internal (consent character parser).
package measurement;

public abstract class ConsentParser {
    public static ConsentStatus fromChar(char value) {
        return ConsentStatus.UNINITIALIZED;
    }
}
