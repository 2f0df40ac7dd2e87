package com.bellerel.iiot;

/**
 * Access mode of the IIoT terminal; the operation selection form takes the instance when access
 * is enabled and then loads the job orders queued by material code.
 */
public class IiotAccess {

    private static IiotAccess instance;

    private IiotAccess() {
    }

    public static synchronized IiotAccess getInstance() {
        if (instance == null) {
            instance = new IiotAccess();
        }
        return instance;
    }
}
