/*
 * Builds a touch-style panel for recording rework: the operator picks a stock item of the current
 * job order, then a rework type, then a cause, which opens a DialogEnterRework for that cause and
 * stock. rebuild gathers the job order's stock and its pictures, fetches rework types from the web
 * service, and fills a bottom bar of type buttons plus one scrollable grid that shows either stock
 * buttons or cause buttons. Every grid is swapped into causeScrollPane through showPanel, and the
 * selected stock, cause panels and type buttons are fields shared by all listeners. Selecting a
 * stock clicks the first type button to show its causes. rebuild must run before the click
 * handlers do anything useful, since it creates the panels they show.
 */
package com.bellerel.desktop.dcdnet;

import com.bellerel.desktop.enums.DialogResult;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.event.ChangeFormEvent;
import com.bellerel.desktop.event.ChangeFormListener;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.dao.ProductionRepository;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto.MediaFile;
import com.bellerel.desktop.webservice.ScrapWebService;
import com.bellerel.desktop.util.StretchIcon;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.dto.scrapcause.ResponseScrapCauseDto;
import com.bellerel.dto.scraptype.RequestScrapTypeFilterDto;
import com.bellerel.dto.scraptype.ResponseScrapTypeDto;
import com.bellerel.enums.MediaTableTypeEnum;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.multi.deneme.EventBus;
import com.multi.deneme.Refreshable;

/**
 * reloadTexts is the Refreshable hook; it reapplies translated captions without rebuilding the
 * dynamic panels.
 */
public class ReworkCauseForm extends JPanel implements Refreshable {

    private static Logger logger = LoggerFactory.getLogger(ReworkCauseForm.class);

    /**
     * When true, a confirmed rework entry closes the window that contains this panel instead of
     * staying on the form.
     */
    private boolean closeOnSubmit;

    /**
     * Receives the BACK navigation event raised by backAction; supplied through the constructor.
     */
    private ChangeFormListener changeFormListener;

    /**
     * Source of the rework type list, each type carrying its causes.
     */
    ScrapWebService scrapTypeService = ScrapWebService.getInstance();

    /**
     * Used here only for the batch lookup of stock pictures.
     */
    ProductionRepository mediaService = ProductionRepository.getInstance();

    AppContext appContext = AppContext.getInstance();

    /**
     * Holds two cause panels per type button, material causes then component causes, so hidePanels
     * can hide all of them; emptied by clearPanels.
     */
    List<JPanel> causePanels = new ArrayList<>();

    /**
     * Type buttons in creation order; index 0 is the all-causes button, which stock buttons click
     * programmatically after a selection.
     */
    List<JButton> scrapTypeButtons = new ArrayList<>();

    JScrollPane causeScrollPane;

    /**
     * Grid column count shared by stock and cause panels; the row count is derived from it.
     */
    public static int CAUSE_COLUMN_SIZE = 6;

    /**
     * Stock of the current job order, appended as the to-use, auxiliary, then to-produce lists;
     * emptied and refilled on every rebuild.
     */
    private List<JobOrderStockState> stockItems = new ArrayList<>();

    /**
     * Stock chosen by the operator; null until a stock button is pressed and reset by clearPanels
     * and backAction. Type and cause buttons refuse to act while it is null.
     */
    private JobOrderStockState selectedStock = null;

    /**
     * Media records for stockItems; each stock button shows the first record whose reference id
     * equals its stock id.
     */
    private List<MediaFile> mediaList = new ArrayList<>();

    private List<ResponseScrapTypeDto> scrapTypes;

    /**
     * Job order operation id of the last scheduled rebuild, compared in refreshIfNeeded; starts at
     * 0.
     */
    private int loadedJobOrderId = 0;

    /**
     * Kept so applyTexts can retranslate the all-causes button, which rebuild creates and which is
     * null before the first rebuild.
     */
    private JButton allButton;

    @Override
    public void reloadTexts() {
        applyTexts();
    }

    /**
     * Writes translated captions to the fixed controls; called from the constructor, from every
     * scheduled refresh and through reloadTexts.
     */
    void applyTexts() {
        backButton.setText(AppContext.getInstance().translate("back"));
        selectedTitleLabel.setText(AppContext.getInstance().translate("selected-material"));
        reworkListButton.setText(AppContext.getInstance().translate("rework-list"));
        materialButton.setText(AppContext.getInstance().translate("material"));
        componentButton.setText(AppContext.getInstance().translate("component"));

        if (allButton != null)
            allButton.setText(AppContext.getInstance().translate("all"));
    }

    /**
     * initComponents must run before applyTexts, which writes to the components it creates.
     * Exceptions are logged rather than thrown, and the type and stock grids stay empty until
     * rebuild runs.
     */
    public ReworkCauseForm(MainForm parentFrame, ChangeFormListener changeFormEventListener) {
        try {
            initComponents();
            changeFormListener = changeFormEventListener;
            EventBus.getInstance().register(this);

            applyTexts();
        } catch (Exception e) {
            logger.error("Exception", e);
        }
    }

    /**
     * Set true only when rebuild reaches its end without an exception.
     */
    private boolean loaded = false;

    /**
     * Rebuilds when nothing has loaded yet, when the job order operation id has changed, or when
     * the last load left no rework types; otherwise returns at once. The work is queued on the
     * Swing event thread, so this call returns before the rebuild happens.
     */
    public void refreshIfNeeded() {

        // Read once here so the Runnable records the same id the decision was based on.
        final int currentJobOrderId = appContext.getJobOrder1().getJobOrderOperationId();

        if (loaded && currentJobOrderId == loadedJobOrderId && scrapTypes != null && !scrapTypes.isEmpty())
            return;

        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                applyTexts();
                rebuild();

                // Recorded even when rebuild caught an exception; if that failure left loaded
                // false or scrapTypes empty, the next call rebuilds again.
                loadedJobOrderId = currentJobOrderId;
            }
        });
    }

    /**
     * Empties everything rebuild fills, the type list, stock list, selection and both dynamic
     * containers, so rebuild never appends to stale entries. mediaList is left alone because
     * loadStockAndMedia replaces it outright.
     */
    private void clearPanels() {
        if (scrapTypes != null) {
            scrapTypes.clear();
        }

        stockItems.clear();
        selectedStockLabel.setText("");
        selectedStock = null;


        scrapsPanel.removeAll();
        buttonsPanel.removeAll();

        causePanels.clear();
        scrapTypeButtons.clear();
    }

    /**
     * Appends to stockItems, so it depends on clearPanels having emptied the list first; a second
     * call without clearing would duplicate every stock button.
     */
    public void loadStockAndMedia() {
        JobOrderData jobOrder = appContext.getJobOrder1();

        stockItems.addAll(jobOrder.getStockToUseList());
        stockItems.addAll(jobOrder.getStockAuxList());
        stockItems.addAll(jobOrder.getStockToProduceList());

        // Stock ids from all three lists, duplicates included, sent as one lookup tagged with the
        // stock media table type.
        List<Integer> stockIdList = stockItems.stream().map(k -> k.getStockId()).collect(Collectors.toList());

        mediaList = mediaService.getMediaListByIdList2(stockIdList, MediaTableTypeEnum.STOCK.getMessage());

    }

    /**
     * Order matters: causeScrollPane must exist before the type buttons are built, because
     * createCausePanel and createStockPanel set it as their viewport, and the stock panels must
     * exist before showPanel runs at the end. Any exception is logged and shown as an error
     * dialog, leaving whatever was built so far.
     */
    public void rebuild() {

        try {

            clearPanels();

            loadStockAndMedia();

            scrapTypes = getScrapTypes();

            // Replaces the placeholder GroupLayout from initComponents so each scroll pane fills
            // its whole area.
            scrapsPanel.setLayout(new BorderLayout());
            buttonsPanel.setLayout(new BorderLayout());

            causeScrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            scrapsPanel.add(causeScrollPane, BorderLayout.CENTER);

            JScrollPane scrollPaneForScrapTypes = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_NEVER,
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            buttonsPanel.add(scrollPaneForScrapTypes, BorderLayout.CENTER);

            JPanel btnPanel = new JPanel();
            btnPanel.setBackground(new Color(18, 21, 32));
            btnPanel.setLayout(new GridBagLayout());
            scrollPaneForScrapTypes.setViewportView(btnPanel);

            DesktopUtils.resizeScrollPanes(buttonsPanel, 30);

            // Create a Gridbagconstraints
            GridBagConstraints scrapTypeButtonConstraints = new GridBagConstraints();
            // A 5 pixel left inset spaces the type buttons; this one constraints object is reused,
            // with gridx changed for each button.
            scrapTypeButtonConstraints.insets = new Insets(0, 5, 0, 0);
            scrapTypes.forEach(item -> {
                if (item.getScrapCauseList() != null && !item.getScrapCauseList().isEmpty()) {
                    // item'in içindeki property'ler de alacak
                    item.getScrapCauseList().forEach(it -> it.setScrapType(item));
                }
            });
            // Flattens every cause of every type into one list for the all-causes button; a type
            // with a null cause list adds nothing, since Stream.flatMap treats a null result as an
            // empty stream.
            List<ResponseScrapCauseDto> all = scrapTypes.stream().flatMap(item -> {
                if (item.getScrapCauseList() != null) {
                    return item.getScrapCauseList().stream();
                }
                return null;
            }).collect(Collectors.toList());

            // Column 0 holds the all-causes button, which is therefore always the first entry of
            // scrapTypeButtons.
            allButton = createScrapTypeButton(btnPanel, scrapTypeButtonConstraints , 0, all, appContext.translate("all"));

            // Type i goes to column i + 1; with 3 types the columns are 0 for all, 1 to 3 for the
            // types and 4 for the glue. A type with a null cause list gets no button and leaves
            // its column empty.
            for (int i = 0; i < scrapTypes.size(); i++) {
                ResponseScrapTypeDto scrapTypeDto = scrapTypes.get(i);

                createScrapTypeButton(btnPanel, scrapTypeButtonConstraints , i + 1, scrapTypeDto.getScrapCauseList(),  scrapTypeDto.getScrapDescription());
            }

            // Add a glue component in the last column of the button panel so that all the buttons would be left-aligned
            scrapTypeButtonConstraints.gridx = scrapTypes.size() + 1;
            // The glue takes all spare width, which keeps the buttons packed on the left.
            scrapTypeButtonConstraints.weightx = 100;

            btnPanel.add(Box.createGlue(), scrapTypeButtonConstraints);

            // Built after the type buttons; showPanel then puts the material stock grid in view
            // and disables materialButton to mark it active.
            componentCausePanel = createStockPanel(false);
            materialCausePanel = createStockPanel(true);

            showPanel(materialCausePanel, materialButton);

            loaded = true;

        } catch (Exception e) {
            logger.error("Exception", e);

            // Some exceptions carry no message, so toString, which includes the class name, is
            // shown instead.
            String message = e.getMessage() == null ? e.toString() : e.getMessage();

            MessageDialogs.showMessage(this, message, JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Builds one type button with its own material-cause and component-cause panels and places it
     * at column i of row 0. Returns null and adds nothing when the cause list is null. A cause
     * flagged both ways appears in both panels, and one with neither flag appears in neither.
     */
    private JButton createScrapTypeButton(JPanel btnPanel, GridBagConstraints scrapTypeButtonConstraints ,
        int i,List<ResponseScrapCauseDto> scrapCauseDtoList,String description) {

        if (scrapCauseDtoList == null) {
            return null;
        }

        List<ResponseScrapCauseDto> materialCause = scrapCauseDtoList
                .stream()
                .filter(ResponseScrapCauseDto::isScrapMaterial)
                .collect(Collectors.toList());

        List<ResponseScrapCauseDto> componentCause = scrapCauseDtoList
                .stream()
                .filter(ResponseScrapCauseDto::isScrapRawMaterial)
                .collect(Collectors.toList());

        JPanel matCausePanel = createCausePanel(materialCause);
        JPanel compCausePanel = createCausePanel(componentCause);

        causePanels.add(matCausePanel);
        causePanels.add(compCausePanel);

        // The component panel is passed first; on press the button shows the material panel when
        // the selected stock has direction 1 and the component panel otherwise.
        JButton button = createToggleButton(compCausePanel, matCausePanel, description, null);

        scrapTypeButtonConstraints.gridx = i;
        scrapTypeButtonConstraints.gridy = 0;

        btnPanel.add(button, scrapTypeButtonConstraints);

        scrapTypeButtons.add(button);
        return button;
    }

    /**
     * Material takes items with direction exactly 1 and component takes direction below 1, so an
     * item with direction above 1 appears in neither grid. Pressing a stock button selects it and
     * opens the cause list through the all-causes button.
     */
    private JPanel createStockPanel(boolean material) {

        JPanel materialPanel = new JPanel();

        materialPanel.setBackground(new Color(18, 21, 32));

        if (stockItems != null) {

            List<JobOrderStockState> materials = stockItems.stream().filter(item -> (material && item.getDirection() == 1) || (!material && item.getDirection() < 1)).collect(Collectors.toList());

            // At least two rows: 5 items give 5 / 6 + 1 = 1 row, raised to 2, and 13 items give 3
            // rows. GridLayout keeps a nonzero row count and derives the columns from it, so 5
            // items plus 3 hidden fillers in 2 rows end up in 4 columns.
            int couseRowSize = (materials.size() / CAUSE_COLUMN_SIZE) + 1;
            if (couseRowSize < 2)
                couseRowSize = 2;

            materialPanel.setLayout(new GridLayout(couseRowSize, CAUSE_COLUMN_SIZE, 5, 5));
            // Temporary viewport; showPanel later puts the chosen panel in place.
            causeScrollPane.setViewportView(materialPanel);

            // Add new buttons to the panel
            for (JobOrderStockState stock : materials) {

                JButton newButton = new JButton();

                if (material) {
                    newButton.setBackground(new Color(20, 141, 141));
                    newButton.setForeground(new Color(255, 255, 255));
                } else {
                    newButton.setBackground(new Color(172, 118, 58));
                    newButton.setForeground(new Color(255, 255, 255));
                }

                newButton.setFont(new Font("Tahoma", Font.BOLD, 18));

                newButton.setPreferredSize(new Dimension(150, 80));
                newButton.setText(DesktopUtils.toHtml(stock.getStockNo() + "\n" + stock.getStockName()));

                newButton.setHorizontalTextPosition(JButton.CENTER);
                newButton.setVerticalTextPosition(JButton.CENTER);

                // A picture that fails to load is logged for that button alone, which then shows
                // text only and does not stop the rest of the grid.
                try {

                    Optional<MediaFile> stockPicture = mediaList
                            .stream()
                            .filter(k -> k.getReferenceId().longValue() == stock.getStockId())
                            .findFirst();

                    if (stockPicture.isPresent()) {
                        URL url = new URL(stockPicture.get().getPath());
                        BufferedImage image = ImageIO.read(url);

                        StretchIcon stretchIcon = new StretchIcon(image);
                        newButton.setIcon(stretchIcon);
                    }

                } catch (Exception e) {
                    logger.error("Exception", e);
                }

                newButton.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {

                        // Each listener captures its own loop item, so each button selects its own
                        // stock.
                        selectedStock = stock;

                        if (material) {
                            selectedTitleLabel.setForeground(new Color(153, 255, 255));
                            selectedTitleLabel.setText(AppContext.getInstance().translate("selected-material") + ":");
                        } else {
                            selectedTitleLabel.setForeground(new Color(246, 187, 121));
                            selectedTitleLabel.setText(AppContext.getInstance().translate("selected-component") + ":");
                        }

                        selectedStockLabel.setText(stock.getStockName());

                        // Clicking the first type button shows the all-causes panel that matches
                        // the stock's direction; with no type buttons there is nothing to show, so
                        // an error is reported instead.
                        if (causePanels.size() > 0 && scrapTypeButtons.size() > 0) {
                            scrapTypeButtons.get(0).doClick();
                        } else {
                            MessageDialogs.showMessage(ReworkCauseForm.this, "No Scrap Type found!", JOptionPane.ERROR_MESSAGE);

                        }
                    }
                });

                materialPanel.add(newButton);
            }

            // Hidden fillers pad the grid to 8 components so a short list keeps the button size of
            // a fuller one; lists of 8 or more get none.
            for (int i = materials.size(); i < 8; i++) {
                JButton btn = new JButton();
                btn.setVisible(false);
                materialPanel.add(btn);
            }
        }

        return materialPanel;
    }

    /**
     * Returns a panel even for a null list, with no layout set and no buttons; an exception while
     * building is logged and the partly filled panel is returned.
     */
    private JPanel createCausePanel(List<ResponseScrapCauseDto> causeList) {

        JPanel causePanel = new JPanel();

        causePanel.setBackground(new Color(18, 21, 32));

        try {

            if (causeList != null) {

                // Same row rule and padding to 8 as createStockPanel, here with hidden labels as
                // the fillers.
                int couseRowSize = (causeList.size() / CAUSE_COLUMN_SIZE) + 1;
                if (couseRowSize < 2)
                    couseRowSize = 2;

                causePanel.setLayout(new GridLayout(couseRowSize, CAUSE_COLUMN_SIZE, 5, 5));
                causeScrollPane.setViewportView(causePanel);

                for (ResponseScrapCauseDto scrapCause : causeList) {
                    JButton tempButton = createCauseButton(scrapCause);
                    causePanel.add(tempButton);
                }

                for (int i = causeList.size(); i < 8; i++) {
                    JLabel btn = new JLabel();
                    btn.setVisible(false);
                    causePanel.add(btn);
                }

            }
        } catch (Exception e) {
            logger.error("getNewCausePanel() method, reason={}", e);
        }

        return causePanel;
    }

    /**
     * Hides every cause panel and both stock panels so showPanel can reveal exactly one.
     */
    private void hidePanels() {
        for (JPanel panel : causePanels) {
            panel.setVisible(false);
        }
        if (materialCausePanel != null)
            materialCausePanel.setVisible(false);
        if (componentCausePanel != null)
            componentCausePanel.setVisible(false);
    }

    /**
     * Re-enables every type button and both stock-side buttons; showPanel then disables only the
     * one just pressed, so the disabled button marks the active view.
     */
    private void enableButtons() {

        for (JButton button : scrapTypeButtons) {
            button.setEnabled(true);
        }

        materialButton.setEnabled(true);
        componentButton.setEnabled(true);
    }

    /**
     * The button keeps its cause; pressing it needs a selected stock and opens DialogEnterRework
     * in ADD mode for that cause and stock.
     */
    private JButton createCauseButton(ResponseScrapCauseDto scrapCause) {

        ScrapCauseButton newButton = new ScrapCauseButton(scrapCause);
        newButton.setBackground(new Color(154, 71, 71));
        newButton.setFont(new Font("Tahoma", Font.BOLD, 18));
        newButton.setForeground(Color.WHITE);
        newButton.setPreferredSize(new Dimension(150, 80));
        newButton.setText(DesktopUtils.toHtml(scrapCause.getScrapCauseName()));

        newButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e1) {

                if (selectedStock == null) {
                    MessageDialogs.showMessage(ReworkCauseForm.this, "Please Select Material!", JOptionPane.ERROR_MESSAGE);
                    return;
                }

                DialogEnterRework dialogEnterScrap = new DialogEnterRework(scrapCause, selectedStock, null, DialogEnterRework.Mode.ADD);
                DialogResult result = dialogEnterScrap.getValue();

                // Both OK results count as a recorded entry. With closeOnSubmit the enclosing
                // window is disposed and nothing else happens; otherwise OK_AND_MAIN also
                // navigates back, while plain OK stays here for another entry.
                if (result == DialogResult.OK || result == DialogResult.OK_AND_MAIN) {

                    if (closeOnSubmit) {
                        Window w = SwingUtilities.getWindowAncestor(ReworkCauseForm.this);
                        w.dispose();
                        return;
                    }

                    if (result.equals(DialogResult.OK_AND_MAIN)) {
                        backAction(null);
                    }
                }
            }
        });

        return newButton;
    }

    /**
     * Requests only rework types, not scrap types, for the current plant in one page of up to
     * 10000 entries. An IOException reaches rebuild, which reports it to the user.
     */
    private List<ResponseScrapTypeDto> getScrapTypes() throws IOException {

        RequestScrapTypeFilterDto filter = new RequestScrapTypeFilterDto();
        filter.setPlantId(appContext.getPlantId());
        filter.setPageNumber(1);
        filter.setPageSize(10000);
        filter.setTypeScrap(false);
        filter.setTypeRework(true);

        List<ResponseScrapTypeDto> scrapTypeList = scrapTypeService.filterScrapTypes(filter);
        scrapTypeList = scrapTypeList.stream().collect(Collectors.toList());

        return scrapTypeList;
    }

    /**
     * The listener is attached only when both panels are given; each press picks the material or
     * component cause panel from the selected stock's direction.
     */
    private JButton createToggleButton(JPanel componentPanel, JPanel materialPanel, String buttonText, String buttonIconResourcePath) {

        JButton btnNewOperationalButton = new JButton(buttonText);
        btnNewOperationalButton.setBackground(new Color(154, 71, 71));
        btnNewOperationalButton.setFont(new Font("Tahoma", Font.BOLD, 18));
        btnNewOperationalButton.setForeground(new Color(255, 255, 255));
        btnNewOperationalButton.setPreferredSize(new Dimension(175, 76));

        btnNewOperationalButton.setText(DesktopUtils.toHtml(buttonText));

        if (componentPanel != null && materialPanel != null) {

            btnNewOperationalButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {

                    if (selectedStock == null) {
                        MessageDialogs.showMessage(ReworkCauseForm.this, "Please Select Material or Component First!", JOptionPane.ERROR_MESSAGE);
                        return;
                    }

                    // Direction 1 means material, the same rule createStockPanel uses to split the
                    // stock grids.
                    if (selectedStock.getDirection() == 1) {
                        showPanel(materialPanel, btnNewOperationalButton);
                    } else {
                        showPanel(componentPanel, btnNewOperationalButton);
                    }
                }
            });

        }
        return btnNewOperationalButton;
    }

    /**
     * A null panel is ignored, which covers material and component clicks before the first
     * rebuild.
     */
    private void showPanel(JPanel panel, JButton button) {
        if (panel == null)
            return;
        hidePanels();
        enableButtons();
        causeScrollPane.setViewportView(panel);
        panel.setVisible(true);
        button.setEnabled(false);
    }

    /**
     * Standalone launcher that shows the form in an undecorated frame, using Nimbus when it is
     * installed. The form gets no main frame and no change-form listener, and rebuild is never
     * called, so only the fixed controls appear.
     */
    public static void main(String args[]) {

        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (Exception e) {
            logger.error("Exception", e);
        }
        EventQueue.invokeLater(new Runnable() {
            public void run() {

                JPanel scp = new ReworkCauseForm(null, null);

                JFrame frame = new JFrame();

                frame.getContentPane().setLayout(new BorderLayout());
                frame.getContentPane().add(scp, BorderLayout.CENTER);


                frame.setUndecorated(true);
                frame.getRootPane().setWindowDecorationStyle(JRootPane.NONE);

                frame.setSize(scp.getPreferredSize());

                frame.setVisible(true);
            }
        });
    }

    /**
     * JButton that carries the cause it was created for.
     */
    class ScrapCauseButton extends JButton {

        ResponseScrapCauseDto scrapCause;

        public ScrapCauseButton(ResponseScrapCauseDto scrapCause) {
            this.scrapCause = scrapCause;
        }

        public ResponseScrapCauseDto getScrapCause() {
            return this.scrapCause;
        }

        public void setScrapCause(ResponseScrapCauseDto scrapCause) {
            this.scrapCause = scrapCause;
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        backButton = new javax.swing.JButton();
        scrapsPanel = new javax.swing.JPanel();
        buttonsPanel = new javax.swing.JPanel();
        materialButton = new javax.swing.JButton();
        componentButton = new javax.swing.JButton();
        refreshButton = new javax.swing.JButton();
        selectionPanel = new javax.swing.JPanel();
        selectedTitleLabel = new javax.swing.JLabel();
        selectedStockLabel = new javax.swing.JLabel();
        reworkListButton = new javax.swing.JButton();

        setBackground(new java.awt.Color(18, 21, 32));
        setMinimumSize(new java.awt.Dimension(0, 0));
        setPreferredSize(new java.awt.Dimension(1280, 664));
        // Absolute layout: each child below is placed at a fixed x, y, width and height within the
        // preferred 1280 by 664 area.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        backButton.setBackground(new java.awt.Color(53, 86, 99));
        backButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        backButton.setForeground(new java.awt.Color(255, 255, 255));
        backButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png"))); // NOI18N
        backButton.setText("BACK");
        backButton.setFocusTraversalPolicyProvider(true);
        backButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                backAction(evt);
            }
        });
        add(backButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 560, 140, 90));

        scrapsPanel.setBackground(new java.awt.Color(18, 21, 32));

        // Placeholder layout only; rebuild replaces it with BorderLayout.
        javax.swing.GroupLayout panelScrapsLayout = new javax.swing.GroupLayout(scrapsPanel);
        scrapsPanel.setLayout(panelScrapsLayout);
        panelScrapsLayout.setHorizontalGroup(
            panelScrapsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 1270, Short.MAX_VALUE)
        );
        panelScrapsLayout.setVerticalGroup(
            panelScrapsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 500, Short.MAX_VALUE)
        );

        add(scrapsPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(2, 53, 1270, 500));

        buttonsPanel.setBackground(new java.awt.Color(18, 21, 32));

        javax.swing.GroupLayout panelButtonsLayout = new javax.swing.GroupLayout(buttonsPanel);
        buttonsPanel.setLayout(panelButtonsLayout);
        panelButtonsLayout.setHorizontalGroup(
            panelButtonsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 1120, Short.MAX_VALUE)
        );
        panelButtonsLayout.setVerticalGroup(
            panelButtonsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        add(buttonsPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 560, 1120, 100));

        materialButton.setBackground(new java.awt.Color(20, 141, 141));
        materialButton.setFont(new java.awt.Font("Dialog", 1, 18)); // NOI18N
        materialButton.setForeground(new java.awt.Color(255, 255, 255));
        materialButton.setText("Material");
        materialButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onMaterialClick(evt);
            }
        });
        add(materialButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 0, 130, 50));

        componentButton.setBackground(new java.awt.Color(172, 118, 58));
        componentButton.setFont(new java.awt.Font("Dialog", 1, 18)); // NOI18N
        componentButton.setForeground(new java.awt.Color(255, 255, 255));
        componentButton.setText("Component");
        componentButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onComponentClick(evt);
            }
        });
        add(componentButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 0, 150, 50));

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/refresh_25.png"))); // NOI18N
        refreshButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onRefreshClick(evt);
            }
        });
        add(refreshButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1200, 10, -1, 40));

        selectionPanel.setBackground(new java.awt.Color(18, 21, 32));

        selectedTitleLabel.setFont(new java.awt.Font("Dialog", 1, 18)); // NOI18N
        selectedTitleLabel.setForeground(new java.awt.Color(153, 255, 255));
        selectedTitleLabel.setText("Selected Stock:");
        selectedTitleLabel.setToolTipText("");

        selectedStockLabel.setFont(new java.awt.Font("Dialog", 1, 18)); // NOI18N
        selectedStockLabel.setForeground(new java.awt.Color(255, 255, 255));
        selectedStockLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        selectedStockLabel.setText(" ");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(selectionPanel);
        selectionPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(selectedTitleLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(selectedStockLabel)
                .addContainerGap(545, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(selectedTitleLabel)
                    .addComponent(selectedStockLabel))
                .addContainerGap())
        );

        add(selectionPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 0, 700, 50));

        reworkListButton.setBackground(new java.awt.Color(53, 86, 99));
        reworkListButton.setFont(new java.awt.Font("Dialog", 1, 18)); // NOI18N
        reworkListButton.setForeground(new java.awt.Color(255, 255, 255));
        reworkListButton.setText("Rework List");
        reworkListButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onReworkListClick(evt);
            }
        });
        add(reworkListButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1030, 0, 160, 50));
    }

    // Variables declaration - do not modify
    private javax.swing.JButton backButton;
    private javax.swing.JPanel buttonsPanel;
    private javax.swing.JButton componentButton;
    private javax.swing.JButton materialButton;
    private javax.swing.JButton refreshButton;
    private javax.swing.JButton reworkListButton;
    private javax.swing.JPanel scrapsPanel;
    private javax.swing.JPanel selectionPanel;
    private javax.swing.JLabel selectedStockLabel;
    private javax.swing.JLabel selectedTitleLabel;
    // End of variables declaration

    private void backAction(ActionEvent evt) {
        // Fires the BACK navigation first, then resets the form to the material stock view with no
        // selection, so a later return starts fresh. evt is not used, which lets code paths pass
        // null.
        ChangeFormEvent changeFormEvent = new ChangeFormEvent(this, FormTarget.BACK);
        changeFormListener.changeForm(changeFormEvent);

        showPanel(materialCausePanel, materialButton);
        selectedStock = null;
        componentButton.setEnabled(true);
        selectedTitleLabel.setForeground(new Color(153, 255, 255));
        selectedTitleLabel.setText(AppContext.getInstance().translate("selected-material") + ":");
        selectedStockLabel.setText("");
    }

    /**
     * Stock grids created by rebuild; both stay null until then.
     */
    private JPanel materialCausePanel;

    private void onMaterialClick(ActionEvent evt) {
        showPanel(materialCausePanel, (JButton) evt.getSource());
    }

    private JPanel componentCausePanel;

    private void onComponentClick(ActionEvent evt) {
        showPanel(componentCausePanel, (JButton) evt.getSource());
    }

    /**
     * Rebuilds unconditionally, skipping the checks in refreshIfNeeded.
     */
    private void onRefreshClick(ActionEvent evt) {
        rebuild();
    }

    private void onReworkListClick(ActionEvent evt) {
        // Opens the rework list owned by the application's main frame; an OK_AND_MAIN result also
        // navigates back from this form.
        ScrapListDialog scrapListForm = new ScrapListDialog(appContext.getMainFrame(), false);
        scrapListForm.setVisible(true);

        if (scrapListForm.getValue().equals(DialogResult.OK_AND_MAIN)) {
            backAction(null);
        }
    }
}
