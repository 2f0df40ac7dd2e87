/*
 * Opens the external virtual keyboard dialogs for a text component: a full keyboard through
 * openRealKeyboard and a calculator-style pad through openCalcKeyboard. Each overload builds the
 * dialog as non-modal with the given Frame, JFrame or JDialog as its owner, passes in the target
 * text component, calls setPoitToUp and setShiftBs with true, and sets the English locale. The
 * overloads differ only in the owner type, in whether an ActionEvent or a MouseEvent is passed,
 * and in whether a disposable flag goes to the constructor.
 */
package com.bellerel.desktop.quantity;

import java.awt.Frame;
import java.util.Locale;

import virtualkeyboard.gui.DialogVirtualKeyboardCalc;
import virtualkeyboard.gui.DialogVirtualKeyboardReal;

public class VirtualKeyboardLauncher {

    /**
     * Public and static, so any class can read or replace the shared instance; getInstance creates
     * it on first use.
     */
    public static VirtualKeyboardLauncher instance;

    public static VirtualKeyboardLauncher getInstance() {
        if (instance == null) {
            instance = new VirtualKeyboardLauncher();
        }
        return instance;
    }

    /**
     * Public static flag shared by every user of the class rather than held per instance.
     */
    public static boolean MANUAL_STOP_SELECTED = false;

    /**
     * The false argument makes the keyboard non-modal, so the owner window stays usable while keys
     * are typed into textComponent.
     */
    public void openRealKeyboard(Frame parentFrame, java.awt.event.ActionEvent evt, javax.swing.text.JTextComponent textComponent) {
        DialogVirtualKeyboardReal dlg = new DialogVirtualKeyboardReal(parentFrame, false, textComponent);
        dlg.setPoitToUp(true);
        dlg.setShiftBs(true);

        dlg.setLocaleL(Locale.ENGLISH);
    }
    
    public void openRealKeyboard(Frame parentFrame, java.awt.event.MouseEvent evt, javax.swing.text.JTextComponent textComponent) {
        DialogVirtualKeyboardReal dlg = new DialogVirtualKeyboardReal(parentFrame, false, textComponent);
        dlg.setPoitToUp(true);
        dlg.setShiftBs(true);

        dlg.setLocaleL(Locale.ENGLISH);
    }

    public void openRealKeyboard(javax.swing.JDialog parentFrame, java.awt.event.ActionEvent evt, javax.swing.text.JTextComponent textComponent) {
        DialogVirtualKeyboardReal dlg = new DialogVirtualKeyboardReal(parentFrame, false, textComponent);
        dlg.setPoitToUp(true);
        dlg.setShiftBs(true);

        dlg.setLocaleL(Locale.ENGLISH);
    }
    
    public void openRealKeyboard(javax.swing.JDialog parentFrame, java.awt.event.MouseEvent evt, javax.swing.text.JTextComponent textComponent) {
        DialogVirtualKeyboardReal dlg = new DialogVirtualKeyboardReal(parentFrame, false, textComponent);
        dlg.setPoitToUp(true);
        dlg.setShiftBs(true);

        dlg.setLocaleL(Locale.ENGLISH);
    }

    /**
     * A JFrame is also a Frame, so calls with a JFrame and an ActionEvent resolve to this
     * overload.
     */
    public void openCalcKeyboard(Frame parentFrame, java.awt.event.ActionEvent evt, javax.swing.text.JTextComponent textComponent) {
        DialogVirtualKeyboardCalc dlg = new DialogVirtualKeyboardCalc(parentFrame, false, textComponent);
        dlg.setPoitToUp(true);
        dlg.setShiftBs(true);

        dlg.setLocaleL(Locale.ENGLISH);
    }


    public void openCalcKeyboard(javax.swing.JDialog parentFrame, java.awt.event.ActionEvent evt, javax.swing.text.JTextComponent textComponent) {
        DialogVirtualKeyboardCalc dlg = new DialogVirtualKeyboardCalc(parentFrame, false, textComponent);
        dlg.setPoitToUp(true);
        dlg.setShiftBs(true);

        dlg.setLocaleL(Locale.ENGLISH);
    }

    /**
     * Same as the three-argument form, except that the disposable flag is passed on to the
     * dialog's constructor.
     */
    public void openCalcKeyboard(Frame parentFrame, java.awt.event.ActionEvent evt, javax.swing.text.JTextComponent textComponent, boolean disposable) {
        DialogVirtualKeyboardCalc dlg = new DialogVirtualKeyboardCalc(parentFrame, false, textComponent, disposable);
        dlg.setPoitToUp(true);
        dlg.setShiftBs(true);

        dlg.setLocaleL(Locale.ENGLISH);
    }


    public void openCalcKeyboard(javax.swing.JDialog parentFrame, java.awt.event.ActionEvent evt, javax.swing.text.JTextComponent textComponent, boolean disposable) {
        DialogVirtualKeyboardCalc dlg = new DialogVirtualKeyboardCalc(parentFrame, false, textComponent, disposable);
        dlg.setPoitToUp(true);
        dlg.setShiftBs(true);

        dlg.setLocaleL(Locale.ENGLISH);
    }
    
    public void openCalcKeyboard(javax.swing.JDialog parentFrame, java.awt.event.MouseEvent evt, javax.swing.text.JTextComponent textComponent) {
        DialogVirtualKeyboardCalc dlg = new DialogVirtualKeyboardCalc(parentFrame, false, textComponent);
        dlg.setPoitToUp(true);
        dlg.setShiftBs(true);

        dlg.setLocaleL(Locale.ENGLISH);
    }
    
     /**
      * The JFrame overload exists only for MouseEvent callers; a call with a JFrame and an
      * ActionEvent uses the Frame overload instead.
      */
     public void openCalcKeyboard(javax.swing.JFrame parentFrame, java.awt.event.MouseEvent evt, javax.swing.text.JTextComponent textComponent) {
        DialogVirtualKeyboardCalc dlg = new DialogVirtualKeyboardCalc(parentFrame, false, textComponent);
        dlg.setPoitToUp(true);
        dlg.setShiftBs(true);

        dlg.setLocaleL(Locale.ENGLISH);
    }
     
     /**
      * Combines a JDialog owner, a mouse-event caller and the disposable flag, which is passed
      * unchanged to the calculator dialog.
      */
     public void openCalcKeyboard(javax.swing.JDialog parentFrame, java.awt.event.MouseEvent evt, javax.swing.text.JTextComponent textComponent, boolean disposable) {
        DialogVirtualKeyboardCalc dlg = new DialogVirtualKeyboardCalc(parentFrame, false, textComponent, disposable);
        dlg.setPoitToUp(true);
        dlg.setShiftBs(true);

        dlg.setLocaleL(Locale.ENGLISH);
    }
}
