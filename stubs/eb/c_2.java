// Stand-in for an unidentified library stream holder guarded by CloseGuardedRunner.
package eb;

public class c_2 {
    public Guard f;
    public long j;

    public static class Guard {
        public void e() {
        }
    }
}
