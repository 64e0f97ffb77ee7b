package app;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class HttpFetcher {

    protected final synchronized String fetchUrl(String url) {
        HttpConnection connection = null;
        try {
            connection = (HttpConnection) Connector.open(url);
        } catch (Exception ex) {
            return "Nodata";
        }
        try {
            // Only one redirect is followed, and the response from the redirected URL is read
            // without checking its code.
            if (connection.getResponseCode() == HttpConnection.HTTP_MOVED_TEMP) { //(response code for auto forwarding url)
                String location = connection.getHeaderField("Location");
                System.out.println("Actual URL 302 : " + location.trim());
                location = decodeUrl(location);

                if (location.startsWith("http://")) {
                    try {
                        if (connection != null) {
                            connection.close();
                            connection = null;
                        }
                        connection = (HttpConnection) Connector.open(location);
                    } catch (Exception ex) {
                        if (connection != null) {
                            connection.close();
                        }
                        return "Nodata";
                    }
                    String data = readBody(connection);
                    if (connection != null) {
                        connection.close();
                    }
                    return data;
                } else {
                    System.out.println("**********Please correct the URL*************");
                    if (connection != null) {
                        connection.close();
                    }
                    return "Nodata";
                }
            }
            if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                return "Nodata";
            }
            String data = readBody(connection);
            if (connection != null) {
                connection.close();
            }
            return data;
        } catch (Exception e) {
            return "Nodata";
        }
    }

    /**
     * Reads the whole body, then closes both the stream and the connection. Every exception along
     * the way ends in "Nodata".
     */
    private String readBody(HttpConnection connection) {
        try {
            System.out.println("New Update URL: " + connection.getURL());
            StringBuffer str = new StringBuffer();
            InputStream iStrm = null;

            int ch = 0;
            long len = 0;
            int index = 0;

            try {
                iStrm = connection.openInputStream();
            } catch (IOException ex) {
                if (connection != null) {
                    connection.close();
                }
                return "Nodata";
            }

            try {
                //Get File Length from Content Length
                len = connection.getLength();

                // With a known Content-Length, the loop runs exactly len times and skips a -1 read
                // instead of stopping. With a length of -1, it reads until end of stream.
                if (len != -1) {
                    for (index = 0; index < len; index++) {
                        if ((ch = iStrm.read()) != -1) {
                            // Each byte becomes one char, so the result matches the body only for
                            // single-byte text.
                            str.append((char) ch);
                        }
                    }
                } else {
                    while ((ch = iStrm.read()) != -1) {
                        iStrm.available();
                        str.append((char) ch);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return "Nodata";
            }

            if (iStrm != null) {
                iStrm.close();
            }
            if (connection != null) {
                connection.close();
            }
            System.out.println("");
            System.out.println("Succseffully Response from Server::" + str.toString());
            return str.toString();
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
            return "Nodata";
        } catch (SecurityException e) {
            e.printStackTrace();
            return "Nodata";
        } catch (IOException io) {
            io.printStackTrace();
            return "Nodata";
        } catch (Exception e) {
            e.printStackTrace();
            return "Nodata";
        }
    }

    /**
     * Turns "+" into a space and each %XY into the byte 16*X+Y. For example, "a%20b" gives hex 20
     * = 32, a space, so "a b". Other characters are written as their low byte. A "%" too near the
     * end reads past the string, and fetchUrl's catch turns that into "Nodata".
     */
    private static synchronized String decodeUrl(String s) {
        ByteArrayOutputStream bout = new ByteArrayOutputStream(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '+') {
                bout.write(' ');
            } else if (c == '%') {
                c = (char) ((Character.digit(s.charAt(++i), 16) << 4) + Character.digit(s.charAt(++i), 16));
                bout.write(c);
            } else {
                bout.write(c);
            }
        }
        // Bytes are turned back into a String with the platform default encoding.
        return bout.toString();
    }
}
