/*
 * Parses an HTTP response body as XML into a DOM Document and passes it to a subclass's
 * mapDocument for conversion into the result type. A new DocumentBuilderFactory is built for each
 * call, with three external-entity and external-DTD features turned off before parsing.
 */
package com.dralanor.scratch.core.http.responsemapping;

import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseMapper;
import com.dralanor.scratch.core.logging.SCRATCHLogger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public abstract class SCRATCHAbstractHttpXmlResponseMapper<T> implements SCRATCHHttpResponseMapper<T> {
    @Override
    public final T mapObject(final SCRATCHHttpResponse httpResponse) {
        // Any exception from building the parser, reading the body, parsing or mapDocument is
        // logged, and the method then returns null.
        try {
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            disableExternalEntities(factory);
            final DocumentBuilder dBuilder = factory.newDocumentBuilder();
            final InputStream bodyData = httpResponse.getBodyData();
            // The binary body is preferred; when it is null the text body is turned into bytes
            // using the platform default charset.
            final Document doc = dBuilder.parse((bodyData != null) ? bodyData : new ByteArrayInputStream(httpResponse.getBody().getBytes()));
            return mapDocument(doc);
        } catch (final Exception e) {
            SCRATCHLogger.e(SCRATCHAbstractHttpXmlResponseMapper.class.getName(), "Unable to parse XML document", e);
        }
        return null;
    }

    /**
     * Turns off each listed feature separately, so one the parser rejects does not stop the other
     * features from being turned off.
     */
    private static void disableExternalEntities(final DocumentBuilderFactory factory) {
        final String[] features = {
                "http://xml.org/sax/features/external-general-entities",
                "http://xml.org/sax/features/external-parameter-entities",
                "http://apache.org/xml/features/nonvalidating/load-external-dtd"
        };
        for (final String feature : features) {
            try {
                // A parser that does not recognise a feature throws ParserConfigurationException
                // here, which is caught so parsing can continue with that feature left at its
                // default.
                factory.setFeature(feature, false);
            } catch (final ParserConfigurationException e) {
                // Parser doesn't support this feature; keep its default
            }
        }
    }

    protected abstract T mapDocument(final Document document);
}
