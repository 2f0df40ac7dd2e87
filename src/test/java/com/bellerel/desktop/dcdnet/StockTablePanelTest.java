/*
 * Tests StockTablePanel against the operator screens that OperatorScreens starts once for the
 * class. Before each test the job is unloaded and a fresh panel is built on the EDT, so the panel
 * starts with no job order. The tests then load job order 1 and read the grid's text fields by
 * their GridBagLayout column and row. Clicks are posted as synthetic mouse events, and the dialogs
 * they open are awaited by class. After each test, any detail or media dialog is disposed and the
 * job is unloaded, so one test's windows and job do not leak into the next.
 */
package com.bellerel.desktop.dcdnet;

import static com.bellerel.desktop.TerminalTestSupport.awaitWindow;
import static com.bellerel.desktop.TerminalTestSupport.find;
import static com.bellerel.desktop.dcdnet.OperatorScreens.await;
import static com.bellerel.desktop.dcdnet.OperatorScreens.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.dcdnet.stock.StockDetailDialog;
import com.bellerel.desktop.dcdnet.stock.StockTablePanel;
import com.bellerel.desktop.dialog.MediaViewerDialog;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J11: the dashboard's stock table follows the job order loaded on the panel; a produced cell opens
 * the stock's detail and a stock's name its media (seed: media 1 of stock 1).
 */
@Timeout(60)
class StockTablePanelTest {

    /**
     * Rebuilt for every test on the EDT; cell() looks up its text fields through the panel's
     * layout constraints.
     */
    private StockTablePanel panel;

    @BeforeAll
    static void open() throws Exception {
        OperatorScreens.start();
    }

    @AfterAll
    static void close() throws Exception {
        OperatorScreens.close();
    }

    /** The table as the dashboard builds it, on the panel's job order before a job is loaded. */
    @BeforeEach
    void buildTable() throws Exception {
        // Unloading first means the panel is constructed while no job order is loaded, which the
        // first assertions of each test rely on.
        OperatorScreens.unloadJob();
        onEdt(() -> panel = new StockTablePanel(false));
    }

    @AfterEach
    void unload() throws Exception {
        // Disposing leftover dialogs keeps a later awaitWindow from finding a window that an
        // earlier test opened.
        onEdt(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof StockDetailDialog || window instanceof MediaViewerDialog) {
                    window.dispose();
                }
            }
        });
        OperatorScreens.unloadJob();
    }

    @Test
    void showsTheLoadedStocksWithTheirDetailAndMedia() throws Exception {
        OperatorScreens.loadJob(1);
        // The loaded job reaches the panel asynchronously, so the test waits for row 1 to fill in,
        // and for the cell to exist at all, before reading the other cells.
        await(() -> cell(0, 1) != null && "Material B".equals(cell(0, 1).getText()));
        assertEquals("100.0", cell(1, 1).getText());
        assertEquals("Product A", cell(2, 1).getText());
        assertEquals("100", cell(3, 1).getText());

        // Column 4 holds the produced quantity, and clicking it opens the stock's detail dialog.
        click(cell(4, 1));
        StockDetailDialog detail = awaitWindow(StockDetailDialog.class);
        List<String> texts = new ArrayList<>();
        onEdt(() -> collectTexts(detail, texts));
        assertTrue(texts.contains("P-001 - Product A"), texts.toString());
        // The value is read as the label that directly follows the translated planned-quantity
        // caption, which depends on collectTexts visiting labels in component order.
        assertEquals("100.0", texts.get(texts.indexOf(AppContext.getInstance().translate("planned-quantity")) + 1));
        onEdt(detail::dispose);

        // Clicking the product-name cell in column 2 opens the media viewer; the test passes once
        // a label in it holds an ImageIcon, that is, once the seeded image has loaded.
        click(cell(2, 1));
        MediaViewerDialog media = awaitWindow(MediaViewerDialog.class);
        await(() -> find(media, JLabel.class, label -> label.getIcon() instanceof ImageIcon) != null);
    }

    @Test
    void producedCellsRoundUpAndScrapAndReworkCountBothLists() throws Exception {
        JobOrderData jobOrder = OperatorScreens.loadJob(1);
        await(() -> cell(4, 1) != null);
        // The quantities are changed directly on the loaded job order, and updateTotals is then
        // called on the EDT to recompute the cells.
        jobOrder.getStockToProduceList().get(0).setQuantity(4.2);
        jobOrder.getStockToProduceList().get(0).setDefectQuantity(1.0);
        jobOrder.getStockToProduceList().get(0).setReworkQuantity(0.5);
        jobOrder.getStockToUseList().get(0).setDefectQuantity(2.0);
        jobOrder.getStockToUseList().get(0).setReworkQuantity(1.0);

        onEdt(panel::updateTotals);

        // A produced quantity of 4.2 rounds up to 5. Rework is the sum over both lists, 0.5 + 1.0
        // = 1.5, in column 5. Scrap is likewise summed, 1.0 + 2.0 = 3.0, in column 6.
        assertEquals("5", cell(4, 1).getText());
        assertEquals("1.5", cell(5, 1).getText());
        assertEquals("3.0", cell(6, 1).getText());
    }

    @Test
    void withoutAJobOrderTheBlankRowOpensNothing() throws Exception {
        // With no job loaded, every cell of row 1, columns 0 to 8, must be empty; each one is also
        // clicked.
        for (int column = 0; column <= 8; column++) {
            assertEquals("", cell(column, 1).getText());
            click(cell(column, 1));
        }
        // The clicks are only posted to the queue, so the test pauses to let any handler open a
        // window before it checks that no detail or media dialog is showing.
        Thread.sleep(300);
        onEdt(() -> {
            for (Window window : Window.getWindows()) {
                assertTrue(!window.isShowing() || !(window instanceof StockDetailDialog || window instanceof MediaViewerDialog));
            }
        });
    }

    @Test
    void theShownTableLaysOutTheCellsOfANewList() throws Exception {
        // Showing the panel in a packed frame makes layout run, so a width above zero proves that
        // cells created for the newly loaded list were laid out and not just added.
        JFrame frame = new JFrame();
        onEdt(() -> {
            frame.add(panel);
            frame.pack();
            frame.setVisible(true);
        });
        try {
            OperatorScreens.loadJob(1);
            await(() -> cell(2, 1) != null && "Product A".equals(cell(2, 1).getText()));
            await(() -> cell(2, 1).getWidth() > 0);
        } finally {
            // Disposed in finally so that a failed wait does not leave a visible frame behind.
            onEdt(frame::dispose);
        }
    }

    /** The cell of the table's grid at the column and row (row 0 holds the headers). */
    private JTextField cell(int column, int row) {
        // Assumes the panel uses GridBagLayout; returns null when no text field sits at that
        // column and row, which the await conditions check for.
        GridBagLayout layout = (GridBagLayout) panel.getLayout();
        for (Component component : panel.getComponents()) {
            if (component instanceof JTextField && layout.getConstraints(component).gridx == column
                    && layout.getConstraints(component).gridy == row) {
                return (JTextField) component;
            }
        }
        return null;
    }

    private static void click(Component component) {
        assertNotNull(component);
        // Posted with invokeLater, so this returns before the panel handles the single click at
        // (5, 5) with no modifiers.
        EventQueue.invokeLater(() -> component.dispatchEvent(
                new MouseEvent(component, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
    }

    /**
     * Walks the container tree depth first, adding each JLabel's text in component order; it reads
     * Swing components, so callers run it on the EDT.
     */
    private static void collectTexts(java.awt.Container container, List<String> texts) {
        for (Component child : container.getComponents()) {
            if (child instanceof JLabel) {
                texts.add(((JLabel) child).getText());
            }
            if (child instanceof java.awt.Container) {
                collectTexts((java.awt.Container) child, texts);
            }
        }
    }

}
