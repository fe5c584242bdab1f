/*
 * Stand-in for compose-ui's DragAndDropNode.Companion.DragAndDropTraversableKey: the traverse key shared by the
 * drag-and-drop nodes, so a traversal visits only them.
 */
package dragdrop

object DragNodeKey
