/*
 * An empty abstract class at the bottom of the CoreBase, CoreNode, CoreLeaf chain.
 */
package core;

abstract class CoreLeaf extends CoreNode {
}
