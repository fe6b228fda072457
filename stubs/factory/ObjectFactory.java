// Stand-in for a Glide internal (pool object factory).
package factory;

public interface ObjectFactory {
    Object create();
}
