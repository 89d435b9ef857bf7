/*
 * Renders tree nodes with a rollover effect for leaves. The constructor adds mouse listeners to
 * the given tree that keep lastNode set to the node under the pointer, excluding the root, and
 * repaint the tree when it changes. getTreeCellRendererComponent then compares each leaf by
 * identity with lastNode. Non-leaf nodes get rootIcon, the hovered leaf gets onIcon and blue text
 * unless selected, and other leaves get offIcon.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

public class RollOverTreeCellRenderer extends DefaultTreeCellRenderer {

    private static final long serialVersionUID = -8503272522691494103L;

    protected JTree tree;

    /**
     * Node under the mouse, or null when the pointer is over the root, over no node or outside the
     * tree; shared between the listeners and the renderer.
     */
    protected Object lastNode;

    protected Font thisfont;

    protected Font boldfont;

    protected ImageIcon offIcon;

    protected ImageIcon onIcon;

    protected ImageIcon rootIcon;

    Color SelectionForeground;

    Color SelectionBackground;

    Color NonSelectionForeround;

    Color NonSelectionBackground;

    Color borderSelectionColor;

    public RollOverTreeCellRenderer(JTree pTree, ImageIcon offIcon, ImageIcon onIcon, ImageIcon rootIcon) {

        tree = pTree;
        this.offIcon = offIcon;
        this.onIcon = onIcon;
        this.rootIcon = rootIcon;
        thisfont = pTree.getFont();
        SelectionForeground = super.getTextSelectionColor();

        Color c = super.getBackgroundSelectionColor();
        // Copying only the red, green and blue values gives an opaque Color of the same shade.
        SelectionBackground = new Color(c.getRed(), c.getGreen(), c.getBlue());

        NonSelectionForeround = super.getTextNonSelectionColor();
        NonSelectionBackground = super.getTextNonSelectionColor();
        borderSelectionColor = super.getBorderSelectionColor();

        boldfont = new Font(pTree.getFont().getFontName(), Font.BOLD, pTree.getFont().getSize());

        // Track the node under the mouse (the root is excluded) and repaint when it changes
        tree.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent me) {

                // A null path means no node is under the pointer; a path with no parent is the
                // root, which never gets the rollover look.
                TreePath treePath = tree.getPathForLocation(me.getX(), me.getY());
                Object obj;

                if (treePath == null) {
                    obj = null;
                } else {
                    if (treePath.getParentPath() == null) {
                        obj = null;
                    } else {
                        obj = treePath.getLastPathComponent();
                    }
                }

                // Repainting only on a change avoids a full repaint for every pixel of movement
                // within one node.
                if (obj != lastNode) {
                    lastNode = obj;
                    tree.repaint();
                }
            }
        });

        // Clear the hovered node when the mouse leaves the tree
        tree.addMouseListener(new MouseAdapter() {
            public void mouseExited(MouseEvent me) {
                if (lastNode != null) {
                    lastNode = null;
                    tree.repaint();
                }
            }
        });
    }

    public Component getTreeCellRendererComponent(JTree pTree, Object node, boolean sel, boolean exp, boolean leaf, int row,
            boolean hasFocus) {

        // The superclass returns the same label on every call and resets its text colour, so every
        // branch below must set an icon or the previous row's icon would remain.
        Component result = super.getTreeCellRendererComponent(pTree, node, sel, exp, leaf, row, hasFocus);

        if (!leaf) {
            ((JLabel) result).setIcon(rootIcon);

        } else {
            // Rollover and hilite render code
            if (node == lastNode) {
                ((JLabel) result).setIcon(onIcon);

                // Selected rows keep the superclass selection text colour.
                if (!sel) {
                    ((JLabel) result).setForeground(Color.BLUE);
                }
            } else {
                ((JLabel) result).setIcon(offIcon);
            }
        }

        return result;
    }

}
