/*
 * Builds and sends one equipment data stream per workstation from the latest IO datagrams.
 * sendEquipmentDataStream2() hands the work to a single-thread executor, so runs happen one after
 * another without blocking the caller. Each run walks AppContext.panelWorkStationList and takes
 * that workstation's datagram from AppContext.ioDatagramMap. Its values become
 * EquipmentDataMessageDto entries, either from a per-equipment value map in multiple-source mode
 * or from twelve fixed channels that NewIODataDto maps to equipment ids. buildDataMessage() drops
 * any value whose equipment EquipmentCache does not resolve. A stream reaches DataStreamSender
 * only when it has entries and AppContext reports a database connection.
 */
package com.bellerel.desktop.service2;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.DataStreamSender;
import com.bellerel.desktop.config2.EquipmentCache;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.domain.EquipmentDataMessageDto;
import com.bellerel.domain.EquipmentDataStream;
import com.bellerel.dto.EquipmentDto;
import com.bellerel.dto.io.NewIODataDto;
import com.google.common.base.Stopwatch;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebSocketIODataManager {

   protected final Logger logger = LoggerFactory.getLogger(WebSocketIODataManager.class);
   /**
    * One worker thread serialises the runs, so this manager never builds two streams at the same
    * time.
    */
   protected final ExecutorService executor = Executors.newFixedThreadPool(1);

   AppContext sharedState = AppContext.getInstance();
   private static WebSocketIODataManager instance = null;

   private WebSocketIODataManager() {
      // The constructor only obtains DataStreamSender, so that singleton exists before the first
      // send.
      DataStreamSender.getInstance();
   }

   public static WebSocketIODataManager getInstance() {
      if (instance == null) {
         instance = new WebSocketIODataManager();
      }
      return instance;
   }

   /**
    * Checked at the start of each queued run; when it is false the run returns before reading any
    * shared state.
    */
   private volatile boolean enabled = true;

   public void sendEquipmentDataStream2() {

      try {
         executor.execute(() -> {
            try {

               if (!enabled) return;

               Stopwatch stopwatch = DesktopUtils.startStopwatch();
               logger.trace("LEVEL-1 sendEquipmentDataStream started");
               int workstationId = 0;

               for (WorkStationDto2 workStationDto : AppContext.panelWorkStationList.values()) {

                  if (!AppContext.panelWorkStationList.isEmpty()) {
                     workstationId = workStationDto.getWorkStationId();
                  }

                  // Only workstations with a positive id and processSensorData exactly TRUE are
                  // processed; a null flag counts as false.
                  if (workstationId > 0 && Boolean.TRUE.equals(workStationDto.getProcessSensorData())) {

                     // One timestamp is shared by the stream and every message in it, so all
                     // entries of a run carry the same record date.
                     Date recordDate = new Date();

                     EquipmentDataStream equipmentDataStream = new EquipmentDataStream();
                     // getOrDefault falls back to AppContext's panel workstation when the id is
                     // missing from the map. The same lookup is repeated for each of the four
                     // fields.
                     equipmentDataStream.setWorkStationId(AppContext.panelWorkStationList.getOrDefault(workstationId, sharedState.getPanelWorkStation()).getWorkStationId());
                     equipmentDataStream.setWorkStationName(AppContext.panelWorkStationList.getOrDefault(workstationId, sharedState.getPanelWorkStation()).getWorkStationName());
                     equipmentDataStream.setWorkCenterId(AppContext.panelWorkStationList.getOrDefault(workstationId, sharedState.getPanelWorkStation()).getWorkCenterId());
                     equipmentDataStream.setPlantId(AppContext.panelWorkStationList.getOrDefault(workstationId, sharedState.getPanelWorkStation()).getPlantId());

                     equipmentDataStream.setRecordDate(recordDate);

                     DatagramDto ioDatagram = null;
                     NewIODataDto newIODataDto = workStationDto.getNewIODataDto();

                     // Only the datagram currently stored for this workstation is used; without
                     // one, nothing is built for that workstation.
                     if (!AppContext.ioDatagramMap.isEmpty() && AppContext.ioDatagramMap.get(workstationId) != null) {
                        ioDatagram = AppContext.ioDatagramMap.get(workstationId);
                     }

                     if (ioDatagram != null)  {

                        List<EquipmentDataMessageDto> equipmentDataList = new ArrayList<>();

                        if (AppContext.getInstance().isMultipleSourceMode()) {
                           // In this mode every channel number is 0, each entry is keyed by the
                           // equipment id from the datagram's map, and a null value is sent as
                           // 0.0.
                           ioDatagram.getNonNullEquipmentSensorValueMap().forEach((equipmentId, sensorValue) -> {
                              EquipmentDataMessageDto equipmentDataMessageDto = buildDataMessage(recordDate, sensorValue != null ? sensorValue.doubleValue() : 0.0, equipmentId, 0);
                              if (equipmentDataMessageDto != null) {
                                 equipmentDataList.add(equipmentDataMessageDto);
                              }
                           });
                        } else if (newIODataDto != null) {
                           // In single-source mode with no NewIODataDto, the list stays empty and
                           // no stream is sent.
                           collectChannelData(recordDate, ioDatagram, newIODataDto, equipmentDataList);
                        }

                        if (!equipmentDataList.isEmpty()) {
                           equipmentDataStream.setEquipmentDataList(equipmentDataList);
                           // Without a database connection the stream built in this run is not
                           // sent.
                           if (sharedState.isDbConnection()) {
                              DataStreamSender.getInstance().send(equipmentDataStream);
                           }
                        }

                     }
                  }
               }

               DesktopUtils.traceStopwatch(stopwatch, "WebSocketIODataManager.sendEquipmentDataStream");

            } catch (Exception e1) {
               // One exception ends the whole run, including the workstations not yet processed,
               // but it is logged here and the next call starts fresh.
               logger.error("WebSocketIODataManager | sendEquipmentDataStream() e {}", e1.getMessage(), e1);
            }
         });
      } catch (Exception e) {
         // Reached when execute() itself throws, for example when the executor rejects the task
         // after a shutdown.
         logger.error("WebSocketIODataManager | sendEquipmentDataStream() error: {}", e.getMessage(), e);
      }
   }

   private void collectChannelData(Date recordDate, DatagramDto ioDatagram, NewIODataDto newIODataDto, List<EquipmentDataMessageDto> equipmentDataList) {

      // Channels 1 to 12 follow a fixed order: four analog inputs, two current sensors, three PLC
      // analog values and three PLC digital values. Each is paired with the NewIODataDto equipment
      // id of the same index.
      EquipmentDataMessageDto equipmentDataMessageDto = buildDataMessage(recordDate, ioDatagram.getfAnlgIn0(), newIODataDto.getInputCnlEquipmentId1(), 1);
      if (equipmentDataMessageDto != null) equipmentDataList.add(equipmentDataMessageDto);

      equipmentDataMessageDto = buildDataMessage(recordDate, ioDatagram.getfAnlgIn1(), newIODataDto.getInputCnlEquipmentId2(), 2);
      if (equipmentDataMessageDto != null) equipmentDataList.add(equipmentDataMessageDto);

      equipmentDataMessageDto = buildDataMessage(recordDate, ioDatagram.getfAnlgIn2(), newIODataDto.getInputCnlEquipmentId3(), 3);
      if (equipmentDataMessageDto != null) equipmentDataList.add(equipmentDataMessageDto);

      equipmentDataMessageDto = buildDataMessage(recordDate, ioDatagram.getfAnlgIn3(), newIODataDto.getInputCnlEquipmentId4(), 4);
      if (equipmentDataMessageDto != null) equipmentDataList.add(equipmentDataMessageDto);

      equipmentDataMessageDto = buildDataMessage(recordDate, ioDatagram.getfCurrentSensor1(), newIODataDto.getInputCnlEquipmentId5(), 5);
      if (equipmentDataMessageDto != null) equipmentDataList.add(equipmentDataMessageDto);

      equipmentDataMessageDto = buildDataMessage(recordDate, ioDatagram.getfCurrentSensor2(), newIODataDto.getInputCnlEquipmentId6(), 6);
      if (equipmentDataMessageDto != null) equipmentDataList.add(equipmentDataMessageDto);

      equipmentDataMessageDto = buildDataMessage(recordDate, ioDatagram.getPlcAnalog1(), newIODataDto.getInputCnlEquipmentId7(), 7);
      if (equipmentDataMessageDto != null) equipmentDataList.add(equipmentDataMessageDto);

      equipmentDataMessageDto = buildDataMessage(recordDate, ioDatagram.getPlcAnalog2(), newIODataDto.getInputCnlEquipmentId8(), 8);
      if (equipmentDataMessageDto != null) equipmentDataList.add(equipmentDataMessageDto);

      equipmentDataMessageDto = buildDataMessage(recordDate, ioDatagram.getPlcAnalog3(), newIODataDto.getInputCnlEquipmentId9(), 9);
      if (equipmentDataMessageDto != null) equipmentDataList.add(equipmentDataMessageDto);

      equipmentDataMessageDto = buildDataMessage(recordDate, ioDatagram.getPlcDigital1(), newIODataDto.getInputCnlEquipmentId10(), 10);
      if (equipmentDataMessageDto != null) equipmentDataList.add(equipmentDataMessageDto);

      equipmentDataMessageDto = buildDataMessage(recordDate, ioDatagram.getPlcDigital2(), newIODataDto.getInputCnlEquipmentId11(), 11);
      if (equipmentDataMessageDto != null) equipmentDataList.add(equipmentDataMessageDto);

      equipmentDataMessageDto = buildDataMessage(recordDate, ioDatagram.getPlcDigital3(), newIODataDto.getInputCnlEquipmentId12(), 12);
      if (equipmentDataMessageDto != null) equipmentDataList.add(equipmentDataMessageDto);
   }

   private EquipmentDataMessageDto buildDataMessage(Date recordDate, double sensorValue, Integer equipmentId, int channelNo) {
      // An equipment id the cache does not resolve yields null, and every caller skips that
      // channel instead of sending it.
      EquipmentDto equipmentDto = EquipmentCache.getInstance().getEquipmentById(equipmentId);
      if (equipmentDto == null) return null;

      EquipmentDataMessageDto equipmentDataMessageDto = new EquipmentDataMessageDto();
      equipmentDataMessageDto.setEquipmentId(equipmentDto.getEquipmentId());
      equipmentDataMessageDto.setEquipmentName(equipmentDto.getEquipmentName());
      equipmentDataMessageDto.setEquipmentNo(equipmentDto.getEquipmentNo());
      // Identity, limits and thresholds all come from the cache entry; only the value, the date
      // and the channel number come from the reading.
      equipmentDataMessageDto.setMinValue(equipmentDto.getMinValue());
      equipmentDataMessageDto.setMaxValue(equipmentDto.getMaxValue());
      equipmentDataMessageDto.setMinThreshold(equipmentDto.getMinThreshold());
      equipmentDataMessageDto.setMaxThreshold(equipmentDto.getMaxThreshold());
      equipmentDataMessageDto.setRecordDate(recordDate);
      equipmentDataMessageDto.setChannelNo(channelNo);
      equipmentDataMessageDto.setCurrentValue(sensorValue);
      return equipmentDataMessageDto;
   }

}
