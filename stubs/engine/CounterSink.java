// Stand-in for a library internal (counter).
package engine;

public interface CounterSink {
    void increment();
}
