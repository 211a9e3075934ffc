// Stand-in for a hidden part of the SDK, which is not in this build; not the real thing.
package com.velvetec.internal;

import java.util.List;

import javax.xml.xpath.XPath;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/** A tree of XPath expressions selecting parts of a document. */
public final class setCarbonUrl {
    public setCarbonUrl(String path, List<setCarbonUrl> children) {
    }

    public Node getCode(Document document, XPath xPath) {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }
}
