/*
 * Holds one shared StoryFragment, which ShortBufferReader's constructor creates if none exists
 * yet.
 */
package app.buffer;

public abstract class InstanceHolder {

   public static StoryFragment instance;

}// end class
