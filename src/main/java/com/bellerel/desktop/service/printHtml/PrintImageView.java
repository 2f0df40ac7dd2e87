package com.bellerel.desktop.service.printHtml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Base64;

import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import javax.swing.text.html.ImageView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Image view for printing labels: images load before the page is laid out, and images embedded
 * in the label as base64 data URIs (which java.net.URL cannot open) are read from the label
 * itself.
 */
public class PrintImageView extends ImageView {

    private static final Logger logger = LoggerFactory.getLogger(PrintImageView.class);

    private URL embeddedImageUrl;
    private boolean embeddedRead;

    public PrintImageView(Element elem) {
        super(elem);
        // A printed page is laid out once, so the image has to be there when the view is sized.
        setLoadsSynchronously(true);
    }

    @Override
    public URL getImageURL() {
        URL embedded = embeddedImageUrl();
        return embedded != null ? embedded : super.getImageURL();
    }

    /**
     * For src="data:...;base64,..." a URL that serves the decoded bytes, built once; null for any
     * other source.
     */
    private synchronized URL embeddedImageUrl() {
        if (!embeddedRead) {
            embeddedRead = true;
            String src = (String) getElement().getAttributes().getAttribute(HTML.Attribute.SRC);
            if (src != null && src.startsWith("data:")) {
                int comma = src.indexOf(',');
                if (comma > 0 && src.substring(0, comma).endsWith(";base64")) {
                    try {
                        final byte[] bytes = Base64.getMimeDecoder().decode(src.substring(comma + 1));
                        embeddedImageUrl = new URL(null, src.substring(0, comma + 1) + System.identityHashCode(this), new URLStreamHandler() {
                            @Override
                            protected URLConnection openConnection(URL url) {
                                return new URLConnection(url) {
                                    @Override
                                    public void connect() {
                                    }

                                    @Override
                                    public InputStream getInputStream() {
                                        return new ByteArrayInputStream(bytes);
                                    }
                                };
                            }
                        });
                    } catch (Exception e) {
                        logger.error("PrintImageView | embeddedImageUrl | error", e);
                    }
                }
            }
        }
        return embeddedImageUrl;
    }
}
