/*
 * Checks the report HTML built from a table model and the xml helper's parse, print and convert
 * round trips, including that parsing pulls in no external entity or DTD.
 */
package com.alrebex.html;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.table.DefaultTableModel;

import org.jdom.Document;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HtmlTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void reportHasHeaderTableAndSignature() throws Exception {
        DefaultTableModel model = new DefaultTableModel(new Object[] {"CAR#", "DRIVER", "TOTAL"}, 0);
        model.addRow(new Object[] {3, "Cy Moss", 59.0});
        model.addRow(new Object[] {12, "Ann Webb", 61.5});
        String report = HtmlReportsFactory.createReport("Winter Sprint", "17/12/2026", "Official Results", model);
        assertTrue(report.startsWith("<html>"));
        assertTrue(report.contains("href=\"web/css/style.css\""));
        assertTrue(report.contains("<title>Winter Sprint</title>"));
        assertTrue(report.contains("<h3>17/12/2026</h3>"));
        assertTrue(report.contains("<th>DRIVER</th>"));
        // Data rows alternate classes: the first row gets oddTr and the second gets evenTr.
        assertTrue(report.indexOf("\"oddTr\"") < report.indexOf(">Cy Moss<"));
        assertTrue(report.indexOf("\"evenTr\"") < report.indexOf(">Ann Webb<"));
        assertTrue(report.contains("<td class=\"tabledata\">61.5</td>"));
        // The evenTr row opens with a cell holding 12, the CAR# value, so cells follow the model's
        // column order.
        assertTrue(report.matches("(?s).*<tr>\\s*<th>CAR#</th>.*</tr>\\s*<tr class=\"evenTr\">\\s*<td class=\"tabledata\">12</td>.*"));
        // The signature comes after the last data row.
        assertTrue(report.indexOf("Clerk of the Course") > report.indexOf("Ann Webb"));
        assertTrue(report.contains("src=\"web/hyperf.jpg\""));
    }

    @Test
    public void xmlParsesPrintsAndConverts() throws Exception {
        Document doc = xml.getDocument("<a x=\"1\"><b>t</b></a>");
        assertEquals("<a x=\"1\"><b>t</b></a>", xml.getString(doc.getRootElement()));
        assertTrue(xml.getStringPrettyFormat(doc).contains("\n  <b>t</b>"));
        Document back = xml.convertToJDOMDocument(xml.convertToW3CDocument(doc));
        assertEquals(xml.getString(doc), xml.getString(back));
        // Only < is escaped while > stays as it is, and the trailing newline is gone from the
        // result.
        assertEquals("&lt;a>x&lt;/a>", xml.convertXMLtoHTML("<a>x</a>\n"));
    }

    @Test
    public void parsingFetchesNoExternalEntityOrDtd() throws Exception {
        // The entity points at a file holding SECRET and the DTD path does not exist; parsing from
        // a string and from a file must both finish, and neither result may contain that text.
        File secret = folder.newFile("secret.txt");
        Files.write(secret.toPath(), "SECRET".getBytes("UTF-8"));
        File missingDtd = new File(folder.getRoot(), "missing.dtd");
        String text = "<!DOCTYPE a SYSTEM \"" + missingDtd.toURI() + "\" [<!ENTITY ext SYSTEM \""
            + secret.toURI() + "\">]><a>&ext;</a>";
        File file = folder.newFile("doc.xml");
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        assertFalse(xml.getString(xml.getDocument(text)).contains("SECRET"));
        assertFalse(xml.getString(xml.getDocument(file)).contains("SECRET"));
    }
}
