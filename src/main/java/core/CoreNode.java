/*
 * An empty abstract class between CoreBase and CoreLeaf.
 */
package core;

abstract class CoreNode extends CoreBase {
}
