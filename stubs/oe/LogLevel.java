// Stand-in for a gRPC internal (ChannelLogger level).
package oe;

public enum LogLevel {
    DEBUG, INFO
}
