/*
 * Shows an undecorated print-confirmation dialog that sends labels either for the logs of a pallet
 * or for a scrap/rework record, using a template chosen from the server. A constructor stores
 * palletId or scrapRework, then runs loading work as a LoadingOverlay background task. In that
 * task loadPalletDetail fills palletDetail, stockDetail and stockPallet, loadPalletLogs or
 * loadScrapRework fill the combo boxes, and both then call loadTemplates; Swing updates are posted
 * with SwingUtilities.invokeLater. When Print is pressed, onPrint runs printPallet or printScrap
 * in the background; each asks PrintWebService.createPrint for a print result and hands it to
 * sendPrint, which picks a print library from the plant setting and marks the pallet printed.
 * Ticking the settings checkbox switches printPallet from printing every log to printing one
 * chosen log with a typed quantity and copy count.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.core.RestListMessage;
import com.bellerel.desktop.config.ComboBoxHelper;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto2.ScreenSettings;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.service.printHtml.HtmlPrintService;
import com.bellerel.desktop.service.printHtml.PrintService;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.LoadingOverlay;
import com.bellerel.desktop.quantity.NumericFieldActionListener;
import com.bellerel.desktop.quantity.NumericFieldMouseAdapter;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.webservice.PalletService;
import com.bellerel.desktop.webservice.PrintWebService;
import com.bellerel.desktop.webservice.ScrapWebService;
import com.bellerel.desktop.webservice.StockService;
import com.bellerel.dto.ResponseStockDetailDto;
import com.bellerel.dto.cms.RequestCMSFilterDto;
import com.bellerel.dto.cms.ResponseCMSDto;
import com.bellerel.dto.pallet.RequestCreatePalletDto;
import com.bellerel.dto.pallet.ResponsePalletDto;
import com.bellerel.dto.pallet.log.RequestPalletLogFilterDto;
import com.bellerel.dto.pallet.log.ResponsePalletLogDto;
import com.bellerel.dto.pallet.stockpallet.RequestStockPalletFilterDto;
import com.bellerel.dto.pallet.stockpallet.ResponseStockPalletDto;
import com.bellerel.dto.plant.PlantDto;
import com.bellerel.dto.print.RequestPrintDto;
import com.bellerel.dto.print.ResponsePrintDto;
import com.bellerel.dto.scrap.RequestScrapFilterDto;
import com.bellerel.dto.scrap.ResponseScrapDto;
import com.bellerel.enums.CommonTemplateTypeEnum;
import com.bellerel.enums.PrintLibSourceEnum;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements Refreshable so refresh() can reapply the translated captions at any time.
 */
public class PrintDialog extends JDialog implements Refreshable {
    private static Logger log = LoggerFactory.getLogger(PrintDialog.class);

    /**
     * A non-null palletId selects pallet mode: onPrint checks it before scrapRework, and sendPrint
     * uses it to mark the pallet printed after each label.
     */
    Integer palletId = null;

    /**
     * Scrap or rework record passed by the caller; onPrint uses it only when palletId is null, and
     * printScrap sends its id as the item id.
     */
    ResponseScrapDto scrapRework;
    /**
     * Logs fetched by loadPalletLogs on the worker and read again by printPallet; null or empty
     * content means the all-logs mode prints nothing.
     */
    RestListMessage<ResponsePalletLogDto> palletLogs;

    /**
     * Set by loadPalletDetail; it stays null if the pallet request fails or returns null.
     */
    private ResponsePalletDto palletDetail;
    /**
     * Stock of the pallet, used to pick the template type and the template title filter; null in
     * scrap mode and whenever the stock lookup fails, in which case the defaults apply.
     */
    private ResponseStockDetailDto stockDetail;
    /**
     * First stock-pallet setting matching the pallet's stock and pallet setting; when present, its
     * serial number goes into every pallet print request.
     */
    private ResponseStockPalletDto stockPallet;
    /**
     * Read once when the dialog is built; loadPalletLogs and sendPrint use its flags.
     */
    private PlantDto plant = AppContext.getInstance().getPlantDetail();
    private ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * Replaced by resetOverlay, which must run before any showAndExecute call in the constructors.
     */
    private LoadingOverlay loadingOverlay;

    /**
     * Builds the dialog for a main frame. Only pallet data is loaded here: with a palletId the
     * pallet, its logs and its templates are fetched in the background, while scrapRework is only
     * stored for onPrint.
     */
    public PrintDialog(JFrame parent, boolean modal, Integer palletId, ResponseScrapDto scrapRework) {
        super(parent, modal);
        // initComponents must run first because applyTranslations, resetOverlay and
        // setupOrientationBox all touch the components it creates.
        initComponents();
        applyTranslations();

        this.palletId = palletId;
        this.scrapRework = scrapRework;

        // The settings area stays hidden until settingsCheck is ticked; onSettingsToggle then
        // follows the checkbox.
        settingsPanel.setVisible(false);

        resetOverlay();
        setupOrientationBox();

        if (palletId != null) {
            // The first lambda runs off the Event Dispatch Thread; the second lambda, which
            // onPrint uses to re-enable its buttons, has nothing to do here.
            loadingOverlay.showAndExecute(
                            () -> {
                                try {
                                    // Order matters: loadPalletDetail sets stockDetail, which
                                    // loadPalletLogs and loadTemplates read to choose the template
                                    // type and title.
                                    loadPalletDetail(palletId);
                                    loadPalletLogs();

                                    return "Initializing print settings successful.";
                                } catch (IOException e) {
                                    // Only loadPalletLogs can throw IOException here, since
                                    // loadPalletDetail logs and swallows its own failures.
                                    log.error("PrintDialog | constructor | loadingOverlay showAndExecute | getPalletDetailById error palletId={} \n {}", palletId, e.getMessage(), e);
                                    // Wrapping lets the checked exception leave the lambda and end
                                    // the task exceptionally, so the exceptionally handler below
                                    // reports it.
                                    throw new RuntimeException(e);
                                }
                            },
                            () -> {
                            }
                    )
                    .thenAccept(response -> SwingUtilities.invokeLater(
                            () -> MessageDialogs.showTimedMessage(this,
                                    response,
                                    JOptionPane.INFORMATION_MESSAGE,
                                    null,
                                    1000)
                    ))
                    .exceptionally(throwable -> {
                        // The error dialog is opened on the Event Dispatch Thread because this
                        // handler may run on the worker.
                        SwingUtilities.invokeLater(
                                () -> MessageDialogs.showMessage(this,
                                        "Error during operation: " + throwable.getMessage(),
                                        JOptionPane.ERROR_MESSAGE,
                                        com.bellerel.desktop.dto2.DialogCallback.fromThrowable(throwable))
                        );
                        // Returning null completes the chain normally once the error has been
                        // shown.
                        return null;
                    });
        }
        // Both fields get numeric-input listeners tied to this dialog, with onlyNumber set to
        // true.
        attachFieldListeners(true, quantityField);
        attachFieldListeners(true, copiesField);
    }

    /**
     * Builds the dialog for a parent dialog. Unlike the frame constructor it also supports scrap
     * mode: a non-null scrapRework hides the pallet-log controls and loads scrap records,
     * otherwise a palletId loads pallet data the same way as the frame constructor.
     */
    public PrintDialog(JDialog parent, boolean modal, Integer palletId, ResponseScrapDto scrapRework) {
        super(parent, modal);
        initComponents();
        applyTranslations();

        this.palletId = palletId;
        this.scrapRework = scrapRework;

        settingsPanel.setVisible(false);

        resetOverlay();
        setupOrientationBox();

        // scrapRework is checked first, so a non-null scrapRework puts this dialog in scrap mode
        // even when palletId is also set.
        if (scrapRework != null) {
            // Scrap printing takes its quantity from the selected scrap record, so the pallet-log
            // box, the same-barcode option and the quantity and copies inputs are hidden.
            palletLogBox.setVisible(false);
            sameBarcodeCheck.setVisible(false);
            copiesLabel.setVisible(false);
            quantityLabel.setVisible(false);
            copiesField.setVisible(false);
            quantityField.setVisible(false);

            // Here the second lambda passed with the task shows scrapBox, which shares its bounds
            // in settingsPanel with the hidden palletLogBox.
            loadingOverlay.showAndExecute(() -> {
                        try {
                            loadScrapRework();
                            return "Initializing print settings successful.";
                        } catch (IOException e) {
                            // Wrapped so the checked exception can leave the lambda and reach the
                            // exceptionally handler.
                            throw new RuntimeException(e);
                        }
                    }, () -> scrapBox.setVisible(true))
                    .thenAccept(response -> SwingUtilities.invokeLater(
                            () -> MessageDialogs.showTimedMessage(this,
                                    response,
                                    JOptionPane.INFORMATION_MESSAGE,
                                    null,
                                    1000)
                    ))
                    .exceptionally(throwable -> {
                        SwingUtilities.invokeLater(
                                () -> MessageDialogs.showMessage(this,
                                        "Error during operation: " + throwable.getMessage(),
                                        JOptionPane.ERROR_MESSAGE,
                                        com.bellerel.desktop.dto2.DialogCallback.fromThrowable(throwable))
                        );
                        return null;
                    });
        } else if (palletId == null) {
            // With neither a scrap record nor a pallet id there is nothing to load; this return
            // also skips attaching the numeric listeners below.
            return;
        } else {
            // Same pallet loading as the frame constructor: the detail comes first so stockDetail
            // is ready for the logs and templates.
            loadingOverlay.showAndExecute(
                            () -> {
                                try {
                                    loadPalletDetail(palletId);
                                    loadPalletLogs();

                                    return "Initializing print settings successful.";
                                } catch (IOException e) {
                                    log.error("PrintDialog | constructor | loadingOverlay showAndExecute | getPalletDetailById error palletId={} \n {}", palletId, e.getMessage(), e);
                                    throw new RuntimeException(e);
                                }
                            },
                            () -> {
                            }
                    )
                    .thenAccept(response -> SwingUtilities.invokeLater(
                            () -> MessageDialogs.showTimedMessage(this,
                                    response,
                                    JOptionPane.INFORMATION_MESSAGE,
                                    null,
                                    1000)
                    ))
                    .exceptionally(throwable -> {
                        SwingUtilities.invokeLater(
                                () -> MessageDialogs.showMessage(this,
                                        "Error during operation: " + throwable.getMessage(),
                                        JOptionPane.ERROR_MESSAGE,
                                        com.bellerel.desktop.dto2.DialogCallback.fromThrowable(throwable))
                        );
                        return null;
                    });
        }

        // Reached in scrap and pallet mode only; in scrap mode the fields are hidden but still get
        // their listeners.
        attachFieldListeners(true, quantityField);
        attachFieldListeners(true, copiesField);
    }

    /**
     * Closes any earlier overlay before creating a new one on the application's main frame, not on
     * this dialog, so the dialog keeps a single overlay.
     */
    private void resetOverlay() {
        if (loadingOverlay != null) loadingOverlay.close();
        loadingOverlay = new LoadingOverlay(AppContext.getInstance().getMainFrame());
    }

    /**
     * Runs on the loading worker. It first applies workstation print preferences, then fetches the
     * pallet's logs into palletLogBox, and finally loads templates for the log type; an
     * IOException from the log request propagates to the caller.
     */
    private void loadPalletLogs() throws IOException {
        int workstationId = AppContext.getInstance().getCurrentWorkstationId();

        // Preferences apply only for a positive workstation id that is registered in
        // panelWorkStationList; otherwise the checkboxes keep their defaults.
        if (workstationId > 0 && AppContext.panelWorkStationList.containsKey(workstationId)) {
            WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(workstationId);
            // When both the workstation and the plant enable reuse of the same log barcode,
            // same-barcode printing is ticked and the saved screen settings, including
            // orientation, are not read.
            if (workStationDto != null && workStationDto.isUseSamePalletLogBarcodeForSameEmployeeAndBarcode() && plant.getUseSamePalletLogBarcodeForSameEmployeeAndBarcode()) {
                // Component changes are posted to the Event Dispatch Thread because this method
                // runs on the worker.
                SwingUtilities.invokeLater(() -> sameBarcodeCheck.setSelected(workStationDto.isUseSamePalletLogBarcodeForSameEmployeeAndBarcode()));
            } else {
                applyWorkStationSettings(workstationId);
            }
        }

        RequestPalletLogFilterDto filterDto = new RequestPalletLogFilterDto();
        filterDto.setPalletId(palletId);

        try {
            // Stored in the field so printPallet can later print every log without a new request.
            palletLogs = PalletService.getInstance().getPalletLogs(filterDto);

            if (palletLogs != null && (palletLogs.getContent() != null && !palletLogs.getContent().isEmpty())) {
                // After the box is cleared, adding the first log to its DefaultComboBoxModel
                // selects it, which fires onPalletLogSelected and prefills the quantity and copies
                // fields. The lambda reads the palletLogs field at the moment it runs.
                SwingUtilities.invokeLater(() -> {
                    palletLogBox.removeAllItems();
                    for (ResponsePalletLogDto palletLogDto : palletLogs.getContent()) {
                        palletLogBox.addItem(palletLogDto);
                    }
                });
            }
        } catch (IOException e) {
            // Rethrown unchanged so the constructor's task fails and the error dialog is shown.
            throw e;
        }

        // stockDetail, set earlier by loadPalletDetail, decides the type through its default
        // template; without one the pallet-log type is used.
        String templateType = CommonTemplateTypeEnum.PALLET_LOG.getMessage();
        if (stockDetail != null && stockDetail.getDefaultTemplate() != null) {
            templateType = stockDetail.getDefaultTemplate().getCommonTemplateType().getMessage();
        }
        // The filter always asks for two types, the chosen one and the production-order
        // cycle-duration type, so templates of both kinds appear in the box.
        List<String> templateTypeList = new ArrayList<>();
        templateTypeList.add(templateType);
        templateTypeList.add(CommonTemplateTypeEnum.PALLET_PRODUCTION_ORDER_CYCLE_DURATION.getMessage());

        // loadTemplates only logs templateType; the selection depends on the returned list and on
        // stockDetail.
        loadTemplates(templateType, templateTypeList);
    }

    /**
     * Applies saved screen settings on the Event Dispatch Thread: the entry for this workstation
     * in workStationSettingMap if one exists, else the panel-wide settings. Either one sets
     * same-barcode printing and, when a default orientation exists, ticks and shows the
     * orientation selector with that value.
     */
    private void applyWorkStationSettings(int workstationId) {
        SwingUtilities.invokeLater(() -> {
            try {
                if (AppContext.getWorkStationSettingMap() != null && AppContext.workStationSettingMap.containsKey(workstationId)) {
                    ScreenSettings settingsDto = AppContext.workStationSettingMap.get(workstationId);
                    if (settingsDto != null) {

                        sameBarcodeCheck.setSelected(settingsDto.isPrintSameBarcodesAllInOne());

                        // setSelectedItem on this non-editable box only accepts a value equal to
                        // one of its items, 0 or 1; any other value leaves the earlier selection
                        // in place.
                        if (settingsDto.getDefaultOrientation() != null) {
                            orientationCheck.setSelected(true);
                            orientationBox.setVisible(orientationCheck.isSelected());
                            orientationBox.setSelectedItem(settingsDto.getDefaultOrientation());
                        }
                    }
                } else {
                    // Fallback when the workstation has no entry; if the panel settings are null
                    // too, nothing changes.
                    if (AppContext.getPanelWorkStationSettings() != null) {
                        ScreenSettings settingsDto = AppContext.panelWorkStationSettings;

                        sameBarcodeCheck.setSelected(settingsDto.isPrintSameBarcodesAllInOne());

                        if (settingsDto.getDefaultOrientation() != null) {
                            orientationCheck.setSelected(true);
                            orientationBox.setVisible(orientationCheck.isSelected());
                            orientationBox.setSelectedItem(settingsDto.getDefaultOrientation());
                        }
                    }
                }
            } catch (Exception e) {
                // Failures are logged and swallowed so a bad setting does not stop the dialog from
                // loading.
                log.error("PanelNewPallet | getWorkstationSettings e: {}", e.getMessage());
            }
        });
    }

    /**
     * Fetches the pallet and, when it has a stock, the stock detail and the matching stock-pallet
     * setting. Failures are logged and swallowed, leaving the fields null; later steps treat null
     * as no stock or no serial number.
     */
    private void loadPalletDetail(int palletId) {
        try {
            PalletService palletService = PalletService.getInstance();
            palletDetail = palletService.getPalletDetailById(palletId);
            if (palletDetail != null && palletDetail.getStock() != null) {
                // Must run before loadPalletLogs, which reads stockDetail.
                loadStockDetail(palletDetail.getStock().getStockId());

                // A stock-pallet lookup needs both ids, so it is skipped when the pallet has no
                // setting, leaving stockPallet null.
                if (palletDetail.getPalletSetting() != null) {
                    stockPallet = findStockPallet(palletDetail.getStock().getStockId(), palletDetail.getPalletSetting().getPalletSettingId());
                }
            }
        } catch (IOException e) {
            log.error("PanelNewPallet | getPalletDetailById e: {}", e.getMessage());
        }
    }

    /**
     * Queries stock-pallet settings for one stock and one pallet setting, taking page 1 with up to
     * 10,000 rows, and returns the first match or null when there is none.
     */
    private ResponseStockPalletDto findStockPallet(int stockId, int palletSettingsId) {
        RequestStockPalletFilterDto stockSettingFilter = new RequestStockPalletFilterDto();
        stockSettingFilter.setStockId(stockId);
        stockSettingFilter.setPalletSettingId(palletSettingsId);
        stockSettingFilter.setPageNumber(1);
        stockSettingFilter.setPageSize(10_000);

        // The result is copied into a new list before its first element is taken.
        List<ResponseStockPalletDto> stockPalletSettings = new ArrayList<>(PalletService.getInstance().findStockPallets(stockSettingFilter));
        if (!stockPalletSettings.isEmpty()) {
            return stockPalletSettings.get(0);
        }
        return null;
    }

    /**
     * Runs on the loading worker in scrap mode. It queries scrap records for the current job order
     * and operation, narrowed to scrapRework's id and kind, fills scrapBox, and then loads scrap
     * templates; the request's IOException is logged and rethrown.
     */
    private void loadScrapRework() throws IOException {
        RequestScrapFilterDto filterDto = new RequestScrapFilterDto();
        filterDto.setJobOrderId(AppContext.getInstance().getJobOrder1().getJobOrderId());
        filterDto.setJobOrderOperationId(AppContext.getInstance().getJobOrder1().getJobOrderOperationId());
        filterDto.setScrapId(scrapRework.getScrapId());
        // The type filter is REWORK or SCRAP, taken from the scrap type flags; if neither flag is
        // set, no type is sent.
        if (scrapRework.getScrapType().isTypeRework()) {
            filterDto.setType("REWORK");
        } else if (scrapRework.getScrapType().isTypeScrap()) {
            filterDto.setType("SCRAP");
        }
        // No sort property is sent, only a descending direction.
        filterDto.setOrderByProperty(null);
        filterDto.setOrderByDirection("DESC");

        try {
            RestListMessage<ResponseScrapDto> result = ScrapWebService.getInstance().filterScraps(filterDto);
            // A null result only logs a warning and leaves scrapBox as it was; templates are still
            // loaded.
            if (result == null) {
                log.warn("PanelNewPallet | initValuesForScrapRework | result is null");
            } else if (!result.getContent().isEmpty()) {
                // Copied so the Event Dispatch Thread task gets its own effectively final list.
                List<ResponseScrapDto> content = new ArrayList<>(result.getContent());

                SwingUtilities.invokeLater(() -> {
                    scrapBox.removeAllItems();
                    for (ResponseScrapDto scrapDto : content) {
                        scrapBox.addItem(scrapDto);
                    }
                    // Each entry reads like ID :12 || Stock ID: 7 || Cause: name || Quantity:
                    // amount.
                    ComboBoxHelper.applyRenderer(scrapBox, 40, item -> "ID :" + item.getScrapId() + " || Stock ID: " + item.getMaterial().getStockId() + " || Cause: " + item.getScrapCause().getScrapCauseName() + " || Quantity: " + item.getQuantity());

                    DesktopUtils.resizeComboScrollBar(scrapBox, 20);
                });
            }
        } catch (IOException e) {
            log.error("PanelNewPallet fillScrapReworkComboBox e: {}", e.getMessage(), e);
            throw e;
        }

        // Scrap templates plus the production-order cycle-duration type are offered; stockDetail
        // is null in this mode, so loadTemplates uses no title filter and picks by the default
        // flag.
        List<String> templateTypeList = new ArrayList<>();
        templateTypeList.add(CommonTemplateTypeEnum.SCRAP.getMessage());
        templateTypeList.add(CommonTemplateTypeEnum.PALLET_PRODUCTION_ORDER_CYCLE_DURATION.getMessage());

        loadTemplates(CommonTemplateTypeEnum.SCRAP.getMessage(), templateTypeList);
    }

    /**
     * Stores the stock detail or, on IOException, logs and leaves stockDetail unchanged.
     */
    private void loadStockDetail(int stockId) {
        try {
            StockService stockService = StockService.getInstance();
            stockDetail = stockService.getStockDetailById(stockId);

        } catch (IOException e) {
            log.error("PanelNewPallet | getStockDetailById e: {}", e.getMessage());
        }
    }

    /**
     * Fetches templates of the given types for this plant and fills templateBox on the Event
     * Dispatch Thread with a chosen selection. A network failure is logged and the box is left as
     * it was.
     */
    private void loadTemplates(String templateType, List<String> templateTypeList) {
        log.info("PrintDialog | getTemplates | Level - 1. templateType: {}", templateType);
        RequestCMSFilterDto filterDto = new RequestCMSFilterDto();
        filterDto.setPlantId(AppContext.getInstance().getPlantId());
        filterDto.setCommonTemplateTypeList(templateTypeList);

        // When the stock names a non-blank default template title, the server filter is narrowed
        // to that title.
        if (stockDetail != null && stockDetail.getDefaultTemplate() != null && stockDetail.getDefaultTemplate().getTemplateTitle() != null && !stockDetail.getDefaultTemplate().getTemplateTitle().isBlank()) {
            filterDto.setTemplateTitle(stockDetail.getDefaultTemplate().getTemplateTitle());
        }

        // Page 1 with up to 1000 templates, in descending order.
        filterDto.setPageSize(1000);
        filterDto.setPageNumber(1);
        filterDto.setOrderByDirection("desc");

        try {
            List<ResponseCMSDto> responseCMSDtoList = PrintWebService.getInstance().findTemplates(filterDto);
            log.info("PrintDialog | getTemplates | Level - 2. listSize: {}", responseCMSDtoList == null ? 0 : responseCMSDtoList.size());
            // A null list is treated as empty, so the box is cleared and nothing is selected.
            if (responseCMSDtoList == null) {
                responseCMSDtoList = List.of();
            }

            // The Event Dispatch Thread task below clears and repopulates the box again, so
            // finalList is what the box holds once that task has run.
            SwingUtilities.invokeLater(() -> templateBox.removeAllItems());
            ComboBoxHelper.populate(templateBox, responseCMSDtoList);

            ResponseCMSDto selected = null;
            // Selection rule: with a title filter, the stock's own default template is chosen;
            // otherwise the first template flagged default, or failing that the first in the list.
            // For example [A, B(default), C] selects B, and [A, C] selects A.
            if (!responseCMSDtoList.isEmpty()) {
                if (filterDto.getTemplateTitle() != null && !filterDto.getTemplateTitle().isBlank()) {
                    selected = stockDetail != null ? stockDetail.getDefaultTemplate() : null;
                } else {
                    selected = responseCMSDtoList.stream()
                            .filter(ResponseCMSDto::isDefaultTemplate)
                            .findFirst()
                            .orElse(responseCMSDtoList.get(0));
                }
            }

            // Effectively final copies are needed because the lambda below captures them.
            List<ResponseCMSDto> finalList = responseCMSDtoList;
            ResponseCMSDto finalSelected = selected;

            SwingUtilities.invokeLater(() -> {
                templateBox.removeAllItems();
                ComboBoxHelper.populate(templateBox, finalList);

                if (finalSelected != null) {
                    templateBox.setSelectedItem(finalSelected);
                    log.info("PrintDialog | getTemplates | Level - 3. selectedId: {}", finalSelected.getTemplateId());
                } else {
                    log.info("PrintDialog | getTemplates | Level - 3. selectedId: null");
                }
                // The renderer is applied only when there is something to show.
                if (templateBox.getItemCount() > 0) {
                    formatTemplateItems();
                }
            });
        } catch (IOException e) {
            log.error("PanelNewPallet | getTemplates | e: {}", e.getMessage(), e);
        }
    }

    /**
     * Renders each template as its id, title, template type and language code joined by " || ",
     * and adjusts the scroll bar; it posts its own Event Dispatch Thread task.
     */
    private void formatTemplateItems() {
        SwingUtilities.invokeLater(() -> {
            ComboBoxHelper.applyRenderer(templateBox,
                    40,
                    item -> item.getTemplateId() +
                            " || " + item.getTemplateTitle() +
                            " || " + item.getCommonTemplateType().getMessage() +
                            " || " + item.getLangCode());

            DesktopUtils.resizeComboScrollBar(templateBox, 20);
        });
    }

    /**
     * Attaches numeric input handling to one text field: the same onlyNumber flag goes to an
     * action listener and a mouse adapter, both tied to this dialog.
     */
    private void attachFieldListeners(boolean onlyNumber, JTextField textFields) {
        NumericFieldActionListener actionListener = new NumericFieldActionListener(this, onlyNumber);
        NumericFieldMouseAdapter mouseAdapter = new NumericFieldMouseAdapter(this, onlyNumber);

        textFields.addActionListener(actionListener);

        textFields.addMouseListener(mouseAdapter);
    }

    /**
     * Sets each visible caption from a translation key; refresh calls it again so captions follow
     * the current translations.
     */
    private void applyTranslations() {
        cancelButton.setText(AppContext.getInstance().translate("Cancel"));
        printButton.setText(AppContext.getInstance().translate("print"));
        titleLabel.setText(AppContext.getInstance().translate("print-settings"));
        quantityLabel.setText(AppContext.getInstance().translate("quantity"));
        copiesLabel.setText(AppContext.getInstance().translate("number-of-copies"));
        questionLabel.setText(AppContext.getInstance().translate("print-question"));
        settingsCheck.setText(AppContext.getInstance().translate("settings"));
        sameBarcodeCheck.setText(AppContext.getInstance().translate("print-same-barcodes-all-in-one"));
        templateLabel.setText(AppContext.getInstance().translate("template"));
    }

    /**
     * Prints pallet labels in one of two modes and disposes the dialog when done. Without settings
     * it prints every pallet log, splitting each into box-sized labels; with settings it prints
     * the selected log with the typed quantity and copy count. A null print result returns early
     * without disposing.
     */
    private void printPallet(CommonTemplateTypeEnum templateType, Integer templateId) throws IOException, PrinterException {
        try {
            log.info("printContent-btnPrintActionPerformed-STEP1-palletId {} result {}", palletId, palletLogs);
            // Barcode of the last log that produced a label in the loop; it drives the
            // same-barcode skip below.
            String previouseBarcode = "";

            if (!settingsCheck.isSelected()) {
                // Declared outside the loop, so a log whose pallet has no positive box size keeps
                // the last positive box size seen on an earlier log.
                double boxSize = 0;

                if (palletLogs != null && (palletLogs.getContent() != null && !palletLogs.getContent().isEmpty())) {
                    for (ResponsePalletLogDto palletLogDto : palletLogs.getContent()) {
                        int palletLogId = palletLogDto.getPalletLogId();
                        RequestPrintDto requestPrintDto = new RequestPrintDto();
                        requestPrintDto.setItemId(palletLogId);
                        requestPrintDto.setPlantId(AppContext.getInstance().getPlantId());
                        requestPrintDto.setPanelId(AppContext.getInstance().getPanelId());
                        requestPrintDto.setTemplateTypeCode(templateType);
                        requestPrintDto.setPrintSameBarcodeAllInOne(sameBarcodeCheck.isSelected());

                        requestPrintDto.setTemplateId(templateId);

                        if (stockPallet != null) {
                            requestPrintDto.setPalletSerialNo(stockPallet.getPalletSerialNo());
                        }

                        // A log is skipped entirely when same-barcode printing is on and its
                        // target barcode equals the one just printed; for example, logs with
                        // barcodes X, X, Y print the first X and the Y.
                        if (!previouseBarcode.isEmpty()) {
                            if (palletLogDto.getBarcodeTo() != null && !palletLogDto.getBarcodeTo().isEmpty()) {
                                if (previouseBarcode.equals(palletLogDto.getBarcodeTo()) && sameBarcodeCheck.isSelected()) {
                                    continue;
                                }
                            }
                        }

                        // boxSize changes only for a positive pallet box size; the print quantity
                        // set here is overwritten just below.
                        if (palletLogDto.getPallet().getBoxSize() != null && palletLogDto.getPallet().getBoxSize() > 0) {
                            boxSize = palletLogDto.getPallet().getBoxSize();
                            requestPrintDto.setPrintQuantity(boxSize);
                        }

                        // Starts from one label that carries the full log quantity.
                        double printCycle = 1;
                        requestPrintDto.setPrintQuantity(palletLogDto.getQuantity());
                        if (boxSize > 0) {
                            // printCycle is the number of box-sized labels this log needs. For
                            // example, quantity 25 with boxSize 10 gives 2.5: the loop below sends
                            // two labels of 10 and the fraction leads to one more label of 25 % 10
                            // = 5. With no positive box size, printCycle stays 1 and exactly one
                            // label of the log's quantity is sent.
                            printCycle = palletLogDto.getQuantity() / boxSize;
                            requestPrintDto.setPrintQuantity(boxSize);
                        }

                        log.info("printContent-btnPrintActionPerformed-STEP2-palletId {} requestPrintDto {}", palletId, requestPrintDto);
                        // One print result is created per log for all full boxes; the remainder
                        // label gets its own request below.
                        ResponsePrintDto printDto = PrintWebService.getInstance().createPrint(requestPrintDto);

                        log.info("printContent-btnPrintActionPerformed-STEP3-palletId {} printDto {} , printCycle {}", palletId, printDto.toString2(), printCycle);
                        // One createPrint result is sent once per full box. Every label in this
                        // loop therefore carries the quantity set above.
                        while (printCycle >= 1) {
                            log.info("printContent-btnPrintActionPerformed-STEP4-palletId {} printDto {}", palletId, printDto.toString2());
                            // A null result stops all printing at once: later logs are not printed
                            // and the dialog stays open.
                            if (printDto == null) {
                                return;
                            }
                            sendPrint(printDto);

                            // previouseBarcode changes only after a label for this log has been
                            // sent.
                            if (palletLogDto.getBarcodeTo() != null && !palletLogDto.getBarcodeTo().isEmpty()) {
                                previouseBarcode = palletLogDto.getBarcodeTo();
                            }
                            printCycle--;
                        }

                        // This also covers a log smaller than one box: quantity 4 with boxSize 10
                        // gives printCycle 0.4, so the loop above sends nothing and this sends one
                        // label of 4 % 10 = 4.
                        if (printCycle < 1 && printCycle > 0) {
                            requestPrintDto.setPrintQuantity(palletLogDto.getQuantity() % boxSize);
                            printDto = PrintWebService.getInstance().createPrint(requestPrintDto);

                            log.info("printContent-btnPrintActionPerformed-STEP5-palletId {} printDto {}", palletId, printDto.toString2());
                            if (printDto != null) {
                                sendPrint(printDto);
                            } else {
                                return;
                            }
                        }
                    }
                }
            } else {
                // Settings mode: the log chosen in palletLogBox supplies the item id, and
                // quantityField and copiesField supply the amounts; a non-numeric entry throws
                // NumberFormatException.
                int palletLogId = selectedPalletLog(palletLogBox).getPalletLogId();
                RequestPrintDto requestPrintDto = new RequestPrintDto();
                requestPrintDto.setItemId(palletLogId);
                requestPrintDto.setPlantId(AppContext.getInstance().getPlantId());
                requestPrintDto.setPanelId(AppContext.getInstance().getPanelId());
                requestPrintDto.setTemplateTypeCode(templateType);
                requestPrintDto.setTemplateId(templateId);
                if (stockPallet != null) {
                    requestPrintDto.setPalletSerialNo(stockPallet.getPalletSerialNo());
                }
                requestPrintDto.setPrintQuantity(Double.parseDouble(quantityField.getText()));
                requestPrintDto.setPrintSameBarcodeAllInOne(sameBarcodeCheck.isSelected());

                // Created with the typed quantity; this result is printed only in the no-box
                // branch below.
                ResponsePrintDto printDto = PrintWebService.getInstance().createPrint(requestPrintDto);
                log.info("printContent-btnPrintActionPerformed-STEP6-palletId {} printDto {}", palletId, printDto);

                // Box size comes from the selected log's pallet; null means no splitting.
                double boxSize = 0;
                if (selectedPalletLog(palletLogBox).getPallet().getBoxSize() != null) {
                    boxSize = selectedPalletLog(palletLogBox).getPallet().getBoxSize();
                }
                // Splitting: printCycle is boxes per copy times the copy count, and each full box
                // gets a fresh print request. Example: quantity 25, boxSize 10, copies 1 gives
                // 2.5, so two labels of 10 and one of 25 % 10 = 5; with copies 2 it gives 5.0, so
                // five labels of 10 and no remainder.
                if (boxSize > 0 && Double.parseDouble(quantityField.getText()) > 0) {
                    double printCycle = requestPrintDto.getPrintQuantity() / boxSize;
                    double customQuantity = Double.parseDouble(quantityField.getText());
                    requestPrintDto.setPrintQuantity(boxSize);
                    // When printCycle is below 1, meaning the quantity is under one box, or copies
                    // is below 1, this branch sends no label.
                    if (printCycle >= 1 && Integer.parseInt(copiesField.getText()) >= 1) {
                        printCycle *= Integer.parseInt(copiesField.getText());
                        while (printCycle >= 1) {
                            printDto = PrintWebService.getInstance().createPrint(requestPrintDto);
                            if (printDto == null) {
                                return;
                            }
                            sendPrint(printDto);
                            printCycle--;
                        }

                        if (printCycle < 1 && printCycle > 0) {
                            requestPrintDto.setPrintQuantity(customQuantity % boxSize);
                            printDto = PrintWebService.getInstance().createPrint(requestPrintDto);
                            if (printDto != null) {
                                sendPrint(printDto);
                            } else {
                                return;
                            }
                        }
                    }
                } else if (printDto != null && Integer.parseInt(copiesField.getText()) >= 1) {
                    // No box splitting: the same print result is sent once per copy, so copies 3
                    // sends it three times.
                    for (int i = 0; i < Integer.parseInt(copiesField.getText()); i++) {
                        sendPrint(printDto);
                        log.info("printContent-btnPrintActionPerformed-STEP7-palletId {} printDto {}", palletId, printDto);
                    }
                }
            }

            // Reached only when no early return happened; onPrint also disposes after its success
            // message.
            dispose();
        } catch (Exception e) {
            // The catch-all only logs; Java's precise rethrow lets it rethrow e while the method
            // still declares just IOException and PrinterException.
            log.error("PrintDialog | printPallet | error palletId={} \n {}", palletId, e.getMessage(), e);
            throw e;
        }
    }

    /**
     * Sends one print result to a printer and records the pallet as printed. The plant's print
     * library setting chooses HtmlPrintService for OPEN_HTML and PrintService otherwise, including
     * when the plant or its setting is null or blank; the current orientation, possibly null, and
     * this dialog are passed along.
     */
    private void sendPrint(ResponsePrintDto printDto) throws PrinterException {
        if (plant != null && plant.getPrintLibSource() != null && !plant.getPrintLibSource().getMessage().isBlank()) {
            PrintLibSourceEnum source = plant.getPrintLibSource();

            switch (source) {
                case OPEN_HTML:
                    HtmlPrintService.getInstance().printContent(printDto, getOrientation(), this);
                    break;
                case JAVA_BASIC:
                    PrintService.getInstance().printContent(printDto, getOrientation(), this);
                    break;
                default:
                    PrintService.getInstance().printContent(printDto, getOrientation(), this);
                    break;
            }

        } else {
            PrintService.getInstance().printContent(printDto, getOrientation(), this);
        }

        // Runs after every label, so a pallet printed as five labels sends five printed-status
        // updates; a failed update is only logged, so a label already sent is not reported as
        // failed.
        if (palletId != null) {
            RequestCreatePalletDto dto = new RequestCreatePalletDto();
            dto.setPalletId(palletId);
            dto.setPrinted(true);
            try {
                PalletService.getInstance().updatePrintedStatus(dto);
                log.info("PrintDialog | printContent | Level-1 | updated printed status palletId={}", palletId);
            } catch (IOException e1) {
                log.error("PrintDialog | printContent | Level-2 | updatePrintedStatus error palletId={}", palletId, e1);
            }
        }
    }

    /**
     * Prints one scrap label: the item id comes from scrapRework, but the quantity comes from the
     * entry selected in scrapBox. Without a selection a warning dialog with empty text is shown
     * and nothing is printed.
     */
    private void printScrap(CommonTemplateTypeEnum templateType, Integer templateId) throws IOException, PrinterException {
        RequestPrintDto requestPrintDto = new RequestPrintDto();
        requestPrintDto.setItemId(scrapRework.getScrapId());
        requestPrintDto.setPlantId(AppContext.getInstance().getPlantId());
        requestPrintDto.setPanelId(AppContext.getInstance().getPanelId());
        requestPrintDto.setTemplateTypeCode(templateType);
        requestPrintDto.setTemplateId(templateId);
        double quantity = 0;

        if (scrapBox.getSelectedItem() != null) {
            quantity = ((ResponseScrapDto) scrapBox.getSelectedItem()).getQuantity();
            requestPrintDto.setPrintQuantity(quantity);

            try {
                ResponsePrintDto printDto = PrintWebService.getInstance().createPrint(requestPrintDto);
                // A null print result is passed over without any message.
                if (printDto != null) {
                    sendPrint(printDto);
                }
            } catch (IOException | PrinterException e) {
                throw e;
            }
        } else {
            MessageDialogs.showMessage(
                    this,
                    "",
                    JOptionPane.WARNING_MESSAGE,
                    (com.bellerel.desktop.dto2.DialogCallback) null
            );
        }
    }

    /**
     * Refreshable hook: only the captions are reapplied; loaded data and selections are kept.
     */
    @Override
    public void refresh() {
        applyTranslations();
    }

    @Override
    public Container getFontContainer() {
        return getAutoContainer();
    }

    /**
     * Returns the item at palletLogBox's selected index, whichever box is passed. With no
     * selection the index is -1 and DefaultComboBoxModel gives null, so the result can be null.
     */
    public ResponsePalletLogDto selectedPalletLog(JComboBox<ResponsePalletLogDto> comboBox) {
        ResponsePalletLogDto palletLogDto = new ResponsePalletLogDto();
        palletLogDto = comboBox.getItemAt(palletLogBox.getSelectedIndex());

        return palletLogDto;
    }

    /**
     * Fills the hidden orientation selector with the codes 0 and 1, selects 0 by default, and
     * renders 0 as Landscape and 1 as Portrait. The box becomes visible only through
     * orientationCheck or saved settings.
     */
    private void setupOrientationBox() {
        orientationBox.setVisible(false);
        orientationBox.removeAllItems();
        orientationBox.addItem(0);
        orientationBox.addItem(1);

        // Default value
        orientationBox.setSelectedIndex(0);

        ComboBoxHelper.applyRenderer(orientationBox, 40, (Integer item) -> {
            if (item.equals(0)) return "Landscape";
            if (item.equals(1)) return "Portrait";
            return "";
        });

        DesktopUtils.resizeComboScrollBar(orientationBox, 20);
    }

    /**
     * Returns the selected orientation code only while orientationCheck is ticked; otherwise null
     * is handed to the print services.
     */
    private Integer getOrientation() {
        if (orientationCheck.isSelected() && orientationBox.getSelectedItem() != null) {
            return (Integer) orientationBox.getSelectedItem();
        }
        return null;
    }

    /**
     * Closes the overlay and stops the executor before the window is released; the shutdown guard
     * skips a second shutdown when dispose runs again, as when printPallet and onPrint both call
     * it.
     */
    @Override
    public void dispose() {
        if (loadingOverlay != null) {
            loadingOverlay.close();
        }
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        super.dispose();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Builds the fixed 800 by 800 layout with absolute positions and wires each button and
        // checkbox to its on* handler; every component field used elsewhere is created here.
        mainPanel = new JPanel();
        titleLabel = new JLabel();
        cancelButton = new JButton();
        printerStatusButton = new JButton();
        printButton = new JButton();
        settingsPanel = new JPanel();
        quantityLabel = new JLabel();
        copiesLabel = new JLabel();
        copiesField = new JTextField();
        quantityField = new JTextField();
        palletLogBox = new JComboBox<>();
        scrapBox = new JComboBox<>();
        settingsCheck = new JCheckBox();
        questionLabel = new JLabel();
        sameBarcodeCheck = new JCheckBox();
        orientationCheck = new JCheckBox();
        orientationBox = new JComboBox<>();
        templateLabel = new JLabel();
        templateBox = new JComboBox<>();

        // Closing the window disposes it, which runs the overridden dispose and its cleanup.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setUndecorated(true);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        mainPanel.setBackground(new Color(51, 51, 51));
        mainPanel.setMinimumSize(new Dimension(800, 800));
        mainPanel.setPreferredSize(new Dimension(800, 800));
        mainPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        titleLabel.setForeground(new Color(255, 204, 0));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setText("Print Settings");
        mainPanel.add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 800, 50));

        cancelButton.setBackground(new Color(53, 86, 99));
        cancelButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        cancelButton.setForeground(new Color(255, 255, 255));
        cancelButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/cancel-40.png"))); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onCancel(evt);
            }
        });
        mainPanel.add(cancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 730, 200, 60));

        printerStatusButton.setBackground(new Color(0, 102, 102));
        printerStatusButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        printerStatusButton.setForeground(new Color(255, 255, 255));
        printerStatusButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/information-40.png"))); // NOI18N
        printerStatusButton.setText("Printer Status");
        printerStatusButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onPrinterStatus(evt);
            }
        });
        mainPanel.add(printerStatusButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 730, 200, 60));

        printButton.setBackground(new Color(0, 102, 102));
        printButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        printButton.setForeground(new Color(255, 255, 255));
        printButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/printer-40.png"))); // NOI18N
        printButton.setText("Print");
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onPrint(evt);
            }
        });
        mainPanel.add(printButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 730, 200, 60));

        settingsPanel.setBackground(new Color(51, 51, 51));
        settingsPanel.setBorder(new LineBorder(new Color(0, 0, 0), 3, true));
        settingsPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        quantityLabel.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        quantityLabel.setForeground(new Color(255, 204, 0));
        quantityLabel.setText("Quantity");
        quantityLabel.setBorder(BorderFactory.createEtchedBorder());
        settingsPanel.add(quantityLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 350, 50));

        copiesLabel.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        copiesLabel.setForeground(new Color(255, 204, 0));
        copiesLabel.setText("Number of Copies");
        copiesLabel.setBorder(BorderFactory.createEtchedBorder());
        settingsPanel.add(copiesLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 350, 50));

        copiesField.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        copiesField.setText("1");
        settingsPanel.add(copiesField, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 170, 100, 50));

        quantityField.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        quantityField.setText("0");
        settingsPanel.add(quantityField, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 100, 100, 50));

        palletLogBox.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        palletLogBox.setModel(new DefaultComboBoxModel<>());
        // Selection changes, including the first item added by loadPalletLogs, refill the quantity
        // and copies fields.
        palletLogBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onPalletLogSelected(evt);
            }
        });
        settingsPanel.add(palletLogBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 740, 60));

        scrapBox.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        scrapBox.setModel(new DefaultComboBoxModel<>());
        // scrapBox uses the same bounds as palletLogBox; scrap mode hides palletLogBox.
        settingsPanel.add(scrapBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 740, 60));

        // Holds the log selector and the quantity and copies inputs; hidden until settingsCheck is
        // ticked.
        mainPanel.add(settingsPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 460, 760, 240));

        settingsCheck.setFont(new Font("Tahoma", 1, 20)); // NOI18N
        settingsCheck.setForeground(new Color(255, 204, 0));
        settingsCheck.setText("Settings");
        settingsCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onSettingsToggle(evt);
            }
        });
        mainPanel.add(settingsCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 410, 760, 40));

        questionLabel.setFont(new Font("Tahoma", 1, 20)); // NOI18N
        questionLabel.setForeground(new Color(255, 255, 255));
        questionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        questionLabel.setText("Are you sure you want to print?");
        mainPanel.add(questionLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 800, 100));

        sameBarcodeCheck.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        sameBarcodeCheck.setForeground(new Color(255, 255, 255));
        sameBarcodeCheck.setText("Print Same Barcodes All in One");
        mainPanel.add(sameBarcodeCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 760, 40));

        orientationCheck.setBackground(new Color(51, 51, 51));
        orientationCheck.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        orientationCheck.setForeground(new Color(255, 255, 255));
        orientationCheck.setText("Orientation");
        orientationCheck.setBorder(null);
        orientationCheck.setOpaque(true);
        orientationCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onOrientationToggle(evt);
            }
        });
        mainPanel.add(orientationCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 210, 200, 40));

        orientationBox.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        orientationBox.setBorder(null);
        mainPanel.add(orientationBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 210, 560, 40));

        templateLabel.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        templateLabel.setForeground(new Color(255, 255, 255));
        templateLabel.setText("Templete");
        templateLabel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
        mainPanel.add(templateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 260, 200, 40));

        templateBox.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        templateBox.setBorder(null);
        mainPanel.add(templateBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 260, 560, 40));

        getContentPane().add(mainPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 800, 800));

        pack();
    }// </editor-fold>                        

    /**
     * Disposal is queued on the Event Dispatch Thread instead of running inside the handler.
     */
    private void onCancel(ActionEvent evt) {
        SwingUtilities.invokeLater(this::dispose);
    }

    /**
     * Disables Print and Cancel while the job runs so it cannot be started twice, then prints in
     * the background. palletId is checked before scrapRework; with neither, no label is printed
     * but the success message still appears.
     */
    private void onPrint(ActionEvent evt) {
        printButton.setEnabled(false);
        cancelButton.setEnabled(false);
        loadingOverlay.showAndExecute(
                        () -> {
                            try {
                                if (palletId != null) {
                                    // A selected template supplies both type and id; without one
                                    // the pallet-log type is sent with a null template id.
                                    if (templateBox.getSelectedItem() != null) {
                                        ResponseCMSDto responseCMSDto = (ResponseCMSDto) templateBox.getSelectedItem();
                                        printPallet(responseCMSDto.getCommonTemplateType(), responseCMSDto.getTemplateId());
                                    } else {
                                        printPallet(CommonTemplateTypeEnum.PALLET_LOG, null);
                                    }
                                } else if (scrapRework != null) {
                                    // Same rule for scrap printing, falling back to the scrap
                                    // type.
                                    if (templateBox.getSelectedItem() != null) {
                                        ResponseCMSDto responseCMSDto = (ResponseCMSDto) templateBox.getSelectedItem();
                                        printScrap(responseCMSDto.getCommonTemplateType(), responseCMSDto.getTemplateId());
                                    } else {
                                        printScrap(CommonTemplateTypeEnum.SCRAP, null);
                                    }
                                }

                                return "Print Success";
                            } catch (IOException | PrinterException e) {
                                log.error("btnPrintActionPerformed | error", e);
                                // Checked print errors are wrapped so they leave the lambda and
                                // reach the exceptionally handler.
                                throw new RuntimeException(e);
                            }
                        },
                        () -> {
                            // Re-enables both buttons so a failed print can be tried again.
                            printButton.setEnabled(true);
                            cancelButton.setEnabled(true);
                        }
                )
                .thenAccept(response -> SwingUtilities.invokeLater(
                        () -> {
                            MessageDialogs.showTimedMessage(
                                    this,
                                    response,
                                    JOptionPane.INFORMATION_MESSAGE,
                                    null,
                                    1500
                            );
                            // The dialog closes after a successful print, even if printPallet
                            // already disposed it.
                            dispose();
                        }
                ))
                .exceptionally(throwable -> {
                    SwingUtilities.invokeLater(
                            () -> {
                                // The cause, when there is one, supplies the message so the user
                                // sees the underlying error rather than its wrapper.
                                Throwable cause = throwable.getCause() != null ? throwable.getCause() : throwable;
                                MessageDialogs.showMessage(
                                        this,
                                        cause.getMessage(),
                                        JOptionPane.ERROR_MESSAGE,
                                        com.bellerel.desktop.dto2.DialogCallback.fromThrowable(cause)
                                );
                            }
                    );
                    return null;
                });
    }

    private void onSettingsToggle(ActionEvent evt) {
        settingsPanel.setVisible(settingsCheck.isSelected());
    }

    /**
     * Prefills the settings fields from the chosen log: its full quantity and a single copy.
     */
    private void onPalletLogSelected(ActionEvent evt) {
        quantityField.setText(String.valueOf(selectedPalletLog(palletLogBox).getQuantity()));
        copiesField.setText("1");
    }

    private void onOrientationToggle(ActionEvent evt) {
        orientationBox.setVisible(orientationCheck.isSelected());
    }

    /**
     * Lists active print jobs from PrintQueueService in the background and shows them, one line
     * per job with its key, user, size in bytes and submit time.
     */
    private void onPrinterStatus(ActionEvent evt) {
        loadingOverlay.showAndExecute(
                        () -> {
                            List<com.bellerel.desktop.dto2.PrintQueueJobDto> jobs =
                                    com.bellerel.desktop.service.PrintQueueService.getInstance().listActiveJobs(null);
                            StringBuilder sb = new StringBuilder();
                            sb.append("Active print jobs:\n\n");
                            for (com.bellerel.desktop.dto2.PrintQueueJobDto job : jobs) {
                                sb.append(job.getCupsJobKey())
                                        .append(" | user=").append(job.getUserName())
                                        .append(" | size=").append(job.getSizeBytes())
                                        .append(" | submitted=").append(job.getSubmittedAtRaw())
                                        .append("\n");
                            }
                            // Appended after the header, so an empty queue shows the header
                            // followed by this note.
                            if (jobs.isEmpty()) sb.append("No active jobs.");

                            // The StringBuilder is returned and turned into text only on the Event
                            // Dispatch Thread.
                            return sb;
                        },
                        () -> {
                        }
                )
                .thenAccept(response -> SwingUtilities.invokeLater(
                        () -> MessageDialogs.showMessage(this,
                                response.toString(),
                                JOptionPane.INFORMATION_MESSAGE,
                                (com.bellerel.desktop.dto2.DialogCallback) null
                        )
                ))
                .exceptionally(throwable -> {
                    SwingUtilities.invokeLater(
                            () -> MessageDialogs.showMessage(this,
                                    "Error during operation: " + throwable.getMessage(),
                                    JOptionPane.ERROR_MESSAGE,
                                    com.bellerel.desktop.dto2.DialogCallback.fromThrowable(throwable))
                    );
                    return null;
                });
    }

    // Variables declaration - do not modify//GEN-BEGIN//GEN-BEGIN:variables
    private JButton cancelButton;
    private JButton printButton;
    private JButton printerStatusButton;
    /**
     * Holds orientation codes 0 and 1, as set up by setupOrientationBox.
     */
    private JComboBox<Integer> orientationBox;
    /**
     * Filled by loadPalletLogs and read through selectedPalletLog.
     */
    private JComboBox<ResponsePalletLogDto> palletLogBox;
    private JCheckBox sameBarcodeCheck;
    /**
     * Filled by loadScrapRework; printScrap reads its selection.
     */
    private JComboBox<ResponseScrapDto> scrapBox;
    /**
     * Filled by loadTemplates; onPrint reads its selection.
     */
    private JComboBox<ResponseCMSDto> templateBox;
    private JCheckBox orientationCheck;
    /**
     * When ticked, printPallet switches to single-log mode and settingsPanel is shown.
     */
    private JCheckBox settingsCheck;
    private JLabel copiesLabel;
    private JLabel quantityLabel;
    private JLabel questionLabel;
    private JLabel templateLabel;
    private JLabel titleLabel;
    private JPanel mainPanel;
    private JPanel settingsPanel;
    /**
     * Parsed as an int by printPallet in settings mode; reset to 1 whenever a log is chosen.
     */
    private JTextField copiesField;
    /**
     * Parsed as a double by printPallet in settings mode; prefilled with the chosen log's
     * quantity.
     */
    private JTextField quantityField;
    // End of variables declaration//GEN-END:variables
}
