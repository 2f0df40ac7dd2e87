package com.bellerel.desktop.listener.form;

import com.bellerel.desktop.factory.AppState;
import com.bellerel.desktop.factory.NewIODataManager;
import com.bellerel.desktop.listener.EventObjectListener;
import com.bellerel.desktop.listener.FormEvent;
import com.bellerel.desktop.listener.HscCommandSender;
import com.bellerel.desktop.listener.IIotDevice;
import com.bellerel.desktop.listener.ProtocolEvent;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.StopBits;
import com.bellerel.desktop.util.IODeviceHolder;
import com.bellerel.desktop.util.NumberParser;
import com.bellerel.desktop.util.SpinnerActionListener;
import com.bellerel.dto.io.NewIODataDto;
import com.multi.deneme.IoLifeCycle;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({ "serial", "unused" })
public class LifeCycleNewIO_HSC20 extends JPanel implements IoLifeCycle {
	private static Logger logger = LoggerFactory.getLogger(LifeCycleNewIO.class);
	private JFrame frame;
	private HscCommandSender device;
	// Iterating never throws ConcurrentModificationException, even if the list changes during
	// iteration. Each add or remove copies the whole backing array.
	CopyOnWriteArrayList<ProtocolEvent> listeners = new CopyOnWriteArrayList<>();
	private JButton actionButton2;
	private JButton actionButton3;
	private JButton actionButton4;
	private JButton actionButton5;
	private JButton actionButton6;
	private JButton button7;
	private JButton actionButton7;
	private JButton actionButton8;
	private JButton actionButton9;
	private JButton actionButton10;
	private JButton actionButton11;
	private JButton actionButton12;
	private JButton actionButton13;
	private JButton actionButton14;
	private JButton actionButton15;
	private JButton actionButton16;
	private JButton actionButton17;
	private JButton actionButton18;
	private JButton actionButton19;
	private JButton actionButton20;
	private JButton actionButton21;
	private JButton actionButton22;
	private JButton button24;
	private JButton actionButton23;
	private JButton actionButton24;
	private JButton actionButton25;
	private JButton actionButton26;
	private JButton actionButton27;
	private JButton actionButton28;
	private JButton actionButton29;
	private JButton actionButton30;
	private JButton actionButton31;
	private JButton backButton;
	private JButton actionButton34;
	private JButton mainPageButton;
	private JButton actionButton36;
	private JButton actionButton39;
	private JButton actionButton50;
	private JButton actionButton52;
	private JButton actionButton53;
	private JButton actionButton54;
	private JButton actionButton55;
	private JButton actionButton56;
	private JButton actionButton57;
	private JButton button61;
	private JComboBox<String> baudRateComboBox;
	private JComboBox portComboBox;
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
	private JCheckBox checkBox24;
	private JCheckBox checkBox25;
	private JCheckBox checkBox26;
	private JCheckBox checkBox27;
	private JCheckBox checkBox28;
	private JCheckBox checkBox29;
	private JCheckBox checkBox30;
	private JCheckBox checkBox31;
	private JCheckBox allOutputsCheck;
	private JToggleButton hsc1PulseEdgeToggle;
	private JToggleButton hsc2PulseEdgeToggle;
	private JToggleButton hsc3PulseEdgeToggle;
	private JToggleButton hsc4PulseEdgeToggle;
	private JToggleButton hsc5PulseEdgeToggle;
	private JToggleButton hsc6PulseEdgeToggle;
	private JToggleButton hsc7PulseEdgeToggle;
	private JToggleButton hsc8PulseEdgeToggle;
	private JLabel autoQueryFrequencyLabel;
	private JLabel label1;
	private JLabel comPortLabel;
	private JLabel cycleTimeoutTitleLabel;
	private JLabel cycle0Label;
	private JLabel cycle1Label;
	private JLabel cycle2Label;
	private JLabel cycle3Label;
	private JLabel cycle4Label;
	private JLabel cycle5Label;
	private JLabel cycle6Label;
	private JLabel cycle7Label;
	private JLabel hsc1FilterLabel;
	private JLabel hsc2FilterLabel;
	private JLabel hsc3FilterLabel;
	private JLabel hsc4FilterLabel;
	private JLabel hsc5FilterLabel;
	private JLabel hsc6FilterLabel;
	private JLabel hsc7FilterLabel;
	private JLabel hsc8FilterLabel;
	private JLabel hsc1StandbyLabel;
	private JLabel hsc2StandbyLabel;
	private JLabel hsc3StandbyLabel;
	private JLabel hsc4StandbyLabel;
	private JLabel hsc5StandbyLabel;
	private JLabel hsc6StandbyLabel;
	private JLabel hsc7StandbyLabel;
	private JLabel hsc8StandbyLabel;
	private JLabel hsc1HeaderLabel;
	private JLabel hscLabel2;
	private JLabel hscLabel3;
	private JLabel hscLabel4;
	private JLabel hscLabel5;
	private JLabel hscLabel6;
	private JLabel hscLabel7;
	private JLabel hscLabel8;
	private JLabel inputTimeoutTitleLabel;
	private JLabel inputTimeoutLabel0;
	private JLabel inputTimeoutLabel1;
	private JLabel inputTimeoutLabel2;
	private JLabel inputTimeoutLabel3;
	private JLabel inputTimeoutLabel4;
	private JLabel inputTimeoutLabel5;
	private JLabel inputTimeoutLabel6;
	private JLabel inputTimeoutLabel7;
	private JLabel hscValueLabel1;
	private JLabel hscValueLabel2;
	private JLabel hscValueLabel3;
	private JLabel hscValueLabel4;
	private JLabel hscValueLabel5;
	private JLabel hscValueLabel6;
	private JLabel hscValueLabel7;
	private JLabel hscValueLabel8;
	private JLabel label110;
	private JTable receiveTable;
	private JTable ioTable;
	private JSpinner spinner1;
	private JSpinner spinner2;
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
	private JRadioButton autoRadioButton;
	private JRadioButton manualRadioButton;
	
	  // Inner non-static class, so it holds a reference to this panel. It passes each form event
	  // to logTransmittedBytes.
	  public class EventObjectForwarder implements EventObjectListener {
		    @Override
		    public void onEvent(FormEvent eventObject) {
		        logTransmittedBytes(eventObject);
		    }
	  }
	  
	// For each event it logs it, displays it, and then adds it, in that order.
	public class ProtocolEventListenerImpl implements ProtocolEventListener {
			@Override
			public void onAddProtocolEvent(ProtocolEvent event) {
				logger.info("ProtocolEventCycleIOListenerImpl onAddProtocolEvent event {}", event);
				displayProtocolEvent(event);
				addProtocolEvent(event);
			}
	}
	
	// Both listener instances are shared by every spinner passed in. The cast works only for
	// editors that extend JSpinner.DefaultEditor; any other editor throws ClassCastException here.
	private void attachSpinnerListeners(JSpinner... spinners){
	    SpinnerActionListener actionListener=  new SpinnerActionListener(frame, true);
	    IODeviceHolder mouseAdapter = new IODeviceHolder(frame, true);
	    for(JSpinner spinner : spinners){
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().addActionListener(actionListener);
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().addMouseListener(mouseAdapter);
	    }
	}
	
	// The ButtonGroup makes the two buttons mutually exclusive. It isn't stored in a field, but
	// each button's model keeps a reference to it, so the exclusivity stays in effect after this
	// method returns.
	private void groupRadioButtons(JRadioButton rbtn_hsc1Falling, JRadioButton rbtn_hsc1Rising){
	    ButtonGroup group = new ButtonGroup();
   	    group.add(rbtn_hsc1Falling);
	    group.add(rbtn_hsc1Rising);
	}
	
	// The lifecycle refresh only retranslates texts. Stored values are loaded by initValues.
	@Override
	public void refresh(){
		refreshTexts();
	}
	
	// Reads every translation again on each call, so it can run again after the language changes.
	// It changes only texts, never values.
	void refreshTexts(){
		// Update table headers
		ioTable.getColumnModel().getColumn(0).setHeaderValue(AppState.getInstance().translate("hour"));
		ioTable.getColumnModel().getColumn(1).setHeaderValue(AppState.getInstance().translate("sent-data"));        
		ioTable.getTableHeader().repaint();

		receiveTable.getColumnModel().getColumn(0).setHeaderValue(AppState.getInstance().translate("hour"));
		receiveTable.getColumnModel().getColumn(1).setHeaderValue(AppState.getInstance().translate("received-data"));
		receiveTable.getTableHeader().repaint();

		comPortLabel.setText(AppState.getInstance().translate("com-port"));
		autoQueryFrequencyLabel.setText(AppState.getInstance().translate("auto-query-frequency"));											
		actionButton39.setText(AppState.getInstance().translate("send"));
		actionButton50.setText(AppState.getInstance().translate("send"));
		actionButton52.setText(AppState.getInstance().translate("send"));
		actionButton53.setText(AppState.getInstance().translate("send"));
		actionButton54.setText(AppState.getInstance().translate("send"));
		actionButton55.setText(AppState.getInstance().translate("send"));
		actionButton56.setText(AppState.getInstance().translate("send"));
		actionButton57.setText(AppState.getInstance().translate("send"));
		actionButton9.setText(AppState.getInstance().translate("send"));
		actionButton10.setText(AppState.getInstance().translate("send"));
		actionButton11.setText(AppState.getInstance().translate("send"));
		actionButton12.setText(AppState.getInstance().translate("send"));
		actionButton13.setText(AppState.getInstance().translate("send"));
		actionButton14.setText(AppState.getInstance().translate("send"));
		actionButton15.setText(AppState.getInstance().translate("send"));
		actionButton16.setText(AppState.getInstance().translate("send"));
		// The number is appended after translation, so all eight labels share one key, for example
		// translate("hsc") + "-1".
		hsc1HeaderLabel.setText(AppState.getInstance().translate("hsc")+"-1");
		hscLabel2.setText(AppState.getInstance().translate("hsc")+"-2");
		hscLabel3.setText(AppState.getInstance().translate("hsc")+"-3");
		hscLabel4.setText(AppState.getInstance().translate("hsc")+"-4");
		hscLabel5.setText(AppState.getInstance().translate("hsc")+"-5");
		hscLabel6.setText(AppState.getInstance().translate("hsc")+"-6");
		hscLabel7.setText(AppState.getInstance().translate("hsc")+"-7");
		hscLabel8.setText(AppState.getInstance().translate("hsc")+"-8");
		hscValueLabel1.setText(AppState.getInstance().translate("hsc-value")+"-1");
		hscValueLabel2.setText(AppState.getInstance().translate("hsc-value")+"-2");
		hscValueLabel3.setText(AppState.getInstance().translate("hsc-value")+"-3");
		hscValueLabel4.setText(AppState.getInstance().translate("hsc-value")+"-4");
		hscValueLabel5.setText(AppState.getInstance().translate("hsc-value")+"-5");
		hscValueLabel6.setText(AppState.getInstance().translate("hsc-value")+"-6");
		hscValueLabel7.setText(AppState.getInstance().translate("hsc-value")+"-7");
		hscValueLabel8.setText(AppState.getInstance().translate("hsc-value")+"-8");
		hsc1FilterLabel.setText(AppState.getInstance().translate("hsc-filter")+"-1");
		hsc2FilterLabel.setText(AppState.getInstance().translate("hsc-filter")+"-2");	
		hsc3FilterLabel.setText(AppState.getInstance().translate("hsc-filter")+"-3");
		hsc4FilterLabel.setText(AppState.getInstance().translate("hsc-filter")+"-4");
		hsc5FilterLabel.setText(AppState.getInstance().translate("hsc-filter")+"-5");
		hsc6FilterLabel.setText(AppState.getInstance().translate("hsc-filter")+"-6");
		hsc7FilterLabel.setText(AppState.getInstance().translate("hsc-filter")+"-7");
		hsc8FilterLabel.setText(AppState.getInstance().translate("hsc-filter")+"-8");
		hsc1StandbyLabel.setText(AppState.getInstance().translate("hsc-standby")+"-1");
		hsc2StandbyLabel.setText(AppState.getInstance().translate("hsc-standby")+"-2");
		hsc3StandbyLabel.setText(AppState.getInstance().translate("hsc-standby")+"-3");
		hsc4StandbyLabel.setText(AppState.getInstance().translate("hsc-standby")+"-4");
		hsc5StandbyLabel.setText(AppState.getInstance().translate("hsc-standby")+"-5");
		hsc6StandbyLabel.setText(AppState.getInstance().translate("hsc-standby")+"-6");
		hsc7StandbyLabel.setText(AppState.getInstance().translate("hsc-standby")+"-7");
		hsc8StandbyLabel.setText(AppState.getInstance().translate("hsc-standby")+"-8");
		
		// Here the channel tag comes before the translated word, giving "I-1 " followed by the
		// translated "timeout". Inputs and cycles are numbered from 0 to 7.
		inputTimeoutLabel1.setText("I-1 "+AppState.getInstance().translate("timeout"));
		inputTimeoutTitleLabel.setText(AppState.getInstance().translate("input-timeout"));
		inputTimeoutLabel2.setText("I-2 "+AppState.getInstance().translate("timeout"));
		inputTimeoutLabel3.setText("I-3 "+AppState.getInstance().translate("timeout"));
		inputTimeoutLabel4.setText("I-4 "+AppState.getInstance().translate("timeout"));
		inputTimeoutLabel5.setText("I-5 "+AppState.getInstance().translate("timeout"));
		inputTimeoutLabel6.setText("I-6 "+AppState.getInstance().translate("timeout"));
		inputTimeoutLabel7.setText("I-7 "+AppState.getInstance().translate("timeout"));
		inputTimeoutLabel0.setText("I-0 "+AppState.getInstance().translate("timeout"));
		
		cycleTimeoutTitleLabel.setText(AppState.getInstance().translate("cycle-timeout"));
		cycle0Label.setText("C-0 "+AppState.getInstance().translate("timeout"));
		cycle1Label.setText("C-1 "+AppState.getInstance().translate("timeout"));
		cycle2Label.setText("C-2 "+AppState.getInstance().translate("timeout"));
		cycle3Label.setText("C-3 "+AppState.getInstance().translate("timeout"));
		cycle4Label.setText("C-4 "+AppState.getInstance().translate("timeout"));
		cycle5Label.setText("C-5 "+AppState.getInstance().translate("timeout"));
		cycle6Label.setText("C-6 "+AppState.getInstance().translate("timeout"));
		cycle7Label.setText("C-7 "+AppState.getInstance().translate("timeout"));		
		actionButton2.setText(AppState.getInstance().translate("send"));
		actionButton3.setText(AppState.getInstance().translate("send"));
		actionButton4.setText(AppState.getInstance().translate("send"));
		actionButton5.setText(AppState.getInstance().translate("send"));
		actionButton6.setText(AppState.getInstance().translate("send"));
		button7.setText(AppState.getInstance().translate("send"));
		actionButton7.setText(AppState.getInstance().translate("send"));
		actionButton8.setText(AppState.getInstance().translate("send"));		
		actionButton24.setText(AppState.getInstance().translate("send"));
		actionButton25.setText(AppState.getInstance().translate("send"));
		actionButton26.setText(AppState.getInstance().translate("send"));
		actionButton27.setText(AppState.getInstance().translate("send"));
		actionButton28.setText(AppState.getInstance().translate("send"));
		actionButton29.setText(AppState.getInstance().translate("send"));
		actionButton30.setText(AppState.getInstance().translate("send"));
		actionButton31.setText(AppState.getInstance().translate("send"));
		actionButton17.setText(AppState.getInstance().translate("send"));
		actionButton18.setText(AppState.getInstance().translate("send"));
		actionButton19.setText(AppState.getInstance().translate("send"));
		actionButton20.setText(AppState.getInstance().translate("send"));
		actionButton21.setText(AppState.getInstance().translate("send"));
		actionButton22.setText(AppState.getInstance().translate("send"));
		button24.setText(AppState.getInstance().translate("send"));
		actionButton23.setText(AppState.getInstance().translate("send"));
		label110.setText(AppState.getInstance().translate("output"));
		manualRadioButton.setText(AppState.getInstance().translate("manuel"));
		autoRadioButton.setText(AppState.getInstance().translate("auto"));
		label1.setText(AppState.getInstance().translate("output-set"));
		// Digital and relay outputs are numbered from 0, unlike the HSC labels, which start at 1.
		checkBox24.setText(AppState.getInstance().translate("digital-output")+"-0");
		checkBox25.setText(AppState.getInstance().translate("digital-output")+"-1");
		checkBox26.setText(AppState.getInstance().translate("digital-output")+"-2");
		checkBox27.setText(AppState.getInstance().translate("digital-output")+"-3");
		checkBox28.setText(AppState.getInstance().translate("digital-output")+"-4");
		checkBox29.setText(AppState.getInstance().translate("digital-output")+"-5");
		checkBox30.setText(AppState.getInstance().translate("digital-output")+"-6");
		checkBox31.setText(AppState.getInstance().translate("digital-output")+"-7");
		allOutputsCheck.setText(AppState.getInstance().translate("all"));		
		relayOutput0CheckBox.setText(AppState.getInstance().translate("relay-output")+"-0");
		relayOutput1CheckBox.setText(AppState.getInstance().translate("relay-output")+"-1");
		autoOutputCheckBox.setText(AppState.getInstance().translate("all"));
		button61.setText(AppState.getInstance().translate("set")); 
		actionButton34.setText(AppState.getInstance().translate("load-parameters"));
		actionButton36.setText(AppState.getInstance().translate("save-parameters")); 
		backButton.setText(AppState.getInstance().translate("back"));
		mainPageButton.setText(AppState.getInstance().translate("main-page"));
	}
	
		// Copies the stored NewIODataDto into the widgets and then opens the device. Everything
		// after the fetch runs inside one try. The first exception is logged and stops the rest,
		// so widgets set before it keep their new values, later ones keep their old values, and
		// the device is not opened.
		public void initValues() {
		 // This call is outside the try, so an exception from it reaches the caller. A null result
		 // fails at the first checkbox below and is caught.
		 NewIODataDto newIODataDto = NewIODataManager.getInstance().getNewIODataDetail();	
		
		 try {
			logger.info("init values started...");
			// There are 20 counter checkboxes, but only HSC-1 to HSC-8 have edge, filter and
			// standby controls.
			hsc1CounterCheckBox.setSelected(newIODataDto.isHsc1Counter());
			hsc2CounterCheckBox.setSelected(newIODataDto.isHsc2Counter());
			hsc3CounterCheckBox.setSelected(newIODataDto.isHsc3Counter());
			hsc4CounterCheckBox.setSelected(newIODataDto.isHsc4Counter());
			hsc5CounterCheckBox.setSelected(newIODataDto.isHsc5Counter());
			hsc6CounterCheckBox.setSelected(newIODataDto.isHsc6Counter());
			hsc7CounterCheckBox.setSelected(newIODataDto.isHsc7Counter());
			hsc8CounterCheckBox.setSelected(newIODataDto.isHsc8Counter());
			hsc9CounterCheckBox.setSelected(newIODataDto.isHsc9Counter());
			hsc10CounterCheckBox.setSelected(newIODataDto.isHsc10Counter());
			hsc11CounterCheckBox.setSelected(newIODataDto.isHsc11Counter());
			hsc12CounterCheckBox.setSelected(newIODataDto.isHsc12Counter());
			hsc13CounterCheckBox.setSelected(newIODataDto.isHsc13Counter());
			hsc14CounterCheckBox.setSelected(newIODataDto.isHsc14Counter());
			hsc15CounterCheckBox.setSelected(newIODataDto.isHsc15Counter());
			hsc16CounterCheckBox.setSelected(newIODataDto.isHsc16Counter());
			hsc17CounterCheckBox.setSelected(newIODataDto.isHsc17Counter());
			hsc18CounterCheckBox.setSelected(newIODataDto.isHsc18Counter());
			hsc19CounterCheckBox.setSelected(newIODataDto.isHsc19Counter());
			hsc20CounterCheckBox.setSelected(newIODataDto.isHsc20Counter());
			
			// A selected toggle means the rising edge. The text is set together with the state, so
			// the two stay in sync.
			setTriggerText(hsc1PulseEdgeToggle, "HSC-1", newIODataDto.isHsc1PulseEdge());
			setTriggerText(hsc2PulseEdgeToggle, "HSC-2", newIODataDto.isHsc2PulseEdge());
			setTriggerText(hsc3PulseEdgeToggle, "HSC-3", newIODataDto.isHsc3PulseEdge());
			setTriggerText(hsc4PulseEdgeToggle, "HSC-4", newIODataDto.isHsc4PulseEdge());
			setTriggerText(hsc5PulseEdgeToggle, "HSC-5", newIODataDto.isHsc5PulseEdge());
			setTriggerText(hsc6PulseEdgeToggle, "HSC-6", newIODataDto.isHsc6PulseEdge());
			setTriggerText(hsc7PulseEdgeToggle, "HSC-7", newIODataDto.isHsc7PulseEdge());
			setTriggerText(hsc8PulseEdgeToggle, "HSC-8", newIODataDto.isHsc8PulseEdge());
			
			
			// JSpinner.setValue passes the value to the model. SpinnerNumberModel rejects null or
			// non-Number values with IllegalArgumentException, which is caught below and skips all
			// later steps.
			hsc1FilterSpinner.setValue(newIODataDto.getHsc1Filter());	
			hsc2FilterSpinner.setValue(newIODataDto.getHsc2Filter());
			hsc3FilterSpinner.setValue(newIODataDto.getHsc3Filter());
	 		hsc4FilterSpinner.setValue(newIODataDto.getHsc4Filter());
			hsc5FilterSpinner.setValue(newIODataDto.getHsc5Filter());
			hsc6FilterSpinner.setValue(newIODataDto.getHsc6Filter());
			hsc7FilterSpinner.setValue(newIODataDto.getHsc7Filter());
			hsc8FilterSpinner.setValue(newIODataDto.getHsc8Filter());				
			
	 		i1TimeoutSpinner.setValue(newIODataDto.getI1Timeout());
	 		i2TimeoutSpinner.setValue(newIODataDto.getI2Timeout());
	 		i3TimeoutSpinner.setValue(newIODataDto.getI3Timeout());
	 		i4TimeoutSpinner.setValue(newIODataDto.getI4Timeout());
	 		i5TimeoutSpinner.setValue(newIODataDto.getI5Timeout());
	 		i6TimeoutSpinner.setValue(newIODataDto.getI6Timeout());
	 		i7TimeoutSpinner.setValue(newIODataDto.getI7Timeout());
	 		i0TimeoutSpinner.setValue(newIODataDto.getI0Timeout());
	 		c1TimeoutSpinner.setValue(newIODataDto.getC1Timeout());
	 		c2TimeoutSpinner.setValue(newIODataDto.getC2Timeout());
	 		c3TimeoutSpinner.setValue(newIODataDto.getC3Timeout());
	 		c4TimeoutSpinner.setValue(newIODataDto.getC4Timeout());
	 		c5TimeoutSpinner.setValue(newIODataDto.getC5Timeout());
	 		c6TimeoutSpinner.setValue(newIODataDto.getC6Timeout());
	 		c7TimeoutSpinner.setValue(newIODataDto.getC7Timeout());
	 		c0TimeoutSpinner.setValue(newIODataDto.getC0Timeout());
			
			
			// spinner1 and spinner2 take the HSC-1 and HSC-2 standby values, in the same slots as
			// hsc3StandbySpinner to hsc8StandbySpinner.
			spinner1.setValue(newIODataDto.getHsc1Standby());	
			spinner2.setValue(newIODataDto.getHsc2Standby());
			hsc3StandbySpinner.setValue(newIODataDto.getHsc3Standby());
			hsc4StandbySpinner.setValue(newIODataDto.getHsc4Standby());
			hsc5StandbySpinner.setValue(newIODataDto.getHsc5Standby());
			hsc6StandbySpinner.setValue(newIODataDto.getHsc6Standby());
			hsc7StandbySpinner.setValue(newIODataDto.getHsc7Standby());
			hsc8StandbySpinner.setValue(newIODataDto.getHsc8Standby());	
			
			
			// checkBox24 to checkBox31 hold digital outputs 0 to 7 in order, matching the labels
			// set in refreshTexts.
			checkBox24.setSelected(newIODataDto.isOutput0());
			checkBox25.setSelected(newIODataDto.isOutput1());
			checkBox26.setSelected(newIODataDto.isOutput2());
			checkBox27.setSelected(newIODataDto.isOutput3());
			checkBox28.setSelected(newIODataDto.isOutput4());
			checkBox29.setSelected(newIODataDto.isOutput5());
			checkBox30.setSelected(newIODataDto.isOutput6());
			checkBox31.setSelected(newIODataDto.isOutput7());		
			
			
			relayOutput0CheckBox.setSelected(newIODataDto.isRelayOutput0());
			relayOutput1CheckBox.setSelected(newIODataDto.isRelayOutput1());
			// Takes the radio button's current selection, not a value from the DTO. It runs after
			// the output checkboxes are set.
			setDigitalAutoMode(autoRadioButton.isSelected());
			
			// Swing's setSelectedItem leaves a non-editable combo box unchanged when the item
			// isn't in its list. The items must therefore be the exact string form of the stored
			// number, for example 9600 becomes "9600".
			autoCommandRateComboBox.setSelectedItem(String.valueOf(newIODataDto.getAutoCommandRate()));
			baudRateComboBox.setSelectedItem(String.valueOf(newIODataDto.getBaudRate()));	
						
			// The casts require String items. Any other item type throws ClassCastException, which
			// is caught below and skips opening the device.
			int baudRate = (int) NumberParser.parse((String) baudRateComboBox.getSelectedItem());
			int internal = (int) NumberParser.parse((String) autoCommandRateComboBox.getSelectedItem());				
			// Runs before the selection is read, so the port read below reflects the combo box
			// state after this call.
			onPortListOpened(null);
			
			String selectedPort = (String)portComboBox.getSelectedItem();
			// Falls back to the manager's stored port name when the combo box has no selection.
			if(selectedPort==null)
				selectedPort = NewIODataManager.getInstance().getPortname();
			
			// The device is opened last, so any failure earlier in this method leaves it unopened.
			// The frame format passed is 8 data bits, no parity, one stop bit. The first argument
			// is the value parsed from the auto command rate combo box.
			device = IIotDevice.getInstance();						
				device.open(internal, Parity.None, 8, StopBits.One, null);
		} catch (Exception e1) {
			logger.error("NEW IO initValues failed ", e1);
		}
	}
	 
	// Sets the state and the matching text together. For example, ("HSC-3", true) gives "HSC-3
	// Rising" and ("HSC-3", false) gives "HSC-3 Falling". The text is not translated, and
	// refreshTexts does not touch these toggles, so a language change leaves them as they are.
	private void setTriggerText(JToggleButton hscTrigger, String hscName, boolean isSelected) {
		hscTrigger.setSelected(isSelected);
		if (isSelected) {			
			hscTrigger.setText(hscName +" Rising");
		} else {
			hscTrigger.setText(hscName +" Falling");
		}		
	}

}
