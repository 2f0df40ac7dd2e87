/*
 * Displays one maintenance order on a panel with stacked sub-panels: a one-row order detail table,
 * a component (material) table, an operation table, a document table, an equipment table and an
 * empty spare panel. The four tab buttons switch between them through showPanel. The constructor
 * builds the Swing tree, replaces four placeholder models with ObjectTableModel subclasses, styles
 * the tables, attaches button renderers and then translates the texts. reload() translates again
 * and calls loadData, which fetches the order selected in AppContext from MaintenanceWebService
 * and fills every model. Header strings live in fields that refreshTexts overwrites and pushes
 * into the column headers, and per-row delete buttons remove a row on the server before dropping
 * it from the local model.
 */
package com.bellerel.desktop.dcdnet;

import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dialog.MediaViewerDialog2;
import com.bellerel.desktop.dto.MediaFile;
import com.bellerel.dto.maintenance.order.ResponseMaintenanceOrderDto;
import com.bellerel.dto.maintenance.order.component.ResponseMaintenanceOrderComponentDto;
import com.bellerel.dto.maintenance.order.operation.ResponseMaintenanceOrderOperationDto;
import com.bellerel.enums.MediaTableTypeEnum;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.event.ChangeFormEvent;
import com.bellerel.desktop.event.ChangeFormListener;
import com.bellerel.desktop.dao.ProductionRepository;
import com.bellerel.desktop.dao.TableStyler;
import com.bellerel.desktop.webservice.MaintenanceWebService;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.pagination.ButtonCellRenderer;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.pagination.TableClickListener;
import com.multi.deneme.EventBus;
import com.multi.deneme.Refreshable;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Swing panel for one maintenance order; it implements Refreshable so a language change can
 * re-apply its texts through reloadTexts.
 */
public class MaintenanceOrderDetailsForm extends javax.swing.JPanel implements Refreshable {

    private static Logger logger = LoggerFactory.getLogger(MaintenanceOrderDetailsForm.class);
    /**
     * One formatter, with day-month-year and 24-hour hours and minutes, shared by the detail and
     * operation models of every instance. SimpleDateFormat is not synchronized, so formatting must
     * stay on one thread at a time, which here is the Swing event thread.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");

    private MainForm parentFrame;
    /**
     * Receives the event that navigateBack builds. It is called with no null check, so it must be
     * set for the back button to work.
     */
    private ChangeFormListener changeFormListener;
    /**
     * Supplies the selected maintenance order whose id loadData uses for its fetch.
     */
    AppContext appFactory = AppContext.getInstance();
    /**
     * The header fields start as English defaults. refreshTexts replaces them with translated text
     * passed through DesktopUtils.toHtml. The models read them on every getColumnName call, so a
     * change shows only after it is pushed into the column headers.
     */
    private String numberHeader = "Number";
    private String nameHeader = "Name";
    private String plannedQuantityHeader = "Planned Quantity";
    private String usedQuantityHeader = "Used Quantity";
    private String batchHeader = "Batch";
    private String idHeader = "Id";
    private String operationNoHeader = "Operation No";
    private String descriptionHeader = "Description";
    private String plannedStartDateHeader = "plannedStartDate";

    private String orderNoHeader = "OrderNo";
    private String orderTypeHeader = "OrderType";
    private String activityTypeHeader = "ActivityType";
    private String startDateHeader = "StartDate";
    private String actualStartDateHeader = "ActualStartDate";
    private String statusHeader = "Status";
    private String plannerGroupHeader = "PlannerGroup";
    private String problemHeader = "Problem";
    /**
     * Read when a row's button is created in getCellValue, so a new language reaches buttons built
     * after refreshTexts runs.
     */
    private String detailButtonText = "DETAIL";
    private String deleteButtonText = "DELETE";

    /**
     * Refreshable callback. It only re-applies texts and does not fetch data again; reload() does
     * both.
     */
    @Override
    public void reloadTexts() {
        refreshTexts();
    }

    /**
     * Fills the text fields first and then copies each model's column names into the live
     * TableColumn headers. JTable stores a header value in each TableColumn when it creates its
     * columns, so updating a field alone never changes what the header shows.
     */
    void refreshTexts() {
        detailButtonText = AppContext.getInstance().translate("detail");
        deleteButtonText = AppContext.getInstance().translate("delete");

        // Tab and back button labels are set directly because they do not go through a table
        // model.
        materialsButton.setText(AppContext.getInstance().translate("maintenance-materials"));
        detailButton.setText(AppContext.getInstance().translate("maintenance-details"));
        operationsButton.setText(AppContext.getInstance().translate("maintenance-operation"));
        documentationButton.setText(AppContext.getInstance().translate("documentation"));
        // nameHeader is used by both the material model (column 1) and the operation model (column
        // 1), so this single translation renames both columns.
        numberHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("number"));
        nameHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("mainSetUpForm_lblName"));
        plannedQuantityHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("planned-quantity"));
        usedQuantityHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("used-quantity"));
        batchHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("batch"));
        idHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("mainSetUpForm_lblId"));
        descriptionHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("description"));
        operationNoHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("operation-no"));
        plannedStartDateHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("maintenance-operation-start-date"));

        orderNoHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("maintenance-order-no"));
        orderTypeHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("maintenance-order-type"));
        activityTypeHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("maintenance-activity-type"));
        startDateHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("maintenance-start-date"));
        actualStartDateHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("maintenance-operation-actual-start-date"));
        statusHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("maintenance-order-status"));
        plannerGroupHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("maintenance-order-planner-group"));
        problemHeader = DesktopUtils.toHtml(AppContext.getInstance().translate("problem_defination"));

        // The document model translates its headers inside getColumnName on each call, so this
        // loop picks up the current language without any header field.
        JTableHeader documentHeader = documentTable.getTableHeader();
        // These casts need the constructor to have already replaced the placeholder
        // DefaultTableModel. Calling this before that swap would throw ClassCastException.
        ObjectTableModel<MediaFile> documentModel = (ObjectTableModel<MediaFile>) documentTable.getModel();
        // The loop is bounded by the model's column count. setModel auto-creates one TableColumn
        // per model column, so getColumn(i) exists for each i.
        for (int i = 0; i < documentModel.getColumnCount(); i++) {
            documentHeader.getColumnModel().getColumn(i).setHeaderValue(documentModel.getColumnName(i));
        }
        // Repaints so the header draws the new values right away.
        documentHeader.repaint();

        backButton.setText(AppContext.getInstance().translate("back"));

        // Same header refresh for the material table: six columns, the last being the untranslated
        // "ACTION".
        JTableHeader materialHeader = materialTable.getTableHeader();
        ObjectTableModel<ResponseMaintenanceOrderComponentDto> materialModel = (ObjectTableModel<ResponseMaintenanceOrderComponentDto>) materialTable.getModel();
        for (int i = 0; i < materialModel.getColumnCount(); i++) {
            materialHeader.getColumnModel().getColumn(i).setHeaderValue(materialModel.getColumnName(i));
        }
        materialHeader.repaint();

        // Same refresh for the operation table's four columns.
        JTableHeader operationHeader = operationTable.getTableHeader();
        ObjectTableModel<ResponseMaintenanceOrderOperationDto> operationModel = (ObjectTableModel<ResponseMaintenanceOrderOperationDto>) operationTable.getModel();
        for (int i = 0; i < operationModel.getColumnCount(); i++) {
            operationHeader.getColumnModel().getColumn(i).setHeaderValue(operationModel.getColumnName(i));
        }
        operationHeader.repaint();

        // Same refresh for the detail table's nine columns.
        JTableHeader detailHeader = detailTable.getTableHeader();
        ObjectTableModel<ResponseMaintenanceOrderDto> detailModel = (ObjectTableModel<ResponseMaintenanceOrderDto>) detailTable.getModel();
        for (int i = 0; i < detailModel.getColumnCount(); i++) {
            detailHeader.getColumnModel().getColumn(i).setHeaderValue(detailModel.getColumnName(i));
        }
        detailHeader.repaint();

    }

    /**
     * The order matters. initComponents creates the tables with empty placeholder models, setModel
     * swaps in the real models, configureTables then indexes their columns, and refreshTexts casts
     * the models. Any exception is logged and swallowed, so a failure leaves the panel partly
     * built but still returned to the caller.
     */
    public MaintenanceOrderDetailsForm(MainForm parentFrame, ChangeFormListener changeFormEventListener) {
        try {
            initComponents();
            documentTable.setModel(getDocumentationModel());
            operationTable.setModel(getMaintenanceOperationModel());
            materialTable.setModel(getMaintenanceMaterialModel());
            detailTable.setModel(getMaintenanceDetailModel());

            this.parentFrame = parentFrame;
            this.changeFormListener = changeFormEventListener;
            // Registers this panel with the EventBus singleton.
            EventBus.getInstance().register(this);
            // Every table gets the same 18-point bold header font and plain body font. The numeric
            // arguments are passed to TableStyler unchanged.
            Font headerFont = new Font("Arial", Font.BOLD, 18);
            Font tableFont = new Font("Arial", Font.PLAIN, 18);

            TableStyler.applyStyle(materialTable, headerFont, 50, tableFont, 50);
            TableStyler.applyStyle(detailTable, headerFont, 50, tableFont, 50);
            TableStyler.applyStyle(operationTable, headerFont, 50, tableFont, 50);
            // equipmentTable is styled but keeps its DefaultTableModel, which loadData later casts
            // and clears.
            TableStyler.applyStyle(equipmentTable, headerFont, 50, tableFont, 50);
            TableStyler.applyStyle(documentTable, headerFont, 50, tableFont, 50);
            // Must come after the setModel calls, because configureTables reads columns 3, 5 and
            // 8, which exist only in the replacement models.
            configureTables(); // Call the method to configure tables
            refreshTexts();
        } catch (Exception e) {
            logger.error("Exception", e);

        }
    }

    /**
     * Model for the one-row detail table. Eight columns show order fields and column 8 holds a
     * button that shows the problem text.
     */
    private javax.swing.table.TableModel getMaintenanceDetailModel() {
        return new ObjectTableModel<ResponseMaintenanceOrderDto>() {
            // Must have exactly getColumnCount entries. getColumnClass indexes this array
            // directly, so an index of 9 or more throws ArrayIndexOutOfBoundsException.
            final Class[] columnClasses = new Class[]{
                String.class, String.class, String.class, String.class, String.class, String.class,
                String.class, String.class, JButton.class
            };

            @Override
            public int getColumnCount() {

                // Must match columnClasses.length and the cases handled in getColumnName and
                // getCellValue.
                return 9;
            }

            @Override
            public String getColumnName(int columnIndex) {
                // Returns the header fields as they are when called, so refreshTexts changes them
                // without rebuilding the model.
                switch (columnIndex) {

                    //maintenanceOrderNo, maintenanceOrderType, maintenanceActivityType, dateBasicStart, actualStartDate, maintenanceStatus, plannerGroup, problemDefination
                    case 0:
                        return orderNoHeader;
                    case 1:
                        return orderTypeHeader;
                    case 2:
                        return activityTypeHeader;
                    case 3:
                        return startDateHeader;
                    case 4:
                        return actualStartDateHeader;
                    case 5:
                        return statusHeader;
                    case 6:
                        return plannerGroupHeader;
                    case 7:
                        return problemHeader;
                    case 8:
                        // The action column header is a fixed literal and is not translated.
                        return "ACTION";
                    default:
                        // Indexes outside 0..8 give a null header.
                        return null;
                }
            }

            @Override
            public Object getCellValue(final ResponseMaintenanceOrderDto detail, int columnIndex) {
                // Maps one order DTO to a cell. Dates and the planner group are null-guarded, but
                // the order type, activity type and status are dereferenced directly, so they must
                // be non-null in the fetched DTO.
                switch (columnIndex) {

                    //maintenanceOrderNo, maintenanceOrderType, maintenanceActivityType, dateBasicStart, actualStartDate, maintenanceStatus, plannerGroup, problemDefination
                    case 0:
                        return detail.getMaintenanceOrderNo();
                    case 1:
                        return detail.getMaintenanceOrderType().getMessage();
                    case 2:
                        return detail.getMaintenanceActivityType().getName();
                    case 3:
                        // A missing start date becomes a null (blank) cell instead of formatted
                        // text.
                        return detail.getDateBasicStart() != null ? dateFormat.format(detail.getDateBasicStart()) : null;
                    case 4:
                        return detail.getActualStartDate() != null ? dateFormat.format(detail.getActualStartDate()) : null;
                    case 5:
                        return detail.getMaintenanceStatus().getMessage();
                    case 6:
                        // The planner group is nested, so it is null-checked before reading its
                        // name.
                        return detail.getPlannerGroup() != null ? detail.getPlannerGroup().getPlannerGroup() : null;
                    case 7:
                        return detail.getProblemDefination();
                    // Each call builds a fresh button with the current detailButtonText. Its
                    // listener captures this row's DTO, so the action always refers to the row the
                    // cell was built for.
                    case 8: {
                        JButton button = new JButton(detailButtonText);
                        button.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {

                                // Shows the problem definition in a confirm-style dialog. The
                                // returned choice is ignored, so Yes and No both just close it.
                                MessageDialogs.showConfirmDialog(AppContext.getInstance().getMainFrame(), detail.getProblemDefination(), JOptionPane.INFORMATION_MESSAGE, JOptionPane.YES_NO_OPTION);

                            }
                        });
                        return button;
                    }
                }
                // Reached for any index with no case, including negatives.
                return null;
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                return columnClasses[columnIndex];
            }
        };
    }

    /**
     * Model for the document table. Unlike the other models, its headers are translated inside
     * getColumnName on each call, not read from fields.
     */
    private javax.swing.table.TableModel getDocumentationModel() {
        return new ObjectTableModel<MediaFile>() {
            // Four classes for four columns. The last is JButton so the button renderer applies to
            // column 3.
            final Class[] columnClasses = new Class[]{
                String.class, String.class, String.class, JButton.class
            };

            @Override
            public int getColumnCount() {
                return 4;
            }

            @Override
            public String getColumnName(int columnIndex) {
                switch (columnIndex) {
                    case 0:
                        return AppContext.getInstance().translate("document-name");
                    case 1:
                        return AppContext.getInstance().translate("extension");
                    case 2:
                        return AppContext.getInstance().translate("type");
                    case 3:
                        return  AppContext.getInstance().translate("view");
                    default:
                        return null;
                }
            }

            @Override
            public Object getCellValue(final MediaFile mediaDto, int columnIndex) {
                // Columns 0 to 2 pass the MediaFile properties through as they are.
                switch (columnIndex) {
                    case 0:
                        return mediaDto.getDocumentName();
                    case 1:
                        return mediaDto.getExtension();
                    case 2:
                        return mediaDto.getTableType();
                    case 3: {
                        // The button label is the fixed text "View", while the column header above
                        // is translated.
                        JButton button = new JButton("View");
                        button.addActionListener(new java.awt.event.ActionListener() {
                            public void actionPerformed(java.awt.event.ActionEvent evt) {
                                // Opens the viewer for the MediaFile captured by this row's
                                // button, owned by the application's main frame.
                                MediaViewerDialog2 dialog = new MediaViewerDialog2(AppContext.getInstance().getMainFrame(), mediaDto);
                                dialog.setVisible(true);
                            }

                        });
                        return button;
                    }
                }
                return null;
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                return columnClasses[columnIndex];
            }
        };
    }

    /**
     * Model for the component table. It shows stock number and name, planned and used quantity and
     * batch, with column 5 holding a delete button.
     */
    private javax.swing.table.TableModel getMaintenanceMaterialModel() {
        return new ObjectTableModel<ResponseMaintenanceOrderComponentDto>() {
            // The quantity columns are declared Double, so JTable picks its number renderer for
            // them.
            final Class[] columnClasses = new Class[]{
                String.class, String.class, Double.class, Double.class, String.class, JButton.class
            };

            @Override
            public int getColumnCount() {
                return 6;
            }

            @Override
            public String getColumnName(int columnIndex) {
                switch (columnIndex) {
                    case 0:
                        return numberHeader;
                    case 1:
                        return nameHeader;
                    case 2:
                        return plannedQuantityHeader;
                    case 3:
                        return usedQuantityHeader;
                    case 4:
                        return batchHeader;
                    case 5:
                        return "ACTION";
                    default:
                        return null;
                }
            }

            @Override
            public Object getCellValue(final ResponseMaintenanceOrderComponentDto material, int columnIndex) {
                switch (columnIndex) {
                    case 0:
                        // The stock reference is dereferenced directly, so every component row
                        // must carry a stock.
                        return material.getStock().getStockNo();
                    case 1:
                        return material.getStock().getStockName();
                    case 2:
                        return material.getQuantity();
                    case 3:
                        return material.getUsedQuantity();
                    case 4:
                        return material.getBatch();
                    case 5: {
                        // Uses the translated deleteButtonText current at the moment the cell is
                        // built.
                        JButton button = new JButton(deleteButtonText);
                        button.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {

                                try {
                                    // The result is cast to int and compared with 0, which is
                                    // JOptionPane.YES_OPTION. So only Yes deletes, and No or
                                    // closing the dialog leaves the row.
                                    int value = (int) MessageDialogs.showConfirmDialog(AppContext.getInstance().getMainFrame(), "Do you want to delete the component?", JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION);
                                    if (value == 0) {
                                        // The server delete runs first. If it throws IOException,
                                        // the local row is left in place and the error message is
                                        // shown instead.
                                        MaintenanceWebService.getInstance().deleteMaintenanceOrderComponent(material.getMaintenanceMaterialId().intValue());
                                        materialTable.repaint();
                                        // Cast the table model to its ObjectTableModel
                                        ObjectTableModel<ResponseMaintenanceOrderComponentDto> model = (ObjectTableModel<ResponseMaintenanceOrderComponentDto>) materialTable.getModel();
                                        // List.remove(Object) drops the first element equal to
                                        // this DTO from the list the model returns.
                                        // fireTableDataChanged below then redraws the table from
                                        // that list.
                                        model.getObjectRows().remove(material);

                                        // Fire a table data changed event to refresh the table
                                        model.fireTableDataChanged();

                                    }

                                } catch (IOException ex) {
                                    // The exception message is shown to the user, and the stack
                                    // trace is printed to standard error.
                                    MessageDialogs.showMessage(AppContext.getInstance().getMainFrame(), ex.getMessage(), JOptionPane.ERROR_MESSAGE);
                                    ex.printStackTrace();

                                }

                            }
                        });
                        return button;
                    }
                }
                return null;
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                return columnClasses[columnIndex];
            }
        };
    }

    /**
     * Model for the operation table. It shows operation number, a combined code-and-description
     * name and the planned start date, with column 3 holding a delete button.
     */
    private javax.swing.table.TableModel getMaintenanceOperationModel() {
        return new ObjectTableModel<ResponseMaintenanceOrderOperationDto>() {
            final Class[] columnClasses = new Class[]{
                String.class, String.class, String.class, JButton.class
            };

            @Override
            public int getColumnCount() {
                return 4;
            }

            @Override
            public String getColumnName(int columnIndex) {
                switch (columnIndex) {
                    case 0:
                        return operationNoHeader;
                    case 1:
                        return nameHeader;
                    case 2:
                        return plannedStartDateHeader;
                    case 3:
                        return "ACTION";
                    default:
                        return null;
                }
            }

            @Override
            public Object getCellValue(final ResponseMaintenanceOrderOperationDto operation, int columnIndex) {
                switch (columnIndex) {
                    case 0:
                        return operation.getMaintenanceOrderOperationNo();
                    case 1:
                        // Joins code and description with "||". For example, code "A10" and
                        // description "Check oil" show as "A10||Check oil". getEquipmentOperation
                        // must be non-null.
                        return operation.getEquipmentOperation().getOperationCode() + "||" + operation.getEquipmentOperation().getOperationDescription();
                    case 2:
                        // A missing planned start date becomes a null (blank) cell.
                        return operation.getPlannedStartDate() != null ? dateFormat.format(operation.getPlannedStartDate()) : null;
                    case 3: {
                        JButton button = new JButton(deleteButtonText);
                        button.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                try {
                                    // Same Yes-only rule as the component delete: 0 equals
                                    // JOptionPane.YES_OPTION.
                                    int value = (int) MessageDialogs.showConfirmDialog(AppContext.getInstance().getMainFrame(), "Do you want to delete the operation?", JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION);
                                    if (value == 0) {
                                        // Deletes on the server by the operation id's int value.
                                        // The local row is removed only if this call returns
                                        // without an IOException.
                                        MaintenanceWebService.getInstance().deleteMaintenanceOrderOperation(operation.getMaintenanceOperationId().intValue());
                                        ObjectTableModel<ResponseMaintenanceOrderOperationDto> model = (ObjectTableModel<ResponseMaintenanceOrderOperationDto>) operationTable.getModel();
                                        model.getObjectRows().remove(operation);

                                        // Fire a table data changed event to refresh the table
                                        model.fireTableDataChanged();
                                    }

                                } catch (IOException ex) {
                                    MessageDialogs.showMessage(AppContext.getInstance().getMainFrame(), ex.getMessage(), JOptionPane.ERROR_MESSAGE);
                                    ex.printStackTrace();

                                }

                            }
                        });
                        return button;
                    }
                }
                return null;
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                return columnClasses[columnIndex];
            }
        };
    }

    /**
     * Re-applies texts and then reloads data. Any exception is logged and shown in an error dialog
     * over this panel instead of propagating.
     */
    public void reload() {
        try {
            refreshTexts();
            loadData();
        } catch (Exception e) {
            logger.error("Exception", e);

            // Falls back to toString when the message is null. For example, an exception with no
            // message shows its class name, not the word "null".
            String message = e.getMessage() == null ? e.toString() : e.getMessage();
            MessageDialogs.showMessage(this, message, JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * The renderer column indexes must equal each model's button column: 5 of 6 for materials, 8
     * of 9 for details, 3 of 4 for operations and documents. Buttons returned as cell values are
     * only painted by the renderer and get no mouse events of their own, so each table with such a
     * column also gets a TableClickListener.
     */
    public void configureTables() {
        // Configure material table
        TableColumnModel columnMaintenanceMaterialModel = materialTable.getColumnModel();
        columnMaintenanceMaterialModel.getColumn(5).setCellRenderer(new ButtonCellRenderer());
        materialTable.addMouseListener(new TableClickListener(materialTable));
        // Every material column asks for the same preferred width of 50, so the columns share the
        // width evenly.
        columnMaintenanceMaterialModel.getColumn(0).setPreferredWidth(50);
        columnMaintenanceMaterialModel.getColumn(1).setPreferredWidth(50);
        columnMaintenanceMaterialModel.getColumn(2).setPreferredWidth(50);
        columnMaintenanceMaterialModel.getColumn(3).setPreferredWidth(50);
        columnMaintenanceMaterialModel.getColumn(4).setPreferredWidth(50);
        columnMaintenanceMaterialModel.getColumn(5).setPreferredWidth(50);

        // Configure detail table
        TableColumnModel columnMaintenanceDetailModel = detailTable.getColumnModel();
        columnMaintenanceDetailModel.getColumn(8).setCellRenderer(new ButtonCellRenderer());
        detailTable.addMouseListener(new TableClickListener(detailTable));
        columnMaintenanceDetailModel.getColumn(0).setPreferredWidth(50);
        columnMaintenanceDetailModel.getColumn(1).setPreferredWidth(50);
        columnMaintenanceDetailModel.getColumn(2).setPreferredWidth(50);
        columnMaintenanceDetailModel.getColumn(3).setPreferredWidth(50);
        columnMaintenanceDetailModel.getColumn(4).setPreferredWidth(50);
        columnMaintenanceDetailModel.getColumn(5).setPreferredWidth(50);
        columnMaintenanceDetailModel.getColumn(6).setPreferredWidth(50);
        columnMaintenanceDetailModel.getColumn(7).setPreferredWidth(50);
        columnMaintenanceDetailModel.getColumn(8).setPreferredWidth(50);

        // Configure operation table
        TableColumnModel columnMaintenanceOperationModel = operationTable.getColumnModel();
        columnMaintenanceOperationModel.getColumn(3).setCellRenderer(new ButtonCellRenderer());
        operationTable.addMouseListener(new TableClickListener(operationTable));
        columnMaintenanceOperationModel.getColumn(0).setPreferredWidth(50);
        columnMaintenanceOperationModel.getColumn(1).setPreferredWidth(50);
        columnMaintenanceOperationModel.getColumn(2).setPreferredWidth(50);
        columnMaintenanceOperationModel.getColumn(3).setPreferredWidth(50);

        // Configure document table
        TableColumnModel columnModel = documentTable.getColumnModel();
        columnModel.getColumn(3).setCellRenderer(new ButtonCellRenderer());
        documentTable.addMouseListener(new TableClickListener(documentTable));
        // The document name column asks for 500 against 50 for the others, so names get most of
        // the width.
        columnModel.getColumn(0).setPreferredWidth(500);
        columnModel.getColumn(1).setPreferredWidth(50);
        columnModel.getColumn(2).setPreferredWidth(50);
        columnModel.getColumn(3).setPreferredWidth(50);

        // Ends on the detail view, with its tab button disabled, so the panel opens on the order
        // details.
        showPanel(detailPanel, detailButton);
    }

    /**
     * Fetches the order whose id comes from AppContext's selected maintenance order, which must be
     * set before this runs. It then fills each table and throws IOException outward for reload to
     * report.
     */
    public void loadData() throws IOException {
        ResponseMaintenanceOrderDto maintenanceOrder = MaintenanceWebService.getInstance().getMaintenanceOrder(appFactory.getSelectedMaintenanceOrder().getMaintenanceId());
        List<ResponseMaintenanceOrderDto> mlist = new ArrayList<>();
        // The detail table lists rows, so the single order is wrapped in a one-element list.
        mlist.add(maintenanceOrder);
        // Populate detail table
        ObjectTableModel<ResponseMaintenanceOrderDto> detailModel = (ObjectTableModel<ResponseMaintenanceOrderDto>) detailTable.getModel();
        detailModel.setObjectRows(mlist);
        detailModel.fireTableDataChanged();

        // Populate material table
        ObjectTableModel<ResponseMaintenanceOrderComponentDto> materialModel = (ObjectTableModel<ResponseMaintenanceOrderComponentDto>) materialTable.getModel();
        // The component and operation tables take the lists carried inside the fetched order, so
        // no separate request is made for them.
        materialModel.setObjectRows(maintenanceOrder.getMaintenanceOrderComponentList());
        materialModel.fireTableDataChanged();

        // Populate operation table
        ObjectTableModel<ResponseMaintenanceOrderOperationDto> operationModel = (ObjectTableModel<ResponseMaintenanceOrderOperationDto>) operationTable.getModel();
        operationModel.setObjectRows(maintenanceOrder.getMaintenanceOrderOperationList());
        operationModel.fireTableDataChanged();
        // The equipment clearing and document loading below run only when the fetch returned an
        // order.
        if (maintenanceOrder != null) {
            DefaultTableModel tableModelEquipments = (DefaultTableModel) equipmentTable.getModel();
            // The count is read once before the loop because removeRow shrinks it. Removing index
            // 0 that many times empties the model; for example, 3 rows means three removals of row
            // 0.
            int rowCount = tableModelEquipments.getRowCount();

            // Loop to delete all rows
            for (int i = 0; i < rowCount; i++) {
                tableModelEquipments.removeRow(0); // Always remove the first row (index 0)
            }
            // Two media lookups use the same maintenance id, once with the maintenance-order table
            // type and once with the equipment-task type.
            List<MediaFile> mediaListStocks = ProductionRepository.getInstance().getMedias2(maintenanceOrder.getMaintenanceId().intValue(), MediaTableTypeEnum.MAINTENANCE_ORDER.getMessage());
            List<MediaFile> mediaListStocks2 = ProductionRepository.getInstance().getMedias2(maintenanceOrder.getMaintenanceId().intValue(), MediaTableTypeEnum.EQUIPMENT_TASK.getMessage());
            // A null first list is replaced with an empty one so the second list can still be
            // appended to it.
            if (mediaListStocks == null) {
                mediaListStocks = new ArrayList<>();

            }
            // The equipment-task media are appended only when DesktopUtils reports that list as
            // non-empty. The table then lists maintenance-order media first.
            if (!DesktopUtils.isListEmpty(mediaListStocks2)) {

                mediaListStocks.addAll(mediaListStocks2);
            }
            ObjectTableModel<MediaFile> documentModel = (ObjectTableModel<MediaFile>) documentTable.getModel();
            documentModel.setObjectRows(mediaListStocks);
            documentModel.fireTableDataChanged();
        }

    }

    /**
     * Hides all six content panels, including equipment and spare, which have no tab button. After
     * showPanel, exactly one panel is visible.
     */
    private void hidePanels() {
        materialPanel.setVisible(false);
        detailPanel.setVisible(false);
        sparePanel.setVisible(false);
        operationPanel.setVisible(false);
        equipmentPanel.setVisible(false);
        documentPanel.setVisible(false);
    }

    /**
     * Re-enables all four tab buttons before showPanel disables the active one.
     */
    private void enableTabButtons() {
        materialsButton.setEnabled(true);
        detailButton.setEnabled(true);
        operationsButton.setEnabled(true);
        documentationButton.setEnabled(true);
    }

    /**
     * Hides and enables everything first, then shows the chosen panel and disables its button. The
     * disabled button marks the current tab and cannot reopen it. Reversing the steps would hide
     * the panel just shown.
     */
    private void showPanel(javax.swing.JPanel panel, javax.swing.JButton button) {
        hidePanels();
        enableTabButtons();
        panel.setVisible(true);
        button.setEnabled(false);
    }

    /**
     * Standalone preview entry point. It uses Nimbus when installed, otherwise the default look
     * and feel, and no data is loaded.
     */
    public static void main(String args[]) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (Exception ex) {
            logger.error("Exception", ex);

        }

        // Builds the preview on the event dispatch thread. The form gets null for both frame and
        // listener, so navigateBack has no listener to call there.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                JPanel scp = new MaintenanceOrderDetailsForm(null, null);
                JFrame frame = new JFrame();
                frame.getContentPane().setLayout(new BorderLayout());
                frame.getContentPane().add(scp, BorderLayout.CENTER);
                // An undecorated frame sized to the panel's preferred 1280 by 664.
                frame.setUndecorated(true);
                frame.getRootPane().setWindowDecorationStyle(JRootPane.NONE);
                frame.setSize(scp.getPreferredSize());
                frame.setVisible(true);
            }
        });
    }

    /**
     * Builds the component tree on AbsoluteLayout. Every content panel is added at the same bounds
     * (12, 13, 1250, 530), so they overlap and visibility alone decides which one shows.
     */
    private void initComponents() {

        backButton = new javax.swing.JButton();
        buttonPanel = new javax.swing.JPanel();
        materialsButton = new javax.swing.JButton();
        detailButton = new javax.swing.JButton();
        operationsButton = new javax.swing.JButton();
        documentationButton = new javax.swing.JButton();
        materialPanel = new javax.swing.JPanel();
        detailScrollPane = new javax.swing.JScrollPane();
        materialTable = new javax.swing.JTable();
        detailPanel = new javax.swing.JPanel();
        operationScrollPane = new javax.swing.JScrollPane();
        detailTable = new javax.swing.JTable();
        sparePanel = new javax.swing.JPanel();
        spareScrollPane = new javax.swing.JScrollPane();
        operationPanel = new javax.swing.JPanel();
        materialScrollPane = new javax.swing.JScrollPane();
        operationTable = new javax.swing.JTable();
        equipmentPanel = new javax.swing.JPanel();
        equipmentScrollPane = new javax.swing.JScrollPane();
        equipmentTable = new javax.swing.JTable();
        documentPanel = new javax.swing.JPanel();
        documentScrollPane = new javax.swing.JScrollPane();
        documentTable = new javax.swing.JTable();

        setBackground(new java.awt.Color(18, 21, 32));
        setMinimumSize(new java.awt.Dimension(0, 0));
        setPreferredSize(new java.awt.Dimension(1280, 664));
        // AbsoluteLayout places each child at the fixed x, y, width and height given in its
        // AbsoluteConstraints.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        backButton.setBackground(new java.awt.Color(53, 86, 99));
        backButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        backButton.setForeground(new java.awt.Color(255, 255, 255));
        // The back arrow icon is loaded from the classpath resource next to the other images.
        backButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png"))); // NOI18N
        // The English label is replaced by the translation of "back" in refreshTexts.
        backButton.setText("BACK");
        backButton.setFocusTraversalPolicyProvider(true);
        backButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                navigateBack(evt);
            }
        });
        // Sits to the right of the tab strip, which spans x 10 to 1090 at y 550.
        add(backButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1100, 560, 160, 82));

        buttonPanel.setBackground(new java.awt.Color(18, 21, 32));
        buttonPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        materialsButton.setBackground(new java.awt.Color(53, 86, 99));
        materialsButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        materialsButton.setForeground(new java.awt.Color(255, 255, 255));
        materialsButton.setText("Maintenance Materials");
        materialsButton.setFocusTraversalPolicyProvider(true);
        materialsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showMaterialPanel(evt);
            }
        });
        // The tab bounds order the buttons left to right by x: detail at 0, operations at 250,
        // materials at 480 and documentation at 700.
        buttonPanel.add(materialsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 0, 210, 80));

        detailButton.setBackground(new java.awt.Color(53, 86, 99));
        detailButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        detailButton.setForeground(new java.awt.Color(255, 255, 255));
        detailButton.setText("Maintenance Detail");
        detailButton.setFocusTraversalPolicyProvider(true);
        detailButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showDetailPanel(evt);
            }
        });
        buttonPanel.add(detailButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 240, 80));

        operationsButton.setBackground(new java.awt.Color(53, 86, 99));
        operationsButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        operationsButton.setForeground(new java.awt.Color(255, 255, 255));
        operationsButton.setText("Operations");
        operationsButton.setFocusTraversalPolicyProvider(true);
        operationsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showOperationPanel(evt);
            }
        });
        buttonPanel.add(operationsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 0, 220, 80));

        documentationButton.setBackground(new java.awt.Color(53, 86, 99));
        documentationButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        documentationButton.setForeground(new java.awt.Color(255, 255, 255));
        documentationButton.setText("Documentation");
        documentationButton.setFocusTraversalPolicyProvider(true);
        documentationButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showDocumentPanel(evt);
            }
        });
        buttonPanel.add(documentationButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 0, 260, 80));

        add(buttonPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 550, 1080, 100));

        detailPanel.setBackground(new java.awt.Color(18, 21, 32));
        detailPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        detailTable.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        // An empty placeholder model. The constructor replaces it, so its empty column array never
        // reaches the screen.
        detailTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        detailTable.setRowHeight(25);
        detailScrollPane.setViewportView(detailTable);

        // The scroll pane starts at (-2, -7) and is 540 tall inside a 530-tall panel, so its edges
        // extend slightly past the panel.
        detailPanel.add(detailScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(-2, -7, 1250, 540));

        add(detailPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 13, 1250, 530));

        materialPanel.setBackground(new java.awt.Color(18, 21, 32));
        materialPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        materialTable.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        materialTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        materialTable.setRowHeight(25);
        materialScrollPane.setViewportView(materialTable);

        materialPanel.add(materialScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(-2, -7, 1250, 540));

        add(materialPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 13, 1250, 530));

        // The spare panel holds only an empty scroll pane and has no tab button, so it is only
        // ever hidden.
        sparePanel.add(spareScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(-2, -7, 1250, 540));

        add(sparePanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 13, 1250, 530));

        operationPanel.setBackground(new java.awt.Color(18, 21, 32));
        operationPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        operationTable.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        operationTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        operationTable.setRowHeight(25);
        operationScrollPane.setViewportView(operationTable);

        operationPanel.add(operationScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(-2, -7, 1250, 540));

        add(operationPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 13, 1250, 530));

        equipmentPanel.setBackground(new java.awt.Color(18, 21, 32));
        equipmentPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        equipmentTable.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        // The equipment table keeps this DefaultTableModel for its lifetime, which is why loadData
        // casts it to DefaultTableModel to clear it.
        equipmentTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        equipmentTable.setRowHeight(25);
        equipmentScrollPane.setViewportView(equipmentTable);

        equipmentPanel.add(equipmentScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(-2, -7, 1250, 540));

        add(equipmentPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 13, 1250, 530));

        documentPanel.setBackground(new java.awt.Color(18, 21, 32));
        documentPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        documentTable.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        documentTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        documentTable.setRowHeight(25);
        documentScrollPane.setViewportView(documentTable);

        documentPanel.add(documentScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(-2, -7, 1250, 540));

        add(documentPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 13, 1250, 530));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Asks the registered listener to switch to the MAINTENANCE form, with this panel as the event
     * source.
     */
    private void navigateBack(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_navigateBack
        ChangeFormEvent changeFormEvent = new ChangeFormEvent(this, FormTarget.MAINTENANCE);
        changeFormListener.changeForm(changeFormEvent);
    }//GEN-LAST:event_navigateBack

    /**
     * Each tab handler routes to showPanel with its own panel and button pair.
     */
    private void showMaterialPanel(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_showMaterialPanel
        showPanel(materialPanel, materialsButton);
    }//GEN-LAST:event_showMaterialPanel

    private void showDetailPanel(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_showDetailPanel
        showPanel(detailPanel, detailButton);
    }//GEN-LAST:event_showDetailPanel

    private void showOperationPanel(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_showOperationPanel
        showPanel(operationPanel, operationsButton);
    }//GEN-LAST:event_showOperationPanel

    private void showDocumentPanel(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_showDocumentPanel
        showPanel(documentPanel, documentationButton);
    }//GEN-LAST:event_showDocumentPanel

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton backButton;
    private javax.swing.JButton documentationButton;
    private javax.swing.JButton materialsButton;
    private javax.swing.JButton operationsButton;
    private javax.swing.JButton detailButton;
    private javax.swing.JScrollPane detailScrollPane;
    private javax.swing.JScrollPane operationScrollPane;
    private javax.swing.JScrollPane materialScrollPane;
    private javax.swing.JScrollPane equipmentScrollPane;
    private javax.swing.JScrollPane documentScrollPane;
    private javax.swing.JScrollPane spareScrollPane;
    private javax.swing.JPanel sparePanel;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JPanel documentPanel;
    private javax.swing.JPanel equipmentPanel;
    private javax.swing.JPanel materialPanel;
    private javax.swing.JPanel operationPanel;
    private javax.swing.JPanel detailPanel;
    /**
     * After construction, documentTable, materialTable, operationTable and detailTable hold
     * ObjectTableModels, and equipmentTable keeps a DefaultTableModel. refreshTexts and loadData
     * cast the models on that basis.
     */
    private javax.swing.JTable documentTable;
    private javax.swing.JTable equipmentTable;
    private javax.swing.JTable materialTable;
    private javax.swing.JTable operationTable;
    private javax.swing.JTable detailTable;
    // End of variables declaration//GEN-END:variables
}
