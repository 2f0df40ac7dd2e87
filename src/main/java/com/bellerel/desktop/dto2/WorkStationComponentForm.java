/*
 * Groups one workstation component DTO with the Swing text fields and buttons shown for it, plus a
 * Runnable for its removal, so a single object can be passed around per component. Every member
 * starts as null and is filled through its setter. Nothing here creates the widgets, reads their
 * text, attaches listeners or runs removeAction, so the code that builds the form must do all of
 * that.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.dto.workstation.component.WorkStationComponentDto;

import javax.swing.JButton;
import javax.swing.JTextField;

public class WorkStationComponentForm {

    /**
     * The DTO and the widgets are set separately, so replacing the DTO does not refresh any text
     * field; the caller has to update them.
     */
    private WorkStationComponentDto workStationComponent;

    private JTextField txtByNorm;

    private JTextField txtPieces;

    private JTextField txtCalculated;

    private JTextField txtTotal;

    private JTextField txtCurrent;

    private JTextField txtCycle;

    private JTextField txtNew;

    private JTextField txtRate;

    /**
     * The buttons are only stored here; clicking one does nothing unless listeners were added
     * where the buttons were created.
     */
    private JButton btnSendPallet;

    private JButton btnAdd;

    private JButton btnRemove;

    private JButton btnClose;

    /**
     * Held but never invoked here; getRemoveAction returns null if no action was set, so callers
     * must check before calling run.
     */
    private Runnable removeAction;

    public WorkStationComponentDto getWorkStationComponent() {
        return workStationComponent;
    }

    public void setWorkStationComponent(WorkStationComponentDto workStationComponent) {
        this.workStationComponent = workStationComponent;
    }

    /**
     * Swing widgets returned by these getters should be read and changed on the event dispatch
     * thread, as Swing requires.
     */
    public JTextField getTxtByNorm() {
        return txtByNorm;
    }

    public void setTxtByNorm(JTextField txtByNorm) {
        this.txtByNorm = txtByNorm;
    }

    public JTextField getTxtPieces() {
        return txtPieces;
    }

    public void setTxtPieces(JTextField txtPieces) {
        this.txtPieces = txtPieces;
    }

    public JTextField getTxtCalculated() {
        return txtCalculated;
    }

    public void setTxtCalculated(JTextField txtCalculated) {
        this.txtCalculated = txtCalculated;
    }

    public JTextField getTxtCurrent() {
        return txtCurrent;
    }

    public void setTxtCurrent(JTextField txtCurrent) {
        this.txtCurrent = txtCurrent;
    }

    public JTextField getTxtTotal() {
        return txtTotal;
    }

    public void setTxtTotal(JTextField txtTotal) {
        this.txtTotal = txtTotal;
    }

    public JButton getBtnSendPallet() {
        return btnSendPallet;
    }

    public void setBtnSendPallet(JButton btnSendPallet) {
        this.btnSendPallet = btnSendPallet;
    }

    public JTextField getTxtCycle() {
        return txtCycle;
    }

    public void setTxtCycle(JTextField txtCycle) {
        this.txtCycle = txtCycle;
    }

    public JTextField getTxtNew() {
        return txtNew;
    }

    public void setTxtNew(JTextField txtNew) {
        this.txtNew = txtNew;
    }

    public JTextField getTxtRate() {
        return txtRate;
    }

    public void setTxtRate(JTextField txtRate) {
        this.txtRate = txtRate;
    }

    public JButton getBtnAdd() {
        return btnAdd;
    }

    public void setBtnAdd(JButton btnAdd) {
        this.btnAdd = btnAdd;
    }

    public JButton getBtnRemove() {
        return btnRemove;
    }

    public void setBtnRemove(JButton btnRemove) {
        this.btnRemove = btnRemove;
    }

    public Runnable getRemoveAction() {
        return removeAction;
    }

    public void setRemoveAction(Runnable removeAction) {
        this.removeAction = removeAction;
    }

    public JButton getBtnClose() {
        return btnClose;
    }

    public void setBtnClose(JButton btnClose) {
        this.btnClose = btnClose;
    }

}
