package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Asks the operator for a new component when a consumed stock of the running job has used up its
 * loaded components. Called from the counting thread; the form opens on the event thread, at most
 * once at a time per stock.
 */
public final class ComponentDialogLauncher {

    private static final Logger logger = LoggerFactory.getLogger(ComponentDialogLauncher.class);

    private static final Set<Integer> openStocks = ConcurrentHashMap.newKeySet();

    private ComponentDialogLauncher() {
    }

    public static void show(JobOrderData jobOrder, JobOrderStockState stock) {
        // A form already waiting for this stock is not opened a second time on the next cycle.
        if (!openStocks.add(stock.getStockId())) {
            return;
        }
        logger.info("ComponentDialogLauncher | show | jobOrderOperationId {} stockId {}", jobOrder.getJobOrderOperationId(), stock.getStockId());
        SwingUtilities.invokeLater(() -> {
            try {
                AddNewStockDialog dialog = new AddNewStockDialog(AppContext.getInstance().getMainFrame(), true, "", stock, jobOrder);
                dialog.setVisible(true);
            } catch (Exception e) {
                logger.error("ComponentDialogLauncher | show | error", e);
            } finally {
                openStocks.remove(stock.getStockId());
            }
        });
    }
}
