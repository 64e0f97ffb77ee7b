package app;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Parses a status XML reply with SAX into the shared names, values and ids vectors through
 * ScoreXmlHandler.
 */
final class StatusParser {

    private String xml;
    private boolean inStatus = false;
    private boolean inText = false;
    private boolean inItem = false;

    /**
     * Static, so every parser instance shares and replaces the same results.
     */
    public static Vector names;
    public static Vector values;
    public static Vector ids;


    protected StatusParser(ScoreCanvas activity) {

    }

    protected final void setXml(String xml) {
        
        System.gc();
        // Fresh vectors per call; earlier references held by callers keep the old data.
        names = new Vector();
        values = new Vector();
        ids = new Vector();
        this.xml = new String(xml);
        parseXml();
    }

    /**
     * Synchronized so two parses on one instance cannot interleave the flags and vectors.
     */
    private synchronized void parseXml() {

        try {

            // Setup factory and parser for the parsing of the xml response.
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            SAXParser parser = parserFactory.newSAXParser();
            names.removeAllElements();
            values.removeAllElements();
            ids.removeAllElements();
            // Resetting the element flags keeps state from a failed earlier parse out of this one.
            inStatus = false;
            inText = false;
            inItem = false;
            // Create the handler and parse the xml string with it.
            ScoreXmlHandler xmlHandler = new ScoreXmlHandler(this);
            byte[] byteArray = xml.getBytes();
            ByteArrayInputStream bais = new ByteArrayInputStream(byteArray);
            parser.parse(new InputSource(bais), xmlHandler);
            // Cleared only on success; on an exception fetching keeps its previous value.
            ScoreCanvas.fetching = false;

        } catch (Exception e) {

            System.out.println("Exception in characters Stautus parser " + e);
            System.out.println(e.getMessage());
            e.printStackTrace();

        }
    }

    /**
     * Static accessors let the handler read and set this parser's element flags.
     */
    static void setInStatus(StatusParser m, boolean value) {
        m.inStatus = value;
    }

    static void setInText(StatusParser m, boolean value) {
        m.inText = value;
    }

    static void setInItem(StatusParser m, boolean value) {
        m.inItem = value;
    }

    static boolean isInStatus(StatusParser m) {
        return m.inStatus;
    }

    static boolean isInText(StatusParser m) {
        return m.inText;
    }

    static boolean isInItem(StatusParser m) {
        return m.inItem;
    }
}
