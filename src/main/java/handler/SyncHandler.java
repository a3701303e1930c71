package handler;

/**
 * Follows what a SyncWriter stores. The writer keeps a slot for one and none is set yet.
 */
public interface SyncHandler {
}
