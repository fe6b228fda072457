/*
 * Unchecked exception for startup failures, built from a cause, a message or both. AppInitializer
 * uses the cause form.
 */
package app.startup;

/**
 * Exception type for startup errors.
 */
public final class StartupException extends RuntimeException {
   public StartupException( Throwable throwable ){
      super( throwable );
   }

   public StartupException( String message ){
      super( message );
   }

   public StartupException( String message, Throwable throwable ){
      super( message, throwable );
   }
}// end class
