/*
 * Builds a modal dialog that shows stop history in a table loaded page by page through
 * TablePaginator. The constructor creates the components, translates their texts, wraps a
 * six-column ObjectTableModel in a JTable, and hands it with StopPageProvider to the paginator,
 * whose content panel fills tablePanel. Each page request goes to StopPageProvider.loadRows, which
 * asks StopService for stops and cuts out the requested slice, while the model turns each
 * StopDuration into display cells. The caller makes the dialog visible, and Close disposes of it.
 */
package com.bellerel.desktop.dcdnet;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dao.StopService;
import com.bellerel.desktop.dao.TableStyler;
import com.bellerel.desktop.dto2.StopDuration;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Modal, undecorated dialog listing the stops of the current workstation and job order operation
 * since the job started, newest first.
 */
public class StopListForm extends JDialog {

	private static final Logger logger = LoggerFactory.getLogger(StopListForm.class);

	private TablePaginator<StopDuration> paginator;

	public StopListForm(Frame parentFrame) {
		super(parentFrame, true);
		// initComponents must run first, because the lines below set text on closeButton and fill
		// tablePanel, and both are created there. Any exception is only logged, so the dialog can
		// still open with an empty or partial table.
		try {
			initComponents();
			setSize(new Dimension(1280, 660));
			// A null argument centres the dialog on the screen rather than over the parent frame.
			setLocationRelativeTo(null);
			setTitle(AppContext.getInstance().translate("stop-list"));
			closeButton.setText(AppContext.getInstance().translate("close"));

			ObjectTableModel<StopDuration> tableModel = createTableModel();
			JTable table = new JTable(tableModel);
			TableStyler.applyStyle(table);

			// The provider shares tableModel so that it can turn the sorted column index into a
			// database column name.
			paginator = TablePaginator.create(table, new StopPageProvider(tableModel), new int[]{5, 10, 20, 50}, 10, 22, 18, 60);
			tablePanel.setLayout(new BorderLayout());
			tablePanel.add(paginator.getContentPanel(), BorderLayout.CENTER);
			paginator.reload();
		} catch (Exception ex) {
			logger.error("Exception", ex);
		}
	}

	/**
	 * StopService reads every stop of the job at once; a page is cut out of them here.
	 */
	private static class StopPageProvider implements PageDataProvider<StopDuration> {

		private final ObjectTableModel<StopDuration> tableModel;
		private int totalRowCount = 0;

		StopPageProvider(ObjectTableModel<StopDuration> tableModel) {
			this.tableModel = tableModel;
		}

		@Override
		public int getTotalRowCount() {
			return totalRowCount;
		}

		@Override
		public List<StopDuration> loadRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending) {
			// A sort column index of -1 means unsorted and is passed on as a null field; otherwise
			// getDbColumnName supplies the name, such as START_TIME for column 2.
			String sortField = sortColumnIndex != -1 ? tableModel.getDbColumnName(sortColumnIndex) : null;
			List<StopDuration> stops = StopService.getInstance().getStopsForPaging(startIndex, endIndex - startIndex, sortField, sortDescending);
			// The size of the returned list becomes the total row count that the paginator reads.
			totalRowCount = stops.size();
			// Both bounds are clamped to the list size, so a range past the end gives a short or
			// empty page instead of an exception: with 23 stops, the range 20 to 30 yields rows 20
			// to 22, and a start of 30 yields none.
			return new ArrayList<>(stops.subList(Math.min(startIndex, stops.size()), Math.min(endIndex, stops.size())));
		}
	}

	private ObjectTableModel<StopDuration> createTableModel() {
		final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		return new ObjectTableModel<StopDuration>() {

			@Override
			public Object getCellValue(StopDuration stop, int columnIndex) {
				switch (columnIndex) {
				case 0:
					return stop.getStopCauseNo();
				case 1:
					return stop.getStopCauseName();
				case 2:
					// A missing time shows as an empty cell instead of reaching format.
					return stop.getStartTime() == null ? "" : dateFormat.format(stop.getStartTime());
				case 3:
					return stop.getFinishTime() == null ? "" : dateFormat.format(stop.getFinishTime());
				case 4:
					// Stored in milliseconds, shown in whole minutes.
					return stop.getDuration() / 60000;
				case 5:
					return AppContext.getInstance().translate(stop.isPlanned() ? "yes" : "no");
				}
				return null;
			}

			@Override
			public Class<?> getColumnClass(int columnIndex) {
				// Only the duration column reports Long, so JTable draws it with its number
				// renderer; every other column, the cause number included, is drawn as text.
				return columnIndex == 4 ? Long.class : String.class;
			}

			@Override
			public int getColumnCount() {
				return 6;
			}

			@Override
			public String getColumnName(int column) {
				switch (column) {
				case 0:
					return AppContext.getInstance().translate("number");
				case 1:
					return AppContext.getInstance().translate("stop-cause");
				case 2:
					return AppContext.getInstance().translate("start-time");
				case 3:
					return AppContext.getInstance().translate("finish-time");
				case 4:
					return AppContext.getInstance().translate("duration-minute");
				case 5:
					return AppContext.getInstance().translate("planned");
				}
				return null;
			}

			@Override
			public String getDbColumnName(int column) {
				// loadRows passes these names to StopService as the sort field; an unknown column
				// yields an empty string.
				switch (column) {
				case 0:
					return "STOP_CAUSE_NO";
				case 1:
					return "STOP_CAUSE_NAME";
				case 2:
					return "START_TIME";
				case 3:
					return "FINISH_TIME";
				case 4:
					return "stop_duration";
				case 5:
					return "PLANNED";
				}
				return "";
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
		closeButton = new JButton();

		setBackground(new Color(18, 21, 32));
		setUndecorated(true);
		getContentPane().setBackground(new Color(18, 21, 32));
		// With absolute layout, tablePanel at (10, 10) sized 1260 by 560 and footerPanel at (10,
		// 585) sized 1260 by 62 fit inside the 1280 by 660 size set in the constructor.
		getContentPane().setLayout(new AbsoluteLayout());

		getContentPane().add(tablePanel, new AbsoluteConstraints(10, 10, 1260, 560));

		footerPanel.setBackground(new Color(18, 21, 32));
		footerPanel.setLayout(new AbsoluteLayout());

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

	private void onClose(ActionEvent evt) {
		dispose();
	}

	private JButton closeButton;
	private JPanel footerPanel;
	private JPanel tablePanel;
}
