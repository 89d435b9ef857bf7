package com.elnetec.dfdm.uisupport;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * ListenerEvents for the SaveDialog.
 * This will handle empty or no text for the file name
 * for the metadata form
 */
class NewEmptyCheckDocumentListener implements DocumentListener {
    private SaveDialog owner;
    public NewEmptyCheckDocumentListener(SaveDialog owner) {
        this.owner=owner;
    }
    public void insertUpdate(DocumentEvent e) {
        CheckDocumentLength(e);
    }
    /**
     * Removing the last character gives length 0 and disables OK.
     */
    public void removeUpdate(DocumentEvent e) {
        CheckDocumentLength(e);
    }
    /**
     * Not in use
     */
    public void changedUpdate(DocumentEvent e) {
 
    }
    /**
     * This is the main method to check the length of the document text.
     * If it is zero then we disable the OK button.  Otherwise we enable it.
     */
    private void CheckDocumentLength(DocumentEvent e) {
        Document doc = e.getDocument();
        // This uses the document's total length, not the size of the change, so the OK button
        // follows whether any text remains after an insert or a remove.
        int changeLength = doc.getLength();
        if (changeLength == 0)
            owner.disableOKButton();
        else
            owner.enableOKButton();
    }
}
