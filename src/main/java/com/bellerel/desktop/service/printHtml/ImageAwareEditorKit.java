/*
 * Swing HTML editor kit whose view factory gives each img element that has a src attribute a
 * PrintImageView and leaves every other element to the standard HTMLFactory. The factory is
 * static: the first getViewFactory call creates it and every instance shares it afterward, so it
 * keeps logging through the logger of the instance that created it.
 */
package com.bellerel.desktop.service.printHtml;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageAwareEditorKit extends HTMLEditorKit{
    Logger   logger = LoggerFactory.getLogger(ImageAwareEditorKit.class);
    /**
     * Shared by all instances and never reset once set.
     */
    private static HTMLFactory viewFactory = null;

    @Override
    public ViewFactory getViewFactory() {
        if (viewFactory == null)
        {
            viewFactory = new HTMLFactory()
            {
                @Override
                public View create(Element elem)
                {
                      logger.info("printContent-CustomToolKit-STEP1 elem {}" , elem);
                    AttributeSet attrs = elem.getAttributes();
                    logger.info("printContent-CustomToolKit-STEP2 attrs {}" , attrs);

                    Object elementName = attrs.getAttribute(AbstractDocument.ElementNameAttribute);
                    logger.info("printContent-CustomToolKit-STEP3 elementName {}" , elementName);
                    // The tag name is read only when ElementNameAttribute is absent; elements that
                    // carry it are never treated as tags and go straight to the default view.
                    Object o = (elementName != null) ? null : attrs.getAttribute(StyleConstants.NameAttribute);
                    logger.info("printContent-CustomToolKit-STEP4 o {}" , o);
                    if (o instanceof HTML.Tag)
                    {
                        HTML.Tag kind = (HTML.Tag) o;
                        if (kind == HTML.Tag.IMG)
                        {
                            String src = (String) attrs.getAttribute(HTML.Attribute.SRC);
                            // An img without src falls through to super.create and gets the
                            // standard view.
                            if (src != null)
                            {
                                logger.info("printContent-CustomToolKit-STEP5 kind {}" , kind);
                                final PrintImageView imageView = new PrintImageView(elem);
                                return imageView;
                            }
                        }
                    }
                    return super.create(elem);
                }
            };
        }
        return viewFactory;
    }
}
