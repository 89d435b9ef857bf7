/*
 * Callbacks that a parser configuration component uses to tell its host about field,
 * record-length, width, encoding and hex-view changes. They also let it rename or remove columns
 * and query the current selection and record length.
 */
package com.elnetec.dfdm.dataconnector.asciiparser;

import java.io.IOException;

public interface IFileParserConfigListener
{
    public void fieldLengthChanged(String fieldName);
    public void resetParserTableData(String currentRecLen) throws IOException;
    public void syncTableSize();
    public void widthChanged();
    public void updateRuler();
    public void setCharacterEncoding(String charset);
    public void	recordLengthChanged();
    void removeField(int columnIndex);
    void renameColumn(int columnIndex, String aName);
    void showHexEvent(boolean showHex);
    void checkButtonStatus();
    int getReadBytes();
    String getSelectedColumnName();
    String getRecLenFromParserTable();
    int getCurSelectedColumnIndex();
}
