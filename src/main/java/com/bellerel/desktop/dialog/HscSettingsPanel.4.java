package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.datagram.DeviceCommands;
import com.bellerel.desktop.dto2.HscInitializeObject;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.events.FormEvent;
import com.bellerel.desktop.events.FormEventListener;
import com.bellerel.desktop.listener.DataTransmitEvent;
import com.bellerel.desktop.listener.DataTransmitEventListener;
import com.bellerel.desktop.listener.IoDeviceRegistry;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.types.ComparisonMode;
import com.bellerel.desktop.types.DeviceMode;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.enums.HSCEnum;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HscSettingsPanel extends JPanel implements Refreshable{

	private DeviceCommands ioClient;

	private static Logger logger = LoggerFactory.getLogger(HscSettingsPanel.class);

	private final DataTransmitEventListener eventListener;

	private final FormEventListener changeFormListener;
	
	private final ProtocolEventListener protocolListener;

	private JButton btnBack;
	public JToggleButton btnShowStreamData;
	public JComboBox<String> cbWorkstationId;

	public class CycleIoEventListener implements ProtocolEventListener {

		@Override
		public void onProtocolEvent(IoEvent event) {			

			// Events without a datagram are ignored.
			if (event.getfPDatagram() != null) {
				
				logger.trace("ProtocolEventCycleIOListenerImpl onAddProtocolEvent event {}",event);
				Integer deviceId = event.getDeviceId();
				// The map keeps only the latest event per device. Every event is appended, but
				// only the selected workstation's event is shown.
				eventsByDeviceId.put(deviceId, event);
				
				if(event.getDeviceId() == getCbSelectedWorkstationId()) {
					showProtocolEvent(event);
				}
				
				appendCycleEvents(event);
				
			}
		}
	}


	public class EventObjectListener implements DataTransmitEventListener {

		@Override
		public void onEventObject(DataTransmitEvent eventObject) {

			appendMessage(eventObject);

		}
	}
	
	private void saveHscValue(int hscNewValue, int hscOldValue, boolean condition, int hscOption) {

		// A positive diff means the counter was lowered. It is used only for the produced-quantity
		// adjustment below.
		int diff = hscOldValue - hscNewValue;
		
		try {

			// Suspends the device mode while counters are rewritten; the finally block restores
			// it.
			ioClient.suspendDeviceMode();

			AppContext systemSettings = AppContext.getInstance();

			// Options other than 1 to 3 write no counter. The condition step and the
			// produced-quantity adjustment still run.
			switch (hscOption) {
			
			case 1:
				
				if(!AppSettings.getInstance().isIotDeviceVersionLegacy()) {
					
					// The counter is initialized before the job order and the device value are
					// set. Non-legacy devices are addressed per selected workstation; legacy ones
					// only through the global job order.
					IoDeviceRegistry.getIODevice().initializeHsc(new HscInitializeObject(HSCEnum.HSC_1,
							 hscNewValue,
							ComparisonMode.LESS_2_AND_EQUAL, getCbSelectedWorkstationId(),"setHscValueToJob"));
					
	
					// The job order is written only when one exists and is loaded.
					if(AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder() !=null && AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().isLoaded() ) {	
					AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().setHscValue(HSCEnum.HSC_1, hscNewValue);
					}
					
					ioClient.setHsc1Value(hscNewValue, getCbSelectedWorkstationId());
					
				}else {
					
					IoDeviceRegistry.getIODevice().initializeHsc(new HscInitializeObject(HSCEnum.HSC_1,
							 hscNewValue,
							ComparisonMode.LESS_2_AND_EQUAL));
					
					systemSettings.getJobOrder1().setHscValue(HSCEnum.HSC_1, hscNewValue);
					
					ioClient.setHsc1Value(hscNewValue, getCbSelectedWorkstationId());
					
				}
				
				break;
	
			case 2:
				
				if(!AppSettings.getInstance().isIotDeviceVersionLegacy()) {
					
					IoDeviceRegistry.getIODevice().initializeHsc(new HscInitializeObject(HSCEnum.HSC_2,
							 hscNewValue,
							ComparisonMode.LESS_2_AND_EQUAL, getCbSelectedWorkstationId(),"setHscValueToJob"));
					
	
					if(AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder() !=null && AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().isLoaded() ) {	
					AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().setHscValue(HSCEnum.HSC_2, hscNewValue);
					}
					
					ioClient.setHsc2Value(hscNewValue, getCbSelectedWorkstationId());
					
				}else {
					
				IoDeviceRegistry.getIODevice().initializeHsc(new HscInitializeObject(HSCEnum.HSC_2,
						 hscNewValue,
						ComparisonMode.LESS_2_AND_EQUAL));
				
				systemSettings.getJobOrder1().setHscValue(HSCEnum.HSC_2, hscNewValue);
				
				ioClient.setHsc2Value(hscNewValue, getCbSelectedWorkstationId());
				
				}
				
				break;
	
			case 3:
				
				if(!AppSettings.getInstance().isIotDeviceVersionLegacy()) {
					
					IoDeviceRegistry.getIODevice().initializeHsc(new HscInitializeObject(HSCEnum.HSC_3,
							 hscNewValue,
							ComparisonMode.LESS_2_AND_EQUAL, getCbSelectedWorkstationId(),"setHscValueToJob"));
					
					if(AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder() !=null && AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().isLoaded() ) {	
					AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().setHscValue(HSCEnum.HSC_3, hscNewValue);
					}
					
					ioClient.setHsc3Value(hscNewValue, getCbSelectedWorkstationId());
					
				}else {
					
				IoDeviceRegistry.getIODevice().initializeHsc(new HscInitializeObject(HSCEnum.HSC_3,
																			 hscNewValue,
																			ComparisonMode.LESS_2_AND_EQUAL));
				
				systemSettings.getJobOrder1().setHscValue(HSCEnum.HSC_3, hscNewValue);
				
				ioClient.setHsc3Value(hscNewValue, getCbSelectedWorkstationId());
				
				}
				
				break;
	
			default:
	
				break;
			}
			
			if(condition) {
				setJobValueThroughHscOption(hscNewValue);
			}
			
			// with HSC total enabled, the produced quantity follows the counter change
			if(!AppSettings.getInstance().isIotDeviceVersionLegacy()) {
			
				if(AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder() !=null && AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().isLoaded() &&
						AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getNewIODataDto().isHscTotal()) {
					
					// Produced quantity moves by the counter change and never drops below zero.
					// Old 100, new 40 gives diff 60, so 250 becomes 190. Old 40, new 100 gives
					// diff -60, so 250 becomes 310. With produced 30 and diff 60 the result is 0.
					int coefficientCount = diff;
					coefficientCount = AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().getProducedCycleQuantity() - coefficientCount;
					if(coefficientCount<0) {
						coefficientCount=0;
					}
					
					AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().updateProducedQuantity(coefficientCount, 0D);  
					
			    }
			
		}else {
			
			if(systemSettings.getDcdSettings().isHscTotal()) {
				
				int coefficientCount = diff;
				coefficientCount = systemSettings.getJobOrder1().getProducedCycleQuantity() - coefficientCount;
				if(coefficientCount<0) {
					coefficientCount=0;
				}
				
				systemSettings.getJobOrder1().updateProducedQuantity(coefficientCount, 0D);   
		    }
			
		}
			
		} catch (Exception e) {
			// Any failure stops the remaining steps. Values already sent to the device are not
			// rolled back.
			logger.error("{}, setHscValueToJob error {}",getClass().getSimpleName(),e.getMessage(), e);
			return;
		} finally {
			// Runs even after the catch returns, so the mode suspended at the start is put back on
			// every path. It is put back only when the current mode is MACHINE or MANUEL; in any
			// other mode, or when it is null, the device stays suspended.
			if(AppContext.getInstance().getDeviceMode()!=null &&( AppContext.getInstance().getDeviceMode().equals(DeviceMode.MACHINE) || AppContext.getInstance().getDeviceMode().equals(DeviceMode.MANUEL)) ) {
				ioClient.setDeviceMode(AppContext.getInstance().getDeviceMode());
			}
		}

	}	

	
	private void updateHscValue(int hscNewValue, HSCEnum hscEnum) {
		
		// Only HSC_4 is sent to the device client. Other counters skip that write but are still
		// stored and initialized below. Unlike saveHscValue, this method does not suspend the
		// device mode or catch errors.
		switch (hscEnum) {
		
		case HSC_4:
			
			ioClient.setHsc4Value(hscNewValue, getCbSelectedWorkstationId());
	
			break;
			
		default:
			
			break;
		}
		
		if(!AppSettings.getInstance().isIotDeviceVersionLegacy()) {
			
			if(AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder() !=null && AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().isLoaded() ) {	
			AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().setHscValue(hscEnum, hscNewValue);
			}
			
			
			IoDeviceRegistry.getIODevice().initializeHsc(new HscInitializeObject(hscEnum,
					 hscNewValue,
					ComparisonMode.LESS_2_AND_EQUAL, getCbSelectedWorkstationId(),"setHscValueToJob"));
			
		}else {
			
		  AppContext.getInstance().getJobOrder1().setHscValue(hscEnum, hscNewValue);
		 
		IoDeviceRegistry.getIODevice().initializeHsc(new HscInitializeObject(hscEnum,
																 hscNewValue,
																ComparisonMode.LESS_2_AND_EQUAL));
		
		}
		
	}

	
	private void refreshWorkstationList() {		
		// The list is rebuilt from scratch in the map's iteration order. Each label reads "id - no
		// - name".
		cbWorkstationId.removeAllItems();
		for (WorkStationDto2 workStationDto : AppContext.panelWorkStationList.values()) {			
			cbWorkstationId.addItem(String.valueOf(workStationDto.getWorkStationId())+ " - "+workStationDto.getWorkStationNo() + " - "+workStationDto.getWorkStationName());
		}
	}
	


	/**
	 * Stream display is switched off for every workstation and both listeners are detached before
	 * the event is forwarded. This stops the panel from receiving device events after the form
	 * changes.
	 */
	private void onFormChanged(FormEvent changeFormEvent) {		
	
	     AppContext.showStreamDataMap.replaceAll((key,value)-> false);
		
		btnShowStreamData.setSelected(false);
		toggleShowStreamData(null);	
		
		ioClient.removeProtocolEventListener(protocolListener);
		ioClient.removeDataTransmitEventListener(eventListener);
		changeFormListener.onFormChange(changeFormEvent);
	}



}
