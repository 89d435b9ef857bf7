/*
 * Checks that coded exceptions and Message look up their text by error code in resource bundles
 * and fill parameters into the pattern. It also checks that a chain of exceptions keeps its codes,
 * parameters, messages and levels across toXMLString and CWException.fromXMLString. Each test
 * builds its own exceptions and shares no state with the others, apart from whichever bundle the
 * static Message lookups use.
 */
package com.elnetec.dfdm.cwexception;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.util.random.RandomException;

import java.io.FileNotFoundException;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Coded exceptions and messages take their text from the bundles and survive the XML form the
 * communication manager sends.
 */
class CodedExceptionTest {

    @Test
    void codesAndParametersGiveTheBundleText() {
        // The parameter array fills the placeholder in the pattern for 72018, so "BLOB" ends the
        // message.
        CWDataConnectorException e = new CWDataConnectorException(72018, new Object[] {"BLOB"});
        assertEquals(72018, e.getErrorCode());
        assertEquals("Unsupported data type in metadata: BLOB", e.getMessage());
        // The static lookup needs no exception instance, and with null parameters the text comes
        // back whole.
        assertEquals("The password of the data connection is not valid.", CWDataConnectorException.getFormattedMessage(80301, null));
        assertEquals("Unable to parse the value Gold into an enumeration.",
            new DataModelException(72017, new Object[] {"Gold"}, null).getMessage());
        assertEquals("Unable to generate a value.", new RandomException(RandomException.UNABLE_TO_GENERATE_VALUE).getMessage());
        assertEquals("Unable to parse the value x into an enumeration.",
            new CWRuntimeException(72017, new Object[] {"x"}).getMessage());

        assertEquals("Unsupported data type in metadata: CLOB", Message.getFormattedMessage(72018, new Object[] {"CLOB"}));
        // A code with no bundle entry yields null rather than an exception or a fallback string.
        assertNull(Message.getFormattedMessage(99999999, null));
    }

    @Test
    void eachMessageKeepsItsOwnBundle() {
        // Code 2's text has no placeholder, so the "unused" argument never appears in it.
        Message random = new Message(2, "unused", "com.elnetec.dfdm.util.random.RandomDictionary");
        Message shared = new Message(72017, "Gold", "com.elnetec.dfdm.messageresources.SharedClassesDictionary");
        // The random-bundle Message is built first, so this line also checks that building it did
        // not move later lookups off the shared bundle.
        assertEquals("Unable to parse the value Gold into an enumeration.", shared.getMessage());
        assertEquals("Insufficient values: the value set has no more values to generate.", random.getMessage());
        // The static lookups stay on the shared bundle.
        assertEquals("Unable to create the data model object.", Message.getString("72016"));
    }

    @Test
    void chainedExceptionsSurviveTheXmlForm() throws Exception {
        // The FileNotFoundException gives the chain a third link that carries no code.
        CWIOException cause = new CWIOException(80301, new FileNotFoundException("store.jks"));
        CWDataConnectorException e = new CWDataConnectorException(72018, new Object[] {"BLOB"}, cause, null);
        List<?> chain = e.getChainedExceptions();
        // The chain counts the exception itself plus both causes: 72018, then 80301, then the
        // FileNotFoundException.
        assertEquals(3, chain.size());

        CWException back = CWException.fromXMLString(e.toXMLString());
        assertEquals(72018, back.getErrorCode());
        assertEquals("Unsupported data type in metadata: BLOB", back.getMessage());
        // Parameters travel in the XML, so the receiving side can format the message again from
        // the code.
        assertArrayEquals(new Object[] {"BLOB"}, back.getParms());
        List<?> backChain = back.getChainedExceptions();
        assertEquals(3, backChain.size());
        // Index 1 comes back as a CWException, so its message is looked up again from its code.
        CWException backCause = (CWException) backChain.get(1);
        assertEquals(80301, backCause.getErrorCode());
        assertEquals("The password of the data connection is not valid.", backCause.getMessage());
        // The plain Java cause comes back only as a Throwable whose message still holds the file
        // name.
        assertTrue(((Throwable) backChain.get(2)).getMessage().contains("store.jks"));
    }

    @Test
    void runtimeExceptionsTravelAsXmlToo() throws Exception {
        // The cast makes the null cause bind to the Throwable parameter of the constructor.
        CWRuntimeException inner = new CWRuntimeException(72016, null, (Throwable) null);
        CWRuntimeException outer = new CWRuntimeException(72017, new Object[] {"Gold"}, inner);
        // Wrapping one CWRuntimeException in another raises the level by one, so an inner level of
        // n gives an outer level of n+1.
        assertEquals(inner.getLevel() + 1, outer.getLevel());

        String xml = outer.toXMLString();
        // The XML names the exception class, and the XML itself is the failure message if that
        // check fails.
        assertTrue(xml.contains("CWRuntimeException"), xml);
        CWException back = CWException.fromXMLString(xml);
        assertEquals(72017, back.getErrorCode());
        assertEquals("Unable to parse the value Gold into an enumeration.", back.getMessage());
        // The level is carried in the XML, not recomputed from the rebuilt chain.
        assertEquals(outer.getLevel(), back.getLevel());
        List<?> chain = back.getChainedExceptions();
        // Two links: the outer exception and its inner cause.
        assertEquals(2, chain.size());
        // A cause that is not a CWException travels as its text.
        assertTrue(((Throwable) chain.get(1)).getMessage().endsWith("72016: Unable to create the data model object."));

        CWRuntimeException alone = new CWRuntimeException(72016, null, (Throwable) null);
        // With no cause, the chain holds only the exception itself.
        assertEquals(1, CWException.fromXMLString(alone.toXMLString()).getChainedExceptions().size());
    }
}
