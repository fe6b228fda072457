// Stand-in for the FlatBuffers UTF-8 codec (Utf8Safe) that the buffer reader shares.
package app.buffer;

public class StoryFragment {
}
