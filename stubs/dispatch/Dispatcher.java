// Stand-in for a library internal (dispatcher handed back to its owner).
package dispatch;

public class Dispatcher {
    public Owner owner;

    public interface Owner {
        void dispatch(Dispatcher dispatcher);
    }
}
