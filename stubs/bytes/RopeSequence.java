// Stand-in for protobuf's rope ByteString (served, but not under the renamed name the code uses): two joined pieces and the rope's length limits.
package bytes;

public class RopeSequence extends ByteSequence {
    /** Fibonacci lengths: a rope of depth d is balanced when it holds at least MIN_LENGTHS[d] bytes. */
    public static final int[] MIN_LENGTHS = new int[46];

    static {
        MIN_LENGTHS[0] = 1;
        MIN_LENGTHS[1] = 1;
        for (int i = 2; i < MIN_LENGTHS.length; i++) {
            MIN_LENGTHS[i] = MIN_LENGTHS[i - 1] + MIN_LENGTHS[i - 2];
        }
    }

    public final ByteSequence left;
    public final ByteSequence right;
    public final int totalLength;
    private final int depth;

    public RopeSequence(ByteSequence left, ByteSequence right) {
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.depth = Math.max(left.depth(), right.depth()) + 1;
    }

    public static int minLength(int depth) {
        return depth >= MIN_LENGTHS.length ? Integer.MAX_VALUE : MIN_LENGTHS[depth];
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public int depth() {
        return depth;
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLength(depth);
    }
}
