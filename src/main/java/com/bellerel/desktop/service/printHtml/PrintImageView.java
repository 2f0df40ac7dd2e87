package com.bellerel.desktop.service.printHtml;

import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.util.Base64;

import javax.imageio.ImageIO;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import javax.swing.text.html.ImageView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Image view for printing labels: images load before the page is laid out, and images embedded
 * in the label as base64 data URIs (which Swing cannot open as URLs) are decoded and drawn too.
 */
public class PrintImageView extends ImageView {

    private static final Logger logger = LoggerFactory.getLogger(PrintImageView.class);

    private Image embeddedImage;
    private boolean embeddedRead;

    public PrintImageView(Element elem) {
        super(elem);
        // A printed page is laid out once, so the image has to be there when the view is sized.
        setLoadsSynchronously(true);
    }

    @Override
    public Image getImage() {
        Image image = readEmbeddedImage();
        return image != null ? image : super.getImage();
    }

    /**
     * Decodes src="data:image/...;base64,..." once; any other source gives null.
     */
    private synchronized Image readEmbeddedImage() {
        if (!embeddedRead) {
            embeddedRead = true;
            String src = (String) getElement().getAttributes().getAttribute(HTML.Attribute.SRC);
            if (src != null && src.startsWith("data:")) {
                int comma = src.indexOf(',');
                if (comma > 0 && src.substring(0, comma).endsWith(";base64")) {
                    try {
                        byte[] bytes = Base64.getMimeDecoder().decode(src.substring(comma + 1));
                        embeddedImage = ImageIO.read(new ByteArrayInputStream(bytes));
                    } catch (Exception e) {
                        logger.error("PrintImageView | readEmbeddedImage | error", e);
                    }
                }
            }
        }
        return embeddedImage;
    }
}
