/*
 * Builds a read-only grid for the current job order: the stock consumed sits in the two left
 * columns, and the stock produced sits in the right seven columns (planned, produced, rework,
 * scrap and two scrap percentages). The constructor translates the header texts, builds the grid
 * once from AppContext's job order, and subscribes to that job order. After that, a
 * STOCK_TO_PRODUCE_LIST change rebuilds the grid and then scales it to the window size.
 * rebuildTable fills per-row field lists that updateTotals later writes into by index, so
 * updateTotals only fills the cells correctly after a rebuild for the same produce list. Clicking
 * a stock name opens its media, and clicking a produced cell opens a detail dialog for that stock.
 */
package com.bellerel.desktop.dcdnet.stock;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.dialog.MediaViewerDialog;
import com.bellerel.desktop.event.JobOrderEvent;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.dto.JobOrderStockDto;
import com.bellerel.enums.MediaTableTypeEnum;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements Refreshable so that the LanguageManager registration made in the constructor reaches
 * refresh, which retitles the header labels without rebuilding the grid.
 */
public class StockTablePanel extends JPanel implements Refreshable {
    
    Logger log                          = LoggerFactory.getLogger(StockTablePanel.class);
    
    /**
     * Captured once at construction and used by the constructor and applyResize; rebuildTable,
     * applyTranslations and updateTotals call AppContext.getInstance() again on each run instead.
     */
    AppContext appSession               = AppContext.getInstance();
    
    /**
     * Holds the nine header labels in column order 0 to 8. applyTranslations sets their text by
     * position, so the order in which rebuildTable adds them must match the order
     * applyTranslations writes them.
     */
    List<JLabel> headerLabels           = new ArrayList<>();
    
    /**
     * Holds one produced-quantity cell per produce row, at the same index as
     * getStockToProduceList. It is cleared and refilled on every rebuild, and holds a single blank
     * entry when the produce list is empty.
     */
    List<JTextField> producedFields     = new ArrayList<>();
    /**
     * Despite the name, holds the cells of column 6, titled Scrap Quantity; it is index-aligned
     * with the produce list like producedFields.
     */
    List<JTextField> defectFields = new ArrayList<>();
    /**
     * Holds the rework cells of column 5, one per produce row, written by updateTotals.
     */
    List<JTextField> reworkFields       = new ArrayList<>();
    /**
     * Holds the YTD scrap percentage cells of column 7, one per produce row.
     */
    List<JTextField> ytdScrapFields     = new ArrayList<>();
    /**
     * Holds the technological scrap percentage cells of column 8, one per produce row.
     */
    List<JTextField> techScrapFields    = new ArrayList<>();

    /**
     * A single constraints object is reused for every add. GridBagLayout keeps a copy per
     * component, so each add uses the current values. gridx, gridy and insets therefore must be
     * set before each add, and a change to insets.left carries over to later cells until it is
     * reset.
     */
    GridBagConstraints constraints      = new GridBagConstraints();
    
    /**
     * English defaults for the header texts, overwritten with translated HTML by applyTranslations
     * before the grid is first built.
     */
    private String componentLabel       = "Component";
    private String quantityLabel        = "Quantity";
    private String materialLabel        = "Material";
    private String plannedQuantityLabel = "Planned Quantity";
    private String producedQuantityLabel= "Produced Quantity";
    private String reworkQuantityLabel = "Rework Quantity";
    private String scrapQuantityLabel   = "Scrap Quantity";
    private String ytdScrapLabel        = "YTD Scrap %";
    private String techScrapLabel       = "Technological Scrap %";
    
    /**
     * When isForManuel is true, the listener drops job order events while AppContext has no active
     * RFID employee. Any exception during setup is logged and swallowed, which can leave the panel
     * partly built.
     */
    public StockTablePanel(boolean isForManuel) {
        try {
            // Registers for language changes first, then translates so the header labels created
            // by the first rebuildTable already carry the translated texts.
            LanguageManager.getInstance().addObserver(this);
            applyTranslations();
            
            setLayout(new GridBagLayout());
            setOpaque(false);
            
            // The listener is attached to the job order object returned at this moment.
            // rebuildTable reads getJobOrder1 again on each call rather than using this reference.
            JobOrderData jobOrder           = appSession.getJobOrder1();
            jobOrder.addPropertyChangeListener(new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent event) {
                    // Events without a property name are ignored.
                    if(event.getPropertyName()  == null) return;
                    if(isForManuel){
                        if(appSession.getActiveRfidEmployee()  == null) return;
                    }
                    // Only the part of the property name before the first '#' is mapped to a
                    // JobOrderEvent. For example, "STOCK_TO_PRODUCE_LIST#anything" maps to
                    // STOCK_TO_PRODUCE_LIST, and a name without '#' is used whole.
                    JobOrderEvent eventEnum = JobOrderEvent.valueOf(event.getPropertyName().split("#")[0]);
                    if(eventEnum                                == null) return;
                    // Only a change of the produce list redraws the grid; every other event leaves
                    // it as is. The rebuild comes before applyResize so the freshly created cells,
                    // which still carry their explicit minimum sizes, are the ones that get
                    // scaled.
                    switch(eventEnum){
                        case STOCK_TO_PRODUCE_LIST: {
                            rebuildTable();
                            applyResize();
                            break;
                        }
                    }
                    
                }
            });
            // Initial build. No applyResize follows it here, so the first grid uses the base cell
            // sizes until a produce-list event arrives.
            rebuildTable();
            
            setVisible(true);
            
        } catch(Exception e) {
            log.error("Exception", e);
        }
    }
    
    /**
     * For each header key, asks AppContext for the translation, wraps it as HTML with
     * DesktopUtils.toHtml, and stores it in the matching label field for later rebuilds. If the
     * header labels already exist, it also updates them in place.
     */
    void applyTranslations() {
        componentLabel                          = DesktopUtils.toHtml(AppContext.getInstance().translate("countForm_lblStockToUse"));
        quantityLabel                           = DesktopUtils.toHtml(AppContext.getInstance().translate("quantity"));
        materialLabel                           = DesktopUtils.toHtml(AppContext.getInstance().translate("material"));
        plannedQuantityLabel                    = DesktopUtils.toHtml(AppContext.getInstance().translate("planned"));
        producedQuantityLabel                   = DesktopUtils.toHtml(AppContext.getInstance().translate("produced"));
        reworkQuantityLabel                     = DesktopUtils.toHtml(AppContext.getInstance().translate("rework-quantity"));
        scrapQuantityLabel                      = DesktopUtils.toHtml(AppContext.getInstance().translate("scrap-quantity"));
        ytdScrapLabel                           = DesktopUtils.toHtml(AppContext.getInstance().translate("ytd-scrap-percentage"));
        techScrapLabel                          = DesktopUtils.toHtml(AppContext.getInstance().translate("tech-scrap-percentage"));        
        // Before the first rebuild the list is empty, so only the fields are set. After a rebuild
        // the list always holds exactly nine labels, so the nine positional gets below stay in
        // range.
        if(headerLabels.size() > 0) {
            int i                               = 0;
            headerLabels.get(i++).setText(componentLabel);
            headerLabels.get(i++).setText(quantityLabel);
            headerLabels.get(i++).setText(materialLabel);
            headerLabels.get(i++).setText(plannedQuantityLabel);
            headerLabels.get(i++).setText(producedQuantityLabel);
            headerLabels.get(i++).setText(reworkQuantityLabel);
            headerLabels.get(i++).setText(scrapQuantityLabel);
            headerLabels.get(i++).setText(ytdScrapLabel);
            headerLabels.get(i++).setText(techScrapLabel);
        }
    }
    
    @Override
    public void refresh() {
        applyTranslations();
    }
    
    @Override
    public Container getFontContainer() {
        return getAutoContainer();
    }

    /**
     * Discards every child and every field list, then adds the header at row 0 and data from row 1
     * on. Used stock item k goes in columns 0-1 and produced stock item k in columns 2-8, both at
     * row k+1, so the two blocks share rows but not meaning. When one list is longer, the other
     * block simply has no cells on the extra rows. Apart from names and quantities, the produce
     * cells start empty until updateTotals fills them.
     */
    private void rebuildTable() {
        try {
            JobOrderData jobOrder           = AppContext.getInstance().getJobOrder1();
            
            // Removing the children and clearing the lists together keeps each field list aligned
            // with the new produce list. A leftover entry would shift the index updateTotals
            // writes to.
            removeAll();
            
            producedFields.clear();
            defectFields.clear();
            reworkFields.clear();
            ytdScrapFields.clear();
            techScrapFields.clear();
            headerLabels.clear();
            
            // A new layout drops the constraints stored for the components just removed.
            setLayout(new GridBagLayout());
            
            // Counts data rows, which is never less than 1 because empty lists get a placeholder
            // row. For example, 2 used and 4 produced items give 4, so the top inset is 7; 1 used
            // and 2 produced give 2, so it is 10. More rows get tighter vertical spacing.
            int maxStockCount           = 1;
            if(jobOrder.getStockToUseList().size()      > maxStockCount) {
                maxStockCount           = jobOrder.getStockToUseList().size();
            }
            if(jobOrder.getStockToProduceList().size()  > maxStockCount) {
                maxStockCount           = jobOrder.getStockToProduceList().size();
            }
            if(maxStockCount            < 3) {
                constraints.insets      = new Insets(10, 3, 0, 3);
            } else {
                constraints.insets      = new Insets(7, 3, 0, 3);
            }
            
            // All header cells share the font and colour. Columns 0, 2 and 7 are 140 wide and the
            // rest 130, matching the data cells below so the columns line up.
            JLabel label                = new JLabel(componentLabel);
            label.setMinimumSize(       new Dimension(140, 40));
            label.setPreferredSize(     new Dimension(140, 40));
            label.setFont(              new Font("Tahoma", Font.BOLD, 16));
            label.setForeground(        new Color(125, 159, 186));
            label.setHorizontalAlignment(SwingConstants.CENTER);
            headerLabels.add(label);
            constraints.gridx           = 0;
            constraints.gridy           = 0;
            add(label,                  constraints);
            
            label                       = new JLabel(quantityLabel);
            label.setMinimumSize(       new Dimension(130, 40));
            label.setPreferredSize(     new Dimension(130, 40));
            label.setFont(              new Font("Tahoma", Font.BOLD, 16));
            label.setForeground(        new Color(125, 159, 186));
            label.setHorizontalAlignment(SwingConstants.CENTER);
            headerLabels.add(label);
            constraints.gridx           = 1;
            constraints.gridy           = 0;
            add(label,                  constraints);

            label                       = new JLabel(materialLabel);
            label.setMinimumSize(       new Dimension(140, 40));
            label.setPreferredSize(     new Dimension(140, 40));
            label.setFont(              new Font("Tahoma", Font.BOLD, 16));
            label.setForeground(        new Color(125, 159, 186));
            label.setHorizontalAlignment(SwingConstants.CENTER);
            headerLabels.add(label);
            // The material column gets a left inset of 10 to separate the produce block from the
            // use block. The next header resets it to 3, which is needed because the constraints
            // are shared.
            constraints.insets.left     = 10;
            constraints.gridx           = 2;
            constraints.gridy           = 0;
            add(label,                  constraints);

            label                       = new JLabel(plannedQuantityLabel);
            label.setMinimumSize(       new Dimension(130, 40));
            label.setPreferredSize(     new Dimension(130, 40));
            label.setFont(              new Font("Tahoma", Font.BOLD, 16));
            label.setForeground(        new Color(125, 159, 186));
            label.setHorizontalAlignment(SwingConstants.CENTER);
            headerLabels.add(label);
            constraints.insets.left     = 3;
            constraints.gridx           = 3;
            constraints.gridy           = 0;
            add(label,                  constraints);

            label                       = new JLabel(producedQuantityLabel);
            label.setMinimumSize(       new Dimension(130, 40));
            label.setPreferredSize(     new Dimension(130, 40));
            label.setFont(              new Font("Tahoma", Font.BOLD, 16));
            label.setForeground(        new Color(125, 159, 186));
            label.setHorizontalAlignment(SwingConstants.CENTER);
            headerLabels.add(label);
            constraints.gridx           = 4;
            constraints.gridy           = 0;
            add(label,                  constraints);

            label                       = new JLabel(reworkQuantityLabel);
            label.setMinimumSize(       new Dimension(130, 40));
            label.setPreferredSize(     new Dimension(130, 40));
            label.setFont(              new Font("Tahoma", Font.BOLD, 16));
            label.setForeground(        new Color(125, 159, 186));
            label.setHorizontalAlignment(SwingConstants.CENTER);
            headerLabels.add(label);
            constraints.gridx           = 5;
            constraints.gridy           = 0;
            add(label,                  constraints);

            label                       = new JLabel(scrapQuantityLabel);
            label.setMinimumSize(       new Dimension(130, 40));
            label.setPreferredSize(     new Dimension(130, 40));
            label.setFont(              new Font("Tahoma", Font.BOLD, 16));
            label.setForeground(        new Color(125, 159, 186));
            label.setHorizontalAlignment(SwingConstants.CENTER);
            headerLabels.add(label);
            constraints.gridx           = 6;
            constraints.gridy           = 0;
            add(label,                  constraints);

            label                       = new JLabel(ytdScrapLabel);
            label.setMinimumSize(       new Dimension(140, 40));
            label.setPreferredSize(     new Dimension(140, 40));
            label.setFont(              new Font("Tahoma", Font.BOLD, 16));
            label.setForeground(        new Color(125, 159, 186));
            label.setHorizontalAlignment(SwingConstants.CENTER);
            headerLabels.add(label);
            constraints.gridx           = 7;
            constraints.gridy           = 0;
            add(label,                  constraints);

            label                       = new JLabel(techScrapLabel);
            label.setMinimumSize(       new Dimension(130, 40));
            label.setPreferredSize(     new Dimension(130, 40));
            label.setFont(              new Font("Tahoma", Font.BOLD, 16));
            label.setForeground(        new Color(125, 159, 186));
            label.setHorizontalAlignment(SwingConstants.CENTER);
            headerLabels.add(label);
            constraints.gridx           = 8;
            constraints.gridy           = 0;
            add(label,                  constraints);
            
            // Builds one row per used stock item, starting at row 1.
            for(int i = 0; i < jobOrder.getStockToUseList().size(); i++) {
                JobOrderStockState stockItem    = jobOrder.getStockToUseList().get(i);
                
                // componente
                JTextField textField        = new JTextField(stockItem.getStockName());
                textField.setMinimumSize(   new Dimension(140, 40));
                textField.setPreferredSize( new Dimension(140, 40));
                textField.setFont(          new Font("Tahoma", Font.BOLD, 16));
                textField.setBackground(    new Color(255, 153, 51));
                textField.setForeground(    new Color(255, 255, 255));
                textField.setHorizontalAlignment(SwingConstants.CENTER);
                textField.setEditable(false);
                // Clicking a component name opens the media viewer for that item's stock id with
                // the STOCK table type. The other mouse events are deliberately empty.
                textField.addMouseListener(new MouseListener() {
                    @Override
                    public void mouseClicked(final MouseEvent e)                        {
                        new MediaViewerDialog(null, stockItem.getStockId(), MediaTableTypeEnum.STOCK);
                    }
                    @Override
                    public void mousePressed(MouseEvent e)                              {}
                    @Override
                    public void mouseReleased(MouseEvent e)                             {}
                    @Override
                    public void mouseEntered(MouseEvent e)                              {}
                    @Override
                    public void mouseExited(MouseEvent e)                               {}
                });
                constraints.gridx           = 0;
                constraints.gridy           = i + 1;
                add(textField,              constraints);

                // quantitate necesara
                textField                   = new JTextField("" + stockItem.getNeededQuantity().doubleValue());
                // The needed quantity is shown as the raw double text, for example 2.5 or 3.0,
                // whereas the planned column on the produce side rounds up to a whole number.
                textField.setMinimumSize(   new Dimension(130, 40));
                textField.setPreferredSize( new Dimension(130, 40));
                textField.setFont(          new Font("Tahoma", Font.BOLD, 24));
                textField.setBackground(    new Color(255, 255, 150));
                textField.setForeground(    new Color(0, 0, 0));
                textField.setHorizontalAlignment(SwingConstants.CENTER);
                textField.setEditable(false);
                constraints.gridx           = 1;
                constraints.gridy           = i + 1;
                add(textField,              constraints);
                
            }
            // With no used stock, this loop runs exactly once (i = 0) and adds blank, unclickable
            // cells at row 1, so the left block keeps its width and the grid keeps at least one
            // data row.
            if(jobOrder.getStockToUseList().size() < 1) {
                for(int i = jobOrder.getStockToUseList().size(); i < 1; i++) {
                    // componente
                    JTextField textField        = new JTextField("");
                    textField.setMinimumSize(   new Dimension(140, 40));
                    textField.setPreferredSize( new Dimension(140, 40));
                    textField.setFont(          new Font("Tahoma", Font.BOLD, 16));
                    textField.setBackground(    new Color(255, 153, 51));
                    textField.setForeground(    new Color(255, 255, 255));
                    textField.setHorizontalAlignment(SwingConstants.CENTER);
                    textField.setEditable(false);
                    constraints.gridx           = 0;
                    constraints.gridy           = i + 1;
                    add(textField,              constraints);

                    // quantitate necesara
                    textField                   = new JTextField("");
                    textField.setMinimumSize(   new Dimension(130, 40));
                    textField.setPreferredSize( new Dimension(130, 40));
                    textField.setFont(          new Font("Tahoma", Font.BOLD, 24));
                    textField.setBackground(    new Color(255, 255, 150));
                    textField.setForeground(    new Color(0, 0, 0));
                    textField.setHorizontalAlignment(SwingConstants.CENTER);
                    textField.setEditable(false);
                    constraints.gridx           = 1;
                    constraints.gridy           = i + 1;
                    add(textField,              constraints);
                }
            }

            // Builds one row per produced stock item, starting at row 1 alongside the used rows.
            // stockItem is captured by the click listeners below.
            for(int i = 0; i < jobOrder.getStockToProduceList().size(); i++) {
                JobOrderStockState stockItem    = jobOrder.getStockToProduceList().get(i);
                
                // material
                JTextField textField        = new JTextField(stockItem.getStockName());
                textField.setMinimumSize(   new Dimension(140, 40));
                textField.setPreferredSize( new Dimension(140, 40));
                textField.setFont(          new Font("Tahoma", Font.BOLD, 16));
                textField.setBackground(    new Color(255, 153, 51));
                textField.setForeground(    new Color(255, 255, 255));
                textField.setHorizontalAlignment(SwingConstants.CENTER);
                textField.setEditable(false);
                textField.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(final MouseEvent e) {
                        new MediaViewerDialog(null, stockItem.getStockId(), MediaTableTypeEnum.STOCK);
                    }
                });
                // The left inset goes back to 10 for column 2 on every row, since the previous row
                // and the header leave it at 3.
                constraints.insets.left     = 10;
                constraints.gridx           = 2;
                constraints.gridy           = i + 1;
                add(textField,              constraints);

                // nr. de buc. planificare
                BigDecimal neededQuantity   = new BigDecimal(stockItem.getNeededQuantity().doubleValue());
                // Rounds the planned quantity up to whole pieces: 12.2 gives 13 and 12.0 gives 12.
                // new BigDecimal(double) keeps the exact binary value of the double, so a value
                // stored just above a whole number also rounds up. intValue then drops the scale.
                neededQuantity              = neededQuantity.setScale(0, RoundingMode.UP);
                textField                   = new JTextField("" + neededQuantity.intValue());
                textField.setMinimumSize(   new Dimension(130, 40));
                textField.setPreferredSize( new Dimension(130, 40));
                textField.setFont(          new Font("Tahoma", Font.BOLD, 24));
                textField.setBackground(    new Color(92, 115, 134));
                textField.setForeground(    new Color(255, 255, 255));
                textField.setHorizontalAlignment(SwingConstants.CENTER);
                textField.setEditable(false);
                constraints.insets.left     = 3;
                constraints.gridx           = 3;
                constraints.gridy           = i + 1;
                add(textField,              constraints);
                
                // nr. de buc. terminate
                textField                   = new JTextField("");
                textField.setMinimumSize(   new Dimension(130, 40));
                textField.setPreferredSize( new Dimension(130, 40));
                textField.setFont(          new Font("Tahoma", Font.BOLD, 24));
                textField.setBackground(    new Color(60, 226, 104));
                textField.setForeground(    new Color(0, 0, 0));
                textField.setHorizontalAlignment(SwingConstants.CENTER);
                textField.setEditable(false);
                // Clicking the produced cell opens the detail dialog for this row's stock through
                // openStockDetail.
                textField.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(final MouseEvent e)                        {
                        openStockDetail(stockItem);
                    }
                });
                // Stored at index i so updateTotals can write this row's produced quantity.
                producedFields.add(textField);
                constraints.gridx           = 4;
                constraints.gridy           = i + 1;
                add(textField,              constraints);

                // nr. de buc. refolosite
                textField                   = new JTextField("");
                textField.setMinimumSize(   new Dimension(130, 40));
                textField.setPreferredSize( new Dimension(130, 40));
                textField.setFont(          new Font("Tahoma", Font.BOLD, 24));
                textField.setBackground(    new Color(234, 178, 8));
                textField.setForeground(    new Color(0, 0, 0));
                textField.setHorizontalAlignment(SwingConstants.CENTER);
                textField.setEditable(false);
                reworkFields.add(textField);
                constraints.gridx           = 5;
                constraints.gridy           = i + 1;
                add(textField,              constraints);

                // nr. de buc. rebutate
                textField                   = new JTextField("");
                textField.setMinimumSize(   new Dimension(130, 40));
                textField.setPreferredSize( new Dimension(130, 40));
                textField.setFont(          new Font("Tahoma", Font.BOLD, 24));
                textField.setBackground(    new Color(255, 140, 140));
                textField.setForeground(    new Color(0, 0, 0));
                textField.setHorizontalAlignment(SwingConstants.CENTER);
                textField.setEditable(false);
                // The column-6 cell, under the Scrap Quantity header, goes into defectFields;
                // updateTotals writes the defect total into it.
                defectFields.add(textField);
                constraints.gridx           = 6;
                constraints.gridy           = i + 1;
                add(textField,              constraints);

                // scrap an
                textField                   = new JTextField("");
                textField.setMinimumSize(   new Dimension(140, 40));
                textField.setPreferredSize( new Dimension(140, 40));
                textField.setFont(          new Font("Tahoma", Font.BOLD, 24));
                textField.setBackground(    new Color(255, 140, 140));
                textField.setForeground(    new Color(0, 0, 0));
                textField.setHorizontalAlignment(SwingConstants.CENTER);
                textField.setEditable(false);
                ytdScrapFields.add(textField);
                constraints.gridx           = 7;
                constraints.gridy           = i + 1;
                add(textField,              constraints);

                // scrap tehnologic planificat
                textField                   = new JTextField("");
                textField.setMinimumSize(   new Dimension(130, 40));
                textField.setPreferredSize( new Dimension(130, 40));
                textField.setFont(          new Font("Tahoma", Font.BOLD, 24));
                textField.setBackground(    new Color(255, 140, 140));
                textField.setForeground(    new Color(0, 0, 0));
                textField.setHorizontalAlignment(SwingConstants.CENTER);
                textField.setEditable(false);
                techScrapFields.add(textField);
                constraints.gridx           = 8;
                constraints.gridy           = i + 1;
                add(textField,              constraints);
            }
            // With no produced stock, this loop adds one blank row at row 1 and still registers
            // its cells in every field list, so each list has one entry. updateTotals iterates
            // over the empty produce list and so leaves these cells blank. These cells have no
            // click listeners.
            if(jobOrder.getStockToProduceList().size() < 1) {
                for(int i = jobOrder.getStockToProduceList().size(); i < 1; i++) {
                    // material
                    JTextField textField        = new JTextField("");
                    textField.setMinimumSize(   new Dimension(140, 40));
                    textField.setPreferredSize( new Dimension(140, 40));
                    textField.setFont(          new Font("Tahoma", Font.BOLD, 16));
                    textField.setBackground(    new Color(255, 153, 51));
                    textField.setForeground(    new Color(255, 255, 255));
                    textField.setHorizontalAlignment(SwingConstants.CENTER);
                    textField.setEditable(false);
                    constraints.insets.left     = 10;
                    constraints.gridx           = 2;
                    constraints.gridy           = i + 1;
                    add(textField,              constraints);

                    // quantitate necesara
                    textField                   = new JTextField("");
                    textField.setMinimumSize(   new Dimension(130, 40));
                    textField.setPreferredSize( new Dimension(130, 40));
                    textField.setFont(          new Font("Tahoma", Font.BOLD, 24));
                    textField.setBackground(    new Color(92, 115, 134));
                    textField.setForeground(    new Color(255, 255, 255));
                    textField.setHorizontalAlignment(SwingConstants.CENTER);
                    textField.setEditable(false);
                    constraints.insets.left     = 3;
                    constraints.gridx           = 3;
                    constraints.gridy           = i + 1;
                    add(textField,              constraints);
                    
                    // terminate
                    textField                   = new JTextField("");
                    textField.setMinimumSize(   new Dimension(130, 40));
                    textField.setPreferredSize( new Dimension(130, 40));
                    textField.setFont(          new Font("Tahoma", Font.BOLD, 24));
                    textField.setBackground(    new Color(60, 226, 104));
                    textField.setForeground(    new Color(0, 0, 0));
                    textField.setHorizontalAlignment(SwingConstants.CENTER);
                    textField.setEditable(false);
                    producedFields.add(textField);
                    constraints.gridx           = 4;
                    constraints.gridy           = i + 1;
                    add(textField,              constraints);
                    
                    // rework
                    textField                   = new JTextField("");
                    textField.setMinimumSize(   new Dimension(130, 40));
                    textField.setPreferredSize( new Dimension(130, 40));
                    textField.setFont(          new Font("Tahoma", Font.BOLD, 24));
                    textField.setBackground(    new Color(234, 178, 8));
                    textField.setForeground(    new Color(0, 0, 0));
                    textField.setHorizontalAlignment(SwingConstants.CENTER);
                    textField.setEditable(false);
                    reworkFields.add(textField);
                    constraints.gridx           = 5;
                    constraints.gridy           = i + 1;
                    add(textField,              constraints);
                    
                    // defect
                    textField                   = new JTextField("");
                    textField.setMinimumSize(   new Dimension(130, 40));
                    textField.setPreferredSize( new Dimension(130, 40));
                    textField.setFont(          new Font("Tahoma", Font.BOLD, 24));
                    textField.setBackground(    new Color(255, 140, 140));
                    textField.setForeground(    new Color(0, 0, 0));
                    textField.setHorizontalAlignment(SwingConstants.CENTER);
                    textField.setEditable(false);
                    defectFields.add(textField);
                    constraints.gridx           = 6;
                    constraints.gridy           = i + 1;
                    add(textField,              constraints);

                    // scrap an
                    textField                   = new JTextField("");
                    textField.setMinimumSize(   new Dimension(140, 40));
                    textField.setPreferredSize( new Dimension(140, 40));
                    textField.setFont(          new Font("Tahoma", Font.BOLD, 24));
                    textField.setBackground(    new Color(255, 140, 140));
                    textField.setForeground(    new Color(0, 0, 0));
                    textField.setHorizontalAlignment(SwingConstants.CENTER);
                    textField.setEditable(false);
                    ytdScrapFields.add(textField);
                    constraints.gridx           = 7;
                    constraints.gridy           = i + 1;
                    add(textField,              constraints);

                    // scrap tehnologic planificat
                    textField                   = new JTextField("");
                    textField.setMinimumSize(   new Dimension(130, 40));
                    textField.setPreferredSize( new Dimension(130, 40));
                    textField.setFont(          new Font("Tahoma", Font.BOLD, 24));
                    textField.setBackground(    new Color(255, 140, 140));
                    textField.setForeground(    new Color(0, 0, 0));
                    textField.setHorizontalAlignment(SwingConstants.CENTER);
                    textField.setEditable(false);
                    techScrapFields.add(textField);
                    constraints.gridx           = 8;
                    constraints.gridy           = i + 1;
                    add(textField,              constraints);
                }
            }
            // Revalidation re-runs the layout after the child set changed, and repaint redraws the
            // panel with the new cells.
            revalidate();
            repaint();
        } catch(Exception e) {
            log.error("Exception", e);
        }
    }
    
    /**
     * Opens the detail dialog for one produced stock item; the dialog is constructed directly, and
     * this panel keeps no reference to it.
     */
    private void openStockDetail(JobOrderStockState stockItem) {
        new StockDetailDialog(stockItem);
    }
    
    /**
     * redimensionarea componentelor interne in functie de modificarile ferestrei principale 
     */

    private void applyResize() {
        // Reads the previous and current main-window sizes from AppContext. If the size has not
        // changed, the cells keep their base sizes.
        int widthOld    = appSession.getWidthOld();
        int heightOld   = appSession.getHeightOld();
        int widthNew    = appSession.getWidthNew();
        int heightNew   = appSession.getHeightNew();

        if(widthOld == widthNew && heightOld == heightNew){
            return;
        }
        
        // Computes scale factors from the new and old window sizes. For example, going from 1280
        // to 1920 wide and 720 to 900 high gives 1.5 and 1.25, so a 140x40 cell becomes 210x50.
        // The int cast truncates, so 130 x 1.25 becomes 162.
        double widthRate = widthNew * 1.0 / widthOld;
        double heightRate = heightNew * 1.0 / heightOld;

        Component[] m = getComponents();
        for (int i = 0; i < m.length; i++) {
            Component com1 = m[i];
            // Skips cells without a positive preferred size and cells whose minimum size is -1.
            // After scaling, the minimum is set to (-1, -1) as a marker, so a second call before
            // the next rebuild leaves already scaled cells alone. Because rebuildTable creates new
            // cells with real minimum sizes, the cells of each rebuild are scaled at most once.
            if(com1.getPreferredSize().width > 0 && com1.getPreferredSize().height > 0){
                if(com1.getMinimumSize().width == -1 || com1.getMinimumSize().height == -1){
                    continue;
                }
                int oldWidth    = com1.getPreferredSize().width;
                int oldHeight   = com1.getPreferredSize().height;
                int newWidth    = (int) (oldWidth * widthRate);
                int newHeight   = (int) (oldHeight * heightRate);

                com1.setPreferredSize(new Dimension(newWidth, newHeight));
                com1.setMinimumSize(new Dimension(-1, -1));
            }
        }
    }

    /**
     * Writes the current figures from AppContext's job order into the produce cells, row by row.
     * It relies on the field lists from the last rebuildTable covering every produce index. If
     * they do not, the resulting exception is logged and the remaining rows keep their old text.
     */
    public void updateTotals() {
        JobOrderData jobOrder                           = AppContext.getInstance().getJobOrder1();
        try {
            // Defect and rework are totals over both the produce list and the use list, and the
            // same totals go into every row. For example, produced defects 2.0 and 1.0 plus a used
            // defect of 0.5 give 3.5, shown as "3.5" in each row's scrap quantity cell.
            double totalDefectAllMat                    = (jobOrder.getStockToProduceList().stream().mapToDouble(JobOrderStockDto::getDefectQuantity)).sum();
            double totalDefectAllComp                   = (jobOrder.getStockToUseList().stream().mapToDouble(JobOrderStockDto::getDefectQuantity)).sum();
            double totalReworkAllMat                    = (jobOrder.getStockToProduceList().stream().mapToDouble(JobOrderStockDto::getReworkQuantity)).sum();
            double totalReworkAllComp                   = (jobOrder.getStockToUseList().stream().mapToDouble(JobOrderStockDto::getReworkQuantity)).sum();
            double defect                               = totalDefectAllComp + totalDefectAllMat;
            double rework                               = totalReworkAllComp + totalReworkAllMat;
            
            // The loop index i addresses the produce list and the five field lists together, which
            // is why rebuildTable keeps them index-aligned.
            for(int i = 0; i < jobOrder.getStockToProduceList().size(); i++) {
                BigDecimal producedQuantity             = new BigDecimal(jobOrder.getStockToProduceList().get(i).getQuantity().doubleValue());
                // The produced quantity is rounded up to whole pieces like the planned column, so
                // 7.3 becomes 8 and 7.0 stays 7.
                producedQuantity                        = producedQuantity.setScale(0, RoundingMode.UP);
                producedFields.get(i).setText("" + producedQuantity.intValue());
                defectFields.get(i).setText("" + defect);
                reworkFields.get(i).setText("" + rework);
                // The YTD and technological scrap percentages are per row and are shown as their
                // plain string form, with no rounding or percent sign added.
                ytdScrapFields.get(i).setText("" + jobOrder.getStockToProduceList().get(i).getYtdScrapPercentage());
                techScrapFields.get(i).setText("" + jobOrder.getStockToProduceList().get(i).getTechScrapPercentage());
            }
        } catch(Exception e) {
            log.error("Exception", e);
        }
    }
}
