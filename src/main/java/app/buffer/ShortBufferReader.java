package app.buffer;

import java.nio.ByteBuffer;

public class ShortBufferReader {

   public ByteBuffer buffer;
   public int       offset;
   public int       position;
   public int       limit;

   public ShortBufferReader(){
      // Only the first reader creates the shared StoryFragment; later readers reuse that one
      // instance.
      if( InstanceHolder.instance == null )
         InstanceHolder.instance = new StoryFragment();
   }

   // yields 0 for an index at or past the limit
   public final int readShort( int index ){
      return index < limit ? buffer.getShort( offset + index ) : 0;
   }

}// end class
