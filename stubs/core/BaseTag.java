// Stand-in for a library internal (tag holding one string).
package core;

public abstract class BaseTag {
    public final String value;

    public BaseTag(String value) {
        this.value = value;
    }
}
