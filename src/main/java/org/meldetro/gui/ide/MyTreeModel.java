/*
 * Tree model that can notify its listeners that the root node changed.
 */
package org.meldetro.gui.ide;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

class MyTreeModel extends DefaultTreeModel {

  public MyTreeModel(TreeNode Root) { super(Root); }

  public void changeRootName() {
    Object[] listeners = listenerList.getListenerList();
    TreeModelEvent e = null;
    // The list holds class and listener pairs, walked from last to first; one event naming the
    // root is built on demand and shared.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == TreeModelListener.class) {
        if (e == null) { e = new TreeModelEvent(this, new Object[] {root}); }
        ((TreeModelListener)listeners[i + 1]).treeNodesChanged(e);
      }
    }
  }
}
