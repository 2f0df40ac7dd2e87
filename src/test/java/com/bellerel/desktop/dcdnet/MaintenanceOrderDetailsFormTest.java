/*
 * Exercises MaintenanceOrderDetailsForm against the REST service on maintenance order 1. Before
 * each test, it posts a new component and a new operation through HttpService and keeps the ids
 * read from the responses. It then selects order 1 on AppContext and builds and reloads the form
 * on the EDT. Tests collect the form's tables by a depth-first walk, find rows by id in the
 * ObjectTableModel, and press a row's delete button while a confirmation answer is lined up. The
 * result is read back through MaintenanceWebService. Tests that do not delete both new rows remove
 * them with direct HttpService deletes.
 */
package com.bellerel.desktop.dcdnet;

import static com.bellerel.desktop.dcdnet.OperatorScreens.answer;
import static com.bellerel.desktop.dcdnet.OperatorScreens.done;
import static com.bellerel.desktop.dcdnet.OperatorScreens.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dto2.MaintenanceOrderDto2;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.webservice.HttpService;
import com.bellerel.desktop.webservice.MaintenanceWebService;
import com.bellerel.dto.maintenance.order.ResponseMaintenanceOrderDto;
import com.bellerel.dto.maintenance.order.component.ResponseMaintenanceOrderComponentDto;
import com.bellerel.dto.maintenance.order.operation.ResponseMaintenanceOrderOperationDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J8: the details of the selected maintenance order (REST stand-in: order 1); a component and an
 * operation deleted there are gone from the stand-in. Nothing in the terminal opens the form, so
 * it is built as a caller would: the order selected on AppContext, then reload.
 */
@Timeout(60)
class MaintenanceOrderDetailsFormTest {

    /**
     * Reads the id field out of the JSON returned by the save endpoints.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private MaintenanceOrderDetailsForm form;
    /**
     * These ids are set anew in each openOrder; the tests use them to find their own rows and to
     * clean up.
     */
    private int componentId;
    private int operationId;

    @BeforeAll
    static void open() throws Exception {
        OperatorScreens.start();
    }

    @AfterAll
    static void close() throws Exception {
        OperatorScreens.close();
    }

    /** A component and an operation of their own on order 1, then the form on that order. */
    @BeforeEach
    void openOrder() throws Exception {
        // The batch B-J8 is what the materials table shows in column 4 for this component.
        componentId = save("panel/maintenance/order/component/save", "{\"maintenanceOrderId\": 1, \"stockId\": 2, "
                + "\"stock\": {\"stockId\": 2, \"stockNo\": \"M-001\", \"stockName\": \"Material B\"}, \"quantity\": 3, "
                + "\"usedQuantity\": 0, \"batch\": \"B-J8\"}", "maintenanceMaterialId");
        operationId = save("panel/maintenance/order/operation/save", "{\"maintenanceOrderId\": 1, "
                + "\"maintenanceOrderOperationNo\": \"J8-0020\", \"equipmentOperation\": {\"operationCode\": \"OP20\", "
                + "\"operationDescription\": \"Check alignment\"}}", "maintenanceOperationId");
        MaintenanceOrderDto2 selected = new MaintenanceOrderDto2();
        selected.setMaintenanceId(1);
        // The selection is on AppContext before the form is built and reloaded; only the order id
        // is set.
        AppContext.getInstance().setSelectedMaintenanceOrder(selected);
        onEdt(() -> {
            // Both constructor arguments are the shared main form.
            form = new MaintenanceOrderDetailsForm(OperatorScreens.mainForm, OperatorScreens.mainForm);
            form.reload();
        });
    }

    @Test
    void showsTheOrderAndDeletesAComponentAndAnOperation() throws Exception {
        List<JTable> tables = tables(form);
        JTable detail = tables.get(0);
        JTable materials = tables.get(1);
        JTable operations = tables.get(2);
        // Index 3, the equipment table, is not used here.
        JTable documents = tables.get(4);
        onEdt(() -> {
            assertEquals("MO-001", detail.getValueAt(0, 0));
            assertEquals("Worn bearing", detail.getValueAt(0, 7));
            assertEquals("MO-001 bearing drawing", documents.getValueAt(0, 0));
        });

        // The row is found by id because order 1 also holds seeded rows, so its position is not
        // fixed.
        int materialRow = row(materials, componentId);
        onEdt(() -> assertEquals("B-J8", materials.getValueAt(materialRow, 4)));
        // Column 5 of the materials table holds the delete button; for operations it is column 3.
        delete(materials, materialRow, 5, JOptionPane.YES_OPTION);
        int operationRow = row(operations, operationId);
        // The operation cell joins the operation code and description with "||".
        onEdt(() -> assertEquals("OP20||Check alignment", operations.getValueAt(operationRow, 1)));
        delete(operations, operationRow, 3, JOptionPane.YES_OPTION);

        // The order is fetched again from the service to confirm the deletes reached it. The -1
        // checks after that show the form's tables also dropped the rows.
        ResponseMaintenanceOrderDto order = MaintenanceWebService.getInstance().getMaintenanceOrder(1);
        assertFalse(order.getMaintenanceOrderComponentList().stream().anyMatch(c -> c.getMaintenanceMaterialId() == componentId));
        assertFalse(order.getMaintenanceOrderOperationList().stream().anyMatch(o -> o.getMaintenanceOperationId() == operationId));
        assertEquals(-1, row(materials, componentId));
        assertEquals(-1, row(operations, operationId));
    }

    @Test
    void answeringNoKeepsTheComponent() throws Exception {
        JTable materials = tables(form).get(1);
        // Answering NO should leave the component both on the server and in the table. Nothing was
        // deleted, so both new rows are removed by hand at the end.
        delete(materials, row(materials, componentId), 5, JOptionPane.NO_OPTION);

        ResponseMaintenanceOrderDto order = MaintenanceWebService.getInstance().getMaintenanceOrder(1);
        assertTrue(order.getMaintenanceOrderComponentList().stream().anyMatch(c -> c.getMaintenanceMaterialId() == componentId));
        assertTrue(row(materials, componentId) >= 0);
        HttpService.getInstance().delete("panel/maintenance/order/component/delete/" + componentId);
        HttpService.getInstance().delete("panel/maintenance/order/operation/delete/" + operationId);
    }

    /** The order's start date and the seeded operation's planned start date are drawn as the text they hold. */
    @Test
    void theDatesAreDrawn() throws Exception {
        List<JTable> tables = tables(form);
        JTable detail = tables.get(0);
        JTable operations = tables.get(2);
        // The operation with id 1 is the seeded one with a planned start date.
        int seeded = row(operations, 1);
        onEdt(() -> {
            // prepareRenderer gives the configured renderer component, and its label text must
            // equal the cell value unchanged.
            assertEquals(detail.getValueAt(0, 3), ((JLabel) detail.prepareRenderer(detail.getCellRenderer(0, 3), 0, 3)).getText());
            assertEquals(operations.getValueAt(seeded, 2), ((JLabel) operations.prepareRenderer(operations.getCellRenderer(seeded, 2), seeded, 2)).getText());
        });
        HttpService.getInstance().delete("panel/maintenance/order/component/delete/" + componentId);
        HttpService.getInstance().delete("panel/maintenance/order/operation/delete/" + operationId);
    }

    /** Presses the row's delete button and answers its confirmation. */
    private static void delete(JTable table, int row, int column, int option) throws Exception {
        // The answer is arranged before the click, because the click raises the confirmation. done
        // then waits for the answer to complete.
        CompletableFuture<String> confirm = answer(option);
        onEdt(() -> ((JButton) table.getValueAt(row, column)).doClick());
        done(confirm);
    }

    /** The table row of the component or operation with the id, or -1. */
    private static int row(JTable table, int id) throws Exception {
        // A one-element array lets the EDT lambda hand back the index.
        int[] found = {-1};
        onEdt(() -> {
            List<?> rows = ((ObjectTableModel<?>) table.getModel()).getObjectRows();
            for (int i = 0; i < rows.size(); i++) {
                Object row = rows.get(i);
                // Any row that is not a component DTO is cast to an operation DTO.
                Integer rowId = row instanceof ResponseMaintenanceOrderComponentDto
                        ? ((ResponseMaintenanceOrderComponentDto) row).getMaintenanceMaterialId()
                        : ((ResponseMaintenanceOrderOperationDto) row).getMaintenanceOperationId();
                // The loop does not stop at a match, so with duplicate ids the last matching index
                // is returned.
                if (rowId == id) {
                    found[0] = i;
                }
            }
        });
        return found[0];
    }

    /** The form's tables in layout order: detail, materials, operations, equipment, documents. */
    private static List<JTable> tables(Container container) {
        List<JTable> tables = new ArrayList<>();
        // A depth-first walk, so the order follows component nesting; the callers depend on that
        // order for their indices.
        for (Component child : container.getComponents()) {
            if (child instanceof JTable) {
                tables.add((JTable) child);
            } else if (child instanceof Container) {
                tables.addAll(tables((Container) child));
            }
        }
        return tables;
    }

    private static int save(String endPoint, String json, String idField) throws Exception {
        // path returns a missing node for an absent field, and asInt then yields 0.
        return MAPPER.readTree(HttpService.getInstance().post(endPoint, json)).path(idField).asInt();
    }
}
