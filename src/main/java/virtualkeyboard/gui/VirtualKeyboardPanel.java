/*
 * Shows an on-screen keyboard and types the label of each pressed key into a text component, at
 * its caret; the text component is supplied from outside. Key labels come from a resource bundle
 * for the current locale. updateKeyLabels picks one of three label sets according to keyMode, and
 * the shift, shift-lock, shift-invert and AltGr toggles recompute keyMode whenever they fire.
 * Backspace, tab, enter and space edit the same text component directly, and the confirm button or
 * a loss of focus hides and disposes a window handed in through setWindow. Every button's bounds
 * are recomputed from the panel size on each paint, so the keyboard scales with its container.
 * Until a text component is set, the typing keys change nothing, though the toggles still switch
 * label sets.
 */
package virtualkeyboard.gui;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;
import javax.swing.text.JTextComponent;

/**
 * Panel with on-screen keyboard buttons.
 * A text component can be set which receives the text typed with the buttons.
 */
@SuppressWarnings({"serial", "DuplicateStringLiteralInspection"})
public class VirtualKeyboardPanel extends JPanel {

	// Every key label is read from this bundle. The constructor loads it and setLocaleL replaces
	// it; it stays null only if the first load in the constructor fails.
	ResourceBundle resourceBundle = null;
	KeyLabelKey labelSet = null;
	// Target of all typing keys. Each editing method returns without effect while this is null,
	// and otherwise reads and rewrites the whole text on every press.
	JTextComponent textComponent;
	// Hidden and disposed by the confirm button and when the panel loses focus; while null, both
	// actions do nothing. The panel never creates or shows this window, it only receives it
	// through setWindow.
	Window window = null;
	// Locale used for the bundle lookup: set from the JVM default in the constructor and changed
	// by setLocaleL.
	Locale locale;
	boolean poitToUp = false;  // after typing '.' in mode 0, switch to shifted mode
	boolean shiftBs = false;
	// Index of the label set used by updateKeyLabels. The initial value 1 labels the keys at
	// construction. From then on, each shift, shift-lock, shift-invert and AltGr action recomputes
	// it from the toggle states: 2 while AltGr is selected, otherwise 1 exactly when one of
	// shift-invert and shift lock is selected. insertButtonText can also set it to 1.
	int keyMode = 1;  // 0 - normal; 1- shift; 2 - alt gr
	// Read on every paint. With gap 2, a 770-pixel-wide panel gives key cells 770/15-2 = 49 pixels
	// wide, placed 51 pixels apart.
	int gap = 2;  // set gap size in pixels between buttons
	// insertTab reads this on each press, so a value passed to setTab applies from the next tab.
	int tabWidth = 4;  // tab character width in spaces

    /**
     * Creates new form VirtualKeyboardPanel
     */
    public VirtualKeyboardPanel() {
        // The buttons must exist before updateKeyLabels at the end of the constructor sets their
        // text, so the form is built first.
        initComponents();
		// Falls back to English/United Kingdom only when no default locale is reported.
		if (Locale.getDefault() == null) {
			locale = new Locale("en", "GB");
		} else {
			locale = Locale.getDefault();
		}

		// getBundle walks the usual candidate chain for the locale. When no bundle at all is found
		// it throws MissingResourceException, which is printed to standard error, and
		// resourceBundle keeps its null value.
		try {
			if (null == ResourceBundle.getBundle("virtualkeyboard.lang.Keyboard", locale)) {
				locale = new Locale("en", "GB");
			}
			// On success this bundle is used for every later label update until setLocaleL loads
			// another.
			resourceBundle = ResourceBundle.getBundle("virtualkeyboard.lang.Keyboard", locale);
		} catch (MissingResourceException e) {
			System.err.println (e);
		}
		// Labels the keys for the initial keyMode of 1. This dereferences resourceBundle, so it
		// needs the lookup above to have succeeded.
		updateKeyLabels();
    }

	// Only asks for focus on the confirm button inside the panel; if the request is granted, focus
	// arrives asynchronously through the focus system.
	public void focusConfirmButton() {
		confirmButton.requestFocus();
	}

	/**
	 * Basing on keyMode we select specific labels for keys from the resource bundle.
	 */
	public final void updateKeyLabels(){
		// Every case sets the same 48 key buttons (13 in row 1, 12 each in rows 2 and 3, 11 in row
		// 4) and the AltGr toggle's caption; only the key suffix differs. getString throws
		// MissingResourceException for a key absent from the bundle, which stops the update
		// part-way with some labels already changed.
		switch (keyMode){
			// Mode 0 takes row 1 from the keys ending in _0 and rows 2 to 4 from the unsuffixed
			// keys, the reverse of mode 1. The AltGr caption comes from the unsuffixed jTBALT_GR.
			case 0:
				{
					this.row1Key1.setText(resourceBundle.getString(KeyLabelKey.jBR1B1_0.toString()));
					this.row1Key2.setText(resourceBundle.getString(KeyLabelKey.jBR1B2_0.toString()));
					this.row1Key3.setText(resourceBundle.getString(KeyLabelKey.jBR1B3_0.toString()));
					this.row1Key4.setText(resourceBundle.getString(KeyLabelKey.jBR1B4_0.toString()));
					this.row1Key5.setText(resourceBundle.getString(KeyLabelKey.jBR1B5_0.toString()));
					this.row1Key6.setText(resourceBundle.getString(KeyLabelKey.jBR1B6_0.toString()));
					this.row1Key7.setText(resourceBundle.getString(KeyLabelKey.jBR1B7_0.toString()));
					this.row1Key8.setText(resourceBundle.getString(KeyLabelKey.jBR1B8_0.toString()));
					this.row1Key9.setText(resourceBundle.getString(KeyLabelKey.jBR1B9_0.toString()));
					this.row1Key10.setText(resourceBundle.getString(KeyLabelKey.jBR1B10_0.toString()));
					this.row1Key11.setText(resourceBundle.getString(KeyLabelKey.jBR1B11_0.toString()));
					this.row1Key12.setText(resourceBundle.getString(KeyLabelKey.jBR1B12_0.toString()));
					this.row1Key13.setText(resourceBundle.getString(KeyLabelKey.jBR1B13_0.toString()));
					this.row2Key2.setText(resourceBundle.getString(KeyLabelKey.jBR2B2.toString()));
					this.row2Key3.setText(resourceBundle.getString(KeyLabelKey.jBR2B3.toString()));
					this.row2Key4.setText(resourceBundle.getString(KeyLabelKey.jBR2B4.toString()));
					this.row2Key5.setText(resourceBundle.getString(KeyLabelKey.jBR2B5.toString()));
					this.row2Key6.setText(resourceBundle.getString(KeyLabelKey.jBR2B6.toString()));
					this.row2Key7.setText(resourceBundle.getString(KeyLabelKey.jBR2B7.toString()));
					this.row2Key8.setText(resourceBundle.getString(KeyLabelKey.jBR2B8.toString()));
					this.row2Key9.setText(resourceBundle.getString(KeyLabelKey.jBR2B9.toString()));
					this.row2Key10.setText(resourceBundle.getString(KeyLabelKey.jBR2B10.toString()));
					this.row2Key11.setText(resourceBundle.getString(KeyLabelKey.jBR2B11.toString()));
					this.row2Key12.setText(resourceBundle.getString(KeyLabelKey.jBR2B12.toString()));
					this.row2Key13.setText(resourceBundle.getString(KeyLabelKey.jBR2B13.toString()));
					this.row3Key2.setText(resourceBundle.getString(KeyLabelKey.jBR3B2.toString()));
					this.row3Key3.setText(resourceBundle.getString(KeyLabelKey.jBR3B3.toString()));
					this.row3Key4.setText(resourceBundle.getString(KeyLabelKey.jBR3B4.toString()));
					this.row3Key5.setText(resourceBundle.getString(KeyLabelKey.jBR3B5.toString()));
					this.row3Key6.setText(resourceBundle.getString(KeyLabelKey.jBR3B6.toString()));
					this.row3Key7.setText(resourceBundle.getString(KeyLabelKey.jBR3B7.toString()));
					this.row3Key8.setText(resourceBundle.getString(KeyLabelKey.jBR3B8.toString()));
					this.row3Key9.setText(resourceBundle.getString(KeyLabelKey.jBR3B9.toString()));
					this.row3Key10.setText(resourceBundle.getString(KeyLabelKey.jBR3B10.toString()));
					this.row3Key11.setText(resourceBundle.getString(KeyLabelKey.jBR3B11.toString()));
					this.row3Key12.setText(resourceBundle.getString(KeyLabelKey.jBR3B12.toString()));
					this.row3Key13.setText(resourceBundle.getString(KeyLabelKey.jBR3B13.toString()));
					this.row4Key2.setText(resourceBundle.getString(KeyLabelKey.jBR4B2.toString()));
					this.row4Key3.setText(resourceBundle.getString(KeyLabelKey.jBR4B3.toString()));
					this.row4Key4.setText(resourceBundle.getString(KeyLabelKey.jBR4B4.toString()));
					this.row4Key5.setText(resourceBundle.getString(KeyLabelKey.jBR4B5.toString()));
					this.row4Key6.setText(resourceBundle.getString(KeyLabelKey.jBR4B6.toString()));
					this.row4Key7.setText(resourceBundle.getString(KeyLabelKey.jBR4B7.toString()));
					this.row4Key8.setText(resourceBundle.getString(KeyLabelKey.jBR4B8.toString()));
					this.row4Key9.setText(resourceBundle.getString(KeyLabelKey.jBR4B9.toString()));
					this.row4Key10.setText(resourceBundle.getString(KeyLabelKey.jBR4B10.toString()));
					this.row4Key11.setText(resourceBundle.getString(KeyLabelKey.jBR4B11.toString()));
					this.row4Key12.setText(resourceBundle.getString(KeyLabelKey.jBR4B12.toString()));
					this.altGrToggle.setText(resourceBundle.getString(KeyLabelKey.jTBALT_GR.toString()));
				}
				break;
			// Mode 1 reads row 1 from the unsuffixed keys and rows 2 to 4 from the _0 keys. The
			// AltGr caption comes from jTBALT_GR_0.
			case 1:
				{
					this.row1Key1.setText(resourceBundle.getString(KeyLabelKey.jBR1B1.toString()));
					this.row1Key2.setText(resourceBundle.getString(KeyLabelKey.jBR1B2.toString()));
					this.row1Key3.setText(resourceBundle.getString(KeyLabelKey.jBR1B3.toString()));
					this.row1Key4.setText(resourceBundle.getString(KeyLabelKey.jBR1B4.toString()));
					this.row1Key5.setText(resourceBundle.getString(KeyLabelKey.jBR1B5.toString()));
					this.row1Key6.setText(resourceBundle.getString(KeyLabelKey.jBR1B6.toString()));
					this.row1Key7.setText(resourceBundle.getString(KeyLabelKey.jBR1B7.toString()));
					this.row1Key8.setText(resourceBundle.getString(KeyLabelKey.jBR1B8.toString()));
					this.row1Key9.setText(resourceBundle.getString(KeyLabelKey.jBR1B9.toString()));
					this.row1Key10.setText(resourceBundle.getString(KeyLabelKey.jBR1B10.toString()));
					this.row1Key11.setText(resourceBundle.getString(KeyLabelKey.jBR1B11.toString()));
					this.row1Key12.setText(resourceBundle.getString(KeyLabelKey.jBR1B12.toString()));
					this.row1Key13.setText(resourceBundle.getString(KeyLabelKey.jBR1B13.toString()));
					this.row2Key2.setText(resourceBundle.getString(KeyLabelKey.jBR2B2_0.toString()));
					this.row2Key3.setText(resourceBundle.getString(KeyLabelKey.jBR2B3_0.toString()));
					this.row2Key4.setText(resourceBundle.getString(KeyLabelKey.jBR2B4_0.toString()));
					this.row2Key5.setText(resourceBundle.getString(KeyLabelKey.jBR2B5_0.toString()));
					this.row2Key6.setText(resourceBundle.getString(KeyLabelKey.jBR2B6_0.toString()));
					this.row2Key7.setText(resourceBundle.getString(KeyLabelKey.jBR2B7_0.toString()));
					this.row2Key8.setText(resourceBundle.getString(KeyLabelKey.jBR2B8_0.toString()));
					this.row2Key9.setText(resourceBundle.getString(KeyLabelKey.jBR2B9_0.toString()));
					this.row2Key10.setText(resourceBundle.getString(KeyLabelKey.jBR2B10_0.toString()));
					this.row2Key11.setText(resourceBundle.getString(KeyLabelKey.jBR2B11_0.toString()));
					this.row2Key12.setText(resourceBundle.getString(KeyLabelKey.jBR2B12_0.toString()));
					this.row2Key13.setText(resourceBundle.getString(KeyLabelKey.jBR2B13_0.toString()));
					this.row3Key2.setText(resourceBundle.getString(KeyLabelKey.jBR3B2_0.toString()));
					this.row3Key3.setText(resourceBundle.getString(KeyLabelKey.jBR3B3_0.toString()));
					this.row3Key4.setText(resourceBundle.getString(KeyLabelKey.jBR3B4_0.toString()));
					this.row3Key5.setText(resourceBundle.getString(KeyLabelKey.jBR3B5_0.toString()));
					this.row3Key6.setText(resourceBundle.getString(KeyLabelKey.jBR3B6_0.toString()));
					this.row3Key7.setText(resourceBundle.getString(KeyLabelKey.jBR3B7_0.toString()));
					this.row3Key8.setText(resourceBundle.getString(KeyLabelKey.jBR3B8_0.toString()));
					this.row3Key9.setText(resourceBundle.getString(KeyLabelKey.jBR3B9_0.toString()));
					this.row3Key10.setText(resourceBundle.getString(KeyLabelKey.jBR3B10_0.toString()));
					this.row3Key11.setText(resourceBundle.getString(KeyLabelKey.jBR3B11_0.toString()));
					this.row3Key12.setText(resourceBundle.getString(KeyLabelKey.jBR3B12_0.toString()));
					this.row3Key13.setText(resourceBundle.getString(KeyLabelKey.jBR3B13_0.toString()));
					this.row4Key2.setText(resourceBundle.getString(KeyLabelKey.jBR4B2_0.toString()));
					this.row4Key3.setText(resourceBundle.getString(KeyLabelKey.jBR4B3_0.toString()));
					this.row4Key4.setText(resourceBundle.getString(KeyLabelKey.jBR4B4_0.toString()));
					this.row4Key5.setText(resourceBundle.getString(KeyLabelKey.jBR4B5_0.toString()));
					this.row4Key6.setText(resourceBundle.getString(KeyLabelKey.jBR4B6_0.toString()));
					this.row4Key7.setText(resourceBundle.getString(KeyLabelKey.jBR4B7_0.toString()));
					this.row4Key8.setText(resourceBundle.getString(KeyLabelKey.jBR4B8_0.toString()));
					this.row4Key9.setText(resourceBundle.getString(KeyLabelKey.jBR4B9_0.toString()));
					this.row4Key10.setText(resourceBundle.getString(KeyLabelKey.jBR4B10_0.toString()));
					this.row4Key11.setText(resourceBundle.getString(KeyLabelKey.jBR4B11_0.toString()));
					this.row4Key12.setText(resourceBundle.getString(KeyLabelKey.jBR4B12_0.toString()));
					this.altGrToggle.setText(resourceBundle.getString(KeyLabelKey.jTBALT_GR_0.toString()));
				}
				break;
			// Mode 2 reads every key, and the AltGr caption, from its _1 variant.
			case 2:
				{
					this.row1Key1.setText(resourceBundle.getString(KeyLabelKey.jBR1B1_1.toString()));
					this.row1Key2.setText(resourceBundle.getString(KeyLabelKey.jBR1B2_1.toString()));
					this.row1Key3.setText(resourceBundle.getString(KeyLabelKey.jBR1B3_1.toString()));
					this.row1Key4.setText(resourceBundle.getString(KeyLabelKey.jBR1B4_1.toString()));
					this.row1Key5.setText(resourceBundle.getString(KeyLabelKey.jBR1B5_1.toString()));
					this.row1Key6.setText(resourceBundle.getString(KeyLabelKey.jBR1B6_1.toString()));
					this.row1Key7.setText(resourceBundle.getString(KeyLabelKey.jBR1B7_1.toString()));
					this.row1Key8.setText(resourceBundle.getString(KeyLabelKey.jBR1B8_1.toString()));
					this.row1Key9.setText(resourceBundle.getString(KeyLabelKey.jBR1B9_1.toString()));
					this.row1Key10.setText(resourceBundle.getString(KeyLabelKey.jBR1B10_1.toString()));
					this.row1Key11.setText(resourceBundle.getString(KeyLabelKey.jBR1B11_1.toString()));
					this.row1Key12.setText(resourceBundle.getString(KeyLabelKey.jBR1B12_1.toString()));
					this.row1Key13.setText(resourceBundle.getString(KeyLabelKey.jBR1B13_1.toString()));
					this.row2Key2.setText(resourceBundle.getString(KeyLabelKey.jBR2B2_1.toString()));
					this.row2Key3.setText(resourceBundle.getString(KeyLabelKey.jBR2B3_1.toString()));
					this.row2Key4.setText(resourceBundle.getString(KeyLabelKey.jBR2B4_1.toString()));
					this.row2Key5.setText(resourceBundle.getString(KeyLabelKey.jBR2B5_1.toString()));
					this.row2Key6.setText(resourceBundle.getString(KeyLabelKey.jBR2B6_1.toString()));
					this.row2Key7.setText(resourceBundle.getString(KeyLabelKey.jBR2B7_1.toString()));
					this.row2Key8.setText(resourceBundle.getString(KeyLabelKey.jBR2B8_1.toString()));
					this.row2Key9.setText(resourceBundle.getString(KeyLabelKey.jBR2B9_1.toString()));
					this.row2Key10.setText(resourceBundle.getString(KeyLabelKey.jBR2B10_1.toString()));
					this.row2Key11.setText(resourceBundle.getString(KeyLabelKey.jBR2B11_1.toString()));
					this.row2Key12.setText(resourceBundle.getString(KeyLabelKey.jBR2B12_1.toString()));
					this.row2Key13.setText(resourceBundle.getString(KeyLabelKey.jBR2B13_1.toString()));
					this.row3Key2.setText(resourceBundle.getString(KeyLabelKey.jBR3B2_1.toString()));
					this.row3Key3.setText(resourceBundle.getString(KeyLabelKey.jBR3B3_1.toString()));
					this.row3Key4.setText(resourceBundle.getString(KeyLabelKey.jBR3B4_1.toString()));
					this.row3Key5.setText(resourceBundle.getString(KeyLabelKey.jBR3B5_1.toString()));
					this.row3Key6.setText(resourceBundle.getString(KeyLabelKey.jBR3B6_1.toString()));
					this.row3Key7.setText(resourceBundle.getString(KeyLabelKey.jBR3B7_1.toString()));
					this.row3Key8.setText(resourceBundle.getString(KeyLabelKey.jBR3B8_1.toString()));
					this.row3Key9.setText(resourceBundle.getString(KeyLabelKey.jBR3B9_1.toString()));
					this.row3Key10.setText(resourceBundle.getString(KeyLabelKey.jBR3B10_1.toString()));
					this.row3Key11.setText(resourceBundle.getString(KeyLabelKey.jBR3B11_1.toString()));
					this.row3Key12.setText(resourceBundle.getString(KeyLabelKey.jBR3B12_1.toString()));
					this.row3Key13.setText(resourceBundle.getString(KeyLabelKey.jBR3B13_1.toString()));
					this.row4Key2.setText(resourceBundle.getString(KeyLabelKey.jBR4B2_1.toString()));
					this.row4Key3.setText(resourceBundle.getString(KeyLabelKey.jBR4B3_1.toString()));
					this.row4Key4.setText(resourceBundle.getString(KeyLabelKey.jBR4B4_1.toString()));
					this.row4Key5.setText(resourceBundle.getString(KeyLabelKey.jBR4B5_1.toString()));
					this.row4Key6.setText(resourceBundle.getString(KeyLabelKey.jBR4B6_1.toString()));
					this.row4Key7.setText(resourceBundle.getString(KeyLabelKey.jBR4B7_1.toString()));
					this.row4Key8.setText(resourceBundle.getString(KeyLabelKey.jBR4B8_1.toString()));
					this.row4Key9.setText(resourceBundle.getString(KeyLabelKey.jBR4B9_1.toString()));
					this.row4Key10.setText(resourceBundle.getString(KeyLabelKey.jBR4B10_1.toString()));
					this.row4Key11.setText(resourceBundle.getString(KeyLabelKey.jBR4B11_1.toString()));
					this.row4Key12.setText(resourceBundle.getString(KeyLabelKey.jBR4B12_1.toString()));
					this.altGrToggle.setText(resourceBundle.getString(KeyLabelKey.jTBALT_GR_1.toString()));
				}
				break;
			// Any other value of keyMode leaves the current labels as they are.
			default:
				break;
		}
	}

	/**
	 * Set up gui view with given gap between buttons.
	 *
	 * @param graphics
	 */
	@Override
	protected void paintComponent(Graphics graphics) {
		// The superclass paints first so the background is filled; then every button is placed on
		// a grid derived from the current size.
		Graphics2D g2D = (Graphics2D) graphics;
		super.paintComponent(g2D);
		// The size is read on each paint, so a resize moves and scales the buttons on the next
		// repaint without any layout pass.
		final int lHeight = getHeight();
		final int  lWidth = getWidth();
		// Row 1 holds 13 one-unit keys plus a two-unit backspace, 15 units in all, hence the
		// division by 15. Example: width 770 and gap 2 give 770/15 = 51 by integer division, so
		// the key width is 49 and each one-unit step is width+gap = 51.
		final int width = lWidth/15-this.gap;
		// There are five rows. A height of 255 gives 255/5-2 = 49, so the rows start at y = 2, 53,
		// 104, 155 and 206.
		final int height = lHeight/5-this.gap;
		// x and y are the top-left corner of the next cell. Each row starts one gap in from the
		// left edge and advances by width+gap per one-unit key.
		int x = this.gap;
		int y = this.gap;
		row1Key1.setBounds(x,y,width,height);
		x += width+this.gap;
		row1Key2.setBounds(x,y,width,height);
		x += width+this.gap;
		row1Key3.setBounds(x,y,width,height);
		x += width+this.gap;
		row1Key4.setBounds(x,y,width,height);
		x += width+this.gap;
		row1Key5.setBounds(x,y,width,height);
		x += width+this.gap;
		row1Key6.setBounds(x,y,width,height);
		x += width+this.gap;
		row1Key7.setBounds(x,y,width,height);
		x += width+this.gap;
		row1Key8.setBounds(x,y,width,height);
		x += width+this.gap;
		row1Key9.setBounds(x,y,width,height);
		x += width+this.gap;
		row1Key10.setBounds(x,y,width,height);
		x +=width+this.gap;
		row1Key11.setBounds(x,y,width,height);
		x +=width+this.gap;
		row1Key12.setBounds(x,y,width,height);
		x +=width+this.gap;
		row1Key13.setBounds(x,y,width,height);
		x +=width+this.gap;
		// Backspace is two key widths with no inner gap. With the example numbers it starts at x =
		// 2+13*51 = 665 and is 98 pixels wide, ending at 763.
		backspaceButton.setBounds(x,y,width*2,height);
		// Back to the left margin and down one row; y grows by height+gap, which is 51 in the
		// example.
		x = this.gap;
		y += height+this.gap;
		// Row 2 starts with a tab key one and a half units wide: 49+2+24 = 75 pixels with the
		// example numbers.
		this.tabButton.setBounds(x,y,width+this.gap+width/2,height);
		// Skips the tab key and one more gap, so row 2's first character key starts at 2+75+2 = 79
		// in the example.
		x += width+this.gap+width/2+gap;
		this.row2Key2.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row2Key3.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row2Key4.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row2Key5.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row2Key6.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row2Key7.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row2Key8.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row2Key9.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row2Key10.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row2Key11.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row2Key12.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row2Key13.setBounds(x, y, width, height);
		x += width+this.gap;
		// Enter sits at the end of row 2 but spans two rows plus a gap (49+2+49 = 100 pixels),
		// covering the end of row 3, which has nothing after key 13. With the example numbers it
		// starts at x = 79+12*51 = 691 and is 49+24-2 = 71 wide, ending at 762.
		this.enterButton.setBounds(x, y, width+width/2-this.gap, height+this.gap+height);
		x = this.gap;
		y += height+gap;
		// Shift-invert takes the same one-and-a-half-unit first slot as tab, so row 3's keys line
		// up under row 2's.
		this.shiftInvertToggle.setBounds(x, y, width+this.gap+width/2, height);
		x += width+this.gap+width/2+this.gap;
		this.row3Key2.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row3Key3.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row3Key4.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row3Key5.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row3Key6.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row3Key7.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row3Key8.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row3Key9.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row3Key10.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row3Key11.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row3Key12.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row3Key13.setBounds(x, y, width, height);
		x = this.gap;
		y += height+gap;
		// Shift is two units plus the inner gap (100 pixels in the example), so row 4's first key
		// starts at x = 104. That leaves room for keys 2 to 12, ending with key 12 at 614, before
		// shift lock at 665.
		this.shiftToggle.setBounds(x, y, (width*2)+this.gap, height);
		x += (width*2)+this.gap+this.gap;
		this.row4Key2.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row4Key3.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row4Key4.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row4Key5.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row4Key6.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row4Key7.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row4Key8.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row4Key9.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row4Key10.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row4Key11.setBounds(x, y, width, height);
		x += width+this.gap;
		this.row4Key12.setBounds(x, y, width, height);
		x += width+this.gap;
		shiftLockToggle.setBounds(x, y, width*2, height);
		x=this.gap;
		y += height+gap;
		// The bottom row steps by explicit multiples instead of one unit at a time. Ctrl is about
		// 2.5 units wide; the cursor then jumps five units to x = 257 for a space bar of 245+8 =
		// 253 pixels, and five more to x = 512 for AltGr.
		this.ctrlButton.setBounds(x, y, width*2+width/2+this.gap*2, height);
		x += width*5+this.gap*5;
		this.spaceButton.setBounds(x, y, width*5+this.gap*4, height);
		x += width*5+this.gap*5;
		this.altGrToggle.setBounds(x, y, width+width/2+this.gap, height);
		// Advances 2.5 units using integer halving (98+24+4 = 126 in the example), so confirm
		// starts at x = 638 and, at 124 pixels wide, ends at 762, the same right edge as enter.
		x += width*2+width/2+this.gap*2;
		this.confirmButton.setBounds(x, y, width*2+width/2+gap, height);
	}

	// <editor-fold defaultstate="collapsed" desc="Getters/setters">
    public Locale getLocaleL() {
        // Returns the locale last given to the constructor or setLocaleL; this class never changes
        // the panel's own Component locale.
        return locale;
    }

    public void setLocaleL(Locale localeL) {
        // The locale is stored before the lookup. If the lookup fails, the field names a locale
        // whose bundle is not in use: resourceBundle keeps its previous value, and the labels are
        // refreshed from that.
        this.locale = localeL;
		try {
			resourceBundle = ResourceBundle.getBundle("virtualkeyboard.lang.Keyboard", locale);
		} catch (MissingResourceException e) {
			System.err.println (e);
		}
		// Relabels the keys at once in the current keyMode; button positions need no update
		// because paintComponent computes them.
		updateKeyLabels();
    }

    public JTextComponent getTextComponent() {
        return textComponent;
    }

    public void setTextComponent(JTextComponent textComponent) {
        // Applies from the next key press; nothing is read from the component here.
        this.textComponent = textComponent;
    }

    public Window getWindow() {
        return window;
    }

    public void setWindow(Window window) {
		// Only stored; the panel later hides and disposes this window, but never shows it.
		this.window = window;
    }

	public boolean isPoitToUp() {
		return poitToUp;
	}

	// When true, insertButtonText switches from mode 0 to mode 1 after a key whose label is
	// exactly ".".
	public void setPoitToUp(boolean poitToUp) {
		this.poitToUp = poitToUp;
	}

	public boolean isShiftBs() {
		return shiftBs;
	}

	public void setShiftBs(boolean shiftBs) {
		this.shiftBs = shiftBs;
	}

	public int getGap() {
        return gap;
    }

    public void setGap(int gap) {
        // Only stored; no repaint is requested, so the new gap appears the next time the panel is
        // painted.
        this.gap = gap;
    }

    public int getTab() {
        return tabWidth;
    }

    // A value of zero or less makes insertTab insert an empty string.
    public void setTab(int tab) {
        this.tabWidth = tab;
    }
	// </editor-fold>

	/**
	 * Method inserts the text from given button on the place where caret is set
	 * on given text component.
	 *
	 * @param evt action event
	 */
	private void insertButtonText(ActionEvent evt){
		// Any exception raised by the steps below is caught and discarded, so a press that fails
		// has no further effect and nothing is reported.
		try {
			if(this.textComponent == null) return;
			// A key whose label is empty types nothing. The cast assumes the event source is a
			// JButton, which holds for every handler that calls this method.
			if(((JButton)(evt.getSource())).getText().equals("")) return;
			String text = textComponent.getText();
			// The whole text is rebuilt around the caret. With text "ab", caret 1 and label "x",
			// the result is "axb" and the caret moves to 1+1 = 2.
			int index = textComponent.getCaretPosition();
			text = new StringBuffer(text).insert(index,(((JButton)(evt.getSource())).getText()) ).toString();
			this.textComponent.setText(text);
			// setText replaces the whole document, so the caret is set explicitly afterwards. It
			// advances by the label's full length, so a label of several characters leaves the
			// caret after all of them.
			this.textComponent.setCaretPosition(index + ((JButton)(evt.getSource())).getText().toString().length());
			// switch keyMode back if it was point
			if(this.poitToUp && ((JButton)(evt.getSource())).getText().equals(".") && this.keyMode == 0){
				this.keyMode = 1;
				this.shiftToggle.setSelected(true);
				this.shiftLockToggle.setSelected(true);
				updateKeyLabels();
			}
			// Refreshes the labels after every press, whether or not the mode changed.
			updateKeyLabels();
		} catch(Exception e){
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="GUI Builder generated code">//GEN-BEGIN:initComponents
	private void initComponents() {

		// All 58 controls are created before any listener is attached or font set; the handlers,
		// updateKeyLabels and paintComponent all reach them through these fields.
		row1Key1 = new JButton();
		row1Key2 = new JButton();
		row1Key3 = new JButton();
		row1Key4 = new JButton();
		row1Key5 = new JButton();
		row1Key6 = new JButton();
		row1Key7 = new JButton();
		row1Key8 = new JButton();
		row1Key9 = new JButton();
		row1Key10 = new JButton();
		row1Key11 = new JButton();
		row1Key12 = new JButton();
		row1Key13 = new JButton();
		backspaceButton = new JButton();
		tabButton = new JButton();
		row2Key2 = new JButton();
		row2Key3 = new JButton();
		row2Key4 = new JButton();
		row2Key5 = new JButton();
		row2Key6 = new JButton();
		row2Key7 = new JButton();
		row2Key8 = new JButton();
		row2Key9 = new JButton();
		row2Key10 = new JButton();
		row2Key11 = new JButton();
		row2Key12 = new JButton();
		row2Key13 = new JButton();
		enterButton = new JButton();
		shiftInvertToggle = new JToggleButton();
		row3Key2 = new JButton();
		row3Key3 = new JButton();
		row3Key4 = new JButton();
		row3Key5 = new JButton();
		row3Key6 = new JButton();
		row3Key7 = new JButton();
		row3Key8 = new JButton();
		row3Key9 = new JButton();
		row3Key10 = new JButton();
		row3Key11 = new JButton();
		row3Key12 = new JButton();
		row3Key13 = new JButton();
		shiftToggle = new JToggleButton();
		row4Key2 = new JButton();
		row4Key3 = new JButton();
		row4Key4 = new JButton();
		row4Key5 = new JButton();
		row4Key6 = new JButton();
		row4Key7 = new JButton();
		row4Key8 = new JButton();
		row4Key9 = new JButton();
		row4Key10 = new JButton();
		row4Key11 = new JButton();
		row4Key12 = new JButton();
		shiftLockToggle = new JToggleButton();
		ctrlButton = new JButton();
		spaceButton = new JButton();
		altGrToggle = new JToggleButton();
		confirmButton = new JButton();

		// Fires when the panel itself loses focus, not when one of its buttons does; it hides and
		// disposes the window set through setWindow.
		addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				closeWindowOnFocusLost(evt);
			}
		});

		// Style 0 is Font.PLAIN. Every control uses the same 18-point plain Tahoma, and AWT
		// substitutes a default font if Tahoma is not installed.
		row1Key1.setFont(new Font("Tahoma", 0, 18));
		row1Key1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow1Key1(evt);
			}
		});

		row1Key2.setFont(new Font("Tahoma", 0, 18));
		row1Key2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow1Key2(evt);
			}
		});

		row1Key3.setFont(new Font("Tahoma", 0, 18));
		row1Key3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow1Key3(evt);
			}
		});

		row1Key4.setFont(new Font("Tahoma", 0, 18));
		row1Key4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow1Key4(evt);
			}
		});

		row1Key5.setFont(new Font("Tahoma", 0, 18));
		row1Key5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow1Key5(evt);
			}
		});

		row1Key6.setFont(new Font("Tahoma", 0, 18));
		row1Key6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow1Key6(evt);
			}
		});

		row1Key7.setFont(new Font("Tahoma", 0, 18));
		row1Key7.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow1Key7(evt);
			}
		});

		row1Key8.setFont(new Font("Tahoma", 0, 18));
		row1Key8.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow1Key8(evt);
			}
		});

		row1Key9.setFont(new Font("Tahoma", 0, 18));
		row1Key9.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow1Key9(evt);
			}
		});

		row1Key10.setFont(new Font("Tahoma", 0, 18));
		row1Key10.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow1Key10(evt);
			}
		});

		row1Key11.setFont(new Font("Tahoma", 0, 18));
		row1Key11.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow1Key11(evt);
			}
		});

		row1Key12.setFont(new Font("Tahoma", 0, 18));
		row1Key12.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow1Key12(evt);
			}
		});

		row1Key13.setFont(new Font("Tahoma", 0, 18));
		row1Key13.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow1Key13(evt);
			}
		});

		backspaceButton.setFont(new Font("Tahoma", 0, 18));
		// Backspace shows only an icon loaded from the classpath. It edits the text through
		// deleteCharBeforeCaret rather than insertButtonText.
		backspaceButton.setIcon(new ImageIcon(getClass().getResource("/virtualkeyboard/images/backspace.gif")));
		backspaceButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				deleteCharBeforeCaret(evt);
			}
		});

		tabButton.setFont(new Font("Tahoma", 0, 18));
		tabButton.setIcon(new ImageIcon(getClass().getResource("/virtualkeyboard/images/tab.gif")));
		tabButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				insertTab(evt);
			}
		});

		row2Key2.setFont(new Font("Tahoma", 0, 18));
		row2Key2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow2Key2(evt);
			}
		});

		row2Key3.setFont(new Font("Tahoma", 0, 18));
		row2Key3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow2Key3(evt);
			}
		});

		row2Key4.setFont(new Font("Tahoma", 0, 18));
		row2Key4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow2Key4(evt);
			}
		});

		row2Key5.setFont(new Font("Tahoma", 0, 18));
		row2Key5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow2Key5(evt);
			}
		});

		row2Key6.setFont(new Font("Tahoma", 0, 18));
		row2Key6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow2Key6(evt);
			}
		});

		row2Key7.setFont(new Font("Tahoma", 0, 18));
		row2Key7.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow2Key7(evt);
			}
		});

		row2Key8.setFont(new Font("Tahoma", 0, 18));
		row2Key8.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow2Key8(evt);
			}
		});

		row2Key9.setFont(new Font("Tahoma", 0, 18));
		row2Key9.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow2Key9(evt);
			}
		});

		row2Key10.setFont(new Font("Tahoma", 0, 18));
		row2Key10.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow2Key10(evt);
			}
		});

		row2Key11.setFont(new Font("Tahoma", 0, 18));
		row2Key11.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow2Key11(evt);
			}
		});

		row2Key12.setFont(new Font("Tahoma", 0, 18));
		row2Key12.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow2Key12(evt);
			}
		});

		row2Key13.setFont(new Font("Tahoma", 0, 18));
		row2Key13.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow2Key13(evt);
			}
		});

		enterButton.setFont(new Font("Tahoma", 0, 18));
		enterButton.setIcon(new ImageIcon(getClass().getResource("/virtualkeyboard/images/enter.gif")));
		enterButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				insertNewline(evt);
			}
		});

		shiftInvertToggle.setFont(new Font("Tahoma", 0, 18));
		shiftInvertToggle.setIcon(new ImageIcon(getClass().getResource("/virtualkeyboard/images/shiftInvert.gif")));
		shiftInvertToggle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onShiftInvertAction(evt);
			}
		});

		row3Key2.setFont(new Font("Tahoma", 0, 18));
		row3Key2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow3Key2(evt);
			}
		});

		row3Key3.setFont(new Font("Tahoma", 0, 18));
		row3Key3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow3Key3(evt);
			}
		});

		row3Key4.setFont(new Font("Tahoma", 0, 18));
		row3Key4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow3Key4(evt);
			}
		});

		row3Key5.setFont(new Font("Tahoma", 0, 18));
		row3Key5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow3Key5(evt);
			}
		});

		row3Key6.setFont(new Font("Tahoma", 0, 18));
		row3Key6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow3Key6(evt);
			}
		});

		row3Key7.setFont(new Font("Tahoma", 0, 18));
		row3Key7.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow3Key7(evt);
			}
		});

		row3Key8.setFont(new Font("Tahoma", 0, 18));
		row3Key8.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow3Key8(evt);
			}
		});

		row3Key9.setFont(new Font("Tahoma", 0, 18));
		row3Key9.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow3Key9(evt);
			}
		});

		row3Key10.setFont(new Font("Tahoma", 0, 18));
		row3Key10.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow3Key10(evt);
			}
		});

		row3Key11.setFont(new Font("Tahoma", 0, 18));
		row3Key11.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow3Key11(evt);
			}
		});

		row3Key12.setFont(new Font("Tahoma", 0, 18));
		row3Key12.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow3Key12(evt);
			}
		});

		row3Key13.setFont(new Font("Tahoma", 0, 18));
		row3Key13.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow3Key13(evt);
			}
		});

		shiftToggle.setFont(new Font("Tahoma", 0, 18));
		shiftToggle.setIcon(new ImageIcon(getClass().getResource("/virtualkeyboard/images/shift.gif")));
		// Shift listens for both a mouse click and an action. A mouse press fires both, while
		// keyboard activation fires only the action, so the action handler is where the mode
		// changes.
		shiftToggle.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				onShiftToggleClick(evt);
			}
		});
		shiftToggle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onShiftToggleAction(evt);
			}
		});

		row4Key2.setFont(new Font("Tahoma", 0, 18));
		row4Key2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow4Key2(evt);
			}
		});

		row4Key3.setFont(new Font("Tahoma", 0, 18));
		row4Key3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow4Key3(evt);
			}
		});

		row4Key4.setFont(new Font("Tahoma", 0, 18));
		row4Key4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow4Key4(evt);
			}
		});

		row4Key5.setFont(new Font("Tahoma", 0, 18));
		row4Key5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow4Key5(evt);
			}
		});

		row4Key6.setFont(new Font("Tahoma", 0, 18));
		row4Key6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow4Key6(evt);
			}
		});

		row4Key7.setFont(new Font("Tahoma", 0, 18));
		row4Key7.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow4Key7(evt);
			}
		});

		row4Key8.setFont(new Font("Tahoma", 0, 18));
		row4Key8.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow4Key8(evt);
			}
		});

		row4Key9.setFont(new Font("Tahoma", 0, 18));
		row4Key9.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow4Key9(evt);
			}
		});

		row4Key10.setFont(new Font("Tahoma", 0, 18));
		row4Key10.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow4Key10(evt);
			}
		});

		row4Key11.setFont(new Font("Tahoma", 0, 18));
		row4Key11.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow4Key11(evt);
			}
		});

		row4Key12.setFont(new Font("Tahoma", 0, 18));
		row4Key12.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRow4Key12(evt);
			}
		});

		shiftLockToggle.setFont(new Font("Tahoma", 0, 18));
		// Shift lock reuses the shift icon and is wired the same way: an empty click handler and
		// an action handler that recomputes the mode.
		shiftLockToggle.setIcon(new ImageIcon(getClass().getResource("/virtualkeyboard/images/shift.gif")));
		shiftLockToggle.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				onShiftLockClick(evt);
			}
		});
		shiftLockToggle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onShiftLockAction(evt);
			}
		});

		ctrlButton.setFont(new Font("Tahoma", 0, 18));

		spaceButton.setFont(new Font("Tahoma", 0, 18));
		spaceButton.setIcon(new ImageIcon(getClass().getResource("/virtualkeyboard/images/space.gif")));
		spaceButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				insertSpace(evt);
			}
		});

		altGrToggle.setFont(new Font("Tahoma", 0, 18));
		altGrToggle.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				onAltGrClick(evt);
			}
		});
		altGrToggle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onAltGrAction(evt);
			}
		});

		confirmButton.setFont(new Font("Tahoma", 0, 18));
		// The confirm caption is fixed here; it is not among the labels that updateKeyLabels
		// changes.
		confirmButton.setText("ENTER");
		confirmButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				closeWindow(evt);
			}
		});

		// GroupLayout gives the panel a layout manager and a preferred size built from the
		// buttons' preferred sizes. paintComponent, however, re-places every button with setBounds
		// on each paint, so the grid on screen is the one computed there.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// These horizontal sequences group buttons differently from the rows that paintComponent
		// draws; for example, enter sits beside shift-invert here. The positions on screen come
		// from paintComponent.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGap(22, 22, 22)
						.addComponent(row2Key5)
						.addGap(5, 5, 5)
						.addComponent(row2Key6)
						.addGap(5, 5, 5)
						.addComponent(row2Key7)
						.addGap(5, 5, 5)
						.addComponent(row2Key8)
						.addGap(5, 5, 5)
						.addComponent(row2Key9)
						.addGap(5, 5, 5)
						.addComponent(row2Key10)
						.addGap(5, 5, 5)
						.addComponent(row2Key11)
						.addGap(5, 5, 5)
						.addComponent(row2Key12)
						.addGap(5, 5, 5)
						.addComponent(row2Key13))
					.addGroup(layout.createSequentialGroup()
						.addGap(21, 21, 21)
						.addComponent(enterButton)
						.addGap(5, 5, 5)
						.addComponent(shiftInvertToggle)
						.addGap(5, 5, 5)
						.addComponent(row3Key2)
						.addGap(5, 5, 5)
						.addComponent(row3Key3)
						.addGap(5, 5, 5)
						.addComponent(row3Key4)
						.addGap(5, 5, 5)
						.addComponent(row3Key5)
						.addGap(5, 5, 5)
						.addComponent(row3Key6)
						.addGap(5, 5, 5)
						.addComponent(row3Key7))
					.addGroup(layout.createSequentialGroup()
						.addGap(12, 12, 12)
						.addComponent(row3Key8)
						.addGap(5, 5, 5)
						.addComponent(row3Key9)
						.addGap(5, 5, 5)
						.addComponent(row3Key10)
						.addGap(5, 5, 5)
						.addComponent(row3Key11)
						.addGap(5, 5, 5)
						.addComponent(row3Key12)
						.addGap(5, 5, 5)
						.addComponent(row3Key13)
						.addGap(5, 5, 5)
						.addComponent(shiftToggle)
						.addGap(5, 5, 5)
						.addComponent(row4Key2)
						.addGap(5, 5, 5)
						.addComponent(row4Key3))
					.addGroup(layout.createSequentialGroup()
						.addGap(22, 22, 22)
						.addComponent(row4Key4)
						.addGap(5, 5, 5)
						.addComponent(row4Key5)
						.addGap(5, 5, 5)
						.addComponent(row4Key6)
						.addGap(5, 5, 5)
						.addComponent(row4Key7)
						.addGap(5, 5, 5)
						.addComponent(row4Key8)
						.addGap(5, 5, 5)
						.addComponent(row4Key9)
						.addGap(5, 5, 5)
						.addComponent(row4Key10)
						.addGap(5, 5, 5)
						.addComponent(row4Key11)
						.addGap(5, 5, 5)
						.addComponent(row4Key12))
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addGap(3, 3, 3)
								.addComponent(row1Key1)
								.addGap(5, 5, 5)
								.addComponent(row1Key2)
								.addGap(5, 5, 5)
								.addComponent(row1Key3)
								.addGap(5, 5, 5)
								.addComponent(row1Key4)
								.addGap(5, 5, 5)
								.addComponent(row1Key5)
								.addGap(5, 5, 5)
								.addComponent(row1Key6)
								.addGap(5, 5, 5)
								.addComponent(row1Key7)
								.addGap(5, 5, 5)
								.addComponent(row1Key8)
								.addGap(5, 5, 5)
								.addComponent(row1Key9)
								.addGap(5, 5, 5)
								.addComponent(row1Key10))
							.addGroup(layout.createSequentialGroup()
								.addGap(20, 20, 20)
								.addComponent(row1Key11)
								.addGap(5, 5, 5)
								.addComponent(row1Key12)
								.addGap(5, 5, 5)
								.addComponent(row1Key13)
								.addGap(5, 5, 5)
								.addComponent(backspaceButton)
								.addGap(5, 5, 5)
								.addComponent(tabButton)
								.addGap(5, 5, 5)
								.addComponent(row2Key2)
								.addGap(5, 5, 5)
								.addComponent(row2Key3)
								.addGap(5, 5, 5)
								.addComponent(row2Key4))
							.addGroup(layout.createSequentialGroup()
								.addGap(102, 102, 102)
								.addComponent(shiftLockToggle)
								.addGap(5, 5, 5)
								.addComponent(ctrlButton)
								.addGap(5, 5, 5)
								.addComponent(spaceButton)
								.addGap(5, 5, 5)
								.addComponent(altGrToggle)))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(confirmButton)))
				.addContainerGap(245, Short.MAX_VALUE))
		);
		// The vertical groups set fixed gaps between the same buttons, and the final container gap
		// may grow without limit, letting the panel stretch downwards.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(5, 5, 5)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(row1Key1)
					.addComponent(row1Key2)
					.addComponent(row1Key3)
					.addComponent(row1Key4)
					.addComponent(row1Key5)
					.addComponent(row1Key6)
					.addComponent(row1Key7)
					.addComponent(row1Key8)
					.addComponent(row1Key9)
					.addComponent(row1Key10))
				.addGap(5, 5, 5)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(backspaceButton)
					.addComponent(tabButton)
					.addGroup(layout.createSequentialGroup()
						.addGap(12, 12, 12)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(row1Key11)
							.addComponent(row1Key12)
							.addComponent(row1Key13)
							.addComponent(row2Key2)
							.addComponent(row2Key3)
							.addComponent(row2Key4))))
				.addGap(16, 16, 16)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(row2Key5)
					.addComponent(row2Key6)
					.addComponent(row2Key7)
					.addComponent(row2Key8)
					.addComponent(row2Key9)
					.addComponent(row2Key10)
					.addComponent(row2Key11)
					.addComponent(row2Key12)
					.addComponent(row2Key13))
				.addGap(5, 5, 5)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(enterButton)
					.addGroup(layout.createSequentialGroup()
						.addGap(1, 1, 1)
						.addComponent(shiftInvertToggle))
					.addGroup(layout.createSequentialGroup()
						.addGap(12, 12, 12)
						.addComponent(row3Key2))
					.addGroup(layout.createSequentialGroup()
						.addGap(12, 12, 12)
						.addComponent(row3Key3))
					.addGroup(layout.createSequentialGroup()
						.addGap(12, 12, 12)
						.addComponent(row3Key4))
					.addGroup(layout.createSequentialGroup()
						.addGap(12, 12, 12)
						.addComponent(row3Key5))
					.addGroup(layout.createSequentialGroup()
						.addGap(12, 12, 12)
						.addComponent(row3Key6))
					.addGroup(layout.createSequentialGroup()
						.addGap(12, 12, 12)
						.addComponent(row3Key7)))
				.addGap(5, 5, 5)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(shiftToggle)
					.addGroup(layout.createSequentialGroup()
						.addGap(11, 11, 11)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(row3Key8)
							.addComponent(row3Key9)
							.addComponent(row3Key10)
							.addComponent(row3Key11)
							.addComponent(row3Key12)
							.addComponent(row3Key13)
							.addComponent(row4Key2)
							.addComponent(row4Key3))))
				.addGap(5, 5, 5)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(row4Key4)
					.addComponent(row4Key5)
					.addComponent(row4Key6)
					.addComponent(row4Key7)
					.addComponent(row4Key8)
					.addComponent(row4Key9)
					.addComponent(row4Key10)
					.addComponent(row4Key11)
					.addComponent(row4Key12))
				.addGap(5, 5, 5)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGap(1, 1, 1)
						.addComponent(shiftLockToggle))
					.addGroup(layout.createSequentialGroup()
						.addGap(12, 12, 12)
						.addComponent(ctrlButton))
					.addComponent(spaceButton)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
						.addComponent(confirmButton)
						.addComponent(altGrToggle)))
				.addContainerGap(-1, Short.MAX_VALUE))
		);
	}// </editor-fold>//GEN-END:initComponents

    private void onShiftLockAction(ActionEvent evt) {//GEN-FIRST:event_onShiftLockAction
                                                 // switch the 'mode'
		if (this.shiftInvertToggle.isSelected()){
			// With shift-invert selected, shift lock works in reverse: lock on gives mode 0 and
			// lock off gives mode 1.
			if (this.shiftLockToggle.isSelected()){
				keyMode = 0;
			} else {
				keyMode = 1;
			}
		} else {
			// Without shift-invert, lock on gives 1 and off gives 0. Overall, the mode is 1
			// exactly when one of the two toggles is selected.
			if (this.shiftLockToggle.isSelected()){
				keyMode = 1;
			} else {
				keyMode = 0;
			}
		}
		// A shift change always leaves AltGr, so the AltGr toggle is cleared to match the mode
		// just chosen.
		this.altGrToggle.setSelected(false);
		// Keeps the shift toggle in the same state as shift lock. setSelected fires no action
		// event, so this does not re-enter onShiftToggleAction.
		this.shiftToggle.setSelected(this.shiftLockToggle.isSelected());
		// update labels on keys to selected locale
		updateKeyLabels();
    }//GEN-LAST:event_onShiftLockAction

    // Empty; the same click also fires onShiftLockAction, which does the work.
    private void onShiftLockClick(MouseEvent evt) {//GEN-FIRST:event_onShiftLockClick
    }//GEN-LAST:event_onShiftLockClick

    private void onAltGrAction(ActionEvent evt) {//GEN-FIRST:event_onAltGrAction
                                             // switch the 'mode'
		if (this.altGrToggle.isSelected()){
			// While AltGr is selected it overrides both shift toggles.
			keyMode = 2;
		} else {
			// Deselecting AltGr restores the shift mode by the same rule as onShiftLockAction: 1
			// when exactly one of shift-invert and shift lock is selected.
			if (this.shiftInvertToggle.isSelected()){
				if (this.shiftLockToggle.isSelected()){
					keyMode = 0;
				} else {
					keyMode = 1;
				}
			} else {
				if (this.shiftLockToggle.isSelected()){
					keyMode = 1;
				} else {
					keyMode = 0;
				}
			}
		}
		// AltGr never clears shift lock, so the shift toggle is resynchronised with it whichever
		// way AltGr went.
		this.shiftToggle.setSelected(this.shiftLockToggle.isSelected());
		// update labels on keys to selected locale
		updateKeyLabels();
    }//GEN-LAST:event_onAltGrAction

    private void onAltGrClick(MouseEvent evt) {//GEN-FIRST:event_onAltGrClick
    }//GEN-LAST:event_onAltGrClick

    private void onShiftToggleAction(ActionEvent evt) {//GEN-FIRST:event_onShiftToggleAction
        // Shift and shift lock share one state: shift's new state is copied to the lock, and the
        // lock handler recomputes the mode, so pressing either toggle gives the same result.
        this.shiftLockToggle.setSelected(this.shiftToggle.isSelected());
		this.onShiftLockAction(evt);
    }//GEN-LAST:event_onShiftToggleAction

    private void onShiftToggleClick(MouseEvent evt) {//GEN-FIRST:event_onShiftToggleClick
        // Mirrors the state on mouse clicks as well, then calls the empty lock click handler, so
        // only the action path changes the mode.
        this.shiftLockToggle.setSelected(this.shiftToggle.isSelected());
		this.onShiftLockClick(evt);
    }//GEN-LAST:event_onShiftToggleClick

    private void insertNewline(ActionEvent evt) {//GEN-FIRST:event_insertNewline
		// Inserts "\n" at the caret in the same way insertButtonText inserts a label. With text
		// "ab" and caret 2 the result is "ab\n" with the caret at 3. It neither changes keyMode
		// nor refreshes labels.
		if(this.textComponent == null) return;
		String text = textComponent.getText();
		int index = textComponent.getCaretPosition();
		text = new StringBuffer(text).insert(index,"\n" ).toString();
		this.textComponent.setText(text);
		this.textComponent.setCaretPosition(index+1);
    }//GEN-LAST:event_insertNewline

    // Each per-key handler below only delegates to insertButtonText, which takes the text from the
    // event's source button; the handlers differ only in the button they are wired to.
    private void onRow1Key1(ActionEvent evt) {//GEN-FIRST:event_onRow1Key1
        insertButtonText(evt);
    }//GEN-LAST:event_onRow1Key1

    private void onRow1Key2(ActionEvent evt) {//GEN-FIRST:event_onRow1Key2
        insertButtonText(evt);
    }//GEN-LAST:event_onRow1Key2

    private void onRow1Key3(ActionEvent evt) {//GEN-FIRST:event_onRow1Key3
        insertButtonText(evt);
    }//GEN-LAST:event_onRow1Key3

    private void onRow1Key4(ActionEvent evt) {//GEN-FIRST:event_onRow1Key4
        insertButtonText(evt);
    }//GEN-LAST:event_onRow1Key4

    private void onRow1Key5(ActionEvent evt) {//GEN-FIRST:event_onRow1Key5
        insertButtonText(evt);
    }//GEN-LAST:event_onRow1Key5

    private void onRow1Key6(ActionEvent evt) {//GEN-FIRST:event_onRow1Key6
        insertButtonText(evt);
    }//GEN-LAST:event_onRow1Key6

    private void onRow1Key7(ActionEvent evt) {//GEN-FIRST:event_onRow1Key7
        insertButtonText(evt);
    }//GEN-LAST:event_onRow1Key7

    private void onRow1Key8(ActionEvent evt) {//GEN-FIRST:event_onRow1Key8
        insertButtonText(evt);
    }//GEN-LAST:event_onRow1Key8

    private void onRow1Key9(ActionEvent evt) {//GEN-FIRST:event_onRow1Key9
        insertButtonText(evt);
    }//GEN-LAST:event_onRow1Key9

    private void onRow1Key10(ActionEvent evt) {//GEN-FIRST:event_onRow1Key10
        insertButtonText(evt);
    }//GEN-LAST:event_onRow1Key10

    private void onRow1Key11(ActionEvent evt) {//GEN-FIRST:event_onRow1Key11
        insertButtonText(evt);
    }//GEN-LAST:event_onRow1Key11

    private void onRow1Key12(ActionEvent evt) {//GEN-FIRST:event_onRow1Key12
        insertButtonText(evt);
    }//GEN-LAST:event_onRow1Key12

    private void onRow1Key13(ActionEvent evt) {//GEN-FIRST:event_onRow1Key13
        insertButtonText(evt);
    }//GEN-LAST:event_onRow1Key13

    private void deleteCharBeforeCaret(ActionEvent evt) {//GEN-FIRST:event_deleteCharBeforeCaret
		// Removes the single char just before the caret: "abc" with caret 2 becomes "ac" with the
		// caret at 1. At caret 0 nothing changes, and any selection is ignored because only the
		// caret position is read.
		if(this.textComponent == null) return;
		String text = textComponent.getText();
		int index = textComponent.getCaretPosition();
		if(index>0){
			text = new StringBuffer(text).delete(index-1,index ).toString();
			this.textComponent.setText(text);
			this.textComponent.setCaretPosition(index-1);
		}
    }//GEN-LAST:event_deleteCharBeforeCaret

    private void onRow2Key2(ActionEvent evt) {//GEN-FIRST:event_onRow2Key2
        insertButtonText(evt);
    }//GEN-LAST:event_onRow2Key2

    private void onRow2Key3(ActionEvent evt) {//GEN-FIRST:event_onRow2Key3
        insertButtonText(evt);
    }//GEN-LAST:event_onRow2Key3

    private void onRow2Key4(ActionEvent evt) {//GEN-FIRST:event_onRow2Key4
        insertButtonText(evt);
    }//GEN-LAST:event_onRow2Key4

    private void onRow2Key5(ActionEvent evt) {//GEN-FIRST:event_onRow2Key5
        insertButtonText(evt);
    }//GEN-LAST:event_onRow2Key5

    private void onRow2Key6(ActionEvent evt) {//GEN-FIRST:event_onRow2Key6
        insertButtonText(evt);
    }//GEN-LAST:event_onRow2Key6

    private void onRow2Key7(ActionEvent evt) {//GEN-FIRST:event_onRow2Key7
        insertButtonText(evt);
    }//GEN-LAST:event_onRow2Key7

    private void onRow2Key8(ActionEvent evt) {//GEN-FIRST:event_onRow2Key8
        insertButtonText(evt);
    }//GEN-LAST:event_onRow2Key8

    private void onRow2Key9(ActionEvent evt) {//GEN-FIRST:event_onRow2Key9
        insertButtonText(evt);
    }//GEN-LAST:event_onRow2Key9

    private void onRow2Key10(ActionEvent evt) {//GEN-FIRST:event_onRow2Key10
        insertButtonText(evt);
    }//GEN-LAST:event_onRow2Key10

    private void onRow2Key11(ActionEvent evt) {//GEN-FIRST:event_onRow2Key11
        insertButtonText(evt);
    }//GEN-LAST:event_onRow2Key11

    private void onRow2Key12(ActionEvent evt) {//GEN-FIRST:event_onRow2Key12
        insertButtonText(evt);
    }//GEN-LAST:event_onRow2Key12

    private void onRow2Key13(ActionEvent evt) {//GEN-FIRST:event_onRow2Key13
        insertButtonText(evt);
    }//GEN-LAST:event_onRow2Key13

    private void onRow3Key2(ActionEvent evt) {//GEN-FIRST:event_onRow3Key2
        insertButtonText(evt);
    }//GEN-LAST:event_onRow3Key2

    private void onRow3Key3(ActionEvent evt) {//GEN-FIRST:event_onRow3Key3
        insertButtonText(evt);
    }//GEN-LAST:event_onRow3Key3

    private void onRow3Key4(ActionEvent evt) {//GEN-FIRST:event_onRow3Key4
        insertButtonText(evt);
    }//GEN-LAST:event_onRow3Key4

    private void onRow3Key5(ActionEvent evt) {//GEN-FIRST:event_onRow3Key5
        insertButtonText(evt);
    }//GEN-LAST:event_onRow3Key5

    private void onRow3Key6(ActionEvent evt) {//GEN-FIRST:event_onRow3Key6
        insertButtonText(evt);
    }//GEN-LAST:event_onRow3Key6

    private void onRow3Key7(ActionEvent evt) {//GEN-FIRST:event_onRow3Key7
        insertButtonText(evt);
    }//GEN-LAST:event_onRow3Key7

    private void onRow3Key8(ActionEvent evt) {//GEN-FIRST:event_onRow3Key8
        insertButtonText(evt);
    }//GEN-LAST:event_onRow3Key8

    private void onRow3Key9(ActionEvent evt) {//GEN-FIRST:event_onRow3Key9
        insertButtonText(evt);
    }//GEN-LAST:event_onRow3Key9

    private void onRow3Key10(ActionEvent evt) {//GEN-FIRST:event_onRow3Key10
        insertButtonText(evt);
    }//GEN-LAST:event_onRow3Key10

    private void onRow3Key11(ActionEvent evt) {//GEN-FIRST:event_onRow3Key11
        insertButtonText(evt);
    }//GEN-LAST:event_onRow3Key11

    private void onRow3Key12(ActionEvent evt) {//GEN-FIRST:event_onRow3Key12
        insertButtonText(evt);
    }//GEN-LAST:event_onRow3Key12

    private void onRow3Key13(ActionEvent evt) {//GEN-FIRST:event_onRow3Key13
        insertButtonText(evt);
    }//GEN-LAST:event_onRow3Key13

    private void onRow4Key2(ActionEvent evt) {//GEN-FIRST:event_onRow4Key2
        insertButtonText(evt);
    }//GEN-LAST:event_onRow4Key2

    private void onRow4Key3(ActionEvent evt) {//GEN-FIRST:event_onRow4Key3
        insertButtonText(evt);
    }//GEN-LAST:event_onRow4Key3

    private void onRow4Key4(ActionEvent evt) {//GEN-FIRST:event_onRow4Key4
        insertButtonText(evt);
    }//GEN-LAST:event_onRow4Key4

    private void onRow4Key5(ActionEvent evt) {//GEN-FIRST:event_onRow4Key5
        insertButtonText(evt);
    }//GEN-LAST:event_onRow4Key5

    private void onRow4Key6(ActionEvent evt) {//GEN-FIRST:event_onRow4Key6
        insertButtonText(evt);
    }//GEN-LAST:event_onRow4Key6

    private void onRow4Key7(ActionEvent evt) {//GEN-FIRST:event_onRow4Key7
        insertButtonText(evt);
    }//GEN-LAST:event_onRow4Key7

    private void onRow4Key8(ActionEvent evt) {//GEN-FIRST:event_onRow4Key8
        insertButtonText(evt);
    }//GEN-LAST:event_onRow4Key8

    private void onRow4Key9(ActionEvent evt) {//GEN-FIRST:event_onRow4Key9
        insertButtonText(evt);
    }//GEN-LAST:event_onRow4Key9

    private void onRow4Key10(ActionEvent evt) {//GEN-FIRST:event_onRow4Key10
        insertButtonText(evt);
    }//GEN-LAST:event_onRow4Key10

    private void onRow4Key11(ActionEvent evt) {//GEN-FIRST:event_onRow4Key11
        insertButtonText(evt);
    }//GEN-LAST:event_onRow4Key11

    private void onRow4Key12(ActionEvent evt) {//GEN-FIRST:event_onRow4Key12
        insertButtonText(evt);
    }//GEN-LAST:event_onRow4Key12

    private void insertSpace(ActionEvent evt) {//GEN-FIRST:event_insertSpace
		// Inserts one space at the caret and moves the caret past it, like insertNewline with a
		// line break.
		if(this.textComponent == null) return;
		String text = textComponent.getText();
		int index = textComponent.getCaretPosition();
		text = new StringBuffer(text).insert(index," " ).toString();
		this.textComponent.setText(text);
		this.textComponent.setCaretPosition(index+1);
    }//GEN-LAST:event_insertSpace

    private void onShiftInvertAction(ActionEvent evt) {//GEN-FIRST:event_onShiftInvertAction

								// switch the 'mode'
		if (shiftInvertToggle.isSelected()){
			// Same rule as onShiftLockAction: mode 1 when exactly one of shift-invert and shift
			// lock is selected, otherwise 0.
			if (shiftLockToggle.isSelected()){
				keyMode = 0;
			} else {
				keyMode = 1;
			}
		} else {
			if (shiftLockToggle.isSelected()){
				keyMode = 1;
			} else {
				keyMode = 0;
			}
		}
		// Clears AltGr like the lock handler, but leaves the shift toggle alone because shift lock
		// has not changed here.
		altGrToggle.setSelected(false);
		// update labels on keys to selected locale
		updateKeyLabels();

    }//GEN-LAST:event_onShiftInvertAction

    private void insertTab(ActionEvent evt) {//GEN-FIRST:event_insertTab
		if(this.textComponent == null) return;
		String text = textComponent.getText();
		int index = textComponent.getCaretPosition();
		// Builds a run of tabWidth spaces. With the default of 4, text "ab" and caret 1, the
		// result is "a    b" with the caret at 1+4 = 5. A width of zero or less inserts nothing
		// and leaves the caret where it was.
		String tabT = "";
		for (int i=0; i<tabWidth; i++){
			tabT+=" ";
		}
		text = new StringBuffer(text).insert(index,tabT).toString();
		this.textComponent.setText(text);
		this.textComponent.setCaretPosition(index+tabT.length());
    }//GEN-LAST:event_insertTab

    private void closeWindow(ActionEvent evt) {//GEN-FIRST:event_closeWindow
		// Acts only when a window was provided: setVisible(false) hides it first, then dispose
		// releases its native resources.
		if(window != null){
			window.setVisible(false);
			window.dispose();
		}
    }//GEN-LAST:event_closeWindow

    private void closeWindowOnFocusLost(FocusEvent evt) {//GEN-FIRST:event_closeWindowOnFocusLost
		// The same hide-and-dispose as closeWindow, triggered by the panel losing focus instead of
		// by the confirm button.
		if(window != null){
			window.setVisible(false);
			window.dispose();
		}
    }//GEN-LAST:event_closeWindowOnFocusLost


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton backspaceButton;
    // The buttons are created in initComponents and placed in paintComponent; updateKeyLabels
    // relabels the character keys. Rows 2 to 4 start at key 2 because their first cell holds a
    // wide control key: tab, shift-invert or shift.
    private JButton ctrlButton;
    private JButton enterButton;
    private JButton confirmButton;
    private JButton row1Key1;
    private JButton row1Key10;
    private JButton row1Key11;
    private JButton row1Key12;
    private JButton row1Key13;
    private JButton row1Key2;
    private JButton row1Key3;
    private JButton row1Key4;
    private JButton row1Key5;
    private JButton row1Key6;
    private JButton row1Key7;
    private JButton row1Key8;
    private JButton row1Key9;
    private JButton tabButton;
    private JButton row2Key10;
    private JButton row2Key11;
    private JButton row2Key12;
    private JButton row2Key13;
    private JButton row2Key2;
    private JButton row2Key3;
    private JButton row2Key4;
    private JButton row2Key5;
    private JButton row2Key6;
    private JButton row2Key7;
    private JButton row2Key8;
    private JButton row2Key9;
    private JButton row3Key10;
    private JButton row3Key11;
    private JButton row3Key12;
    private JButton row3Key13;
    private JButton row3Key2;
    private JButton row3Key3;
    private JButton row3Key4;
    private JButton row3Key5;
    private JButton row3Key6;
    private JButton row3Key7;
    private JButton row3Key8;
    private JButton row3Key9;
    private JButton row4Key10;
    private JButton row4Key11;
    private JButton row4Key12;
    private JButton row4Key2;
    private JButton row4Key3;
    private JButton row4Key4;
    private JButton row4Key5;
    private JButton row4Key6;
    private JButton row4Key7;
    private JButton row4Key8;
    private JButton row4Key9;
    private JButton spaceButton;
    // These four toggles hold the shift and AltGr state, and the action handlers recompute keyMode
    // from their selection.
    private JToggleButton altGrToggle;
    private JToggleButton shiftInvertToggle;
    private JToggleButton shiftToggle;
    private JToggleButton shiftLockToggle;
    // End of variables declaration//GEN-END:variables
	
}
