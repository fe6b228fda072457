// Stand-in for a gRPC internal (Attributes.Builder).
package oe;

public class AttributesBuilder {
    public AttributesBuilder(Object base) {
    }

    /**
     * Keeps nothing, and build gives null, where gRPC's builder returns Attributes holding the
     * pairs.
     */
    public AttributesBuilder set(Object key, Object value) {
        return this;
    }

    public Object build() {
        return null;
    }
}
