/*
 * Checks the two quantity document filters by installing each on a PlainDocument and inserting or
 * replacing text through it. NumericDocumentFilter accepts digits with at most one decimal point
 * or comma; DecimalDocumentFilter accepts digits only. A refused edit leaves the document text
 * unchanged.
 */
package com.bellerel.desktop.quantity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

class NumericDocumentFiltersTest {

    private static PlainDocument documentWith(javax.swing.text.DocumentFilter filter, String text) throws BadLocationException {
        PlainDocument document = new PlainDocument();
        // The filter is installed before the first insert, so even the initial text goes through
        // it.
        document.setDocumentFilter(filter);
        document.insertString(0, text, null);
        return document;
    }

    private static String textOf(PlainDocument document) throws BadLocationException {
        return document.getText(0, document.getLength());
    }

    @Nested
    class Numeric {

        @Test
        void acceptsDigitsWithOneDecimalMarkOfEitherKind() throws BadLocationException {
            assertEquals("12.5", textOf(documentWith(new NumericDocumentFilter(), "12.5")));
            assertEquals("12,5", textOf(documentWith(new NumericDocumentFilter(), "12,5")));
        }

        @Test
        void rejectsLettersSignsAndASecondMarkWhole() throws BadLocationException {
            PlainDocument document = documentWith(new NumericDocumentFilter(), "1.5");
            // Each edit is refused as a whole: a second mark, a minus sign and a letter each leave
            // "1.5" untouched, with nothing partly inserted.
            document.insertString(3, ".2", null);
            document.insertString(0, "-", null);
            document.insertString(1, "a", null);
            assertEquals("1.5", textOf(document));
        }

        @Test
        void replacingTheSelectionIsCheckedOnTheResultingText() throws BadLocationException {
            PlainDocument document = documentWith(new NumericDocumentFilter(), "1.5");
            // Replacing "1" with "2," would give "2,.5", which has two marks, so it is refused;
            // replacing all three characters with "7" is accepted.
            document.replace(0, 1, "2,", null);
            assertEquals("1.5", textOf(document));
            document.replace(0, 3, "7", null);
            assertEquals("7", textOf(document));
        }
    }

    @Nested
    class Decimal {

        @Test
        void acceptsDigitsOnly() throws BadLocationException {
            PlainDocument document = documentWith(new DecimalDocumentFilter(), "250");
            // Both decimal marks and the minus sign are refused, so only "250" remains.
            document.insertString(3, ".5", null);
            document.insertString(3, ",5", null);
            document.insertString(0, "-", null);
            assertEquals("250", textOf(document));
        }
    }
}
