package com.bellerel.desktop.service;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.dialog.ProductionPausedDialog;
import com.bellerel.desktop.dto2.HscInitializeObject;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.listener.mqtt.MqttPublisher;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.webservice.EquipmentDocumentSaver;
import com.bellerel.dto.aiData.AIDataDto;
import com.bellerel.dto.equipment.document.RequestCreateEquipmentDocumentDto;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;
import com.bellerel.enums.CommunicationProtocolEnum;
import com.bellerel.enums.HSCEnum;
import com.bellerel.enums.PLCDataTypeEnum;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Panel iş istasyonları için protokol veri akışını yöneten servis.
 *
 * <p>Bu bölüm; HSC başlangıç değerlerinin eşitlenmesini, ekipman dokümanı ve AI
 * verilerinin periyodik olarak kaydedilmesini, MQTT yayınını ve protokole göre
 * yazma ayarlarının bulunmasını içerir.</p>
 */
public class ProtocolDataProcessService implements ProtocolEventListener, Refreshable, IoEvent {

    /** Günlük işlemler için slf4j logger. */
    private static final Logger logger = LoggerFactory.getLogger(ProtocolDataProcessService.class);

    /** PLC'ye beklenen HSC değerlerini yazan servis. */
    private static ProtocolDataSetService dataSender;

    /** İş istasyonu bazlı yazma key setting önbelleği. */
    private final ConcurrentHashMap<Integer, List<OpcKeySettingDto>> opcKeySettingsByDevice = new ConcurrentHashMap<>();

    /** İş istasyonu bazlı HSC (High Speed Counter) başlangıç değeri nesneleri. */
    private final ConcurrentHashMap<Integer, Set<HscInitializeObject>> dynamicSubscriptions = new ConcurrentHashMap<>();

    /** Equipment document ve AI data kaydını yapan zamanlanmış görev. */
    private ScheduledExecutorService scheduler;

    /** İş istasyonu bazlı, ekipman verisine dönüştürülmeyi bekleyen {@link DatagramDto} haritası. */
    private final ConcurrentHashMap<Integer, DatagramDto> datagramsByDevice = new ConcurrentHashMap<>();

    /** Kaydedilmeyi bekleyen ekipman dokümantasyon DTO listesi. */
    private final ConcurrentLinkedQueue<RequestCreateEquipmentDocumentDto> equipmentDocumentDtoList = new ConcurrentLinkedQueue<>();

    /** Kaydedilmeyi bekleyen AI data DTO listesi. */
    private final ConcurrentLinkedQueue<AIDataDto> aiDataDtoList = new ConcurrentLinkedQueue<>();

    /**
     * Datagramdaki HSC ham değerlerini beklenen başlangıç değeriyle karşılaştırır;
     * eşleşme 10 denemeden sonra hâlâ sağlanamamışsa PLC'deki değeri ayarlar,
     * başarılıysa değeri iş emrine işler.
     *
     * @param datagram      HSC değerlerini içeren protokol verisi
     * @param jobOrder      Eşleşen iş emri; {@code null} olabilir
     * @param deviceId      İlgili cihazın ID'si
     * @param jobOrderOrder Hangi HSC kanal(lar)ının kullanılacağını belirten I/O ayarı
     * @throws InterruptedException Arayüz uyumluluğu için
     * @see #dataSender
     * @see #dynamicSubscriptions
     */
    private void setHscInitialValues(DatagramDto datagram, JobOrderData jobOrder, Integer deviceId, NewIODataDto jobOrderOrder) throws InterruptedException {
        String mn = "setHscInitialValues";
        try {
            // If no HSC set is registered for this deviceId, get returns null and the loop throws
            // a NullPointerException; the catch at the end only logs it, so nothing is evaluated
            // for this datagram.
            for (HscInitializeObject hscInit : dynamicSubscriptions.get(deviceId)) {
                infoLog(mn, 1, "deviceId: {} ch: {} exp: {}",
                        deviceId, hscInit.getHscEnum(), hscInit.getExpectedValue());
                switch (hscInit.getHscEnum()) {
                    case HSC_1:
                        hscInit.evaluate(datagram.getfHSC1());
                        // The expected value is written to the PLC only once getMatchAttempt
                        // exceeds 10, and it is written again on every later datagram while the
                        // channel is still unmatched.
                        if (!hscInit.isSuccess() && hscInit.getMatchAttempt() > 10) {
                            dataSender.setHsc1Value(hscInit.getExpectedValue(), deviceId);
                            debugLog(mn, 2, "deviceId: {} set HSC1 exp: {}", deviceId, hscInit.getExpectedValue());
                        } else if (hscInit.isSuccess()) {
                            if (jobOrderOrder.isHsc1()) {
                                if (jobOrder != null) {
                                    jobOrder.setHscValue(HSCEnum.HSC_1, datagram.getfHSC1());
                                    // The produce count is keyed by the datagram's own device id,
                                    // not the deviceId parameter.
                                    setHscProduceCount(datagram.getfHSC1(), datagram.getDeviceId(), jobOrder);
                                }
                            } else {
                                // Only HSC_1 and HSC_2 fall back to the total counter when the I/O
                                // setting does not select their channel; HSC_3 and HSC_4 record
                                // nothing in that case.
                                if (jobOrderOrder.isHscTotal()) {
                                    if (jobOrder != null) {
                                        jobOrder.setHscValue(HSCEnum.HSC_TOTAL, datagram.getfHSCTotal());
                                        setHscProduceCount(datagram.getfHSCTotal(), datagram.getDeviceId(), jobOrder);
                                    }
                                }
                            }
                        }
                        break;
                    case HSC_2:
                        hscInit.evaluate(datagram.getfHSC2());
                        if (!hscInit.isSuccess() && hscInit.getMatchAttempt() > 10) {
                            dataSender.setHsc2Value(hscInit.getExpectedValue(), deviceId);
                            debugLog(mn, 3, "deviceId: {} set HSC2 exp: {}", deviceId, hscInit.getExpectedValue());
                        } else if (hscInit.isSuccess()) {
                            if (jobOrderOrder.isHsc2()) {
                                if (jobOrder != null) {
                                    jobOrder.setHscValue(HSCEnum.HSC_2, datagram.getfHSC2());
                                    setHscProduceCount(datagram.getfHSC2(), datagram.getDeviceId(), jobOrder);
                                }
                            } else {
                                if (jobOrderOrder.isHscTotal()) {
                                    if (jobOrder != null) {
                                        jobOrder.setHscValue(HSCEnum.HSC_TOTAL, datagram.getfHSCTotal());
                                        setHscProduceCount(datagram.getfHSCTotal(), datagram.getDeviceId(), jobOrder);
                                    }
                                }
                            }
                        }
                        break;
                    case HSC_3:
                        hscInit.evaluate(datagram.getfHSC3());
                        if (!hscInit.isSuccess() && hscInit.getMatchAttempt() > 10) {
                            dataSender.setHsc3Value(hscInit.getExpectedValue(), deviceId);
                            debugLog(mn, 4, "deviceId: {} set HSC3 exp: {}", deviceId, hscInit.getExpectedValue());
                        } else if (hscInit.isSuccess()) {
                            if (jobOrderOrder.isHsc3()) {
                                if (jobOrder != null) {
                                    jobOrder.setHscValue(HSCEnum.HSC_3, datagram.getfHSC3());
                                    setHscProduceCount(datagram.getfHSC3(), datagram.getDeviceId(), jobOrder);
                                }
                            }
                        }
                        break;
                    case HSC_4:
                        hscInit.evaluate(datagram.getfHSC4());
                        if (!hscInit.isSuccess() && hscInit.getMatchAttempt() > 10) {
                            dataSender.setHsc4Value(hscInit.getExpectedValue(), deviceId);
                            debugLog(mn, 5, "deviceId: {} set HSC4 exp: {}", deviceId, hscInit.getExpectedValue());
                        } else if (hscInit.isSuccess()) {
                            if (jobOrderOrder.isHsc4()) {
                                if (jobOrder != null) {
                                    jobOrder.setHscValue(HSCEnum.HSC_4, datagram.getfHSC4());
                                    setHscProduceCount(datagram.getfHSC4(), datagram.getDeviceId(), jobOrder);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            // Any exception stops the remaining channels for this datagram; they are evaluated
            // again on the next datagram.
            errorLogWithException(mn, 6, "ex", ex);
        }
    }

    /**
     * Bu serviste boş bırakılmıştır.
     */
    @Override
    public void onDeviceStopped() {
    }


    /**
     * Bu serviste boş bırakılmıştır.
     *
     * @param deviceId deviceId
     */
    @Override
    public void onDeviceReset(Integer deviceId) {
    }

    /**
     * İş emrinde çalışan personel olup olmadığını kontrol eder.
     *
     * @param jobOrderData İş emri; {@code null} ise {@code false} döner
     */
    private boolean hasWorkingEmployees(JobOrderData jobOrderData) {
        // Requires getMyWorkingEmployees() to return a non-null collection whenever jobOrderData
        // is non-null.
        return jobOrderData != null && !jobOrderData.getMyWorkingEmployees().isEmpty();
    }

    /**
     * Üretimin duraklatılmış olup olmadığını kontrol eder.
     *
     * @param jobOrderData İş emri; {@code null} ise {@code false} döner
     */
    private boolean isProductionPaused(JobOrderData jobOrderData) {
        return jobOrderData != null && jobOrderData.isPauseProduction();
    }

    /**
     * Makine kilidi açık olan istasyonda üretim duraklatılmışsa ve aktif RFID çalışanı
     * bu iş emri operasyonundaysa (master yetkisi yoksa) duraklatma diyaloğunu gösterir.
     *
     * @param jobOrderData İş emri nesnesi.
     * @param datagram     İşlenecek protokol datagramı.
     */
    private void checkMachineLock(JobOrderData jobOrderData, DatagramDto datagram) {
        // The workstation must already be present in panelWorkStationList; this lookup is not
        // null-checked.
        if (AppContext.panelWorkStationList.get(datagram.getDeviceId()).getEnableMachineLock()) {
            // isProductionPaused is checked first, so jobOrderData is non-null by the time its
            // operation id is read.
            if (isProductionPaused(jobOrderData) && AppContext.getInstance().getActiveRfidEmployee().getJobOrderOperationId() == jobOrderData.getJobOrderOperationId() && !jobOrderData.isMasterPermission()) {
                ProductionPausedDialog.show(jobOrderData);
            }
        }
    }

    // region HELPER METHODS
    /////////////////////////////////////////////////////////////////////////////      HELPER METHODS      /////////////////////////////////////////////////////////////////////////////////

    /**
     * Belirtilen periyotta çalışan, ekipman dokümanlarını hazırlayıp kaydeden
     * zamanlanmış görevi başlatır. Görev zaten aktifse yeniden başlatılmaz.
     *
     * <p><b>Çalışma prensibi:</b>
     * <ol>
     *   <li>Bekleyen cihaz datagram'larını ilgili iş emri üzerinden {@code createAndSetEquipmentData} ile işler.</li>
     *   <li>{@code equipmentDocumentDtoList} kuyruğundaki dokümanları
     *       {@link EquipmentDocumentSaver} aracılığıyla kaydeder.</li>
     *   <li>AI data kuyruğunu aynı şekilde kaydeder.</li>
     * </ol></p>
     *
     * @param period Zamanlanmış görev döngüsü süresi (milisaniye).
     * @see #datagramsByDevice
     * @see #equipmentDocumentDtoList
     * @see #aiDataDtoList
     * @see EquipmentDocumentSaver
     */
    public void startSaveJob(long period) {
        debugLog("startEquipmentDocumentSaveJob", 0, "init");
        // A running job is left as it is, so a second call with a different period keeps the old
        // period. After stopSaveJob the executor is shut down, so a new one is created here.
        if (scheduler == null || scheduler.isShutdown() || scheduler.isTerminated()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // The first run happens one period after start. With a single thread, runs never
            // overlap; a slow run only delays the next one.
            scheduler.scheduleAtFixedRate(() -> {
                // The whole body is caught, because an exception escaping a scheduleAtFixedRate
                // task cancels all of its later runs.
                try {
                    debugLog("startEquipmentDocumentSaveJob", 1, "hasDatagram: {}", !datagramsByDevice.isEmpty());
                    if(!datagramsByDevice.isEmpty()) {
                        for (Integer deviceId : datagramsByDevice.keySet()) {
                            // Returning null from computeIfPresent removes the entry. Every
                            // pending datagram is therefore taken once per cycle, and it is
                            // dropped if its workstation or job order is missing. A datagram
                            // stored after this call stays for the next cycle.
                            datagramsByDevice.computeIfPresent(deviceId, (id, dto) -> {
                                // Ids of zero or below, and workstations not in
                                // panelWorkStationList, are skipped; their datagrams are still
                                // removed.
                                if (id > 0 && AppContext.panelWorkStationList != null && !AppContext.panelWorkStationList.isEmpty() && AppContext.panelWorkStationList.containsKey(id))  {
                                    JobOrderData jobOrderData = AppContext.panelWorkStationList.get(id).getJobOrderOrder();
                                    if (jobOrderData != null) {
                                        // This runs inside the map's compute for this key, so
                                        // createAndSetEquipmentData must not modify
                                        // datagramsByDevice.
                                        createAndSetEquipmentData(dto, jobOrderData, AppContext.panelWorkStationList.get(id), true);
                                    }
                                }
                                return null;
                            });
                        }
                    }

                    // The queue is drained into a local list first, so one save call covers
                    // everything queued up to this moment. Items added later wait for the next
                    // run.
                    List<RequestCreateEquipmentDocumentDto> documentsToSave = new ArrayList<>();
                    RequestCreateEquipmentDocumentDto equipmentData1;
                    while ((equipmentData1 = equipmentDocumentDtoList.poll()) != null) {
                        documentsToSave.add(equipmentData1);
                    }
                    if (!documentsToSave.isEmpty()) {
                        debugLog("startEquipmentDocumentSaveJob", 2, "docSize: {}", documentsToSave.size());
                        // Drained documents are not put back into the queue. If the saver throws,
                        // the exception is only logged by the catch below.
                        EquipmentDocumentSaver.getInstance().saveEquipmentDocuments(documentsToSave);
                        debugLog("startEquipmentDocumentSaveJob", 3, "docSaved: {}", documentsToSave.size());
                    }

                    List<AIDataDto> aiDataToSave = new ArrayList<>();
                    AIDataDto aiData;
                    while ((aiData = aiDataDtoList.poll()) != null) {
                        aiDataToSave.add(aiData);
                    }
                    if (!aiDataToSave.isEmpty()) {
                        debugLog("startEquipmentDocumentSaveJob", 4, "aiSize: {}", aiDataToSave.size());
                        // AI data is saved one item at a time. An exception on one item skips the
                        // rest of this drained batch.
                        for (var aDto : aiDataToSave) {
                            EquipmentDocumentSaver.getInstance().saveAiData(aDto);
                        }
                        debugLog("startEquipmentDocumentSaveJob", 5, "aiSaved: {}", aiDataToSave.size());
                    }
                } catch (Exception ex) {
                    errorLogWithException("startEquipmentDocumentSaveJob", 6, "ex", ex);
                }
            }, period, period, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Arka planda çalışan zamanlanmış kaydetme görevini durdurur; 5 saniye içinde
     * bitmezse zorla kapatır.
     */
    public void stopSaveJob() {
        // The log label reuses the start job's name so that start and stop entries group together.
        infoLog("startEquipmentDocumentSaveJob | shutdown", 0, "call");
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
            try {
                // Waits up to 5 seconds for a run in progress, then interrupts it.
                if(!scheduler.awaitTermination(5, TimeUnit.SECONDS)) {
                    scheduler.shutdownNow();
                }
            } catch (InterruptedException ex) {
                // Restores the caller's interrupt flag after forcing shutdown.
                scheduler.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Zamanlanmış görev executor'ünü döner.
     *
     * @return Zamanlanmış görevleri yöneten {@link ScheduledExecutorService} nesnesi
     */
    public ScheduledExecutorService getScheduledExecutor() {
        return scheduler;
    }

    /**
     * Belirtilen iş istasyonuna ve topic'e MQTT mesajı yayınlar.
     *
     * @param workstationId İş istasyonu ID'si
     * @param topic         MQTT topic adı
     * @param payload       Gönderilecek mesaj gövdesi
     */
    private void publishToMqtt(Integer workstationId, String topic, String payload) {
        try {
            logger.debug("ProtocolDataProcessService | resetIOPatDeviceCounters | publishToMqtt | Level - 1. workstationId: {}, topic: {}", workstationId, topic);
            // A null id returns before MqttPublisher.getInstance is reached, so no publisher is
            // looked up for it.
            if (workstationId == null) {
                logger.error("ProtocolDataProcessService | resetIOPatDeviceCounters | publishToMqtt | Level - 2. workstationIdNull");
                return;
            }
            MqttPublisher publisher = MqttPublisher.getInstance(workstationId);
            publisher.publish(topic, payload, 1, false);
        } catch (Exception e) {
            logger.error("ProtocolDataProcessService | resetIOPatDeviceCounters | publishToMqtt | Level - 4. workstationId: {}, topic: {}, error: {}",
                    workstationId, topic, e.getMessage(), e);
        }
    }

    /**
     * Belirtilen protokole göre yazma ayarını bulur.
     *
     * @param workstationId İş istasyonu ID
     * @param msfKey        {@link PLCDataTypeEnum} anahtarı
     * @param protocol      {@link CommunicationProtocolEnum}
     * @return Bulunan {@link OpcKeySettingDto} veya {@code null}
     */
    private OpcKeySettingDto findWriteSettingByProtocol(Integer workstationId, PLCDataTypeEnum msfKey, CommunicationProtocolEnum protocol) {
        // msfKey and protocol must be non-null, because getMessage is called on both before any
        // filtering.
        logger.debug("ProtocolDataProcessService | findWriteSettingByProtocol | Level - 1 | workstationId {} msfKey {} protocol {}", workstationId, msfKey.getMessage(), protocol.getMessage());

        List<OpcKeySettingDto> settings = getWriteKeySettings(workstationId);

        // Returns the first match in list order, or null when no write setting fits both the key
        // and the protocol.
        return settings.stream()
                .filter(s -> msfKey.equals(s.getMsfKey()))
                .filter(s -> switch (protocol) {
                    case MQTT -> Boolean.TRUE.equals(s.getForMqtt()) && StringUtils.isNotEmpty(s.getMqttDataTopicName());
                    case S7 -> Boolean.TRUE.equals(s.getForS7()) && StringUtils.isNotEmpty(s.getTagAddress());
                    case S7L -> Boolean.TRUE.equals(s.getForS7Light()) && StringUtils.isNotEmpty(s.getTagAddress());
                    // Modbus only needs a start register. The other protocols need a non-empty
                    // address, node id or topic.
                    case MODBUS -> Boolean.TRUE.equals(s.getForModbus()) && s.getModbusRegisterStart() != null;
                    case OPC -> Boolean.TRUE.equals(s.getForOpc()) && StringUtils.isNotEmpty(s.getOpcNodeId());
                    case MC -> Boolean.TRUE.equals(s.getForMC()) && StringUtils.isNotEmpty(s.getTagAddress());
                    default -> {
                        logger.warn("ProtocolDataProcessService | findWriteSettingByProtocol | Level - 2 | unknown protocol {}", protocol);
                        yield false;
                    }
                })
                .findFirst()
                .orElse(null);
    }

    /**
     * Verilen iş istasyonu için yazma ayarlarını cache'den döner.
     * İlk çağrıda filtreleyip önbelleğe alır.
     *
     * @param workstationId İş istasyonu ID
     * @return {@code write=true} ve msfKey mesajı boş olmayan key ayarlarının listesi
     */
    private List<OpcKeySettingDto> getWriteKeySettings(Integer workstationId) {
        logger.debug("ProtocolDataProcessService | getWriteKeySettingsByWorkstationId | Level - 1 | workstationId {}", workstationId);
        // The filtered list is cached per workstation with no expiry. Later changes to
        // opcKeySettingsMapByWorkstation are not seen here, and a workstation without settings
        // caches an empty list.
        return opcKeySettingsByDevice.computeIfAbsent(workstationId, k -> {
            logger.debug("ProtocolDataProcessService | getWriteKeySettingsByWorkstationId | Level - 2 | cache miss, filtering");
            List<OpcKeySettingDto> opcKeySettings = AppContext.opcKeySettingsMapByWorkstation
                    .getOrDefault(workstationId, List.of());

            List<OpcKeySettingDto> filtered = opcKeySettings.stream()
                    .filter(s -> Boolean.TRUE.equals(s.getWrite())
                            && (StringUtils.isNotEmpty(s.getMsfKey().getMessage())))
                    .toList();

            logger.debug("ProtocolDataProcessService | getWriteKeySettingsByWorkstationId | Level - 3 | filtered count {}", filtered.size());
            return filtered;
        });
    }

    // endregion
}
