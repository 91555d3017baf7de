/*
 * Keeps five navigation settings as raw stored values and converts them to and from XML.
 * Emulation, sensitivity and repeat delay are set and read through small indices: each setter
 * looks its index up in a map to get the raw value, and each getter searches the map for the index
 * holding the current raw value. fromXMLString parses a NavSetting document and overwrites fields
 * from matching child elements, while toXMLString builds that same shape and renders it through
 * serializeNode and xmltoStr.
 */
package com.velronex.tsm;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public class NavSetting 
{
	/**
	 * Each map turns an index into a raw value; keys run without gaps from 0, which the reverse
	 * lookup relies on.
	 */
	HashMap<Integer, Integer> m_MapEmulation;
	HashMap<Integer, Integer> m_MapSensitivity;
	HashMap<Integer, Integer> m_MapRepeatRate;

	public NavSetting()
	{

		m_MapEmulation=new HashMap<Integer, Integer>();
		m_MapEmulation.put(0, -1);
		m_MapEmulation.put(1,0);
		m_MapEmulation.put(2, 6);
		m_MapEmulation.put(3, 4);
		
		m_MapSensitivity=new HashMap<Integer, Integer>();
		m_MapSensitivity.put(0, 12);
		m_MapSensitivity.put(1,9);
		m_MapSensitivity.put(2, 7);
		m_MapSensitivity.put(3, 5);
		m_MapSensitivity.put(4, 4);
		m_MapSensitivity.put(5, 3);
		m_MapSensitivity.put(6, 2);
		
		m_MapRepeatRate=new HashMap<Integer, Integer>();
		m_MapRepeatRate.put(0, -2);
		m_MapRepeatRate.put(1,1000);
		m_MapRepeatRate.put(2, 750);
		m_MapRepeatRate.put(3, 500);
		m_MapRepeatRate.put(4, 250);
		m_MapRepeatRate.put(5, 100);
	}
	
	/**
	 * Find the first key whose mapped value equals the given value, or 0 if none does
	 */
	private int GetMapIndexOfValue(HashMap<Integer, Integer> map, int value)
	{
		// Tries keys 0 to size-1 in turn; an unmatched value returns 0, so a sensitivity of 6
		// reads as index 0 just like 12.
		for(int i=0;i<map.size();i++)
		{
			if(value==map.get(i))
				return i;
		}
		return 0;
	}
	/**
	 * Get the Navigation Emulation mode
	 * @return index of the stored emulation value in the emulation map
	 */
	public int getEmulation()
	{
		// An emulation value of 6, for example, gives index 2.
		return (GetMapIndexOfValue( m_MapEmulation, m_iEmulation));
	}

	public int getEnabled() {
		return m_iEnabled;
	}
	/**
	 * Get the delay before Auto Repeat
	 * @return index of the stored delay in the repeat rate map
	 */
	public int getRepeatRate()
	{
		return (GetMapIndexOfValue( m_MapRepeatRate, m_iRepeatRate));
	}
	public int getRotation() {
		return m_iRotation;
	}
	/**
	 * Get hardware sensor sensitivity
	 * @return index of the stored sensitivity in the sensitivity map
	 */
	public int getSensitivity()
	{
		return (GetMapIndexOfValue( m_MapSensitivity, m_iSensitivity));
	}
	/**
	 * Set the Navigation Emulation mode
	 * @param key index into the emulation map
	 */
	public void setEmulation(int key){
		// A key with no entry gives null, and unboxing it throws NullPointerException, leaving the
		// field unchanged; key 4 is one such key here.
		m_iEmulation=m_MapEmulation.get(key);
	}

	public void setEnabled(int enabled) {
		this.m_iEnabled = enabled;
	}
	
	/**
	 * Set the delay before Auto Repeat
	 * @param key index into the repeat rate map
	 */
	public void setRepeatRate(int key){
		m_iRepeatRate=m_MapRepeatRate.get(key);
	}
	
	public void setRotation(int rotation) {
		this.m_iRotation = rotation;
	}
	
	/**
	 * Set hardware sensor sensitivity
	 * @param key index into the sensitivity map
	 */
	public void setSensitivity(int key){
		m_iSensitivity=m_MapSensitivity.get(key);
	}
	
	/**
	 * Walks the DOM depth first: text nodes become text, other nodes become a start tag, their
	 * attributes, their children in order and an end tag. Serializer errors are printed and
	 * swallowed, so output may stop part way without an exception.
	 */
	private void serializeNode(Node node,  XmlSerializer serializer) {
        try {
        	if (node.getNodeType() == Node.TEXT_NODE) {
    		
				serializer.text(node.getNodeValue());
    		
        	}
        	else {
        		serializer.startTag("", node.getNodeName());
    		
				String nodeValue = node.getNodeValue();
				if (nodeValue != null) {
					serializer.text(nodeValue);
				}
				
				// Attributes follow the start tag directly, before any child content, as
				// XmlSerializer only accepts them while a start tag is open.
				NamedNodeMap attrs = node.getAttributes();
				int len = attrs.getLength();
				for (int i = 0; i < len; i++) {
					Node attr = attrs.item(i);
					serializer.attribute("", attr.getNodeName(), attr.getNodeValue());
				}

				NodeList nodeList = node.getChildNodes();
				len = nodeList.getLength();
				for (int i = 0; i < len; i++) {
					serializeNode(nodeList.item(i), serializer);
				}

    			serializer.endTag("", node.getNodeName());       
        	}
        	            
          
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
	/**
	 * Writes a UTF-8 standalone declaration followed by the root element tree; any failure is
	 * rethrown unchecked.
	 */
	private String xmltoStr(Document doc) {
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		
        try {
        	serializer.setOutput(writer);
        	serializer.startDocument("UTF-8", true);
        	
        	serializeNode(doc.getDocumentElement(), serializer);
        	
        	serializer.endDocument();
        	
        	return writer.toString();
            
        } catch (Exception e) {
            throw new RuntimeException(e);
        } 
	}
	/**
	 * Only direct children of the root are examined, in any order; unknown names are ignored and
	 * missing ones leave their field as it was. Values are stored raw, not as indices, and a
	 * missing or non-numeric value attribute makes Integer.valueOf throw NumberFormatException.
	 */
	public void fromXMLString(String xmlStr) 
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// keep the parser from resolving DTDs and external entities
		try {
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// feature not supported by this parser
		}
		factory.setExpandEntityReferences(false);
		
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		Document doc=null;
		try {
			// The string is encoded with the platform default charset; parse errors are rethrown
			// unchecked.
			doc = builder.parse(new ByteArrayInputStream(xmlStr.getBytes()));
		} catch (SAXException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		
	    Element root = doc.getDocumentElement();     
	    NodeList children= root.getChildNodes();   
	    for (int i = 0; i < children.getLength(); i++) 
	    {
	    	Node n = children.item(i) ;    
	    	
	    	// The tests are independent, so if a name repeats, the last element of that name wins.
	    	if( n.getNodeName().equals("NavEnable"))
	    	{
	    		// Text and comment nodes carry names like #text, so only elements match and reach
	    		// the cast.
	    		Element child = (Element) n;
	    		m_iEnabled=Integer.valueOf(child.getAttribute("value"));
	    	}
	    	if( n.getNodeName().equals("Emulation"))
	    	{
	    		Element child = (Element) n;
	    		m_iEmulation=Integer.valueOf(child.getAttribute("value"));
	    	}
	    	if( n.getNodeName().equals("PixelsPerLevel"))
	    	{
	    		Element child = (Element) n;
	    		m_iSensitivity=Integer.valueOf(child.getAttribute("value"));
	    	}
	    	if( n.getNodeName().equals("DelayBeforeRepeat"))
	    	{
	    		Element child = (Element) n;
	    		m_iRepeatRate=Integer.valueOf(child.getAttribute("value"));
	    	}
	    	if( n.getNodeName().equals("Rotation"))
	    	{
	    		Element child = (Element) n;
	    		m_iRotation=Integer.valueOf(child.getAttribute("value"));	    		
	    	}
	    }		
	}
	/**
	 * Emits five children in fixed order, each with a value attribute holding the raw field, e.g.
	 * <Emulation value="6"/>; parsing the result back restores the same fields.
	 */
	public String toXMLString()
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		Document doc=builder.newDocument();
	    Element root = doc.createElement("NavSetting");
	    doc.appendChild(root);	 
	    
	    Element el= doc.createElement("NavEnable");
		el.setAttribute("value", Integer.toString(m_iEnabled));
		root.appendChild(el);
		
	    el= doc.createElement("Emulation");
		el.setAttribute("value", Integer.toString(m_iEmulation));
		root.appendChild(el);
		
		el= doc.createElement("PixelsPerLevel");
		el.setAttribute("value", Integer.toString(m_iSensitivity));
		root.appendChild(el);
		
		el= doc.createElement("DelayBeforeRepeat");
		el.setAttribute("value", Integer.toString(m_iRepeatRate));
		root.appendChild(el);	
		
		el= doc.createElement("Rotation");
		el.setAttribute("value", Integer.toString(m_iRotation));
		root.appendChild(el);
		
		return xmltoStr(doc);
	}	
	
	/**
	 * Raw stored values, 0 until set or parsed; a repeat rate of 0 is in no map entry, so
	 * getRepeatRate falls back to index 0.
	 */
	int m_iEnabled;
	int m_iEmulation;
	int m_iSensitivity;
	int m_iRepeatRate;
	int m_iRotation;
}
