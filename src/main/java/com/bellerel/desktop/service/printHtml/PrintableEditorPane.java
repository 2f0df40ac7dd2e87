/*
 * JEditorPane whose printable prints one page: it draws each direct child of the HTML root that is
 * an img, at its width and height attributes and stacked downward from the imageable origin. It
 * then hands the same page to the standard JEditorPane printable. The document must be an
 * HTMLDocument, because print casts it.
 */
package com.bellerel.desktop.service.printHtml;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;

import javax.imageio.ImageIO;
import javax.swing.JEditorPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrintableEditorPane extends JEditorPane{
    Logger  logger = LoggerFactory.getLogger(PrintableEditorPane.class);

    @Override
    public Printable getPrintable(MessageFormat headerFormat, MessageFormat footerFormat) {
        Printable originalPrintable = super.getPrintable(headerFormat, footerFormat);
        Printable customPrintable = new Printable() {
            @Override
            public int print(Graphics g, PageFormat pf, int page) throws PrinterException {
                // Any page after the first returns NO_SUCH_PAGE, so this printable never produces
                // more than one page.
                if (page > 0) {  // We have only one page, and 'page' is zero-based
                    return NO_SUCH_PAGE;
                }

                // User (0,0) is typically outside the imageable area, so we must
                // translate by the X and Y values in the PageFormat to avoid clipping
                Graphics2D g2d = (Graphics2D) g.create();
                g2d.translate(pf.getImageableX(), pf.getImageableY());

                // Now we perform our rendering
                HTMLDocument htmlDocument = (HTMLDocument) getDocument();
                Element rootElement = htmlDocument.getDefaultRootElement();
                int yOffset = 0;

                // Only direct children of the root element are visited; elements nested deeper are
                // not checked for images.
                int elementCount = rootElement.getElementCount();


                logger.info("printContent-CustomJEditorPane yOffset {}, elementCount {} , pageIndex {}" , yOffset , elementCount , page);
                for(int i = 0; i < elementCount; i++) {
                    Element element = rootElement.getElement(i);
                    logger.info("printContent-CustomJEditorPane yOffset {}, elementCount {}, element {}", yOffset, elementCount, element);
                    AttributeSet attributes = element.getAttributes();
                    Object name = attributes.getAttribute(StyleConstants.NameAttribute);

                    if (name instanceof HTML.Tag && name == HTML.Tag.IMG) {
                        String src = (String) attributes.getAttribute(HTML.Attribute.SRC);

                        try {
                            // src must be an absolute URL; a malformed one throws
                            // MalformedURLException, an IOException, so it is logged and that
                            // image is skipped.
                            URL imageUrl = new URL(src);
                            Image image = ImageIO.read(imageUrl);

                            int width = Integer.parseInt((String) attributes.getAttribute(HTML.Attribute.WIDTH));
                            int height = Integer.parseInt((String) attributes.getAttribute(HTML.Attribute.HEIGHT));
                            g2d.drawImage(image, 0, yOffset, width, height, null);
                            // Images stack vertically; for example, heights 50 and 30 put the
                            // second image at y 50, and the next one would start at 80.
                            yOffset += height;
                        } catch (IOException ex) {
                            logger.error("printContent-CustomJEditorPane yOffset {}, elementCount {}, element {}", yOffset, elementCount, element, ex);
                            ex.printStackTrace();

                        }
                    }
                }
                g2d.dispose();
                // The standard printable then renders the pane's own view onto the same page, on
                // top of the images drawn above.
                return originalPrintable.print(g, pf,  page);
            }
        };
        return customPrintable;
    }

}
