/*
 * Shows the scrap or rework records of the current job order operation, as stored on the server,
 * in a paged table with Close and Main buttons. ScrapPageProvider turns each page request from
 * TablePaginator into a RequestScrapFilterDto and calls ScrapWebService.filterScraps. The table
 * model maps each ResponseScrapDto onto six columns. The two buttons set value and dispose the
 * dialog, and the caller reads getValue after the modal dialog returns.
 */
package com.bellerel.desktop.dcdnet;

import com.bellerel.core.RestListMessage;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dao.TableStyler;
import com.bellerel.desktop.enums.DialogResult;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.pagination.PageDataProvider;
import com.bellerel.desktop.pagination.TablePaginator;
import com.bellerel.desktop.webservice.ScrapWebService;
import com.bellerel.dto.scrap.RequestScrapFilterDto;
import com.bellerel.dto.scrap.ResponseScrapDto;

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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Modal, undecorated dialog listing the scrap records (or, with scrap false, the rework records)
 * of the current job order operation, a page at a time from the server. getValue is OK_AND_MAIN
 * when the operator asked to go back to the main screen.
 */
public class ScrapListDialog extends JDialog {

	private static final Logger logger = LoggerFactory.getLogger(ScrapListDialog.class);

	/**
	 * Fixed for the dialog's life; it picks the title, the filter type and the heading of the
	 * cause column.
	 */
	private final boolean scrap;
	private DialogResult value = DialogResult.CANCEL;
	private TablePaginator<ResponseScrapDto> paginator;

	public ScrapListDialog(Frame parentFrame, boolean scrap) {
		// Modal, so the caller's setVisible blocks until onMain or onClose disposes the dialog.
		super(parentFrame, true);
		this.scrap = scrap;
		try {
			initComponents();
			setSize(new Dimension(1280, 660));
			setLocationRelativeTo(null);
			setTitle(AppContext.getInstance().translate(scrap ? "scrap-list" : "rework-list"));
			closeButton.setText(AppContext.getInstance().translate("close"));
			mainButton.setText(AppContext.getInstance().translate("main-screen"));

			ObjectTableModel<ResponseScrapDto> tableModel = createTableModel();
			JTable table = new JTable(tableModel);
			TableStyler.applyStyle(table);

			paginator = TablePaginator.create(table, new ScrapPageProvider(), new int[]{5, 10, 20, 50}, 10, 22, 18, 60);
			tablePanel.setLayout(new BorderLayout());
			tablePanel.add(paginator.getContentPanel(), BorderLayout.CENTER);
			// Loads the first page from the server before the dialog is shown.
			paginator.reload();
		} catch (Exception ex) {
			// Failures are only logged, so the caller still gets a dialog, possibly without a
			// table.
			logger.error("Exception", ex);
		}
	}

	public DialogResult getValue() {
		return value;
	}

	/**
	 * Pages through the server's records of the current job order operation and type.
	 */
	private class ScrapPageProvider implements PageDataProvider<ResponseScrapDto> {

		/**
		 * Total from the last server answer, reset to 0 whenever a load fails.
		 */
		private int totalRowCount = 0;

		@Override
		public int getTotalRowCount() {
			return totalRowCount;
		}

		@Override
		public List<ResponseScrapDto> loadRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending) {
			// The server pages by page number, not by offset; the sort column and direction are
			// not sent, so rows come in the server's order.
			int pageSize = endIndex - startIndex;
			RequestScrapFilterDto filter = new RequestScrapFilterDto();
			filter.setPlantId(AppContext.getInstance().getPlantId());
			filter.setJobOrderOperationId(AppContext.getInstance().getJobOrder1().getJobOrderOperationId());
			filter.setType(scrap ? "SCRAP" : "REWORK");
			filter.setPageSize(pageSize);
			// Assumes startIndex is a multiple of the page size: startIndex 20 with a page size of
			// 10 gives page 3, because the server counts pages from 1.
			filter.setPageNumber(startIndex / pageSize + 1);
			try {
				RestListMessage<ResponseScrapDto> result = ScrapWebService.getInstance().filterScraps(filter);
				if (result != null && result.getContent() != null) {
					// getTotalElements is narrowed to int for the paginator.
					totalRowCount = (int) result.getTotalElements();
					return result.getContent();
				}
			} catch (Exception e) {
				logger.error("ScrapListDialog | filterScraps", e);
			}
			// A thrown exception, a null result or null content all end here, giving an empty page
			// and a zero count.
			totalRowCount = 0;
			return new ArrayList<>();
		}
	}

	private ObjectTableModel<ResponseScrapDto> createTableModel() {
		final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
		return new ObjectTableModel<ResponseScrapDto>() {

			@Override
			public Object getCellValue(ResponseScrapDto item, int columnIndex) {
				switch (columnIndex) {
				case 0:
					// Material and scrap cause may be absent; their cells then show empty text.
					return item.getMaterial() == null ? "" : item.getMaterial().getStockNo();
				case 1:
					return item.getMaterial() == null ? "" : item.getMaterial().getStockName();
				case 2:
					return item.getScrapCause() == null ? "" : item.getScrapCause().getScrapCauseName();
				case 3:
					return item.getQuantity();
				case 4:
					return item.getDescription();
				case 5:
					return item.getCreateDate() == null ? "" : dateFormat.format(item.getCreateDate());
				}
				return null;
			}

			@Override
			public Class<?> getColumnClass(int columnIndex) {
				// Only the quantity column is numeric, so JTable renders it as a number.
				return columnIndex == 3 ? Double.class : String.class;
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
					return AppContext.getInstance().translate("material");
				case 2:
					// The cause column is headed scrap or rework to match the list type.
					return AppContext.getInstance().translate(scrap ? "scrap" : "rework");
				case 3:
					return AppContext.getInstance().translate("quantity");
				case 4:
					return AppContext.getInstance().translate("description");
				case 5:
					return AppContext.getInstance().translate("date");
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
		closeButton = new JButton();
		mainButton = new JButton();

		setBackground(new Color(18, 21, 32));
		setUndecorated(true);
		getContentPane().setBackground(new Color(18, 21, 32));
		getContentPane().setLayout(new AbsoluteLayout());

		// The table runs from y 10 to 570 and the footer starts at y 585, inside the 1280 by 660
		// size set in the constructor.
		getContentPane().add(tablePanel, new AbsoluteConstraints(10, 10, 1260, 560));

		footerPanel.setBackground(new Color(18, 21, 32));
		footerPanel.setLayout(new AbsoluteLayout());

		mainButton.setBackground(new Color(0, 153, 153));
		mainButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
		mainButton.setForeground(new Color(255, 255, 255));
		mainButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/home-40.png"))); // NOI18N
		mainButton.setText("Main");
		mainButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onMain(evt);
			}
		});
		footerPanel.add(mainButton, new AbsoluteConstraints(870, 0, 190, 60));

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

	private void onMain(ActionEvent evt) {
		// Tells the caller to return to the main screen once the dialog closes.
		value = DialogResult.OK_AND_MAIN;
		dispose();
	}

	private void onClose(ActionEvent evt) {
		// Matches the default; it is set again so Close always reports CANCEL.
		value = DialogResult.CANCEL;
		dispose();
	}

	private JButton closeButton;
	private JPanel footerPanel;
	private JButton mainButton;
	private JPanel tablePanel;
}
