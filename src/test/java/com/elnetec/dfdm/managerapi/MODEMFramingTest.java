package com.elnetec.dfdm.managerapi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * The wire framing both ends of a manager connection rest on: each type written by one MODEM is
 * read back by the other, replies carry their code first, and an error reply carries the
 * exception as XML.
 */
class MODEMFramingTest
{
    @Test
    void everyTypeAndReplyCrossesTheConnection() throws Exception
    {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                Socket client = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
                Socket served = server.accept())
        {
            MODEM out = new MODEM(client, 10);
            MODEM in = new MODEM(served, 10);

            out.writeInt(-7);
            out.writeBoolean(true);
            out.writeString("grüße");
            out.writeString(null);
            out.writeStringVector(new Vector<String>(List.of("a", "")));
            out.writeIntegerVector(new Vector<Integer>(List.of(3, 4)));
            out.writeOneDimensionStringArray(null);
            out.writeTwoDimensionsStringArray(new String[][] {{"r1c1", "r1c2"}, {"r2c1", "r2c2"}});
            out.writeTwoDimensionsStringArray(new String[0][0]);
            out.writeMap(Map.of("k", "v"));
            assertEquals(-7, in.readInt());
            assertTrue(in.readBoolean());
            assertEquals("grüße", in.readString());
            assertEquals("", in.readString());
            assertEquals(List.of("a", ""), in.readStringVector());
            assertEquals(List.of(3, 4), in.readIntegerVector());
            assertNull(in.readOneDimensionStringArray());
            assertArrayEquals(new String[][] {{"r1c1", "r1c2"}, {"r2c1", "r2c2"}}, in.readTwoDimensionsStringArray());
            assertEquals(0, in.readTwoDimensionsStringArray().length);
            assertEquals(Map.of("k", "v"), in.readMap());

            // A reply: the code, then its values; an Integer vector gets its count, bytes none.
            byte[] bytes = "raw".getBytes(StandardCharsets.UTF_8);
            Reply reply = new Reply();
            reply.setReplyCode(500);
            reply.addReplyData("id", 42);
            reply.addReplyData("ids", new Vector<Integer>(List.of(5, 6)));
            reply.addReplyData("length", bytes.length);
            reply.addReplyData("bytes", bytes);
            in.writeReply(reply);
            assertEquals(500, out.readInt());
            assertEquals(42, out.readInt());
            assertEquals(List.of(5, 6), out.readIntegerVector());
            assertArrayEquals(bytes, out.readBytes());

            // An error reply: 501 and the exception's XML, which comes back with its code.
            Reply error = new Reply();
            error.errorHandler(new CWException(90020, new Object[] {"x"}, "com.elnetec.dfdm.managerapi.messageresources.MgrAPIDictionary"));
            in.writeReply(error);
            assertEquals(501, out.readInt());
            assertEquals(90020, CWException.fromXMLString(out.readString()).getErrorCode());

            // A 507 reply's strings go out as a counted list, a file-prefixed text among them.
            Reply removed = new Reply();
            removed.setReplyCode(507);
            removed.addReplyData("", "file://C:/specs/old.xml");
            removed.addReplyData("", "ORDERS");
            in.writeReply2Client(removed);
            assertEquals(507, out.readInt());
            assertEquals(List.of("file://C:/specs/old.xml", "ORDERS"), out.readStringVector());

            // A reply without a code cannot be written; a closed peer ends reading with an error.
            assertThrows(ManagerModemException.class, () -> in.writeReply(new Reply()));
            in.close();
            assertTrue(in.isClosed());
            assertThrows(ManagerModemException.class, out::readInt);
            assertFalse(out.isClosed());
        }
    }
}
