/*
 * Parses an XML file with the default DOM parser and keeps its root element's version attribute
 * for getVersion to return.
 */
package cn.uc.paysdk.config;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the version attribute of an entry.xml's root element.
 */
public class SdkVersionReader {
	/**
	 * Null until parse succeeds; a parse that throws leaves the earlier value in place.
	 */
	private String version;
	public void parse(String path) throws Exception {
		version = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(path)).getDocumentElement().getAttribute("version");
	}
	public String getVersion() {
		return version;
	}
}
