/*
 * Turns a throwable into its printed stack trace, captured as text once when the object is built
 * and handed back by toString; each of the four factories gives the same result.
 */
package com.bellerel.desktop.dto2;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The details a message dialog can unfold under its message: the stack trace of an error.
 */
public final class DialogCallback {

    private final String details;

    private DialogCallback(String details) {
        this.details = details;
    }

    public static DialogCallback stackTraceOf(Throwable throwable) {
        StringWriter writer = new StringWriter();
        // printStackTrace writes into the in-memory StringWriter, so the whole trace becomes one
        // string; a null throwable throws NullPointerException here.
        throwable.printStackTrace(new PrintWriter(writer));
        return new DialogCallback(writer.toString());
    }

    public static DialogCallback fromThrowable(Throwable throwable) {
        return stackTraceOf(throwable);
    }

    public static DialogCallback fromException(Exception exception) {
        return stackTraceOf(exception);
    }

    public static DialogCallback getDetails(Throwable throwable) {
        return stackTraceOf(throwable);
    }

    @Override
    public String toString() {
        // Returns the trace captured at creation, so later changes to the throwable don't show up
        // in it.
        return details;
    }
}
