/*
 * Package-private abstract Runnable base that declares no members of its own.
 */
package app.tasks;

abstract class RunnableTask implements Runnable {
}
