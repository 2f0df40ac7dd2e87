// Stand-in for EasyModbusJava's de.re.easymodbus.exceptions.ModbusException (not served by any
// Maven registry): an exception response of a Modbus TCP peer. Own code, written from the callers.
package de.re.easymodbus.exceptions;

/**
 * Thrown when a Modbus peer answers with an exception response (function code with bit 7 set).
 */
public class ModbusException extends Exception {

    public ModbusException(String message) {
        super(message);
    }
}
