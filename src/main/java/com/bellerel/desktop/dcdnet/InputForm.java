package com.bellerel.desktop.dcdnet;

/**
 * A form that checks its input again on each change of a text field, through
 * ContentChangeListener.
 */
interface InputForm {

	void onInputChanged();
}
