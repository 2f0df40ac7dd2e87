/*
 * Holds one set of PAT current limits as plain mutable floats; CurrentEvent carries an instance to
 * listeners. Each getter returns its field as stored and each setter writes it unchecked, so a
 * minimum above its maximum is kept as given, and a field never set reads 0.0.
 */
package com.bellerel.desktop.device;

/**
 * The six current limits of the PAT device, in amperes: standby (Bekleme), work and overload
 * bands, each with a minimum and a maximum.
 */
public class CurrentLimits {

    /**
     * Each band is a pair of fields: Bek, Work or Over names the band, and Min or Max names the
     * bound.
     */
    private float fBekMinCurr;
    private float fBekMaxCurr;
    private float fWorkMinCurr;
    private float fWorkMaxCurr;
    private float fOverMinCurr;
    private float fOverMaxCurr;

    public float getfBekMinCurr() {
        return fBekMinCurr;
    }

    public void setfBekMinCurr(float fBekMinCurr) {
        this.fBekMinCurr = fBekMinCurr;
    }

    public float getfBekMaxCurr() {
        return fBekMaxCurr;
    }

    public void setfBekMaxCurr(float fBekMaxCurr) {
        this.fBekMaxCurr = fBekMaxCurr;
    }

    public float getfWorkMinCurr() {
        return fWorkMinCurr;
    }

    public void setfWorkMinCurr(float fWorkMinCurr) {
        this.fWorkMinCurr = fWorkMinCurr;
    }

    public float getfWorkMaxCurr() {
        return fWorkMaxCurr;
    }

    public void setfWorkMaxCurr(float fWorkMaxCurr) {
        this.fWorkMaxCurr = fWorkMaxCurr;
    }

    public float getfOverMinCurr() {
        return fOverMinCurr;
    }

    public void setfOverMinCurr(float fOverMinCurr) {
        this.fOverMinCurr = fOverMinCurr;
    }

    public float getfOverMaxCurr() {
        return fOverMaxCurr;
    }

    public void setfOverMaxCurr(float fOverMaxCurr) {
        this.fOverMaxCurr = fOverMaxCurr;
    }
}
