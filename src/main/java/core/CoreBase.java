/*
 * An empty package-private abstract root, extended by CoreNode.
 */
package core;

abstract class CoreBase {
}
