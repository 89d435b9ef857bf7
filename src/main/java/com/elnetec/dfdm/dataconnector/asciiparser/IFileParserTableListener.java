/*
 * Receives mouse presses and releases forwarded from FileParserTable's header and body.
 */
package com.elnetec.dfdm.dataconnector.asciiparser;

import java.awt.event.MouseEvent;

public interface IFileParserTableListener
{
    void parserTable_MousePressed(MouseEvent me);
    void parserTable_MouseReleased(MouseEvent me);
}
