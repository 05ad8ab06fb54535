/*
 * Reads and writes W3C DOM trees by walking nodes and building strings. Lookups search depth first
 * from the given node, and that node itself can match: getNode stops at the first element whose
 * name matches, and getNodeList collects every match. getNodeValue and getAttribute read text or
 * attribute values from the nodes found. nodeToString rebuilds markup from element names,
 * attributes, child elements and text. escapeForXML turns a string into XML-safe text with decimal
 * character references, and createNode uses it when making a new element.
 */
package com.dralanor.scratch.core.xml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SCRATCHXmlUtils {

    public static String documentToString(Document document) {
        StringBuilder sb = new StringBuilder();
        // Only the document's first child is serialised, so any later sibling at document level is
        // left out.
        nodeToString(document.getFirstChild(), sb);
        return sb.toString();
    }

    public static String nodeToString(Node node) {
        StringBuilder sb = new StringBuilder();
        nodeToString(node, sb);
        return sb.toString();
    }

    /**
     * Tests the node itself before its children and then goes through the children in document
     * order. Returns the first node whose name equals name, or null when nothing matches or either
     * argument is null.
     */
    public static Node getNode(Node currentNode, String name) {
        if (currentNode == null || name == null) {
            return null;
        }
        if (name.equals(currentNode.getNodeName())) {
            return currentNode;
        }

        NodeList nodes = currentNode.getChildNodes();

        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = getNode(nodes.item(i), name);
            if (node != null) {
                return node;
            }
        }

        return null;
    }

    public static String getNodeValue(Node parentNode, String name) {
        return getNodeValue(getNode(parentNode, name));
    }

    /**
     * Returns text only when the node's first child is a text node. For example, <a>x<b/></a>
     * gives "x", while <a><b/>x</a> and <a/> both give null. Only that first text node is read, so
     * text after a child element is not added.
     */
    public static String getNodeValue(Node node) {
        if (node == null) {
            return null;
        }
        node = node.getFirstChild();
        if (node != null && node.getNodeType() == Node.TEXT_NODE) {
            return node.getNodeValue();
        }
        return null;
    }

    /**
     * Always returns a list, which is empty for null arguments. It holds every node with the given
     * name in pre-order, including currentNode itself and matches nested inside other matches.
     */
    public static List<Node> getNodeList(Node currentNode, String name) {
        List<Node> nodes = new ArrayList<>();
        if (currentNode == null || name == null) {
            return nodes;
        }
        searchNode(currentNode, name, nodes);

        return nodes;
    }

    /**
     * Scans the attributes in map order and returns the value of the first one whose name equals
     * attributeKey. Returns null when nothing matches or when getAttributes gives null, as it does
     * for non-element nodes.
     */
    public static String getAttribute(Node node, String attributeKey) {
        NamedNodeMap map = node.getAttributes();
        if (map == null || map.getLength() == 0) {
            return null;
        }
        for (int i = 0; i < map.getLength(); i++) {
            Node n = map.item(i);
            if (attributeKey.equals(n.getNodeName())) {
                return n.getNodeValue();
            }
        }
        return null;
    }

    /**
     * The value is escaped and then stored with setTextContent, which a serializer may escape
     * again, so "&" can end up as "&amp;amp;".
     */
    public static Node createNode(Document document, String key, String value) {
        // The element is created by the document but not attached, so the caller must append it to
        // a parent.
        Element node = document.createElement(key);
        node.setTextContent(escapeForXML(value));

        return node;
    }

    /**
     * Adds a match before visiting its children, which keeps the list in document order.
     */
    private static void searchNode(Node currentNode, String name, List<Node> nodes) {
        if (name.equals(currentNode.getNodeName())) {
            nodes.add(currentNode);
        }
        NodeList children = currentNode.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            searchNode(children.item(i), name, nodes);
        }
    }

    private static void nodeToString(Node node, StringBuilder sb) {
        sb.append("<").append(node.getNodeName());
        // Attributes are written as name="value" pairs in the order the attribute map returns
        // them.
        if (node.getAttributes() != null && node.getAttributes().getLength() > 0) {
            for (int i = 0; i < node.getAttributes().getLength(); i++) {
                Node currentNode = node.getAttributes().item(i);
                sb.append(" ").append(currentNode.getNodeName()).append("=\"").append(currentNode.getNodeValue()).append("\"");
            }
        }
        NodeList childs = node.getChildNodes();
        // The tag form depends on the raw child count, not on what gets written. An element with
        // no children becomes <a/>, but an element whose only child is a comment becomes <a></a>.
        if (childs.getLength() != 0) {
            sb.append(">");

            // Recursive to generate all node
            for (int i = 0; i < childs.getLength(); i++) {
                Node currentNode = childs.item(i);
                // Only element and text children reach the output: elements recurse, while
                // comments, CDATA sections, processing instructions and all other node types are
                // dropped.
                switch (currentNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    nodeToString(currentNode, sb);
                    break;

                case Node.TEXT_NODE:
                    sb.append(currentNode.getNodeValue());
                    break;

                case Node.PROCESSING_INSTRUCTION_NODE:
                case Node.ENTITY_REFERENCE_NODE:
                case Node.CDATA_SECTION_NODE:
                case Node.COMMENT_NODE:
                case Node.DOCUMENT_NODE:
                case Node.DOCUMENT_FRAGMENT_NODE:
                case Node.ENTITY_NODE:
                case Node.DOCUMENT_TYPE_NODE:
                case Node.NOTATION_NODE:
                default:
                    // Do nothing
                }
            }

            // End of the node, create a closing tag
            sb.append("</").append(node.getNodeName()).append(">");
        } else {
            sb.append("/>");
        }
    }

    /**
     * Escapes the five markup characters and turns everything above '~' into decimal character
     * references, for example 'é' becomes "&#233;".
     */
    public static String escapeForXML(String s) {
        // Null passes through as null rather than becoming an empty string.
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Characters up to '~', other than the five markup characters, are copied unchanged.
            switch (c) {
                case '"':  sb.append("&quot;");
                    break;
                case '<':  sb.append("&lt;");
                    break;
                case '>':  sb.append("&gt;");
                    break;
                case '&':  sb.append("&amp;");
                    break;
                case '\'': sb.append("&apos;");
                    break;
                default:
                    if (c > '~') {
                        // A valid surrogate pair becomes one code point reference, for example
                        // U+1F600 becomes "&#128512;", and both chars are consumed.
                        if (Character.isHighSurrogate(c) && i+1 < s.length()) {
                            char low = s.charAt(i+1);
                            if (Character.isSurrogatePair(c, low)) {
                                int unicode = Character.toCodePoint(c, low);
                                sb.append("&#" + unicode + ";");
                                i++;
                            }
                            // Reached for any high surrogate that has a following char. An
                            // unpaired high surrogate is dropped, and the char after it is
                            // examined on the next pass.
                            continue;
                        }
                        // Only characters inside the XML character ranges are kept
                        if ((c >= 0x1 && c <= 0xd7ff) ||
                                (c >= 0xe000 && c <= 0xfffd)) {
                            // Lone surrogates in 0xd800–0xdfff, such as a high surrogate at the
                            // very end or a low surrogate with no high one before it, fall outside
                            // these ranges and are dropped, as are 0xfffe and 0xffff.
                            sb.append("&#" + ((int) c) + ";");
                        }
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

}
