/*
 * Switches the application language and tells registered screens to update. setState maps a
 * two-letter code to a Locale, loads that resource bundle into AppContext, and then calls
 * notifyObservers. That method calls refresh on each Refreshable, resets the font family across
 * the container it returns, and publishes on the EventBus once every observer has been handled.
 * The font family depends on the stored code, because some scripts need a font with the right
 * glyphs; the font walk always runs on the event dispatch thread.
 */
package com.bellerel.desktop.quantity;

import com.bellerel.desktop.config2.AppContext;
import com.multi.deneme.EventBus;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class LanguageManager {

    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static LanguageManager instance;
    /**
     * Holds the last code given to setState and is read by applyFont; while it is empty or
     * unrecognised, fonts fall back to Tahoma.
     */
    private String languageCode = "";

    private LanguageManager() {
    }

    // Static method to get the single instance
    public static LanguageManager getInstance() {
        if (instance == null) {
            instance = new LanguageManager();
        }
        return instance;
    }

    // List of observers
    private final CopyOnWriteArrayList<Refreshable> observers = new CopyOnWriteArrayList<>();

    // State of the subject
    public void setState(String langCode) {

        // The code is stored before matching, so an unrecognised code leaves the resource bundle
        // unchanged but is still used to choose the font. A null code is stored and then throws at
        // equalsIgnoreCase, before any observer is notified.
        languageCode = langCode;

        // Matching ignores case, so "en", "En" and "EN" all select the en_US bundle.
        if (langCode.equalsIgnoreCase("EN")) {
            Locale locale = new Locale("en", "US");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("TR")) {
            Locale locale = new Locale("tr", "TR");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("MK")) {
            Locale locale = new Locale("mk", "MK");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("SI")) {
            Locale locale = new Locale("sl", "SI");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("HU")) {
            Locale locale = new Locale("hu", "HU");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("PL")) {
            Locale locale = new Locale("pl", "PL");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("RO")) {
            Locale locale = new Locale("ro", "RO");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("DE")) {
            Locale locale = new Locale("de", "DE");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("ES")) {
            Locale locale = new Locale("es", "ES");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("FR")) {
            Locale locale = new Locale("fr", "FR");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("IT")) {
            Locale locale = new Locale("it", "IT");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("RS")) {
            Locale locale = new Locale("sr", "RS");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("HR")) {
            Locale locale = new Locale("hr", "HR");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("AR")) {
            Locale locale = new Locale("ar", "AR");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("KO")) {
            Locale locale = new Locale("ko", "KR");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("PT")) {
            Locale locale = new Locale("pt", "PT");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("ZH")) {
            Locale locale = new Locale("zh", "ZH");
            AppContext.getInstance().setResourceBundle(locale);
        } else if (langCode.equalsIgnoreCase("HI")) {
            Locale locale = new Locale("hi", "HI");
            AppContext.getInstance().setResourceBundle(locale);
        }

        // Runs for unrecognised codes too, so observers refresh against whichever bundle
        // AppContext already holds.
        notifyObservers(); // Notify observers of the change
    }

    // Register an observer
    public void addObserver(Refreshable observer) {
        observers.add(observer);
    }

    // Remove an observer
    public void removeObserver(Refreshable observer) {
        observers.remove(observer);
    }

    // Notify all observers of a state change
    public void notifyObservers() {
        // Each observer refreshes before its font is reset, so labels or components changed in
        // refresh also get the new family.
        for (Refreshable observer : observers) {
            observer.refresh();
            Container container = observer.getFontContainer();
            if (container != null) {
                applyFont(container); // Apply the font to the container
            }
        }
        // Published once, after every observer has refreshed; font changes queued from another
        // thread may still be pending at this point.
        EventBus.getInstance().publish();
    }

    // Apply the appropriate font to the container
    private void applyFont(Container container) {
        // Only KO, ZH and HI get their own families; every other code, including the empty initial
        // value, uses Tahoma.
        if (languageCode.equalsIgnoreCase("KO")) {
            applyFontFamily(container, "Noto Sans CJK KR");
        } else if (languageCode.equalsIgnoreCase("ZH")) {
            applyFontFamily(container, "Noto Sans CJK SC");
        } else if (languageCode.equalsIgnoreCase("HI")) {
            applyFontFamily(container, "Noto Sans Devanagari");
        } else {
            applyFontFamily(container, "Tahoma");
        }
    }

    // Apply the font family to every component in the container, on the event dispatch thread
    private void applyFontFamily(Container container, String fontFamily) {
        // When called off the event dispatch thread, the whole walk is re-posted to that thread
        // and this call returns at once, so the fonts change later.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(() -> applyFontFamily(container, fontFamily));
            return;
        }

        for (Component component : container.getComponents()) {

            // Keeps the current style and size and swaps only the family; for example, Tahoma bold
            // 14 becomes Noto Sans CJK KR bold 14 under KO. Components with a null font are
            // skipped.
            if (component instanceof JComponent) {
                Font currentFont = component.getFont();
                if (currentFont != null) {
                    Font newFont = new Font(fontFamily, currentFont.getStyle(), currentFont.getSize());
                    component.setFont(newFont);
                }
            }

            if (component instanceof JLabel) {
                Font currentFont = ((JLabel) component).getFont();
                if (currentFont != null) {
                    Font newFont = new Font(fontFamily, currentFont.getStyle(), currentFont.getSize());
                    ((JLabel) component).setFont(newFont);
                }
            } else if (component instanceof JButton) {
                Font currentFont = ((JButton) component).getFont();
                if (currentFont != null) {
                    Font newFont = new Font(fontFamily, currentFont.getStyle(), currentFont.getSize());
                    ((JButton) component).setFont(newFont);
                }
            } else if (component instanceof JComboBox) {
                Font currentFont = ((JComboBox) component).getFont();
                if (currentFont != null) {
                    Font newFont = new Font(fontFamily, currentFont.getStyle(), currentFont.getSize());
                    ((JComboBox) component).setFont(newFont);
                }
            } else if (component instanceof JTextField) {
                Font currentFont = ((JTextField) component).getFont();
                if (currentFont != null) {
                    Font newFont = new Font(fontFamily, currentFont.getStyle(), currentFont.getSize());
                    ((JTextField) component).setFont(newFont);
                }
            } else if (component instanceof JTextArea) {
                Font currentFont = ((JTextArea) component).getFont();
                if (currentFont != null) {
                    Font newFont = new Font(fontFamily, currentFont.getStyle(), currentFont.getSize());
                    ((JTextArea) component).setFont(newFont);
                }
            }

            // Recursively apply to nested containers
            if (component instanceof Container) {
                applyFontFamily((Container) component, fontFamily);
            }
        }
    }

}
