/*
 * Forwards every document change, whether an insert, a removal or an attribute change, to
 * InputForm.onInputChanged, so the form reacts to any edit of the observed text.
 */
package com.bellerel.desktop.dcdnet;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class ContentChangeListener implements DocumentListener {

	final InputForm outer;

	ContentChangeListener(InputForm outer) {
		this.outer = outer;
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		outer.onInputChanged();

	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		outer.onInputChanged();

	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		outer.onInputChanged();

	}
}// ContentChangeListener
