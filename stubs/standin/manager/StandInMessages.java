// Stand-in for the message texts of the communication manager and the execution server (host
// programs that are not rebuilt): the coded errors the stand-in answers with.
package standin.manager;

import java.util.ListResourceBundle;

public class StandInMessages extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            {"1", "The stand-in manager does not serve request {0}."},
            {"3", "A login needs a user name."},
            {"4", "The timeout {0} is not valid."},
            {"5", "The stand-in execution server cannot listen on port {0}: {1}"},
            {"6", "No execution server of the stand-in runs at {0}:{1}."},
            {"7", "Request {0} failed in the stand-in: {1}"},
            {"9", "There is no run {0}."},
            {"10", "There is no session {0}."},
            {"11", "There is no repository {0}."},
            {"12", "Repository {1} holds no object with id {0}."},
            {"13", "Repository {2} holds no object {1} of type {0}."},
            {"14", "Repository {2} already holds an object {1} of type {0}."},
            {"15", "The repository {0} cannot be added: the name is empty or taken."},
            {"17", "The copy of {0} failed: {1}"},
            {"20", "The connection XML holds no connection {0}."},
            {"21", "Cannot connect to {0}: {1}"},
            {"22", "There is no open data connection {0}."},
            {"23", "The file {0} cannot be read: {1}"},
            {"24", "The SQL statement failed: {0}"},
            {"25", "The COBOL copybook {0} cannot be imported: {1}"},
            {"26", "The workbook {1} has no worksheet {0}."},
        };
    }
}
