// Stand-in for a gRPC internal (SubchannelPicker).
package oe;

public class SubchannelPicker {
}
