package com.bellerel.desktop.listener.form;
import com.bellerel.desktop.command.ComparisonMode;
import com.bellerel.desktop.command.HscCommand;
import com.bellerel.desktop.factory.AppState;
import com.bellerel.desktop.factory.NewIODataManager;
import com.bellerel.desktop.service.NewIODataService;
import com.bellerel.desktop.listener.EventObjectListener;
import com.bellerel.desktop.listener.FormEvent;
import com.bellerel.desktop.listener.HscCommandSender;
import com.bellerel.desktop.listener.IoDeviceProvider;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.listener.ProtocolEvent;
import com.bellerel.desktop.util.NumberParser;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.enums.HSCEnum;
import com.multi.deneme.IoLifeCycle;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;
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

@SuppressWarnings("unchecked")
public class LifeCycleNewIO_HSC20 extends JPanel implements IoLifeCycle {

	private static Logger logger = LoggerFactory.getLogger(LifeCycleNewIO.class);

	private HscCommandSender device;

	private DecimalFormat decimalFormat = new DecimalFormat(decimalPattern);

	private DefaultTableModel sendTableModel = new DefaultTableModel();
	/**
	 * SimpleDateFormat keeps mutable state; share it only between calls on the same thread.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	/**
	 * Copy-on-write, so every add copies the array and iterations see a snapshot.
	 */
	CopyOnWriteArrayList<ProtocolEvent> listeners = new CopyOnWriteArrayList<ProtocolEvent>();

	/**
	 * Handles protocol event notifications received by a IO Cycle Form.
	 */
	public class ProtocolEventListenerImpl implements ProtocolEventListener {
		@Override
		public void onAddProtocolEvent(ProtocolEvent event) {
			logger.info("ProtocolEventCycleIOListenerImpl onAddProtocolEvent event {}", event);
			// Runs before the event is stored; a null datagram skips display only, so the event is
			// still stored and the add button is still enabled.
			displayProtocolEvent(event);
			addProtocolEvent(event);
		}
	}

	
	public void displayProtocolEvent(ProtocolEvent event) {
		// Any exception is printed and swallowed, so fields set before the failure keep new values
		// and later fields keep old ones.
		try {
			// A null datagram leaves every field showing the previous values.
			if (event.getfPDatagram() == null) {
				logger.info("ProtocolEventCycleIOListenerImpl onAddProtocolEvent event.getfPDatagram() NULL");
				return;
			}

			logger.info("ProtocolEventCycleIOListenerImpl onAddProtocolEvent ProtokolEventCycleNewIO {}", event);
			// The first three counters go into the OldValue fields; counters 4 to 20 go into the
			// Value fields.
			hsc1OldValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC1()));
			hsc2OldValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC2()));
			hsc3OldValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC3()));
			hsc4ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC4()));
			hsc5ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC5()));
			hsc6ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC6()));
			hsc7ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC7()));
			hsc8ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC8()));
			hsc9ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC9()));
			hsc10ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC10()));
			hsc11ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC11()));
			hsc12ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC12()));
			hsc13ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC13()));
			hsc14ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC14()));
			hsc15ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC15()));
			hsc16ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC16()));
			hsc17ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC17()));
			hsc18ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC18()));
			hsc19ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC19()));
			hsc20ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC20()));

			// Booleans are shown as 1 or 0; only counters 1 to 8 have pin fields.
			hsc1PinField.setText(Integer.toString(event.getfPDatagram().isfHSC1pin() ? 1 : 0));
			hsc2PinField.setText(Integer.toString(event.getfPDatagram().isfHSC2pin() ? 1 : 0));
			hsc3PinField.setText(Integer.toString(event.getfPDatagram().isfHSC3pin() ? 1 : 0));
			hsc4PinField.setText(Integer.toString(event.getfPDatagram().isfHSC4pin() ? 1 : 0));
			hsc5PinField.setText(Integer.toString(event.getfPDatagram().isfHSC5pin() ? 1 : 0));
			hsc6PinField.setText(Integer.toString(event.getfPDatagram().isfHSC6pin() ? 1 : 0));
			hsc7PinField.setText(Integer.toString(event.getfPDatagram().isfHSC7pin() ? 1 : 0));
			hsc8PinField.setText(Integer.toString(event.getfPDatagram().isfHSC8pin() ? 1 : 0));

			digitalInput0Field.setText(Integer.toString(event.getfPDatagram().isfDigitalInput0() ? 1 : 0));
			digitalInput1Field.setText(Integer.toString(event.getfPDatagram().isfDigitalInput1() ? 1 : 0));
			digitalInput2Field.setText(Integer.toString(event.getfPDatagram().isfDigitalInput2() ? 1 : 0));
			digitalInput3Field.setText(Integer.toString(event.getfPDatagram().isfDigitalInput3() ? 1 : 0));
			digitalInput4Field.setText(Integer.toString(event.getfPDatagram().isfDigitalInput4() ? 1 : 0));
			digitalInput5Field.setText(Integer.toString(event.getfPDatagram().isfDigitalInput5() ? 1 : 0));
			digitalInput6Field.setText(Integer.toString(event.getfPDatagram().isfDigitalInput6() ? 1 : 0));
			digitalInput7Field.setText(Integer.toString(event.getfPDatagram().isfDigitalInput7() ? 1 : 0));

			digitalOutput0Field.setText(Integer.toString(event.getfPDatagram().isfDigitalOutput0() ? 1 : 0));
			digitalOutput1Field.setText(Integer.toString(event.getfPDatagram().isfDigitalOutput1() ? 1 : 0));
			digitalOutput2Field.setText(Integer.toString(event.getfPDatagram().isfDigitalOutput2() ? 1 : 0));
			digitalOutput3Field.setText(Integer.toString(event.getfPDatagram().isfDigitalOutput3() ? 1 : 0));
			digitalOutput4Field.setText(Integer.toString(event.getfPDatagram().isfDigitalOutput4() ? 1 : 0));
			digitalOutput5Field.setText(Integer.toString(event.getfPDatagram().isfDigitalOutput5() ? 1 : 0));
			digitalOutput6Field.setText(Integer.toString(event.getfPDatagram().isfDigitalOutput6() ? 1 : 0));
			digitalOutput7Field.setText(Integer.toString(event.getfPDatagram().isfDigitalOutput7() ? 1 : 0));

			relayOutput0Field.setText(Integer.toString(event.getfPDatagram().isfRelayOutput0() ? 1 : 0));
			relayOutput1Field.setText(Integer.toString(event.getfPDatagram().isfRelayOutput1() ? 1 : 0));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Stores the event and enables the add button.
	 *
	 * @param event The event to add.
	 */
	public void addProtocolEvent(ProtocolEvent event) {
		listeners.add(event);
		addButton.setEnabled(true);
	}

	/**
	 * @param isAuto Flag if digital mode set to auto.
	 */
	private void setDigitalAutoMode(boolean isAuto) {

		// Auto mode disables all manual output controls, including the auto output box itself;
		// manual mode enables them.
		boolean enable = !(isAuto);

		autoOutputCheckBox.setEnabled(enable);
		relayOutput0CheckBox.setEnabled(enable);
		relayOutput1CheckBox.setEnabled(enable);

		output0CheckBox.setEnabled(enable);
		output1CheckBox.setEnabled(enable);
		output2CheckBox.setEnabled(enable);
		output3CheckBox.setEnabled(enable);
		output4CheckBox.setEnabled(enable);
		output5CheckBox.setEnabled(enable);
		output6CheckBox.setEnabled(enable);
		output7CheckBox.setEnabled(enable);

		allOutputsCheck.setEnabled(enable);
	}
	
	/**
	 * Leaves the produced quantity unchanged when no job is loaded, when the value is negative, or
	 * when it already matches.
	 */
	private void setJobValueThroughHscOption(int value) {
		AppState systemSettings = AppState.getInstance();

		if (AppState.getInstance().getJobOrder1().isLoaded()) {
			if (value >= 0) {
				if (systemSettings.getJobOrder1().getProducedCycleQuantity() != value) {
					systemSettings.getJobOrder1().updateProducedQuantity(value, 0.0);
				}
			}
		}
	
	}
	

	/**
	 * Sends the new value for one counter, records it on the job and device, and optionally
	 * adjusts the produced quantity.
	 */
	private void applyHscChange(int hscNewValue, int hscOldValue, boolean condition, int hscOption) {
		int diff = hscOldValue - hscNewValue;

		// The switch has no return, so every path reaches endUpdate.
		device.beginUpdate();

		AppState systemSettings = AppState.getInstance();

		// Only options 1 to 3 send a command; any other value sends nothing but still runs the
		// condition and total steps below.
		switch (hscOption) {
		case 1:
			IoDeviceProvider.getIODevice()
					.send(new HscCommand(HSCEnum.HSC_1, hscNewValue, ComparisonMode.LESS_2_AND_EQUAL));
			systemSettings.getJobOrder1().setHscValue(HSCEnum.HSC_1, hscNewValue);
			device.setHsc1Value(hscNewValue, null);
			break;
		case 2:
			IoDeviceProvider.getIODevice()
					.send(new HscCommand(HSCEnum.HSC_2, hscNewValue, ComparisonMode.LESS_2_AND_EQUAL));
			systemSettings.getJobOrder1().setHscValue(HSCEnum.HSC_2, hscNewValue);
			device.setHsc2Value(hscNewValue, null);
			break;
		case 3:
			IoDeviceProvider.getIODevice()
					.send(new HscCommand(HSCEnum.HSC_3, hscNewValue, ComparisonMode.LESS_2_AND_EQUAL));
			systemSettings.getJobOrder1().setHscValue(HSCEnum.HSC_3, hscNewValue);
			device.setHsc3Value(hscNewValue, null);
			break;

		}
		// Runs after the command and device update, and before the total adjustment below, which
		// depends on the quantity written here.
		if (condition) {
			setJobValueThroughHscOption(hscNewValue);
		}

		if (systemSettings.getDcdSettings().isHscTotal() || systemSettings.getDcdSettings().isHscTotal2()) {

			// Subtracts old minus new from the produced quantity, floored at 0. Example: old 50,
			// new 30, produced 100 gives 80; with produced 10 it gives 0. When condition is true
			// this reads the quantity already set by setJobValueThroughHscOption, so old 50, new
			// 30 gives 30 - 20 = 10.
			int coefficientCount = diff;
			coefficientCount = systemSettings.getJobOrder1().getProducedCycleQuantity() - coefficientCount;

			if (coefficientCount < 0) {
				coefficientCount = 0;
			}

			systemSettings.getJobOrder1().updateProducedQuantity(coefficientCount, 0.0);
		}
		device.endUpdate();
	}

	/**
	 * Applies a counter value to the device and the job and sends it with the same comparison mode
	 * as applyHscChange.
	 */
	private void applyHscValue(int hscNewValue, HSCEnum hscEnum) {
		device.beginUpdate();

		// Only HSC_1 to HSC_4 update the device; any other counter still gets the job value and
		// the command below.
		switch (hscEnum) {
		case HSC_1:
			device.setHsc1Value(hscNewValue, null);
			break;
		case HSC_2:
			device.setHsc2Value(hscNewValue, null);
			break;
		case HSC_3:
			device.setHsc3Value(hscNewValue, null);
			break;
		case HSC_4:
			device.setHsc4Value(hscNewValue, null);
			break;

		}

		// Unlike applyHscChange, the device is updated before the command is sent here.
		AppState.getInstance().getJobOrder1().setHscValue(hscEnum, hscNewValue);
		IoDeviceProvider.getIODevice()
				.send(new HscCommand(hscEnum, hscNewValue, ComparisonMode.LESS_2_AND_EQUAL));

		device.endUpdate();
	}


	/**
	 * Handles event object notifications received by a IO Cycle Form.
	 */
	public class EventObjectForwarder implements EventObjectListener {
		@Override
		public void onEventObject(FormEvent eventObject) {
			logTransmittedBytes(eventObject);
		}
	}

	/**
	 *  Logs transmit bytes to table.
	 * @param e Event carrying the transmitted bytes.
	 */
	public void logTransmittedBytes(FormEvent e) {
		StringBuilder msg = new StringBuilder();
		for (byte b : e.getfTransmittedBytes()) {
			// Two upper-case hex digits and a space per byte. Example: bytes 10 and -1 give "0A FF
			// ".
			msg.append(String.format("%02X ", b));
		}
		
		// Once the table holds more than 100 rows, the whole log is cleared, then the new row goes
		// in at row 0, so the newest entry is always on top.
		if(ioTable.getRowCount() > 100){
			sendTableModel.getDataVector().clear();
			((DefaultTableModel) ioTable.getModel()).fireTableDataChanged();
		}
		
		sendTableModel.insertRow(0, new Object[] { timeFormat.format(new Date()), msg });
	}

	
	
	
	/**
	 * Copies every form control into the stored dto, saves it, and returns true only when the save
	 * succeeds.
	 */
	private boolean saveNewIoSettings() {
		NewIODataDto dto = NewIODataManager.getInstance().getNewIODataDetail();

		dto.setWorkstationId(AppState.getInstance().getWorkstationId());

		// Each spinner model must hold Integer values, or the cast throws ClassCastException.
		dto.setHsc1Standby((Integer) hsc1StandbySpinner.getValue());
		dto.setHsc2Standby((Integer) hsc2StandbySpinner.getValue());
		dto.setHsc3Standby((Integer) hsc3StandbySpinner.getValue());
		dto.setHsc4Standby((Integer) hsc4StandbySpinner.getValue());
		dto.setHsc5Standby((Integer) hsc5StandbySpinner.getValue());
		dto.setHsc6Standby((Integer) hsc6StandbySpinner.getValue());
		dto.setHsc7Standby((Integer) hsc7StandbySpinner.getValue());
		dto.setHsc8Standby((Integer) hsc8StandbySpinner.getValue());

		// Standby, filter and pulse edge cover counters 1 to 8 only; the counter flags cover 1 to
		// 20.
		dto.setHsc1Filter((Integer) hsc1FilterSpinner.getValue());
		dto.setHsc2Filter((Integer) hsc2FilterSpinner.getValue());
		dto.setHsc3Filter((Integer) hsc3FilterSpinner.getValue());
		dto.setHsc4Filter((Integer) hsc4FilterSpinner.getValue());
		dto.setHsc5Filter((Integer) hsc5FilterSpinner.getValue());
		dto.setHsc6Filter((Integer) hsc6FilterSpinner.getValue());
		dto.setHsc7Filter((Integer) hsc7FilterSpinner.getValue());
		dto.setHsc8Filter((Integer) hsc8FilterSpinner.getValue());

		dto.setI0Timeout((Integer) i0TimeoutSpinner.getValue());
		dto.setI1Timeout((Integer) i1TimeoutSpinner.getValue());
		dto.setI2Timeout((Integer) i2TimeoutSpinner.getValue());
		dto.setI3Timeout((Integer) i3TimeoutSpinner.getValue());
		dto.setI4Timeout((Integer) i4TimeoutSpinner.getValue());
		dto.setI5Timeout((Integer) i5TimeoutSpinner.getValue());
		dto.setI6Timeout((Integer) i6TimeoutSpinner.getValue());
		dto.setI7Timeout((Integer) i7TimeoutSpinner.getValue());

		dto.setC0Timeout((Integer) c0TimeoutSpinner.getValue());
		dto.setC1Timeout((Integer) c1TimeoutSpinner.getValue());
		dto.setC2Timeout((Integer) c2TimeoutSpinner.getValue());
		dto.setC3Timeout((Integer) c3TimeoutSpinner.getValue());
		dto.setC4Timeout((Integer) c4TimeoutSpinner.getValue());
		dto.setC5Timeout((Integer) c5TimeoutSpinner.getValue());
		dto.setC6Timeout((Integer) c6TimeoutSpinner.getValue());
		dto.setC7Timeout((Integer) c7TimeoutSpinner.getValue());

		dto.setHsc1Counter(hsc1CounterCheckBox.isSelected());
		dto.setHsc2Counter(hsc2CounterCheckBox.isSelected());
		dto.setHsc3Counter(hsc3CounterCheckBox.isSelected());
		dto.setHsc4Counter(hsc4CounterCheckBox.isSelected());
		dto.setHsc5Counter(hsc5CounterCheckBox.isSelected());
		dto.setHsc6Counter(hsc6CounterCheckBox.isSelected());
		dto.setHsc7Counter(hsc7CounterCheckBox.isSelected());
		dto.setHsc8Counter(hsc8CounterCheckBox.isSelected());
		dto.setHsc9Counter(hsc9CounterCheckBox.isSelected());
		dto.setHsc10Counter(hsc10CounterCheckBox.isSelected());
		dto.setHsc11Counter(hsc11CounterCheckBox.isSelected());
		dto.setHsc12Counter(hsc12CounterCheckBox.isSelected());
		dto.setHsc13Counter(hsc13CounterCheckBox.isSelected());
		dto.setHsc14Counter(hsc14CounterCheckBox.isSelected());
		dto.setHsc15Counter(hsc15CounterCheckBox.isSelected());
		dto.setHsc16Counter(hsc16CounterCheckBox.isSelected());
		dto.setHsc17Counter(hsc17CounterCheckBox.isSelected());
		dto.setHsc18Counter(hsc18CounterCheckBox.isSelected());
		dto.setHsc19Counter(hsc19CounterCheckBox.isSelected());
		dto.setHsc20Counter(hsc20CounterCheckBox.isSelected());

		dto.setHsc1PulseEdge(hsc1PulseEdgeToggle.isSelected());
		dto.setHsc2PulseEdge(hsc2PulseEdgeToggle.isSelected());
		dto.setHsc3PulseEdge(hsc3PulseEdgeToggle.isSelected());
		dto.setHsc4PulseEdge(hsc4PulseEdgeToggle.isSelected());
		dto.setHsc5PulseEdge(hsc5PulseEdgeToggle.isSelected());
		dto.setHsc6PulseEdge(hsc6PulseEdgeToggle.isSelected());
		dto.setHsc7PulseEdge(hsc7PulseEdgeToggle.isSelected());
		dto.setHsc8PulseEdge(hsc8PulseEdgeToggle.isSelected());

		dto.setOutput0(output0CheckBox.isSelected());
		dto.setOutput1(output1CheckBox.isSelected());
		dto.setOutput2(output2CheckBox.isSelected());
		dto.setOutput3(output3CheckBox.isSelected());
		dto.setOutput4(output4CheckBox.isSelected());
		dto.setOutput5(output5CheckBox.isSelected());
		dto.setOutput6(output6CheckBox.isSelected());
		dto.setOutput7(output7CheckBox.isSelected());

		dto.setRelayOutput0(relayOutput0CheckBox.isSelected());
		dto.setRelayOutput1(relayOutput1CheckBox.isSelected());

		// The selected items must be Strings for these casts; NumberParser's result is narrowed to
		// int.
		dto.setAutoCommandRate((int) NumberParser.parse((String) autoCommandRateComboBox.getSelectedItem()));
		dto.setBaudRate((int) NumberParser.parse((String) baudRateComboBox.getSelectedItem()));

		// On an IOException the method returns false and the manager is not updated with this dto.
		try {
			NewIODataService.getInstance().save(dto);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		// Reached only after a successful save.
		NewIODataManager.getInstance().updateNewIODataDetail(dto);

		return true;
	}
	
	private JComboBox<String> baudRateComboBox;
	/**
	 * Raw type; getSelectedItem returns Object, hence the String cast in saveNewIoSettings.
	 */
	private JComboBox autoCommandRateComboBox;
	
	private JCheckBox hsc1CounterCheckBox;
	private JCheckBox hsc10CounterCheckBox;
	private JCheckBox hsc11CounterCheckBox;
	private JCheckBox hsc12CounterCheckBox;
	private JCheckBox hsc13CounterCheckBox;
	private JCheckBox hsc14CounterCheckBox;
	private JCheckBox hsc15CounterCheckBox;
	private JCheckBox hsc16CounterCheckBox;
	private JCheckBox hsc17CounterCheckBox;
	private JCheckBox hsc18CounterCheckBox;
	private JCheckBox hsc19CounterCheckBox;
	private JCheckBox hsc2CounterCheckBox;
	private JCheckBox hsc20CounterCheckBox;
	private JCheckBox hsc3CounterCheckBox;
	private JCheckBox hsc4CounterCheckBox;
	private JCheckBox hsc5CounterCheckBox;
	private JCheckBox hsc6CounterCheckBox;
	private JCheckBox hsc7CounterCheckBox;
	private JCheckBox hsc8CounterCheckBox;
	private JCheckBox hsc9CounterCheckBox;
	
	private JCheckBox relayOutput0CheckBox;
	private JCheckBox relayOutput1CheckBox;
	private JCheckBox autoOutputCheckBox;
	private JCheckBox output0CheckBox;
	private JCheckBox output1CheckBox;
	private JCheckBox output2CheckBox;
	private JCheckBox output3CheckBox;
	private JCheckBox output4CheckBox;
	private JCheckBox output5CheckBox;
	private JCheckBox output6CheckBox;
	private JCheckBox output7CheckBox;
	private JCheckBox allOutputsCheck;
	
	private JToggleButton hsc1PulseEdgeToggle;
	private JToggleButton hsc2PulseEdgeToggle;
	private JToggleButton hsc3PulseEdgeToggle;
	private JToggleButton hsc4PulseEdgeToggle;
	private JToggleButton hsc5PulseEdgeToggle;
	private JToggleButton hsc6PulseEdgeToggle;
	private JToggleButton hsc7PulseEdgeToggle;
	private JToggleButton hsc8PulseEdgeToggle;
	
	private JTable ioTable;
	private JButton addButton;
	
	private JSpinner hsc1StandbySpinner;
	private JSpinner hsc2StandbySpinner;
	private JSpinner hsc3StandbySpinner;
	private JSpinner hsc4StandbySpinner;
	private JSpinner hsc5StandbySpinner;
	private JSpinner hsc6StandbySpinner;
	private JSpinner hsc7StandbySpinner;
	private JSpinner hsc8StandbySpinner;
	private JSpinner hsc1FilterSpinner;
	private JSpinner hsc2FilterSpinner;
	private JSpinner hsc3FilterSpinner;
	private JSpinner hsc4FilterSpinner;
	private JSpinner hsc5FilterSpinner;
	private JSpinner hsc6FilterSpinner;
	private JSpinner hsc7FilterSpinner;
	private JSpinner hsc8FilterSpinner;
	private JSpinner c0TimeoutSpinner;
	private JSpinner c1TimeoutSpinner;
	private JSpinner c2TimeoutSpinner;
	private JSpinner c3TimeoutSpinner;
	private JSpinner c4TimeoutSpinner;
	private JSpinner c5TimeoutSpinner;
	private JSpinner c6TimeoutSpinner;
	private JSpinner c7TimeoutSpinner;
	private JSpinner i0TimeoutSpinner;
	private JSpinner i1TimeoutSpinner;
	private JSpinner i2TimeoutSpinner;
	private JSpinner i3TimeoutSpinner;
	private JSpinner i4TimeoutSpinner;
	private JSpinner i5TimeoutSpinner;
	private JSpinner i6TimeoutSpinner;
	private JSpinner i7TimeoutSpinner;
	private JSpinner hscOptionSpinner;
	
	private JTextField hsc1OldValueField;
	private JTextField hsc10ValueField;
	private JTextField hsc11ValueField;
	private JTextField hsc12ValueField;
	private JTextField hsc13ValueField;
	private JTextField hsc14ValueField;
	private JTextField hsc15ValueField;
	private JTextField hsc16ValueField;
	private JTextField hsc17ValueField;
	private JTextField hsc18ValueField;
	private JTextField hsc19ValueField;
	private JTextField hsc1PinField;
	private JTextField hsc2OldValueField;
	private JTextField hsc20ValueField;
	private JTextField hsc2PinField;
	private JTextField hsc3OldValueField;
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
	private JTextField hsc9ValueField;
	private JTextField digitalInput0Field;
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

}
