/*
 * Static helpers around JDOM that serialize elements or documents in compact or pretty format,
 * parse strings or files into documents, convert between JDOM and W3C DOM documents, and escape
 * markup for display. Parsing always goes through createBuilder, which makes a new non-validating
 * SAXBuilder on each call, so parses share no builder. getStringPrettyFormat(String) chains
 * parsing and printing, so malformed input throws instead of coming back unchanged.
 */
package com.alrebex.html;

import java.io.File;
import java.io.StringReader;
import java.util.StringTokenizer;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.DOMBuilder;
import org.jdom.input.SAXBuilder;
import org.jdom.output.DOMOutputter;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class xml
{

	
	/**
	 * Sends pretty-formatted output to standard output instead of returning a string.
	 */
	public static void printXML(Element element)throws Exception
	{
		XMLOutputter outPutter=new XMLOutputter(Format.getPrettyFormat());
		outPutter.output(element,System.out);
	}
    public static String getString(Element element)throws Exception
    {
            // Compact format normalizes text whitespace and adds no indentation.
            XMLOutputter outPutter=new XMLOutputter(Format.getCompactFormat());
            return outPutter.outputString(element);
    }
    public static String getString(Document doc)throws Exception
    {
        XMLOutputter outPutter=new XMLOutputter(Format.getCompactFormat());
        return outPutter.outputString(doc);
    }
     public static String getStringPrettyFormat(Element element)throws Exception
    {
            XMLOutputter outPutter=new XMLOutputter(Format.getPrettyFormat());
            return outPutter.outputString(element);
    }
      public static String getStringPrettyFormat(Document doc)throws Exception
    {
        XMLOutputter outPutter=new XMLOutputter(Format.getPrettyFormat());
        return outPutter.outputString(doc);
    }
       public static String getStringPrettyFormat(String s)throws Exception
    {
        XMLOutputter outPutter=new XMLOutputter(Format.getPrettyFormat());
        // The text is parsed first, so this reformats any well-formed XML string; input that is
        // not well-formed throws from getDocument.
        return outPutter.outputString(getDocument(s));
    }
    public static Document getDocument(String s)throws Exception
    {
    	return createBuilder().build(new StringReader(s));
    }
    public static Document getDocument(File f)throws Exception
    {
        return createBuilder().build(f);
    }
    /**
     * A non-validating builder that fetches no external entity or DTD.
     */
    private static SAXBuilder createBuilder()
    {
    	SAXBuilder builder=new SAXBuilder(false);
        // do not resolve external entities or DTDs
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        // JDOM turns external-general-entities back on while it expands entities
        builder.setExpandEntities(false);
        // Each call returns a new builder, so a setting changed on one parse cannot carry over to
        // another.
        return builder;
    }
     /**
     * Convert JDOM document to W3C document
     * @param document JDOM document
     * @return W3C document
     *
     */
    public static org.w3c.dom.Document convertToW3CDocument(Document document)throws JDOMException
    {
        DOMOutputter converter=new DOMOutputter();
        return converter.output(document);
    }
    /**
     * Convert W3C document to JDOM document
     * @param document W3C document
     * @return JDOM document
     *
     */
    public static Document convertToJDOMDocument(org.w3c.dom.Document document)
    		throws Exception
    {
    	DOMBuilder builder=new DOMBuilder();
        return builder.build(document);
    } 
    /**
     * Strips at most one trailing character of each kind, checked in the order \r, \n, \f, \t,
     * then escapes only '<'. Because of that order, "a\r\n" loses only the \n and becomes "a\r".
     * '&' and '>' stay as they are, an empty string returns empty, and a null argument throws
     * NullPointerException at the first endsWith.
     */
    public static String convertXMLtoHTML(String xml)
    {
    	StringBuffer buf=new StringBuffer();
    	if(xml.endsWith("\r"))
            xml=xml.substring(0, xml.length()-1);
        if(xml.endsWith("\n"))
            xml=xml.substring(0, xml.length()-1);
        if(xml.endsWith("\f"))
            xml=xml.substring(0, xml.length()-1);
        if(xml.endsWith("\t"))
            xml=xml.substring(0,xml.length()-1);
        // Each '<' comes back as a token of its own and is written as "&lt;". For example,
        // "<a>x</a>" produces "&lt;a>x&lt;/a>".
        StringTokenizer token=new StringTokenizer(xml,"<",true);
        while(token.hasMoreTokens())
    	{
    		String part=token.nextToken();
    		buf.append(part.equals("<")?"&lt;":part);
    	}
        return buf.toString();
    }
    
}
