// Stand-in for a renamed okio internal (Timeout) that RealBufferedSink passes on from its sink.
package app.io;

public class Timeout {
}
