/*
 * Port with no selection, no dragging and style 0, drawn with a black pen and dark gray brush;
 * `myImage` is set by RelationshipNode to its image.
 */
package com.elnetec.dfdm.dataconnector.view.jgorelationship;

import com.nwoods.jgo.JGoBrush;
import com.nwoods.jgo.JGoImage;
import com.nwoods.jgo.JGoPen;
import com.nwoods.jgo.JGoPort;

public class RelationshipPort extends JGoPort 
{
	public JGoImage myImage = null;
	
	public RelationshipPort()
	{
		setSelectable(false);
		setDraggable(false);
		setStyle(0);
		setFromSpot(-1);
		setToSpot(-1);
		setPen(JGoPen.black);
		setBrush(JGoBrush.darkGray);
	}
}
