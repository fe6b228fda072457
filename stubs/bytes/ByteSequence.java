// Stand-in for protobuf's ByteString (served, but not under the renamed name the code uses): only the size and balance that SharedCallback reads.
package bytes;

public abstract class ByteSequence {
    public static final ByteSequence EMPTY = new ByteSequence() {
        @Override
        public int size() {
            return 0;
        }
    };

    public abstract int size();

    public int depth() {
        return 0;
    }

    public boolean isBalanced() {
        return true;
    }
}
