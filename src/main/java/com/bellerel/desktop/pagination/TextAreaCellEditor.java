/*
 * Cell editor that shows a cell's text in a read-only, word-wrapping text area and resizes the
 * edited row to the area's preferred height. getTableCellEditorComponent records the table and row
 * that the resize and key listeners later use, so those listeners depend on it having run first.
 */
package com.bellerel.desktop.pagination;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellEditor;

public class TextAreaCellEditor extends AbstractCellEditor implements TableCellEditor {
	JComponent textArea = new JTextArea();
	JTable table;
	int row;

	public TextAreaCellEditor() {
		((JTextArea)textArea).setEditable(false);
		((JTextArea)textArea).setBackground(new Color(246, 238, 210));
		((JTextArea)textArea).setLineWrap(true);
		((JTextArea)textArea).setWrapStyleWord(true);
		((JTextArea)textArea).addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                super.componentResized(e);
                // Once the width is known, wrapping changes the preferred height, so the row
                // height follows the wrapped text.
                table.setRowHeight(row,(int)((JTextArea)textArea).getPreferredSize().getHeight());
            }
        });
		((JTextArea)textArea).addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent e) {
               super.keyTyped(e);
               // Any typed key sets the row height again to the area's preferred height.
               table.setRowHeight(row, (int)((JTextArea)textArea).getPreferredSize().getHeight());
            }
        });
	}

	public Component getTableCellEditorComponent(JTable table,
												 Object value, boolean isSelected, int rowIndex, int vColIndex) {
		this.table = table;
		this.row = rowIndex;
		((JTextArea)textArea).setText((String)value);
		textArea.setFont(table.getFont());
		return textArea;
	}

	public Object getCellEditorValue() {
		return ((JTextArea)textArea).getText();
	}
}
