/*
 * Builds a modal dialog with a paged table of the workstations held in
 * AppContext.panelWorkStationList, sorted by id, showing number, name and translated state. The
 * constructor creates the components, translates the button texts, and connects a three-column
 * ObjectTableModel and WorkStationPageProvider through TablePaginator. The status button passes
 * the selected workstation's id to WorkstationStatusDialog through a static field, opens that
 * dialog, then reloads the table. The caller makes this dialog visible, and Close disposes of it.
 */
package com.bellerel.desktop.dcdnet;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dao.TableStyler;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.pagination.PageDataProvider;
import com.bellerel.desktop.pagination.TablePaginator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Modal, undecorated dialog listing the workstations of this panel with their state. The waiting
 * state of the selected one is set through WorkstationStatusDialog.
 */
public class WorkStationListForm extends JDialog {

	private static final Logger logger = LoggerFactory.getLogger(WorkStationListForm.class);

	private TablePaginator<WorkStationDto2> paginator;

	public WorkStationListForm(Frame parentFrame) {
		super(parentFrame, true);
		// initComponents must run before any text is set, since it creates the buttons and
		// tablePanel; exceptions are only logged.
		try {
			initComponents();
			setSize(new Dimension(1280, 660));
			setTitle(AppContext.getInstance().translate("workstation-list"));
			statusButton.setText(AppContext.getInstance().translate("workstation-status"));
			closeButton.setText(AppContext.getInstance().translate("close"));

			ObjectTableModel<WorkStationDto2> tableModel = createTableModel();
			JTable table = new JTable(tableModel);
			TableStyler.applyStyle(table);

			paginator = TablePaginator.create(table, new WorkStationPageProvider(), new int[]{5, 10, 20, 50}, 10, 22, 18, 60);
			tablePanel.setLayout(new BorderLayout());
			tablePanel.add(paginator.getContentPanel(), BorderLayout.CENTER);
			paginator.reload();
		} catch (Exception ex) {
			logger.error("Exception", ex);
		}
	}

	/**
	 * The panel's workstations, ordered by id.
	 */
	private static class WorkStationPageProvider implements PageDataProvider<WorkStationDto2> {

		/**
		 * Every loadRows call sets this, so it follows the map's size at the last load; it is 0
		 * before the first load.
		 */
		private int totalRowCount = 0;

		@Override
		public int getTotalRowCount() {
			return totalRowCount;
		}

		@Override
		public List<WorkStationDto2> loadRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending) {
			// Each load copies the shared map's values anew, so changes made since the last reload
			// appear. sortColumnIndex and sortDescending are not used, so a sort request does not
			// change the row order.
			List<WorkStationDto2> workStations = new ArrayList<>(AppContext.panelWorkStationList.values());
			// Sorting by id gives the same order on every reload, whatever the map's iteration
			// order; Comparator.comparing needs non-null ids.
			workStations.sort(Comparator.comparing(WorkStationDto2::getWorkStationId));
			totalRowCount = workStations.size();
			// Bounds are clamped to the list size: with 12 workstations, the range 10 to 20 yields
			// the last two, and a start past 12 yields an empty page.
			return new ArrayList<>(workStations.subList(Math.min(startIndex, workStations.size()), Math.min(endIndex, workStations.size())));
		}
	}

	private ObjectTableModel<WorkStationDto2> createTableModel() {
		return new ObjectTableModel<WorkStationDto2>() {

			@Override
			public Object getCellValue(WorkStationDto2 workStation, int columnIndex) {
				switch (columnIndex) {
				case 0:
					return workStation.getWorkStationNo();
				case 1:
					return workStation.getWorkStationName();
				case 2:
					// The state enum's name is the translation key; a workstation with no state
					// shows an empty cell.
					return workStation.getWorkstationState() == null ? "" : AppContext.getInstance().translate(workStation.getWorkstationState().name());
				}
				return null;
			}

			@Override
			public Class<?> getColumnClass(int columnIndex) {
				return String.class;
			}

			@Override
			public int getColumnCount() {
				return 3;
			}

			@Override
			public String getColumnName(int column) {
				switch (column) {
				case 0:
					return AppContext.getInstance().translate("number");
				case 1:
					return AppContext.getInstance().translate("workstation");
				case 2:
					return AppContext.getInstance().translate("status");
				}
				return null;
			}
		};
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		tablePanel = new JPanel();
		footerPanel = new JPanel();
		statusButton = new JButton();
		closeButton = new JButton();

		setBackground(new Color(18, 21, 32));
		setUndecorated(true);
		getContentPane().setBackground(new Color(18, 21, 32));
		getContentPane().setLayout(new AbsoluteLayout());

		getContentPane().add(tablePanel, new AbsoluteConstraints(10, 10, 1260, 560));

		footerPanel.setBackground(new Color(18, 21, 32));
		footerPanel.setLayout(new AbsoluteLayout());

		statusButton.setBackground(new Color(153, 153, 255));
		statusButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
		statusButton.setForeground(new Color(255, 255, 255));
		// These texts are replaced with translations in the constructor.
		statusButton.setText("Workstation Status");
		statusButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onStatus(evt);
			}
		});
		// The status button sits at the left of the footer, and Close sits at the right (x 1070,
		// width 170).
		footerPanel.add(statusButton, new AbsoluteConstraints(0, 0, 300, 60));

		closeButton.setBackground(new Color(53, 86, 99));
		closeButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
		closeButton.setForeground(new Color(255, 255, 255));
		closeButton.setText("Close");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onClose(evt);
			}
		});
		footerPanel.add(closeButton, new AbsoluteConstraints(1070, 0, 170, 60));

		getContentPane().add(footerPanel, new AbsoluteConstraints(10, 585, 1260, 62));
	}

	/**
	 * Opens the status dialog for the selected workstation and shows its new state afterwards.
	 */
	@SuppressWarnings("unchecked")
	private void onStatus(ActionEvent evt) {
		JTable table = paginator.getTable();
		// getSelectedRow returns a view index, or -1 when nothing is selected; in that case an
		// error is shown and nothing opens.
		int row = table.getSelectedRow();
		if (row < 0) {
			MessageDialogs.showMessage(this, AppContext.getInstance().translate("PLEASE_SELECT_WORKSTATION"), JOptionPane.ERROR_MESSAGE);
			return;
		}
		// convertRowIndexToModel maps the view row through any row sorter, so it indexes the
		// model's object list correctly.
		List<WorkStationDto2> rows = paginator.getObjectTableModel().getObjectRows();
		// The id is handed over through a static field, so it is set before showDialog is called.
		WorkstationStatusDialog.selectedWorkStationId = rows.get(table.convertRowIndexToModel(row)).getWorkStationId();
		WorkstationStatusDialog.showDialog();
		// Reloading re-reads the workstation map, so the table shows the states as they stand
		// after the dialog.
		paginator.reload();
	}

	private void onClose(ActionEvent evt) {
		dispose();
	}

	private JButton closeButton;
	private JPanel footerPanel;
	private JButton statusButton;
	private JPanel tablePanel;
}
