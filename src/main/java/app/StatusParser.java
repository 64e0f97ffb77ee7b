/*
 * setXml replaces the three static vectors with new ones and then parses the string at once on the
 * calling thread. ScoreXmlHandler tracks which element it is inside through the static flag
 * accessors and fills the vectors. A successful parse clears ScoreCanvas.fetching. A failure is
 * only logged, which leaves fetching unchanged and the vectors holding whatever was added before
 * the error.
 */
package app;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Parses the score list XML reply with SAX into the shared names, scores and countries vectors
 * through ScoreXmlHandler.
 */
final class StatusParser {

    private String xml;
    /**
     * Element-position flags read and set by the handler through the static accessors; they are
     * reset before each parse so no state carries over.
     */
    private boolean inName = false;
    private boolean inScore = false;
    private boolean inCountry = false;

    /**
     * Each setXml installs new Vector objects, so a reference kept from an earlier parse still
     * shows the old entries.
     */
    public static Vector names;
    public static Vector scores;
    public static Vector countries;


    protected StatusParser(ScoreCanvas canvas) {

    }

    protected final void setXml(String xml) {
        
        System.gc();
        names = new Vector();
        scores = new Vector();
        countries = new Vector();
        this.xml = new String(xml);
        parseXml();
    }

    private synchronized void parseXml() {

        try {

            // Setup factory and parser for the parsing of the xml response.
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            SAXParser parser = parserFactory.newSAXParser();
            names.removeAllElements();
            scores.removeAllElements();
            countries.removeAllElements();
            inName = false;
            inScore = false;
            inCountry = false;
            // Create the handler and parse the xml string with it.
            ScoreXmlHandler xmlHandler = new ScoreXmlHandler(this);
            byte[] byteArray = xml.getBytes();
            ByteArrayInputStream bais = new ByteArrayInputStream(byteArray);
            parser.parse(new InputSource(bais), xmlHandler);
            // Reached only when parse returns without an exception.
            ScoreCanvas.fetching = false;

        } catch (Exception e) {

            System.out.println("Exception in characters Stautus parser " + e);
            System.out.println(e.getMessage());
            e.printStackTrace();

        }
    }

    /**
     * Static accessors taking the instance, through which the handler reads and writes the
     * element-position flags.
     */
    static void setInName(StatusParser m, boolean value) {
        m.inName = value;
    }

    static void setInScore(StatusParser m, boolean value) {
        m.inScore = value;
    }

    static void setInCountry(StatusParser m, boolean value) {
        m.inCountry = value;
    }

    static boolean isInName(StatusParser m) {
        return m.inName;
    }

    static boolean isInScore(StatusParser m) {
        return m.inScore;
    }

    static boolean isInCountry(StatusParser m) {
        return m.inCountry;
    }
}
