/*
 * Runs the androidx startup Initializer classes named in a metadata bundle, once each per process
 * and with dependencies first. discoverComponents collects each key whose value equals the
 * androidx_startup string and whose class is an Initializer, then runs each one through
 * doInitialize. doInitialize recurses into dependencies and tracks the chain in progress to catch
 * cycles. It caches each created result so later requests return it. Failures surface as
 * StartupException.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import androidx.startup.Initializer;
import androidx.tracing.Trace;

import com.app.ai.book.summary.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {

   /**
    * Guards only the first creation of sInstance.
    */
   public static final Object LOCK = new Object();

   /**
    * volatile so that, in the double-checked creation in getInstance, other threads see a fully
    * built instance.
    */
   public static volatile AppInitializer sInstance;
   public final Context              mContext;
   public final HashSet<Class<?>>    mDiscovered;
   /**
    * Maps each finished Initializer class to whatever its create returned. Because containsKey is
    * used, a null result still counts as done.
    */
   public final HashMap<Class<?>, Object> mInitialized;

   public AppInitializer( Context context ){
      // Only the application context is kept, so no shorter-lived context passed in is retained.
      mContext = context.getApplicationContext();
      mDiscovered = new HashSet<>();
      mInitialized = new HashMap<>();
   }

   /**
    * Returns an instance of {@link AppInitializer}.
    * 
    * @param context The application context of the host process.
    * 
    * @return Returns an instance of {@link AppInitializer}.
    */
   public static AppInitializer getInstance( Context context ){
      if( sInstance == null ){
         synchronized( LOCK ){
            if( sInstance == null ){
               sInstance = new AppInitializer( context );
            }
         }
      }
      return sInstance;
   }

   public void discoverComponents( final Bundle metadata ){
      final String startup = mContext.getString( R.string.androidx_startup );
      // A null bundle discovers nothing and runs nothing.
      if( metadata != null ){
         try{
            final HashSet<Class<?>> initializing = new HashSet<>();
            for( final String key : metadata.keySet() ){
               // Keys with no string value, or with a different value, are skipped.
               if( startup.equals( metadata.getString( key, null ) ) ){
                  final Class<?> clazz = Class.forName( key );
                  // Classes that are not Initializers are ignored silently. A class that cannot be
                  // found instead ends the call with a StartupException.
                  if( Initializer.class.isAssignableFrom( clazz ) ) mDiscovered.add( clazz );
               }
            }
            // mDiscovered persists between calls, so a second call visits earlier classes again,
            // and the cache returns their results without rerunning them.
            for( final Class<?> component : mDiscovered )
               doInitialize( component, initializing );
         }catch( ClassNotFoundException e ){
            throw new StartupException( e );
         }
      }
   }

   public Object doInitialize( final Class<?> component, final HashSet<Class<?>> initializing ){
      try{

         if( Trace.isEnabled() ) Trace.beginSection( component.getSimpleName() );

         // Example: A depends on B and B depends on A. A enters the set, then B does, then B's
         // dependency A is found here and this throws. That happens inside A's try block, so the
         // caller gets a StartupException wrapping the IllegalStateException.
         if( initializing.contains( component ) ){
            final String message = String.format( "Cannot initialize %s. Cycle detected.", component.getName() );
            throw new IllegalStateException( message );
         }

         Object result = null;

         if( !mInitialized.containsKey( component ) ){

            // Added before the dependencies are created, so any path leading back to this class is
            // caught as a cycle.
            initializing.add( component );

            try{

               // Needs a no-argument constructor. A class without one fails here and is wrapped
               // below.
               final Initializer<?> initializer = (Initializer<?>)component.getDeclaredConstructor().newInstance();

               final List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();

               if( !dependencies.isEmpty() ){
                  for( final Class<?> clazz : dependencies ){
                     if( !mInitialized.containsKey( clazz ) ) doInitialize( clazz, initializing );
                  }
               }// end if

               result = initializer.create( mContext );

               // Removed only after create succeeds. The entry stays after a throw, but the
               // exception ends the run anyway.
               initializing.remove( component );

               mInitialized.put( component, result );

            }catch( Throwable e ){
               // Every failure is wrapped, including one from a nested dependency, so deep
               // failures arrive as chains of StartupException.
               throw new StartupException( e );
            }

         }else{
            result = mInitialized.get( component );
         }// end if

         return result;

      }finally{
         Trace.endSection();
      }
   }

}// end class
