/*
 * Turns a server response XML string into a List<DmEntity>. xmlParsing builds a DOM and reads
 * status and payload fields from the first lgedmRoot element. It then creates one entity per item
 * element, copying the shared status fields into each, or a single entity holding the header
 * fields when there are no items. getTagValue returns the text of the first matching descendant
 * and throws when the tag is missing or empty. Every call to it is wrapped in its own try, so a
 * missing field only leaves a default.
 */
package com.lg.apps.lglaundry.dm;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DmXmlParser {
	
	public final static boolean DEBUG_LOG = true;

	/**
	 * The sessionId is not read from the XML; the argument is copied into every entity. The result
	 * is either non-empty or null, never an empty list.
	 */
	public static List<DmEntity> xmlParsing(String xml, String sessionId) {
		List<DmEntity> list = null;
		System.out.println(xml);

		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// Reject DTDs so external entities are never resolved
			try{
				dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			}catch(ParserConfigurationException e){
				// parser does not support the feature; keep its defaults
			}
			// Entity references stay as reference nodes instead of being replaced by their text.
			dbFactory.setExpandEntityReferences(false);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(new InputSource(new StringReader(xml)));

			// Merges adjacent text nodes, so the first child that getTagValue reads holds a
			// field's full text.
			doc.getDocumentElement().normalize();

			NodeList root = doc.getElementsByTagName("lgedmRoot");
			// Without an lgedmRoot element this is null. Every header lookup below then throws
			// inside its own try, and all header fields stay "".
			Element rootElement = (Element)root.item(0);

			String returnCd = "";
			String returnMsg = "";
			String lgLoginMbrID = "";
			String diagId = "";
			String workId = "";
			String startDt = "";
			String endDt = "";
			String monData = "";
			String diagData = "";
			String ruleData = "";
			String course = "";
			String clauseReAgree = "";

			// getElementsByTagName searches all descendants, so a header lookup such as diagId
			// also finds a value that appears only inside the first item.
			try{
				course = getTagValue("course", rootElement);
			} catch(Exception e){
				e.printStackTrace();
			}
			try{
				returnCd = getTagValue("returnCd", rootElement);
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				returnMsg = getTagValue("returnMsg", rootElement);
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				lgLoginMbrID = getTagValue("userId", rootElement);
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				diagId = getTagValue("diagId", rootElement);
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				workId = getTagValue("workId", rootElement);
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				startDt = getTagValue("startDt", rootElement);
			}catch(Exception e){
				e.printStackTrace();
			}				
			try{
				endDt = getTagValue("endDt", rootElement);
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				monData = getTagValue("monData", rootElement);
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				diagData = getTagValue("diagData", rootElement);
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				ruleData = getTagValue("ruleData", rootElement);
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				clauseReAgree = getTagValue("clauseReAgree", rootElement);
			}catch(Exception e){
				e.printStackTrace();
			}

			// Matches item elements anywhere in the document, not only direct children of
			// lgedmRoot.
			NodeList nList = doc.getElementsByTagName("item");
			DmEntity de;
			Node nNode;
			Element eElement;

			list = new ArrayList<DmEntity>();
			if(nList.getLength() > 0){
				System.out.println("Item 데이터 있음");
				for (int i = 0; i < nList.getLength(); i++) {
					de = new DmEntity();
					nNode = nList.item(i);
					if (nNode.getNodeType() == Node.ELEMENT_NODE) {
						eElement = (Element) nNode;

						// The header status fields are repeated into every item entity, so each
						// element of the list carries the same returnCd and returnMsg.
						de.setSessionId(sessionId);
						de.setReturnCd(returnCd);
						de.setReturnMsg(returnMsg);
						de.setLgLiginMbrID(lgLoginMbrID);

						try{
							// When an item lacks a tag, getTagValue throws and that setter is
							// simply not called, so the property keeps whatever DmEntity starts
							// with.
							de.setDeviceId(getTagValue("deviceId", eElement));

						} catch (Exception e){
							e.printStackTrace();
						}

						try{
							de.setFwVer(getTagValue("fwVer", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setSwVer(getTagValue("swVer", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setModelNm(getTagValue("modelNm", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setRegDt(getTagValue("regDt", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setAlias(getTagValue("alias", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setDiagId(getTagValue("diagId", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setStateCd(getTagValue("stateCd", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setStartDt(getTagValue("startDt", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setEndDt(getTagValue("endDt", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setDigData(getTagValue("diagData", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setMonData(getTagValue("monData", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setWorkId(getTagValue("workId", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setCourseCd(getTagValue("courseCode", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setCourseName(getTagValue("courseName", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setDeviceType(getTagValue("deviceType", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setWorkType(getTagValue("workType", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setStatus(getTagValue("status", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setCreateDt(getTagValue("createDt", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setTcpSslYn(getTagValue("tcpSslYn", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setTcpUrl(getTagValue("tcpUrl", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setTcpPort(getTagValue("tcpPort", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setruleData(getTagValue("ruleData", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
						try{
							de.setClauseReAgree(getTagValue("clauseReAgree", eElement));
						} catch (Exception e){
							e.printStackTrace();
						}
					}
					// Entities are added in document order, one for each item.
					list.add(de);
				}
			}else{	// item 데이터 없음
				// Only this branch stores course, and the header values of diagId and workId, from
				// the root element.
				System.out.println("Item 데이터 없음");
				de = new DmEntity();
				de.setSessionId(sessionId);
				de.setReturnCd(returnCd);
				de.setReturnMsg(returnMsg);
				de.setLgLiginMbrID(lgLoginMbrID);
				de.setDiagId(diagId);
				de.setcourse(course);
				de.setWorkId(workId);
				de.setStartDt(startDt);
				de.setEndDt(endDt);
				de.setMonData(monData);
				de.setDigData(diagData);
				de.setruleData(ruleData);
				de.setClauseReAgree(clauseReAgree);

				list.add(de);
			}
		}catch(RuntimeException e){
			// Runtime exceptions propagate, e.g. a NullPointerException from StringReader when xml
			// is null. Checked ones, such as a SAXException on malformed XML, are printed and the
			// method returns null, because list is assigned only after parsing.
			throw e;
		}catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Throws NullPointerException when sTag is absent, because item(0) is null. It also throws
	 * when the element is empty, because the first child is then null.
	 */
	private static String getTagValue(String sTag, Element eElement) {

		String rsValue = "";
		Node nVlaue = null;

		// Counts courseName elements whatever sTag is. The count is used only by the courseName
		// branch.
		NodeList nlList1 = eElement.getElementsByTagName("courseName");
		int listsize = nlList1.getLength();

		NodeList nlList = eElement.getElementsByTagName(sTag).item(0).getChildNodes();
		nVlaue = nlList.item(0);

		// with two courseName entries, the last one wins
		if(sTag.equals("courseName") && listsize == 2){
			// The loop overwrites nVlaue, so with
			// <courseName>A</courseName><courseName>B</courseName> it returns "B", while one or
			// three entries return the first.
			for(int j = 0 ; j < 2 ; j++){
				NodeList nlList2 = eElement.getElementsByTagName(sTag).item(j).getChildNodes();
				nVlaue = nlList2.item(0);
			}
		}else {
			nlList = eElement.getElementsByTagName(sTag).item(0).getChildNodes();
			nVlaue = nlList.item(0);
		}
		// Returns the value of the first child, which is its text for a text node and null when
		// that child is an element.
		rsValue = nVlaue.getNodeValue();
		
		return rsValue;
	}
}
