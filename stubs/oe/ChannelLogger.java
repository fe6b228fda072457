// Stand-in for a gRPC internal (ChannelLogger).
package oe;

public class ChannelLogger {
    public void log(LogLevel level, String message, Object... args) {
    }
}
