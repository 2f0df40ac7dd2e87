/*
 * Shows one job order's details in a full-screen Swing panel with six tabbed tables: input, output
 * and auxiliary materials, the operation, equipment, and attached documents. The constructor
 * builds the widgets, swaps in an object-backed model for the documents table, styles the tables,
 * creates the columns and then localizes the headers, in that order, because each step reads what
 * the previous one made. refresh() relabels first and then calls loadData(). loadData() reads the
 * current job order from the shared AppContext, the operation record from JobOrderOperationService
 * and media lists from ProductionRepository, then clears and refills each table. The tab buttons
 * call showPanel, which leaves one stacked panel visible and its button disabled.
 */
package com.bellerel.desktop.dcdnet;

import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dialog.MediaViewerDialog2;
import com.bellerel.desktop.dto.MediaFile;
import com.bellerel.desktop.event.ChangeFormEvent;
import com.bellerel.desktop.event.ChangeFormListener;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.dao.ProductionRepository;
import com.bellerel.desktop.dao.TableStyler;
import com.bellerel.desktop.pagination.ButtonCellRenderer;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.pagination.TableClickListener;
import com.bellerel.desktop.pagination.TextAreaCellEditor;
import com.bellerel.desktop.pagination.TextAreaCellRenderer;
import com.bellerel.desktop.service.JobOrderOperationService;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.dto.JobOrderOperationDto;
import com.bellerel.dto.JobOrderStockDto;
import com.bellerel.enums.MediaTableTypeEnum;
import com.multi.deneme.EventBus;
import com.multi.deneme.Refreshable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements Refreshable and registers itself with the EventBus in the constructor, so refresh and
 * reloadTexts can be called from outside this panel once construction has finished.
 */
public class JobOrderDetailsForm extends JPanel implements Refreshable {

    private static Logger logger = LoggerFactory.getLogger(JobOrderDetailsForm.class);
    
    @Override
    public void reloadTexts() {
        // Relabels only; unlike refresh, it leaves table rows untouched.
        updateTexts();
    }

    /**
     * Every column index here depends on the order in which setupColumns added the columns. That
     * means setupColumns must run first, since getColumn throws on a table that has no columns,
     * and reordering columns in one method must be mirrored in the other. Header text is set on
     * the view's TableColumn objects, while the models keep the default English names from
     * setupColumns. A model structure change would rebuild the view columns from those names and
     * bring the defaults back.
     */
    void updateTexts() {
        inputMaterialsButton.setText(AppContext.getInstance().getText("input-materials"));
        this.outputMaterialsButton.setText(AppContext.getInstance().getText("output-materials"));
        this.auxMaterialsButton.setText(AppContext.getInstance().getText("aux-materials"));
        this.operationButton.setText(AppContext.getInstance().getText("operation"));
        this.equipmentButton.setText(AppContext.getInstance().getText("equipment"));
        this.documentationButton.setText(AppContext.getInstance().getText("documentation"));
        // The label fields are overwritten with HTML-wrapped localized text. setupColumns read
        // them only once, in the constructor before this method ran, so these values reach the
        // headers only through the setHeaderValue calls below.
        this.numberLabel = DesktopUtils.toHtml(AppContext.getInstance().getText("number"));
        this.nameLabel = DesktopUtils.toHtml(AppContext.getInstance().getText("mainSetUpForm_lblName"));
        this.plannedQuantityLabel = DesktopUtils.toHtml(AppContext.getInstance().getText("planned-quantity"));
        this.producedQuantityLabel = DesktopUtils.toHtml(AppContext.getInstance().getText("countForm_lblProducedQuantity"));
        this.usedQuantityLabel = DesktopUtils.toHtml(AppContext.getInstance().getText("used-quantity"));
        this.scrapLabel = DesktopUtils.toHtml(AppContext.getInstance().getText("scrap"));
        this.reworkLabel = DesktopUtils.toHtml(AppContext.getInstance().getText("rework"));
        this.idLabel = DesktopUtils.toHtml(AppContext.getInstance().getText("mainSetUpForm_lblId"));
        this.descriptionLabel = DesktopUtils.toHtml(AppContext.getInstance().getText("description"));

        this.operationNoLabel = DesktopUtils.toHtml(AppContext.getInstance().getText("operation-no"));
                
        // Input columns 0 to 5 are number, name, planned, used, scrap and rework, which matches
        // the six-element rows loadData adds.
        inputTable.getColumnModel().getColumn(0).setHeaderValue(numberLabel);
        inputTable.getColumnModel().getColumn(1).setHeaderValue(nameLabel);
        inputTable.getColumnModel().getColumn(1).setPreferredWidth(250);
        inputTable.getColumnModel().getColumn(2).setHeaderValue(plannedQuantityLabel);
        inputTable.getColumnModel().getColumn(3).setHeaderValue(usedQuantityLabel);
        inputTable.getColumnModel().getColumn(4).setHeaderValue(scrapLabel);
        inputTable.getColumnModel().getColumn(5).setHeaderValue(reworkLabel);
        inputTable.getTableHeader().repaint();

        // Column 3 shows produced quantity here where the input table shows used quantity;
        // loadData fills both from getQuantity.
        outputTable.getColumnModel().getColumn(0).setHeaderValue(numberLabel);
        outputTable.getColumnModel().getColumn(1).setHeaderValue(nameLabel);
        outputTable.getColumnModel().getColumn(1).setPreferredWidth(250);
        outputTable.getColumnModel().getColumn(2).setHeaderValue(plannedQuantityLabel);
        outputTable.getColumnModel().getColumn(3).setHeaderValue(producedQuantityLabel);
        outputTable.getColumnModel().getColumn(4).setHeaderValue(scrapLabel);
        outputTable.getColumnModel().getColumn(5).setHeaderValue(reworkLabel);
        outputTable.getTableHeader().repaint();

        // The aux table has only five columns (0 to 4), so it gets no rework header; getColumn(5)
        // would throw here.
        auxTable.getColumnModel().getColumn(0).setHeaderValue(numberLabel);
        auxTable.getColumnModel().getColumn(1).setHeaderValue(nameLabel);
        auxTable.getColumnModel().getColumn(1).setPreferredWidth(250);
        auxTable.getColumnModel().getColumn(2).setHeaderValue(plannedQuantityLabel);
        auxTable.getColumnModel().getColumn(3).setHeaderValue(usedQuantityLabel);
        auxTable.getColumnModel().getColumn(4).setHeaderValue(scrapLabel);
        auxTable.getTableHeader().repaint();

        // Each call installs new TextAreaCellRenderer and TextAreaCellEditor instances on the
        // description column, replacing those from any earlier call.
        operationTable.getColumnModel().getColumn(0).setHeaderValue(operationNoLabel);
        operationTable.getColumnModel().getColumn(1).setPreferredWidth(150);
        operationTable.getColumnModel().getColumn(2).setPreferredWidth(300);
        operationTable.getColumnModel().getColumn(1).setHeaderValue(nameLabel);
        operationTable.getColumnModel().getColumn(2).setHeaderValue(descriptionLabel);
        operationTable.getColumnModel().getColumn(2).setCellRenderer(new TextAreaCellRenderer(40));
        operationTable.getColumnModel().getColumn(2).setCellEditor(new TextAreaCellEditor());

        operationTable.getTableHeader().repaint();

        // Equipment columns are id, number, name and description, in the order setupColumns added
        // them.
        equipmentTable.getColumnModel().getColumn(0).setHeaderValue(idLabel);
        equipmentTable.getColumnModel().getColumn(1).setHeaderValue(numberLabel);
        equipmentTable.getColumnModel().getColumn(2).setHeaderValue(nameLabel);
        equipmentTable.getColumnModel().getColumn(2).setPreferredWidth(250);

        equipmentTable.getColumnModel().getColumn(3).setHeaderValue(descriptionLabel);
        equipmentTable.getTableHeader().repaint();
        
        
        
        // The documents model's getColumnName asks AppContext on every call, so copying its names
        // into the header picks up the current language. The cast only holds because the
        // constructor replaced the DefaultTableModel from initComponents before this method first
        // runs.
        JTableHeader th = documentationTable.getTableHeader();
        ObjectTableModel<MediaFile> model = (ObjectTableModel<MediaFile>) documentationTable.getModel();
            for (int col = 0; col < model.getColumnCount(); col++) {
                th.getColumnModel().getColumn(col).setHeaderValue(model.getColumnName(col));
            }
        th.repaint();

        backButton.setText(AppContext.getInstance().getText("back"));
    }

    /**
     * Initialized when the instance is created, before the constructor body runs. loadData reads
     * the current job order through it, while updateTexts and the documents model call
     * AppContext.getInstance() directly.
     */
    AppContext appContext = AppContext.getInstance();

    /**
     * Creates the job order details panel.
     */
    public JobOrderDetailsForm(MainForm parentFrame, ChangeFormListener changeFormEventListener) {
        // Any exception during setup is only logged, so a failure leaves a partly built panel
        // instead of reaching the caller.
        try {
            initComponents();            
            // Must come before setupColumns and updateTexts. Installing this model makes the table
            // create four view columns from getColumnCount, which setupColumns reaches by index up
            // to 3, and updateTexts casts the model to ObjectTableModel.
            this.documentationTable.setModel(getDocumentationModel());
            mainForm = parentFrame;
            changeListener = changeFormEventListener;
            EventBus.getInstance().register(this);
            // One bold header font and one plain row font, both 18 point, shared by all six
            // tables.
            Font tableHeaderFont = new Font("Arial", Font.BOLD, 18);
            Font tableRowFont = new Font("Arial", Font.PLAIN, 18);
            TableStyler.applyStyle(inputTable, tableHeaderFont, 50, tableRowFont, 50);
            TableStyler.applyStyle(outputTable, tableHeaderFont, 50, tableRowFont, 50);
            TableStyler.applyStyle(auxTable, tableHeaderFont, 50, tableRowFont, 50);
            TableStyler.applyStyle(operationTable, tableHeaderFont, 50, tableRowFont, 50);
            TableStyler.applyStyle(equipmentTable, tableHeaderFont, 50, tableRowFont, 50);
            TableStyler.applyStyle(documentationTable, tableHeaderFont, 50, tableRowFont, 50);
            
            // setupColumns must precede updateTexts, which relabels columns by index and would
            // throw on the still column-less DefaultTableModels.
            setupColumns();
            updateTexts();
        } catch (Exception exc) {
            logger.error("Exception", exc);
        }
    }  
    
    /**
     * Four-column model over MediaFile rows: name, extension, type and a view button.
     */
    private TableModel getDocumentationModel(){
        // A new anonymous model is built on each call. Its rows are supplied later by loadData
        // through setObjectRows.
        return new ObjectTableModel<MediaFile>() {
                    // Indexed by column number, so getColumnClass throws
                    // ArrayIndexOutOfBoundsException for any index outside 0 to 3. Declaring
                    // JButton for the last column lets the table look a renderer up by class;
                    // setupColumns also sets ButtonCellRenderer on that column directly.
                    private final Class<?>[] columnClasses = {
                        String.class, String.class, String.class, JButton.class
                    };
                    @Override
                    public int getColumnCount() {
                        return 4; // Number of columns
                    }

                    @Override
                    public String getColumnName(int columnIndex) {
                        // Names are fetched from AppContext on each call, not cached, so
                        // updateTexts can copy fresh names into the header after a language
                        // change. Any index past 3 yields null.
                        switch (columnIndex) {
                            case 0:
                                return AppContext.getInstance().getText("document-name");
                            case 1:
                                return AppContext.getInstance().getText("extension");
                            case 2:
                                return AppContext.getInstance().getText("type");
                            case 3:
                                return AppContext.getInstance().getText("view");                            
                            default:
                                return null;
                        }
                    }

                    @Override
                    public Object getCellValue(MediaFile item, int columnIndex) {
                        switch (columnIndex) {
                            case 0:
                                return item.getDocumentName();
                            case 1:
                                return item.getExtension();
                            case 2:
                                return item.getTableType();
                            // Each read of column 3 creates a new button whose listener is bound
                            // to this row's MediaFile, so the returned button is a different
                            // object on every call.
                            case 3:
                                JButton viewButton = new JButton("View");
                                viewButton.addActionListener(new ActionListener() {
                                    @Override
                                    public void actionPerformed(ActionEvent e) {
                                        // The dialog's parent is the application main frame taken
                                        // from AppContext, not this panel's window.
                                        MediaViewerDialog2 mediaViewDialog = new MediaViewerDialog2(AppContext.getInstance().getMainFrame(), item);
                                        mediaViewDialog.setVisible(true);

                                    }
                                });
                            return viewButton;
                            default:
                            return null;
                        }
                    }
                    @Override
                    public Class<?> getColumnClass(int columnIndex) {
                        return columnClasses[columnIndex];
                    }                    
            };        
    }

    public void refresh(){
            try {
                // Texts are refreshed before data, so if loading fails the headers are still in
                // the current language.
                updateTexts();
                loadData();
            } catch (Exception exc) {
                 logger.error("Exception", exc);
                // Some exceptions carry no message, for example a NullPointerException thrown
                // without one; toString then still gives the class name.
                String errMsg = (exc.getMessage() == null ? exc.toString() : exc.getMessage());
                MessageDialogs.showMessage(this, errMsg, JOptionPane.ERROR_MESSAGE);
            }
    }

    /**
     * Appends columns to each DefaultTableModel, and the JTable rebuilds its view columns after
     * each addColumn. This must run once only, since a second call would double every table's
     * columns. The names used are the field defaults at that moment; updateTexts later overrides
     * them in the view. The method ends by showing the input tab.
     */
    public void setupColumns() {
        //Input materials columns
        DefaultTableModel tableModelInputMaterials = (DefaultTableModel) inputTable.getModel();
        // The order of these calls defines the column indices that updateTexts and the row arrays
        // in loadData rely on.
        tableModelInputMaterials.addColumn(numberLabel);
        tableModelInputMaterials.addColumn(nameLabel);
        tableModelInputMaterials.addColumn(plannedQuantityLabel);
        tableModelInputMaterials.addColumn(usedQuantityLabel);
        tableModelInputMaterials.addColumn(scrapLabel);
        tableModelInputMaterials.addColumn(reworkLabel);

        // Output materials columns
        DefaultTableModel tableModelOutputMaterials = (DefaultTableModel) outputTable.getModel();
        tableModelOutputMaterials.addColumn(numberLabel);
        tableModelOutputMaterials.addColumn(nameLabel);
        tableModelOutputMaterials.addColumn(plannedQuantityLabel);
        tableModelOutputMaterials.addColumn(producedQuantityLabel);
        tableModelOutputMaterials.addColumn(scrapLabel);
        tableModelOutputMaterials.addColumn(reworkLabel);

        // Aux Materials columns
        DefaultTableModel tableModelAuxMaterials = (DefaultTableModel) auxTable.getModel();
        // Five aux columns with no rework column, matching the five-element rows loadData adds.
        tableModelAuxMaterials.addColumn(numberLabel);
        tableModelAuxMaterials.addColumn(nameLabel);
        tableModelAuxMaterials.addColumn(plannedQuantityLabel);
        tableModelAuxMaterials.addColumn(usedQuantityLabel);
        tableModelAuxMaterials.addColumn(scrapLabel);

        // Operation columns
        DefaultTableModel tableModelOperations = (DefaultTableModel) operationTable.getModel();
        tableModelOperations.addColumn(operationNoLabel);
        tableModelOperations.addColumn(nameLabel);
        tableModelOperations.addColumn(descriptionLabel);

        // Equipment columns
        DefaultTableModel tableModelEquipments = (DefaultTableModel) equipmentTable.getModel();
        tableModelEquipments.addColumn(idLabel);
        tableModelEquipments.addColumn(numberLabel);
        tableModelEquipments.addColumn(nameLabel);
        tableModelEquipments.addColumn(descriptionLabel);

        // These four columns already exist from the ObjectTableModel set in the constructor. The
        // widths 500, 50, 50 and 50 give the document name most of the room.
        TableColumnModel columnModel = documentationTable.getColumnModel();
        // Set the custom cell renderer for the last column
        columnModel.getColumn(3).setCellRenderer(new ButtonCellRenderer()); // Column 3
        // The renderer only draws column 3; mouse clicks on the table go to the listener added
        // here.
        documentationTable.addMouseListener(new TableClickListener(documentationTable));
        columnModel.getColumn(0).setPreferredWidth(500);
        columnModel.getColumn(1).setPreferredWidth(50);
        columnModel.getColumn(2).setPreferredWidth(50);
        columnModel.getColumn(3).setPreferredWidth(50); // Column 3: Button
        
        // show input materials panel by default
        showPanel(inputPanel, inputMaterialsButton);
    }

    /**
     * Rebuilds every table from the job order held in appContext at call time. refresh catches the
     * declared IOException together with any runtime failure, such as a null job order.
     */
    public void loadData() throws IOException {
        DefaultTableModel tableModelInputMaterials = (DefaultTableModel) inputTable.getModel();
        // rowCount is captured before the loop because removeRow shrinks getRowCount. Removing
        // index 0 that many times empties the model: with 3 rows, row 0 is removed three times,
        // leaving 0.
        int rowCount = tableModelInputMaterials.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            tableModelInputMaterials.removeRow(0); // Remove from top
        }

        // Runs after the input table has been emptied, so if getJobOrder1 returns null the
        // exception leaves that table blank while the other tables keep their old rows.
        JobOrderOperationDto jobOrderDetailDto = JobOrderOperationService.getInstance().getJobOrderOperation(appContext.getJobOrder1().getJobOrderOperationId());

        JobOrderData jobOrder = appContext.getJobOrder1();

        // Each stock-to-use entry becomes one row: number, name, needed quantity as planned,
        // quantity as used, defect quantity as scrap, and rework.
        for (JobOrderStockState item : jobOrder.getStockToUseList()) {
            tableModelInputMaterials.addRow(new Object[]{item.getStockNo(), item.getStockName(), item.getNeededQuantity(), item.getQuantity(), item.getDefectQuantity(), item.getReworkQuantity()});
        }

        DefaultTableModel tableModelOutputMaterials = (DefaultTableModel) outputTable.getModel();
        rowCount = tableModelOutputMaterials.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            tableModelOutputMaterials.removeRow(0); // Remove from top
        }

        // Same mapping for produced stock; here getQuantity fills the produced column.
        for (JobOrderStockState item : jobOrder.getStockToProduceList()) {
            tableModelOutputMaterials.addRow(new Object[]{item.getStockNo(), item.getStockName(), item.getNeededQuantity(), item.getQuantity(), item.getDefectQuantity(), item.getReworkQuantity()});
        }

        DefaultTableModel tableModelAuxMaterials = (DefaultTableModel) auxTable.getModel();
        rowCount = tableModelAuxMaterials.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            tableModelAuxMaterials.removeRow(0); // Remove from top
        }

        // Five values per row, with no rework, to match the aux table's columns.
        for (JobOrderStockState item : jobOrder.getStockAuxList()) {
            tableModelAuxMaterials.addRow(new Object[]{item.getStockNo(), item.getStockName(), item.getNeededQuantity(), item.getQuantity(), item.getDefectQuantity()});
        }

        DefaultTableModel tableModelOperations = (DefaultTableModel) operationTable.getModel();
        rowCount = tableModelOperations.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            tableModelOperations.removeRow(0); // Remove from top
        }

        // At most one row, for this job order's single operation. When the service returns null,
        // the operation table stays empty.
        if (jobOrderDetailDto != null) {
            tableModelOperations.addRow(new Object[]{jobOrderDetailDto.getOperation().getOperationNo(), jobOrderDetailDto.getOperation().getOperationName(), jobOrderDetailDto.getDescription()});
        }

        // The equipment model is emptied on each load.
        DefaultTableModel tableModelEquipments = (DefaultTableModel) equipmentTable.getModel();
        rowCount = tableModelEquipments.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            tableModelEquipments.removeRow(0); // Remove from top
        }

        // Documentation is reloaded only when both values are non-null. Otherwise the
        // documentation table is cleared.
        if (jobOrder.getJobOrderOperationDetailDto() != null && jobOrder.getStockToProduceList() != null) {
            // get media list
            List<JobOrderStockState> materials = jobOrder.getStockToProduceList();
            // The getter reference compiles only because JobOrderStockState is a JobOrderStockDto. Stock
            // ids are collected in the same order as the produce list.
            List<Integer> stockIdList = materials.stream().map(JobOrderStockDto::getStockId).collect(Collectors.toList());
            // Media for all produced stock ids is fetched in one call, tagged with the STOCK table
            // type message.
            List<MediaFile> mediaListStocks = ProductionRepository.getInstance().getMediaListByIdList2(stockIdList, MediaTableTypeEnum.STOCK.getMessage());
            // Arrays.asList wraps the single id in a one-element list so the same id-list query
            // serves production-order and operation media.
            List<MediaFile> mediaListProdOrder = ProductionRepository.getInstance().getMediaListByIdList2(Arrays.asList(jobOrder.getProdOrderId()), MediaTableTypeEnum.PRODUCTION_ORDER.getMessage());
            List<MediaFile> mediaListOperation = ProductionRepository.getInstance().getMediaListByIdList2(Arrays.asList(jobOrder.getJobOrderOperationId()), MediaTableTypeEnum.OPERATION.getMessage());
            // A null stock list becomes an empty one so the other two lists can still be appended.
            // Those two are added only when DesktopUtils.isListEmpty reports them non-empty.
            if(mediaListStocks == null){
                mediaListStocks = new ArrayList<>();
            }
            // Rows end up as stock media, then production order media, then operation media. For
            // example, 2 stock files, 1 order file and no operation files give 3 rows, with the
            // order file last.
            if(!DesktopUtils.isListEmpty(mediaListProdOrder)){
                mediaListStocks.addAll(mediaListProdOrder);
            }
            if(!DesktopUtils.isListEmpty(mediaListOperation)){
                mediaListStocks.addAll(mediaListOperation);
            }
            // setObjectRows swaps in the new rows, and fireTableDataChanged makes the table
            // re-query every cell, which also produces fresh view buttons.
            ObjectTableModel<MediaFile> model = (ObjectTableModel<MediaFile>) documentationTable.getModel();
            model.setObjectRows(mediaListStocks);
            model.fireTableDataChanged();
        } else {
            ObjectTableModel<MediaFile> model = (ObjectTableModel<MediaFile>) documentationTable.getModel();
            // An empty list clears the documents, so files from an earlier job order are not left
            // on screen.
            model.setObjectRows(new ArrayList<>());
            model.fireTableDataChanged();
        }
    }

    /**
     * All six panels are added at the same bounds in this panel's AbsoluteLayout and overlap, so
     * visibility alone decides which table is seen.
     */
    private void hideAllPanels() {
        inputPanel.setVisible(false);
        outputPanel.setVisible(false);
        auxPanel.setVisible(false);
        operationPanel.setVisible(false);
        equipmentPanel.setVisible(false);
        documentationPanel.setVisible(false);
    }

    /**
     * Re-enables every tab so that the previously active one can be clicked again.
     */
    private void enableTabButtons() {
        inputMaterialsButton.setEnabled(true);
        outputMaterialsButton.setEnabled(true);
        auxMaterialsButton.setEnabled(true);
        operationButton.setEnabled(true);
        equipmentButton.setEnabled(true);
        documentationButton.setEnabled(true);
    }

    /**
     * Hiding and enabling come first, then showing and disabling. Afterwards only the given panel
     * is visible and only its button is disabled, which marks the active tab and blocks
     * reselecting it.
     */
    private void showPanel(JPanel panel, JButton clickedButton) {
        hideAllPanels();
        enableTabButtons();
        panel.setVisible(true);
        clickedButton.setEnabled(false);
    }

    /**
     * Standalone launcher that shows the form alone in an undecorated frame, passing null for both
     * the parent form and the change listener.
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Picks Nimbus by name and stops at the first match. If none is installed, the default
            // look and feel stays, and any failure is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (Exception ex) {
             logger.error("Exception", ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Builds the UI on the event dispatch thread through invokeLater, as Swing requires.
            public void run() {
                JPanel panel = new JobOrderDetailsForm(null, null);
                JFrame frame = new JFrame();

                frame.getContentPane().setLayout(new java.awt.BorderLayout());
                frame.getContentPane().add(panel, java.awt.BorderLayout.CENTER);

                frame.setUndecorated(true);
                frame.getRootPane().setWindowDecorationStyle(JRootPane.NONE);
                // The frame is undecorated, so sizing it to the panel's preferred 1280 by 664 adds
                // no border.
                frame.setSize(panel.getPreferredSize());
                frame.setVisible(true);

            }
        });
    }

    /**
     * Default English header texts used by setupColumns at construction; updateTexts replaces them
     * with localized HTML before they label the headers.
     */
    private String numberLabel = "Number";
    private String nameLabel = "Name";
    private String plannedQuantityLabel = "Planned Quantity";
    private String producedQuantityLabel = "Produced Quantity";
    private String usedQuantityLabel = "Used Quantity";
    private String scrapLabel = "Scrap";
    private String reworkLabel = "Rework";

    private String idLabel = "Id";
    private String operationNoLabel = "Operation No";
    private String descriptionLabel = "Description";

    private MainForm mainForm;
    /**
     * Receives the back-navigation event from onBackClick, so it must be non-null before the back
     * button is used.
     */
    private ChangeFormListener changeListener;

    // Variables declaration - do not modify                     
    private JButton auxMaterialsButton;
    private JButton backButton;
    private JButton documentationButton;
    private JButton equipmentButton;
    private JButton inputMaterialsButton;
    private JButton operationButton;
    private JButton outputMaterialsButton;
    private JScrollPane inputScrollPane;
    private JScrollPane outputScrollPane;    
    private JScrollPane operationScrollPane;
    private JScrollPane equipmentScrollPane;
    private JScrollPane documentationScrollPane;
    private JScrollPane auxScrollPane;
    private JPanel auxPanel;
    private JPanel buttonPanel;
    private JPanel documentationPanel;
    private JPanel equipmentPanel; 
    private JPanel inputPanel;
    private JPanel operationPanel;
    private JPanel outputPanel;

    private JTable auxTable;
    private JTable documentationTable;
    private JTable equipmentTable;
    private JTable inputTable;
    private JTable operationTable;
    private JTable outputTable;

    // End of variables declaration                   
    private void initComponents() {

        // Every widget is created before any is configured, so the listeners and add calls below
        // refer to built objects, and the constructor relies on all fields being set here.
        backButton = new JButton();
        buttonPanel = new JPanel();
        inputMaterialsButton = new JButton();
        outputMaterialsButton = new JButton();
        operationButton = new JButton();
        auxMaterialsButton = new JButton();
        documentationButton = new JButton();
        equipmentButton = new JButton();
        inputPanel = new JPanel();
        inputScrollPane = new JScrollPane();
        inputTable = new JTable();
        outputPanel = new JPanel();
        outputScrollPane = new JScrollPane();
        outputTable = new JTable();
        auxPanel = new JPanel();
        auxScrollPane = new JScrollPane();
        auxTable = new JTable();
        operationPanel = new JPanel();
        operationScrollPane = new JScrollPane();
        operationTable = new JTable();
        equipmentPanel = new JPanel();
        equipmentScrollPane = new JScrollPane();
        equipmentTable = new JTable();
        documentationPanel = new JPanel();
        documentationScrollPane = new JScrollPane();
        documentationTable = new JTable();

        // The panel has a fixed 1280 by 664 size with absolute layout, so every component below is
        // placed by pixel coordinates in that space.
        setBackground(new Color(18, 21, 32));
        setMinimumSize(new Dimension(0, 0));
        setPreferredSize(new Dimension(1280, 664));
        setLayout(new AbsoluteLayout());

        backButton.setBackground(new Color(53, 86, 99));
        backButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        backButton.setForeground(new Color(255, 255, 255));
        // getResource returns null for a missing image, and ImageIcon then throws; the
        // constructor's catch only logs that.
        backButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png"))); // NOI18N
        // This placeholder text, like the other button texts here, is replaced by updateTexts.
        backButton.setText("BACK");
        backButton.setFocusTraversalPolicyProvider(true);
        // Each button's listener only forwards to its on...Click method at the end of the class.
        backButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onBackClick(evt);
            }
        });
        // The back button sits at the bottom right, beside the tab strip.
        add(backButton, new AbsoluteConstraints(1100, 560, 160, 82));

        buttonPanel.setBackground(new Color(18, 21, 32));
        buttonPanel.setLayout(new AbsoluteLayout());

        inputMaterialsButton.setBackground(new Color(53, 86, 99));
        inputMaterialsButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        inputMaterialsButton.setForeground(new Color(255, 255, 255));
        inputMaterialsButton.setText("Input Materials");
        inputMaterialsButton.setFocusTraversalPolicyProvider(true);
        inputMaterialsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onInputMaterialsClick(evt);
            }
        });
        // Tabs sit 180 pixels apart at x 10, 190, 370, 550, 730 and 910, in the order input,
        // output, aux, operation, equipment and documentation, which differs from the order they
        // are created in.
        buttonPanel.add(inputMaterialsButton, new AbsoluteConstraints(10, 10, 160, 80));

        outputMaterialsButton.setBackground(new Color(53, 86, 99));
        outputMaterialsButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        outputMaterialsButton.setForeground(new Color(255, 255, 255));
        outputMaterialsButton.setText("Output Materials");
        outputMaterialsButton.setFocusTraversalPolicyProvider(true);
        outputMaterialsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onOutputMaterialsClick(evt);
            }
        });
        buttonPanel.add(outputMaterialsButton, new AbsoluteConstraints(190, 10, 160, 80));

        operationButton.setBackground(new Color(53, 86, 99));
        operationButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        operationButton.setForeground(new Color(255, 255, 255));
        operationButton.setText("Operation");
        operationButton.setFocusTraversalPolicyProvider(true);
        operationButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onOperationClick(evt);
            }
        });
        buttonPanel.add(operationButton, new AbsoluteConstraints(550, 10, 160, 80));

        auxMaterialsButton.setBackground(new Color(53, 86, 99));
        auxMaterialsButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        auxMaterialsButton.setForeground(new Color(255, 255, 255));
        auxMaterialsButton.setText("Aux Materials");
        auxMaterialsButton.setFocusTraversalPolicyProvider(true);
        auxMaterialsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onAuxMaterialsClick(evt);
            }
        });
        buttonPanel.add(auxMaterialsButton, new AbsoluteConstraints(370, 10, 160, 80));

        documentationButton.setBackground(new Color(53, 86, 99));
        documentationButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        documentationButton.setForeground(new Color(255, 255, 255));
        documentationButton.setText("Documentation");
        documentationButton.setFocusTraversalPolicyProvider(true);
        documentationButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onDocumentationClick(evt);
            }
        });
        buttonPanel.add(documentationButton, new AbsoluteConstraints(910, 10, 160, 80));

        equipmentButton.setBackground(new Color(53, 86, 99));
        equipmentButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        equipmentButton.setForeground(new Color(255, 255, 255));
        equipmentButton.setText("Equipment");
        equipmentButton.setFocusTraversalPolicyProvider(true);
        equipmentButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onEquipmentClick(evt);
            }
        });
        buttonPanel.add(equipmentButton, new AbsoluteConstraints(730, 10, 160, 80));

        // The tab strip runs along the bottom at y 550, below the content area.
        add(buttonPanel, new AbsoluteConstraints(10, 550, 1080, 100));

        inputPanel.setBackground(new Color(18, 21, 32));
        inputPanel.setLayout(new AbsoluteLayout());

        inputTable.setFont(new Font("Arial", 0, 18)); // NOI18N
        // An empty model with no columns; setupColumns adds them later.
        inputTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        inputTable.setRowHeight(25);
        inputScrollPane.setViewportView(inputTable);

        // The scroll pane starts 2 pixels left of and 7 above the panel origin, and is 540 tall
        // inside a 530-tall panel, so its edges extend past the panel.
        inputPanel.add(inputScrollPane, new AbsoluteConstraints(-2, -7, 1250, 540));

        // Every content panel uses these same bounds.
        add(inputPanel, new AbsoluteConstraints(12, 13, 1250, 530));

        outputPanel.setBackground(new Color(18, 21, 32));
        outputPanel.setLayout(new AbsoluteLayout());

        outputTable.setFont(new Font("Arial", 0, 18)); // NOI18N
        outputTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        outputTable.setRowHeight(25);
        outputScrollPane.setViewportView(outputTable);

        outputPanel.add(outputScrollPane, new AbsoluteConstraints(-2, -7, 1250, 540));

        add(outputPanel, new AbsoluteConstraints(12, 13, 1250, 530));

        auxPanel.setBackground(new Color(18, 21, 32));
        auxPanel.setLayout(new AbsoluteLayout());

        auxTable.setFont(new Font("Arial", 0, 18)); // NOI18N
        auxTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        auxTable.setRowHeight(25);
        auxScrollPane.setViewportView(auxTable);

        auxPanel.add(auxScrollPane, new AbsoluteConstraints(-2, -7, 1250, 540));

        add(auxPanel, new AbsoluteConstraints(12, 13, 1250, 530));

        operationPanel.setBackground(new Color(18, 21, 32));
        operationPanel.setLayout(new AbsoluteLayout());

        operationTable.setFont(new Font("Arial", 0, 18)); // NOI18N
        operationTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        operationTable.setRowHeight(25);
        operationScrollPane.setViewportView(operationTable);

        operationPanel.add(operationScrollPane, new AbsoluteConstraints(-2, -7, 1250, 540));

        add(operationPanel, new AbsoluteConstraints(12, 13, 1250, 530));

        equipmentPanel.setBackground(new Color(18, 21, 32));
        equipmentPanel.setLayout(new AbsoluteLayout());

        equipmentTable.setFont(new Font("Arial", 0, 18)); // NOI18N
        equipmentTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        equipmentTable.setRowHeight(25);
        equipmentScrollPane.setViewportView(equipmentTable);

        equipmentPanel.add(equipmentScrollPane, new AbsoluteConstraints(-2, -7, 1250, 540));

        add(equipmentPanel, new AbsoluteConstraints(12, 13, 1250, 530));

        documentationPanel.setBackground(new Color(18, 21, 32));
        documentationPanel.setLayout(new AbsoluteLayout());

        documentationTable.setFont(new Font("Arial", 0, 18)); // NOI18N
        // Placeholder model; the constructor replaces it with the four-column ObjectTableModel
        // right after initComponents returns.
        documentationTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // Documentation rows are set taller (40) than the other tables' rows (25) before the
        // constructor's TableStyler calls.
        documentationTable.setRowHeight(40);
        documentationScrollPane.setViewportView(documentationTable);

        documentationPanel.add(documentationScrollPane, new AbsoluteConstraints(-2, -7, 1250, 540));

        add(documentationPanel, new AbsoluteConstraints(12, 13, 1250, 530));
    }

    /**
     * Asks the listener passed to the constructor to navigate back. That listener must be
     * non-null.
     */
    private void onBackClick(ActionEvent evt) {
        ChangeFormEvent changeFormEvent = new ChangeFormEvent(this, FormTarget.BACK);
        changeListener.changeForm(changeFormEvent);
    }

    private void onInputMaterialsClick(ActionEvent evt) {
        // Each tab handler pairs a panel with its own button; passing a mismatched pair to
        // showPanel would disable the wrong tab.
        showPanel(inputPanel, inputMaterialsButton);
    }

    private void onOutputMaterialsClick(ActionEvent evt) {
        showPanel(outputPanel, outputMaterialsButton);
    }

    private void onOperationClick(ActionEvent evt) {
        showPanel(operationPanel, operationButton);
    }

    private void onAuxMaterialsClick(ActionEvent evt) {
        showPanel(auxPanel, auxMaterialsButton);
    }

    private void onDocumentationClick(ActionEvent evt) {
        showPanel(documentationPanel, documentationButton);
    }

    private void onEquipmentClick(ActionEvent evt) {
        showPanel(equipmentPanel, equipmentButton);
    }

}
