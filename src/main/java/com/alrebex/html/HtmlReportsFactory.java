/*
 * Builds an HTML report page as a JDOM element tree and returns it as pretty-printed markup.
 * createReport lays out a header table that holds two images around a small event and date table.
 * It then adds a heading and a data table that createTable builds from a Swing TableModel, and
 * appends the signature block from getSign. createDocument wraps the body, and
 * xml.getStringPrettyFormat turns the result into a string. All methods are static and share no
 * state; each call builds new elements.
 */
package com.alrebex.html;

import java.util.ArrayList;

import javax.swing.table.TableModel;

import org.jdom.Element;

public class HtmlReportsFactory
{
    public static String createReport(String Title,String Date,String TableTitle,TableModel model)throws Exception
    {
        // Scratch list that is reused: it first collects the two cells of one info row and is
        // cleared after each row is added, then it holds the body's top-level children.
        ArrayList content=new ArrayList();
        //top part
        Element maintable=new Element("table").setAttribute("cellpadding","10");
        Element row=new Element("tr");
        Element td=new Element("td");
        Element image=new Element("image").setAttribute("src","web/msa.jpg");
        td.addContent(image);
        row.addContent(td);

        td=new Element("td");
        Element info=new Element("table");

        Element r=new Element("tr");
        Element t=new Element("td");
                 t.addContent(new Element("h2").setText("Event:"));
                 content.add(t);
                t=new Element("td");
                t.addContent(new Element("h2").setText(Title));
                content.add(t);
                r.addContent(content);
             info.addContent(r);
            // Clearing is required because both cells now have a parent, and JDOM rejects adding
            // an element that already has one when the next row is filled from this list.
            content.clear();
          r=new Element("tr");
                t=new Element("td");
                 t.addContent(new Element("h3").setText("Date:"));
                 content.add(t);
                t=new Element("td");
                t.addContent(new Element("h3").setText(Date));
                content.add(t);
             r.addContent(content);
             info.addContent(r);
             content.clear();

        td.addContent(info);
        row.addContent(td);
        maintable.addContent(row);
        td=new Element("td");
        image=new Element("image").setAttribute("src","web/wbmk.jpg").setAttribute("height","100").setAttribute("width","100");
        td.addContent(image);
        // The third cell still shows up in the header row even though the row was already attached
        // to maintable, because it is the same live element object.
        row.addContent(td);
        //end of top
        content.add(maintable);
        content.add(new Element("h3").setText(TableTitle));
        content.add(createTable(model));
        Element body = new Element("body");
        body.addContent(content);
        // The signature list of a br, a table and a br is appended after the data table.
        body.addContent(getSign());
        Element report = createDocument(Title, body);
        return xml.getStringPrettyFormat(report);
    }
    /**
     * Returns an html root whose children are, in order, the stylesheet link, the title and the
     * given body; the href is relative, so it resolves against wherever the page is loaded from.
     */
    public static Element createDocument(String ReportName,Element body)throws Exception
    {
        Element report=new Element("html");
        Element title=new Element("title");
        Element link=new Element("link");
        link.setAttribute("rel","stylesheet");
        link.setAttribute("type", "text/css");
        link.setAttribute("href", "web/css/style.css");
        report.addContent(link);
        title.setText(ReportName);
        report.addContent(title);
        report.addContent(body);
        return report;
    }
    /**
     * Produces one header row of th cells from getColumnName, then one tr per model row; an empty
     * model still yields the header row.
     */
    public static Element createTable(TableModel model)
    {
        Element table=new Element("table");
        table.setAttribute("border","0").setAttribute("cellpadding","2").setAttribute("cellspacing","2");
        Element row=new Element("tr");
        ArrayList rows=new ArrayList();
       // create header
        for(int i=0;i<model.getColumnCount();i++)
        {
            row.addContent(new Element("th").setText(model.getColumnName(i)));
        }
        rows.add(row);
        //create data rows
        String name=null;
        for(int i=0;i<model.getRowCount();i++)
        {
            // Classes alternate by zero-based index: index 0 gets oddTr, 1 gets evenTr, 2 gets
            // oddTr, so the first data row shown is styled oddTr.
            if((i%2)==0)
            {
                name="oddTr";
            }
            else
            {
                name="evenTr";
            }
            row=new Element("tr").setAttribute("class",name);
            // The row goes into the list before its cells exist; the list holds the same object,
            // so cells appended below still appear in the table.
            rows.add(row);
            for(int j=0;j<model.getColumnCount();j++)
            {
               // name is reused for the cell class; the row's class was already set above, so
               // overwriting it does not change the row.
               name="tabledata";
               // Only Integer and Double go through toString; any other value is cast to String,
               // so model values must be Integer, Double or String, and a Long or Boolean here
               // throws ClassCastException.
               if(model.getValueAt(i, j) instanceof Integer || model.getValueAt(i, j) instanceof Double)
               {
                   row.addContent(new Element("td").setAttribute("class",name).setText(model.getValueAt(i, j).toString()));
               }
               else
               {
                   row.addContent(new Element("td").setAttribute("class",name).setText(((String) model.getValueAt(i, j))));
               }
            }
        }
         table.addContent(rows);
         return table;
    }
    /**
     * Returns the closing block as a list for the caller to append: a line break, a left-aligned
     * table with two labelled signature lines, a centred image row and a printer credit row, then
     * another line break.
     */
    public static ArrayList getSign()
    {
        ArrayList sign=new ArrayList();
        sign.add(new Element("br"));
        Element table=new Element("table").setAttribute("align", "left");
        Element row=new Element("tr");
        Element th=new Element("td").setText("Clerk of the Course").setAttribute("class", "signed");
        Element ln=new Element("td").setText("_______________________________").setAttribute("class", "signed");
        row.addContent(th).addContent(ln);
        table.addContent(row);
        row=new Element("tr");
        th=new Element("td").setText("Club Steward").setAttribute("class", "signed");
        ln=new Element("td").setText("_______________________________").setAttribute("class", "signed");
        row.addContent(th).addContent(ln);
        table.addContent(row);
        //add picture
        Element image=new Element("image").setAttribute("src","web/hyperf.jpg").setAttribute("height","90").setAttribute("width","400");
        row=new Element("tr");
        // colspan 2 makes the image cell span both the label column and the line column of the
        // rows above.
        th=new Element("td").setAttribute("colspan", "2").setAttribute("align", "center");
        th.addContent(image);
        row.addContent(th);
        table.addContent(row);

        row=new Element("tr");
        th=new Element("td").setText("Printer by:").setAttribute("class", "sponserby");
        ln=new Element("td").setText("Harbor Lane Printing").setAttribute("class", "sponsername");
        row.addContent(th).addContent(ln);
        table.addContent(row);
        sign.add(table);
        sign.add(new Element("br"));

        return sign;

    }

}
