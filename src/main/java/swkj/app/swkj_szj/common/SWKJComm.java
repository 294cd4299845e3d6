package swkj.app.swkj_szj.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Settings shared by the app's screens, and the SOAP call that the unlock and feedback pages make
 * the way WXPayEntryActivity makes its own.
 */
public class SWKJComm {

    /**
     * Base URL of the app's web service. Each service name, such as szjGetSetting, is appended to
     * it, so it ends with "/". By default it points at this machine.
     */
    public static String propSerUrl = "http://127.0.0.1:8099/";

    /** Builds the SOAP envelope for the operation, with aNum as its one element. */
    public static String funcSoap(String operation, String aNum) {
        String head = "<?xml version='1.0' encoding='utf-8'?>" +
                "<soap:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema' xmlns:soap='http://schemas.xmlsoap.org/soap/envelope/'>";
        head = head + "<soap:Body>";
        head = head + "<" + operation + " xmlns='http://www.w3.org/2001/XMLSchema'>";
        // aNum is inserted as it stands, so it must not hold < or &.
        head = head + "<aNum>" + aNum + "</aNum>";
        head = head + "</" + operation + ">";
        head = head + "</soap:Body>";
        head = head + "</soap:Envelope>";
        return head;
    }

    /**
     * Posts the envelope to the service and returns the reply's text, with the XML tags removed
     * and &amp;quot; unescaped. Call it off the main thread.
     */
    public static String funcPost(String service, String envelope) throws IOException {
        byte[] body = envelope.getBytes("utf-8");
        String url = propSerUrl + service + "?wsdl";
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        // Connecting gives up after 12 seconds with an IOException.
        conn.setConnectTimeout(12000);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        conn.setRequestProperty("SOAPAction", url);
        // The byte count of the UTF-8 body, not the character count. Each Chinese character takes
        // three bytes.
        conn.setRequestProperty("Content-Length", body.length + "");
        OutputStream outStream = conn.getOutputStream();
        outStream.write(body);
        outStream.close();
        StringBuilder builder = new StringBuilder();
        InputStream nets = conn.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(nets, "UTF-8"));
        String line;
        // readLine drops the line breaks, so the lines are joined with nothing between them.
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        reader.close();
        // Every tag is stripped. For example, <r>[{&quot;a&quot;:1}]</r> becomes [{"a":1}].
        return builder.toString().replaceAll("<[^>]+>", "").replace("&quot;", "\"");
    }
}
