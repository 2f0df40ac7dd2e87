package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.datagram.DeviceCommands;
import com.bellerel.desktop.datagram.command.DeviceManager;
import com.bellerel.desktop.listener.DataTransmitEvent;
import com.bellerel.desktop.listener.DataTransmitEventListener;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.Refreshable;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.table.DefaultTableModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Panel for one selected workstation. It shows counter values, pins and IO states from protocol
 * events and sends settings and commands to that device.
 */
public class HscSettingsPanel extends JPanel implements Refreshable {

	private static Logger logger = LoggerFactory.getLogger(HscSettingsPanel.class);

	private DeviceCommands ioClient;

	private final String decimalPattern = "######.###";

	

	private final DefaultTableModel cycleTableModel = new DefaultTableModel();
	/**
	 * SimpleDateFormat is not thread-safe, so this shared instance must only be used by one thread
	 * at a time.
	 */
	private final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	private boolean manualMode;

	/**
	 * Last event per device id, replayed when that device is selected again. HashMap is
	 * unsynchronized, so writes from the listener and reads on selection must not run on different
	 * threads at the same time.
	 */
	private final HashMap<Integer, IoEvent> eventsByDeviceId = new HashMap<Integer, IoEvent>();

	
	/**
	 * Only events carrying a datagram are used. Each one is stored and added to the cycle events,
	 * but the fields are updated only when it belongs to the workstation shown.
	 */
	public class CycleIoEventListener implements ProtocolEventListener {

		@Override
		public void onProtocolEvent(IoEvent event) {

			if (event.getfPDatagram() != null) {
				logger.trace("ProtocolEventCycleIOListenerImpl onAddProtocolEvent event {}", event);

				// Keep event in map by device id
				final Integer deviceId = event.getDeviceId();
				// Only the newest event per device is kept; a later event with the same id
				// replaces the earlier one.
				eventsByDeviceId.put(deviceId, event);

				if (event.getDeviceId() == getCbSelectedWorkstationId()) {
					showProtocolEvent(event);
				}

				appendCycleEvents(event);
			}
		}
	}

	/**
	 * Forwards each transmit event unchanged to appendMessage.
	 */
	public class EventObjectListener implements DataTransmitEventListener {

		@Override
		public void onEventObject(final DataTransmitEvent eventObject) {
			appendMessage(eventObject);
		}
	}

	
	private JButton btnAnalog;
	private JButton btnBack;
	private JButton refreshButton;
	private JButton btnAction01;
	private JButton btnAction02;
	private JButton btnAction03;
	private JButton btnAction04;
	private JButton btnAction05;
	private JButton btnAction06;
	private JButton btnAction07;
	private JButton btnAction08;
	private JButton btnAction09;
	private JButton btnAction10;
	private JButton btnAction11;
	private JButton btnAction12;
	private JButton btnAction13;
	private JButton btnAction14;
	private JButton btnAction15;
	private JButton btnAction16;
	private JButton btnAction17;
	private JButton btnAction18;
	private JButton btnAction19;
	private JButton btnAction20;
	private JButton btnAction21;
	private JButton btnAction22;
	private JButton btnAction23;
	private JButton btnAction24;
	private JButton btnAction25;
	private JButton btnAction26;
	private JButton btnAction27;
	private JButton btnAction28;
	private JButton btnAction29;
	private JButton btnAction30;
	private JButton btnAction31;
	private JButton btnSendCmd01;
	private JButton btnSendCmd02;
	private JButton btnSendCmd03;
	private JButton btnSendCmd04;
	private JButton btnSendCmd05;
	private JButton btnSendCmd06;
	private JButton btnSendCmd07;
	private JButton btnSendCmd08;
	private JButton btnSendCmd09;
	private JButton btnSendCmd10;
	private JButton btnSendCmd11;
	private JButton btnSendCmd12;
	private JButton btnSendCmd13;
	private JButton btnSendCmd14;
	private JButton btnSendCmd15;
	public JToggleButton btnShowStreamData;

	private JCheckBox chkIotControlWithEnergy;
	private JComboBox autoCommandRateComboBox;
	private JComboBox<String> cbStreamPacketSize;

	private JCheckBox chkOutput0;
	private JCheckBox chkOutput1;
	private JCheckBox chkOutput2;
	private JCheckBox chkOutput3;
	private JCheckBox chkOutput4;
	private JCheckBox chkOutput5;
	private JCheckBox chkOutput6;
	private JCheckBox chkOutput7;
	private JCheckBox chkAllOutputs;
	private JCheckBox chkRelayOutput0;
	private JCheckBox chkRelayOutput1;
	private JCheckBox chkAllRelayOutputs;

	private JCheckBox chkKeepFiltersInFlashMemory;
	private JCheckBox chkIotSendDataDynamically;
	private JCheckBox chkFlagF;
	private JCheckBox chkFlagG;
	private JCheckBox chkFlagH;
	private JCheckBox chkFlagI;
	private JCheckBox chkFlagJ;
	private JCheckBox chkFlagK;
	private JCheckBox chkFlagL;
	private JCheckBox chkFlagM;
	public JPanel jPanel3;
	private JTable tblReceived;

	private JSpinner counter1Spinner;
	private JSpinner c0TimeoutSpinner;
	private JSpinner c1TimeoutSpinner;
	private JSpinner c2TimeoutSpinner;
	private JSpinner c3TimeoutSpinner;
	private JSpinner c4TimeoutSpinner;
	private JSpinner c5TimeoutSpinner;
	private JSpinner c6TimeoutSpinner;
	private JSpinner c7TimeoutSpinner;
	private JSpinner iotControlCurrentThresholdSpinner;
	private JSpinner iotSendDataIntervalSpinner;
	private JSpinner iotControlVoltageSpinner;
	private JTextField hsc1ValueField;
	private JTextField hsc1PinField;
	private JTextField hsc2ValueField;
	private JTextField hsc2PinField;
	private JTextField hsc3ValueField;
	private JTextField hsc3PinField;
	private JTextField hsc4ValueField;
	private JTextField hsc4PinField;
	private JTextField hsc5ValueField;
	private JTextField hsc5PinField;
	private JTextField hsc6ValueField;
	private JTextField hsc6PinField;
	
	private JTextField hsc7ValueField;
	private JTextField hsc7PinField;
	private JTextField hsc8ValueField;
	private JTextField hsc8PinField;
	
	private JTextField digitalInput1Field;
	
	private JTextField digitalInput2Field;
	
	private JTextField digitalInput3Field;
	private JTextField digitalInput4Field;
	private JTextField digitalInput5Field;
	private JTextField digitalInput6Field;
	private JTextField digitalInput7Field;
	private JTextField digitalOutput0Field;
	private JTextField digitalOutput1Field;
	private JTextField digitalOutput2Field;
	private JTextField digitalOutput3Field;
	private JTextField digitalOutput4Field;
	private JTextField digitalOutput5Field;
	private JTextField digitalOutput6Field;
	private JTextField digitalOutput7Field;
	private JTextField relayOutput0Field;
	private JTextField relayOutput1Field;
	public JTextField txtFldCycleTimeout;
	private JTextField deviceIdField;
	public JTextField txtFldHscFilter;
	public JTextField txtFldInputTimeout;
	public JTextField txtFldIoControl;
	private JTextField packetSizeField;
	public JTextField txtFldStandby;
	private JTextField digitalInput0Field;

	
	/**
	 * The mode is checked again on every click, so a mode change between two clicks can toggle a
	 * single device and then the global cycle.
	 */
	private void startOrStopCycle(ActionEvent evt) {
		// Per-device toggle in multiple source mode or for a processed device, global toggle otherwise
		if (AppContext.getInstance().isMultipleSourceMode()
				|| (AppContext.getInstance().isProtocolDataProcessService()
						&& AppContext.getInstance().isDeviceProcessed(getCbSelectedWorkstationId()))) {
			ioClient.toggleDeviceCycle(getCbSelectedWorkstationId());
		} else {
			ioClient.toggleCycle();
		}
	}

	/**
	 * Acts only when the selected workstation already has an entry in showStreamDataMap. For an
	 * unknown id the button's selected state changes but its text, colour and the map stay as they
	 * were.
	 */
	private void toggleShowStreamData(ActionEvent evt) {// Updates the stored state and the button's text and color based on its selected state
		
		if (AppContext.showStreamDataMap.containsKey(getCbSelectedWorkstationId())) {
			if (btnShowStreamData.isSelected()) {
				AppContext.showStreamDataMap.put(getCbSelectedWorkstationId(), true);
				btnShowStreamData.setText("Hide Stream Data");
				btnShowStreamData.setBackground(new Color(204, 0, 0));
			} else {
				AppContext.showStreamDataMap.put(getCbSelectedWorkstationId(), false);
				btnShowStreamData.setText("Show Stream Data");
				btnShowStreamData.setBackground(new Color(0, 102, 204));
			}
		}
	}

	private void setFlagF(ActionEvent evt) {

	
		ioClient.setFlagF(chkFlagF.isSelected(), getCbSelectedWorkstationId());
		
	}

	private void setFlagG(ActionEvent evt) {
		ioClient.setFlagG(chkFlagG.isSelected(), getCbSelectedWorkstationId());
	}

	private void setFlagH(ActionEvent evt) {
		ioClient.setFlagH(chkFlagH.isSelected(), getCbSelectedWorkstationId());
	}

	private void setFlagI(ActionEvent evt) {
		ioClient.setFlagI(chkFlagI.isSelected(), getCbSelectedWorkstationId());
	}

	private void setFlagJ(ActionEvent evt) {
		ioClient.setFlagJ(chkFlagJ.isSelected(), getCbSelectedWorkstationId());
	}

	private void setFlagK(ActionEvent evt) {
		ioClient.setFlagK(chkFlagK.isSelected(), getCbSelectedWorkstationId());
	}

	private void setFlagL(ActionEvent evt) {
		ioClient.setFlagL(chkFlagL.isSelected(), getCbSelectedWorkstationId());
	}

	private void setFlagM(ActionEvent evt) {
		ioClient.setFlagM(chkFlagM.isSelected(), getCbSelectedWorkstationId());
	}

	private void setFlagE(ActionEvent evt) {
		ioClient.setIotSendDataDynamically(chkIotSendDataDynamically.isSelected(), getCbSelectedWorkstationId());
	}

	/**
	 * Maps the combo label to a packet length: Simple 38, Default 82, Legacy 114, Complex 216. The
	 * device and the stored setting always get the same number. A null selection does nothing.
	 */
	private void onStreamPacketSizeChanged(ActionEvent evt) {// Sends the selected packet size to the device and stores it in the settings
		String value = (String) cbStreamPacketSize.getSelectedItem();
		if (value != null) {
			switch (value) {
			case "Simple":
				ioClient.setStreamPacketSize(38, getCbSelectedWorkstationId());
				AppSettings.getInstance().setProperty("stream.max_packet_lenght", "38");
				break;
			case "Default":
				ioClient.setStreamPacketSize(82, getCbSelectedWorkstationId());
				AppSettings.getInstance().setProperty("stream.max_packet_lenght", "82");
				break;
			case "Complex":
				ioClient.setStreamPacketSize(216, getCbSelectedWorkstationId());
				AppSettings.getInstance().setProperty("stream.max_packet_lenght", "216");
				break;
			case "Legacy":
				ioClient.setStreamPacketSize(114, getCbSelectedWorkstationId());
				AppSettings.getInstance().setProperty("stream.max_packet_lenght", "114");
				break;
			default:
				break;
			}
			// The settings are saved after every non-null selection, including an unrecognised
			// label that changed nothing. A failed save is only printed, and the device has
			// already been told the new size.
			try {
				AppSettings.getInstance().save();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The spinner model must hold Integer values, otherwise the cast throws ClassCastException.
	 * The same holds for every spinner read with an Integer cast in this class.
	 */
	private void onCycleCountChanged(ActionEvent evt) {
		int value = (Integer) iotSendDataIntervalSpinner.getValue();
		ioClient.setIotSendDataInterval(value, getCbSelectedWorkstationId());
	}

	/**
	 * Each sendCommand handler forwards to DeviceManager with 0 as the first argument and the
	 * selected workstation id.
	 */
	private void sendCommand1(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand1(0, getCbSelectedWorkstationId());
	}

	private void sendCommand2(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand2(0, getCbSelectedWorkstationId());
	}

	private void sendCommand3(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand3(0, getCbSelectedWorkstationId());
	}

	private void sendCommand4(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand4(0, getCbSelectedWorkstationId());
	}
	
	private void onEmptyActionR(ActionEvent evt) {

	}

	private void onEmptyActionS(ActionEvent evt) {

	}

	private void onEmptyActionT(ActionEvent evt) {

	}

	private void onEmptyActionU(ActionEvent evt) {

	}

	private void sendCommand5(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand5(0, getCbSelectedWorkstationId());
	}

	private void sendCommand6(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand6(0, getCbSelectedWorkstationId());
	}

	private void sendCommand7(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand7(0, getCbSelectedWorkstationId());
	}

	private void sendCommand8(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand8(0, getCbSelectedWorkstationId());
	}

	private void sendCommand9(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand9(0, getCbSelectedWorkstationId());
	}

	private void sendCommand10(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand10(0, getCbSelectedWorkstationId());
	}

	private void sendCommand11(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand11(0, getCbSelectedWorkstationId());
	}

	private void sendCommand12(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand12(0, getCbSelectedWorkstationId());
	}

	private void sendCommand13(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand13(0, getCbSelectedWorkstationId());
	}

	private void sendCommand14(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand14(0, getCbSelectedWorkstationId());
	}

	private void sendCommand15(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand15(0, getCbSelectedWorkstationId());
	}

	private void sendCommand16(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand16(0, getCbSelectedWorkstationId());
	}

	private void onEmptyActionH(ActionEvent evt) {

	}

	private void onEmptyActionI(ActionEvent evt) {

	}

	private void onEmptyActionJ(ActionEvent evt) {

	}

	private void onEmptyActionK(ActionEvent evt) {

	}

	private void sendCommand17(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand17(0, getCbSelectedWorkstationId());
	}

	private void sendCommand18(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand18(0, getCbSelectedWorkstationId());
	}

	private void sendCommand19(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand19(0, getCbSelectedWorkstationId());
	}

	private void sendCommand20(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand20(0, getCbSelectedWorkstationId());
	}

	private void onEmptyActionP(ActionEvent evt) {

	}

	private void onEmptyActionQ(ActionEvent evt) {

	}

	private void onEmptyActionR2(ActionEvent evt) {

	}

	private void onEmptyActionS2(ActionEvent evt) {

	}

	/**
	 * Sends the keep-filters-in-flash flag, and setFlagB sends the control-with-energy flag; the
	 * method names do not follow the setting names.
	 */
	private void setFlagD(ActionEvent evt) {
		ioClient.setKeepFiltersInFlashMemory(chkKeepFiltersInFlashMemory.isSelected(), getCbSelectedWorkstationId());

	}

	private void setFlagB(ActionEvent evt) {
		ioClient.setIotControlWithEnergy(chkIotControlWithEnergy.isSelected(),getCbSelectedWorkstationId());
	}

	private void onSpinnerHChanged(ActionEvent evt) {
		int value = (Integer) iotControlVoltageSpinner.getValue();
		ioClient.setIotControlVoltage(value, getCbSelectedWorkstationId());

	}

	private void onSpinnerFChanged(ActionEvent evt) {
		int value = (Integer) iotControlCurrentThresholdSpinner.getValue();
		ioClient.setIotControlCurrentThreshold(value, getCbSelectedWorkstationId());
	}

	private void setOutputA(ActionEvent evt) {
		DeviceManager.getInstance().setOutputA(0, getCbSelectedWorkstationId());
	}

	private void setOutputB(ActionEvent evt) {
		DeviceManager.getInstance().setOutputB(0, getCbSelectedWorkstationId());
	}

	/**
	 * The workstation list is refreshed before the settings are reloaded, so the settings are read
	 * for the new list. The panel stays hidden until onWorkstationSelected shows it again.
	 */
	private void resetAndHidePanel(ActionEvent evt) {
		refreshWorkstationList();
		getNewIoDataSettings();
		jPanel3.setVisible(false);
	}

	/**
	 * Reloads settings for the newly selected workstation and empties the cycle table. It then
	 * either replays the last stored event for that device or resets every reading, so values from
	 * the previous device never remain on screen.
	 */
	private void onWorkstationSelected(ActionEvent evt) {
		final Integer key = getCbSelectedWorkstationId();

		getNewIoDataSettings();

		// Clearing the data vector directly raises no table event. The fire call on the next line
		// is what makes the table redraw the now empty rows.
		cycleTableModel.getDataVector().clear();
		((DefaultTableModel) tblReceived.getModel()).fireTableDataChanged();

		if (eventsByDeviceId.containsKey(key)) {
			showProtocolEvent(eventsByDeviceId.get(key));
		} else {
			// No event has arrived yet for this device, so counters, pins and IO states show "0".
			// The free text fields are emptied instead by clearInputFields.
			hsc1ValueField.setText("0");
			hsc2ValueField.setText("0");
			hsc3ValueField.setText("0");
			hsc4ValueField.setText("0");
			hsc5ValueField.setText("0");
			hsc6ValueField.setText("0");
			hsc7ValueField.setText("0");
			hsc8ValueField.setText("0");
			
			hsc1PinField.setText("0");
			hsc2PinField.setText("0");
			hsc3PinField.setText("0");
			hsc4PinField.setText("0");
			hsc5PinField.setText("0");
			hsc6PinField.setText("0");
			hsc7PinField.setText("0");
			hsc8PinField.setText("0");
			
			digitalInput0Field.setText("0");
			digitalInput1Field.setText("0");
			digitalInput2Field.setText("0");
			digitalInput3Field.setText("0");
			digitalInput4Field.setText("0");
			digitalInput5Field.setText("0");
			digitalInput6Field.setText("0");
			digitalInput7Field.setText("0");
			digitalOutput0Field.setText("0");
			digitalOutput1Field.setText("0");
			digitalOutput2Field.setText("0");
			digitalOutput3Field.setText("0");
			digitalOutput4Field.setText("0");
			digitalOutput5Field.setText("0");
			digitalOutput6Field.setText("0");
			digitalOutput7Field.setText("0");
			relayOutput0Field.setText("0");
			relayOutput1Field.setText("0");
			
			deviceIdField.setText("0");
			packetSizeField.setText("0");
			
			// setSelected fires no ActionEvent, so the handler is called by hand with a null event
			// to update the text and colour. toggleShowStreamData must therefore never read its
			// argument.
			btnShowStreamData.setSelected(false);
			toggleShowStreamData(null);
			
			clearInputFields();
		}

		if (!jPanel3.isVisible()) {
			jPanel3.setVisible(true);
		}
	}
	private void clearInputFields() {
		txtFldCycleTimeout.setText("");
		txtFldHscFilter.setText("");
		txtFldInputTimeout.setText("");
		txtFldStandby.setText("");
		txtFldIoControl.setText("");
		
	}

	/**
	 * The letter suffixes do not follow the counter numbers: A sets C1, B sets C5, C sets C2, D
	 * sets C6, E sets C3, F sets C7, G sets C4 and H sets C0. Keep this mapping when rewiring the
	 * spinners. Each call then sleeps 200 ms on the calling thread. If interrupted, the exception
	 * is only logged and not rethrown.
	 */
	private void setTimeoutA(ActionEvent evt) {

		try {
			ioClient.setC1Timeout(
					(Integer)c1TimeoutSpinner.getValue(), getCbSelectedWorkstationId());
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			logger.error("Exception {}", ex.getMessage());
		}

	}

	private void setTimeoutB(ActionEvent evt) {

		try {
			ioClient.setC5Timeout(
					(Integer)c5TimeoutSpinner.getValue(), getCbSelectedWorkstationId());
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			logger.error("Exception {}", ex.getMessage());
		}

	}
	private void setTimeoutC(ActionEvent evt) {

		try {
			ioClient.setC2Timeout(
					(Integer)c2TimeoutSpinner.getValue(), getCbSelectedWorkstationId());
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			logger.error("Exception {}", ex.getMessage());
		}

	}
	private void setTimeoutD(ActionEvent evt) {

		try {
			ioClient.setC6Timeout(
					(Integer)c6TimeoutSpinner.getValue(), getCbSelectedWorkstationId());
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			logger.error("Exception {}", ex.getMessage());
		}

	}
	private void setTimeoutE(ActionEvent evt) {

		try {
			ioClient.setC3Timeout(
					(Integer)c3TimeoutSpinner.getValue(), getCbSelectedWorkstationId());
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			logger.error("Exception {}", ex.getMessage());
		}

	}
	private void setTimeoutF(ActionEvent evt) {

		try {
			ioClient.setC7Timeout(
					(Integer)c7TimeoutSpinner.getValue(), getCbSelectedWorkstationId());
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			logger.error("Exception {}", ex.getMessage());
		}

	}
	private void setTimeoutG(ActionEvent evt) {

		try {
			ioClient.setC4Timeout(
					(Integer)c4TimeoutSpinner.getValue(), getCbSelectedWorkstationId());
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			logger.error("Exception {}", ex.getMessage());
		}

	}
	private void setTimeoutH(ActionEvent evt) {

		try {
			ioClient.setC0Timeout(
					(Integer)c0TimeoutSpinner.getValue(), getCbSelectedWorkstationId());
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			logger.error("Exception {}", ex.getMessage());
		}

	}

	/**
	 * The combo text is parsed with the local number format and then truncated to int, so "2.5"
	 * (or "2,5" where a comma is the decimal mark) starts a rate of 2. manualMode is cleared
	 * before the call, so it stays false even when parsing or starting fails. That failure is only
	 * logged.
	 */
	private void startCycle(ActionEvent evt) {
		try {
			 
			manualMode = false;
			ioClient.startAutoCycle((int) DesktopUtils.parseLocalizedDouble(String.valueOf(autoCommandRateComboBox.getSelectedItem())));
		} catch (Exception ex) {			
			logger.error("btn_startActionPerformed  ", ex);
		}
	}

	/**
	 * Pausing and resuming both switch to manual mode; only startCycle leaves it.
	 */
	private void pauseCycle(ActionEvent evt) {
		manualMode = true;
		ioClient.pauseCycle();
	}

	private void resumeCycle(ActionEvent evt) {
		manualMode = true;
		ioClient.resumeCycle();
	}	
	
	/**
	 * A selected index of -1 means no item is chosen, and getSelectedItem would then be null. The
	 * check keeps toString from throwing, and in that case nothing is sent.
	 */
	private void sendSelectedCycle(ActionEvent evt) {

		if (autoCommandRateComboBox.getSelectedIndex() >= 0) {
			ioClient.sendCycle((int)DesktopUtils.parseLocalizedDouble(autoCommandRateComboBox.getSelectedItem().toString()), getCbSelectedWorkstationId());
		}

	}

	/**
	 * Keeps the "all outputs" box consistent with the eight single boxes. A single box sets "all"
	 * to the AND of all eight, and "all" copies its own state to every box. setSelected fires no
	 * ActionEvent, so this does not call itself again. Relay boxes are not covered here.
	 */
	private void onInputCheckBoxChanged(ActionEvent evt) {
		if (evt.getSource() != chkAllOutputs) {
			chkAllOutputs.setSelected(chkOutput0.isSelected() && chkOutput1.isSelected() && chkOutput2.isSelected()
					&& chkOutput3.isSelected() && chkOutput4.isSelected() && chkOutput5.isSelected()
					&& chkOutput6.isSelected() && chkOutput7.isSelected());
		} else {
			if (chkAllOutputs.isSelected()) {
				chkOutput0.setSelected(true);
				chkOutput1.setSelected(true);
				chkOutput2.setSelected(true);
				chkOutput3.setSelected(true);
				chkOutput4.setSelected(true);
				chkOutput5.setSelected(true);
				chkOutput6.setSelected(true);
				chkOutput7.setSelected(true);
			} else {
				chkOutput0.setSelected(false);
				chkOutput1.setSelected(false);
				chkOutput2.setSelected(false);
				chkOutput3.setSelected(false);
				chkOutput4.setSelected(false);
				chkOutput5.setSelected(false);
				chkOutput6.setSelected(false);
				chkOutput7.setSelected(false);
			}
		}
	}

	/**
	 * Legacy devices get the outputs as bit strings in one call each, output 0 as the first
	 * character. For example, outputs 0 and 2 checked gives "10100000", and relay 0 alone gives
	 * "10". Other devices get one command per output with a 200 ms sleep after each, so ten
	 * commands block the calling thread for at least 2 s.
	 */
	private void applyOutputSettings(ActionEvent evt) {
	    if (AppSettings.getInstance().isIotDeviceVersionLegacy()) {
	        String dObyteString = "";
	        // When "all" is checked the string is forced to all ones without reading the single
	        // boxes. onInputCheckBoxChanged keeps those boxes matching anyway.
	        if (chkAllOutputs.isSelected()) {
	            dObyteString = "11111111";
	        } else {
	            dObyteString += (chkOutput0.isSelected() ? "1" : "0") + (chkOutput1.isSelected() ? "1" : "0")
	                    + (chkOutput2.isSelected() ? "1" : "0") + (chkOutput3.isSelected() ? "1" : "0")
	                    + (chkOutput4.isSelected() ? "1" : "0") + (chkOutput5.isSelected() ? "1" : "0")
	                    + (chkOutput6.isSelected() ? "1" : "0") + (chkOutput7.isSelected() ? "1" : "0");
	        }
	        ioClient.setDigitalOutputs(dObyteString, getCbSelectedWorkstationId()); 

	        String rObyteString = "";
	        if (chkAllRelayOutputs.isSelected()) {
	            rObyteString = "11"; 
	        } else {
	            rObyteString += (chkRelayOutput0.isSelected() ? "1" : "0") + (chkRelayOutput1.isSelected() ? "1" : "0");
	        }
	        ioClient.setRelayOutputs(rObyteString, getCbSelectedWorkstationId()); 
	    } else {
	        try {
	            // Send commands for outputs (digital outputs)
	            if (chkAllOutputs.isSelected()) {
	                ioClient.setDigitalOutput0(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput1(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput2(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput3(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput4(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput5(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput6(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput7(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	            } else {
	                ioClient.setDigitalOutput0(chkOutput0.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput1(chkOutput1.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput2(chkOutput2.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput3(chkOutput3.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput4(chkOutput4.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput5(chkOutput5.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput6(chkOutput6.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput7(chkOutput7.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	            }

	            // Send commands for relay outputs
	            if (chkAllRelayOutputs.isSelected()) {
	                ioClient.setRelayOutput0(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setRelayOutput1(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	            } else {
	                ioClient.setRelayOutput0(chkRelayOutput0.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setRelayOutput1(chkRelayOutput1.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	            }

	        } catch (InterruptedException ex) {
	    		logger.error("Error setting outputs: {}", ex.getMessage()); 
	    		ex.printStackTrace();
	        }
	    }
	}

}
