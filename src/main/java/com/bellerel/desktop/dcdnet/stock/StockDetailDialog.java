/*
 * Shows one job order stock's figures as label and value rows in a modal dialog owned by the main
 * frame. The constructor builds the fixed frame in initComponents and sets the title from the
 * stock number and name. It then calls addRow once per figure, and addRow uses rowCount to place
 * each new row below the previous one. Eight figures come from JobOrderStockState, and material
 * type and thickness are added only when ProductionRepository returns a stock for the id. The
 * dialog is modal and the constructor ends with setVisible(true), so creating it blocks until
 * Close disposes of it.
 */
package com.bellerel.desktop.dcdnet.stock;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.dao.ProductionRepository;
import com.bellerel.desktop.dto.StockItem;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Modal, undecorated dialog with the figures of one stock of the current job order: planned,
 * produced, scrap and rework quantities, pallets sent, scrap percentages, and the material type and
 * thickness of the stock. It shows from the constructor.
 */
public class StockDetailDialog extends JDialog {

    /**
     * The vertical step between rows and the height of each label.
     */
    private static final int ROW_HEIGHT = 40;

    /**
     * The number of rows added so far; addRow uses it for the next y position and then increments
     * it.
     */
    private int rowCount = 0;

    public StockDetailDialog(JobOrderStockState stockItem) {
        super(AppContext.getInstance().getMainFrame(), true);
        initComponents();

        AppContext appContext = AppContext.getInstance();
        titleLabel.setText(stockItem.getStockNo() + " - " + stockItem.getStockName());
        closeButton.setText(appContext.translate("close"));
        addRow(appContext.translate("planned-quantity"), stockItem.getNeededQuantity());
        addRow(appContext.translate("countForm_lblProducedQuantity"), stockItem.getQuantity());
        addRow(appContext.translate("scrap-quantity"), stockItem.getDefectQuantity());
        addRow(appContext.translate("rework-quantity"), stockItem.getReworkQuantity());
        addRow(appContext.translate("pallet-sent-quantity"), stockItem.getTotalPalletSentQuantity());
        addRow(appContext.translate("ytd-scrap"), stockItem.getYtdScrapPercentage());
        addRow(appContext.translate("technological-scrap"), stockItem.getTechScrapPercentage());
        addRow(appContext.translate("unit"), stockItem.getUnit());
        StockItem stock = ProductionRepository.getInstance().getStockByStockId2(stockItem.getStockId());
        // When the repository returns null, the two material rows are left out, leaving eight rows
        // instead of ten.
        if (stock != null) {
            addRow(appContext.translate("material-type"), stock.getMaterialType());
            addRow(appContext.translate("thickness"), stock.getMaterialThickness());
        }

        // Centres the dialog on screen after pack. setVisible(true) on this modal dialog returns
        // only once it is disposed, so the caller resumes after Close.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void addRow(String label, Object value) {
        // Rows start at y 70, below the title, and step by 40: the first row is at 70, the eighth
        // (unit) at 350 and the tenth (thickness) at 430, ending at 470, above the close button at
        // 530.
        int y = 70 + rowCount * ROW_HEIGHT;
        JLabel nameLabel = new JLabel(label);
        nameLabel.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        nameLabel.setForeground(new Color(255, 255, 255));
        nameLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        contentPanel.add(nameLabel, new AbsoluteConstraints(20, y, 300, ROW_HEIGHT));

        // A null value shows as an empty cell; any other value goes through String.valueOf, so
        // numbers print in Java's default format.
        JLabel valueLabel = new JLabel(value == null ? "" : String.valueOf(value));
        valueLabel.setFont(new Font("Tahoma", Font.BOLD, 16)); // NOI18N
        valueLabel.setForeground(new Color(255, 255, 150));
        valueLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        contentPanel.add(valueLabel, new AbsoluteConstraints(330, y, 350, ROW_HEIGHT));
        rowCount++;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        contentPanel = new JPanel();
        titleLabel = new JLabel();
        closeButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setUndecorated(true);
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        contentPanel.setBackground(new Color(18, 21, 32));
        contentPanel.setBorder(BorderFactory.createLineBorder(new Color(40, 55, 62), 15));
        contentPanel.setLayout(new AbsoluteLayout());

        titleLabel.setFont(new Font("Tahoma", Font.BOLD, 22)); // NOI18N
        titleLabel.setForeground(new Color(255, 204, 102));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // The title spans x 15 to 685, inside the 15-pixel border of the 700-wide content panel.
        contentPanel.add(titleLabel, new AbsoluteConstraints(15, 15, 670, 50));

        closeButton.setBackground(new Color(53, 86, 99));
        closeButton.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        closeButton.setForeground(new Color(255, 255, 255));
        closeButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/close-icon.png"))); // NOI18N
        // This text is replaced with the translated text in the constructor.
        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onClose(evt);
            }
        });
        contentPanel.add(closeButton, new AbsoluteConstraints(490, 530, 190, 60));

        getContentPane().add(contentPanel, new AbsoluteConstraints(0, 0, 700, 610));

        // Sizes the dialog around the 700 by 610 content panel before the constructor centres it.
        pack();
    }

    private void onClose(ActionEvent evt) {
        dispose();
    }

    private JButton closeButton;
    private JPanel contentPanel;
    private JLabel titleLabel;
}
