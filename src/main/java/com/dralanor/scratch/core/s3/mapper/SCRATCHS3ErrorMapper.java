/*
 * Turns an S3 XML error body into a SCRATCHS3Error. mapXmlError parses the string with the DOM
 * parser set up in prepareDocument, then copies the Code, Message, RequestId and HostId values
 * found under the document's first child into the error. A parse failure is printed and leaves the
 * document null, so the caller still gets a new error object, just with none of its setters
 * called.
 */
package com.dralanor.scratch.core.s3.mapper;

import com.dralanor.scratch.core.s3.operation.SCRATCHS3Error;
import com.dralanor.scratch.core.xml.SCRATCHXmlUtils;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class SCRATCHS3ErrorMapper {
    public SCRATCHS3ErrorMapper() {
    }

    public SCRATCHS3Error mapXmlError(String xmlString) {
        Document doc = prepareDocument(xmlString);
        SCRATCHS3Error error = new SCRATCHS3Error();

        if (doc != null) {
            Node node = doc.getFirstChild();
            error.setCode(SCRATCHXmlUtils.getNodeValue(node, "Code"));
            error.setMessage(SCRATCHXmlUtils.getNodeValue(node, "Message"));
            error.setRequestId(SCRATCHXmlUtils.getNodeValue(node, "RequestId"));
            // HostId has no field of its own here and is stored through setResource.
            error.setResource(SCRATCHXmlUtils.getNodeValue(node, "HostId"));
        }

        return error;
    }

    private Document prepareDocument(String xmlString) {
        Document doc = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // If the parser rejects this feature, the exception is ignored and parsing goes on
                // without it.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // feature not supported by this parser
            }
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // The string is encoded as UTF-8 before parsing, so the parser reads bytes rather than
            // characters.
            doc = builder.parse(new ByteArrayInputStream(xmlString.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return doc;
    }
}
