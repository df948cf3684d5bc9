// Stand-in for the maker's Kinetic config SDK: the ad config, parsed from XML of the form
// <config><source name="GDT"/><position name="splash" type="splash" strategy="GDT"/></config>.
package com.brilavan.core.kinetic.config;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public final class ADConfig {
    private final ADSourceList sourceList = new ADSourceList();
    private final List<ADPosition> positionList = new ArrayList<>();

    public static ADConfig createWithData(String xml) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
            ADConfig config = new ADConfig();
            NodeList sources = doc.getElementsByTagName("source");
            for (int i = 0; i < sources.getLength(); i++) {
                config.sourceList.add(new ADSource(attr((Element) sources.item(i), "name")));
            }
            NodeList positions = doc.getElementsByTagName("position");
            for (int i = 0; i < positions.getLength(); i++) {
                Element e = (Element) positions.item(i);
                config.positionList.add(new ADPosition(attr(e, "name"), attr(e, "type"), attr(e, "strategy")));
            }
            return config;
        } catch (Exception e) {
            throw new IllegalArgumentException("bad ad config", e);
        }
    }

    private static String attr(Element e, String name) {
        return e.hasAttribute(name) ? e.getAttribute(name) : null;
    }

    public ADSourceList getSourceList() {
        return sourceList;
    }

    public List<ADPosition> getPositionList() {
        return positionList;
    }

    public static final class ADSourceList extends ArrayList<ADSource> {
    }

    public static final class ADSource {
        private final String name;

        public ADSource(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static final class ADPosition {
        private final String name;
        private final String type;
        private final String strategy;

        public ADPosition(String name, String type, String strategy) {
            this.name = name;
            this.type = type;
            this.strategy = strategy;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getStrategy() {
            return strategy;
        }
    }
}
