/*
 * Marker interface that adds no methods to StatusCallback's single onStatus callback.
 */
package app.session2;

public interface ExtendedStatusCallback extends StatusCallback {}
