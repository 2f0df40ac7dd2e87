/*
 * Lets an operator pick an employee from a paged table and log that employee in or out on this
 * panel. The rows come from EmployeePageProvider. It asks WorkstationOperatorDao for either a
 * search on the text field or the employees logged in now, depending on the toggle button. The
 * search button, the toggle and each successful login or logout call paginator.reload to fetch the
 * page again. The selected row is mapped back to its EmployeePanelDto through the table model.
 * initComponents must run before the constructor sets any texts, since it creates every button and
 * panel the constructor touches.
 */
package com.bellerel.desktop.dcdnet;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dao.TableStyler;
import com.bellerel.desktop.dao.WorkstationOperatorDao;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto2.EmployeePanelDto;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.pagination.PageDataProvider;
import com.bellerel.desktop.pagination.TablePaginator;
import com.bellerel.desktop.quantity.NumericFieldActionListener;
import com.bellerel.desktop.quantity.NumericFieldMouseAdapter;
import com.bellerel.desktop.service.AttendanceService;
import com.bellerel.desktop.service.LoginService;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Modal, undecorated dialog listing the production employees of this workstation or work center,
 * searchable by id or name, or the employees logged in on the panel. The selected employee is
 * logged in or out without a card.
 */
public class EmployeeListForm extends JDialog {

	private static final Logger logger = LoggerFactory.getLogger(EmployeeListForm.class);

	/**
	 * Built in the constructor after initComponents; it owns the JTable and the model rows of the
	 * current page, and every handler reads it.
	 */
	private TablePaginator<EmployeePanelDto> paginator;

	public EmployeeListForm(Frame parentFrame) {
		// True makes the dialog modal, so the caller's setVisible blocks until onClose disposes
		// it.
		super(parentFrame, true);
		try {
			// Creates the buttons and panels first; the translated texts set below overwrite the
			// fixed English labels set there.
			initComponents();
			setSize(new Dimension(1280, 660));
			setLocationRelativeTo(null);
			AppContext appContext = AppContext.getInstance();
			setTitle(appContext.translate("employee-list"));
			searchButton.setText(appContext.translate("search"));
			loggedInButton.setText(appContext.translate("logged-in-employees"));
			loginButton.setText(appContext.translate("login"));
			logoutButton.setText(appContext.translate("logout"));
			closeButton.setText(appContext.translate("close"));
			searchField.addActionListener(new NumericFieldActionListener(this, false));
			searchField.addMouseListener(new NumericFieldMouseAdapter(this, false));

			// One model serves both the JTable and the provider, so the DB column names used for
			// sorting line up with the columns shown.
			ObjectTableModel<EmployeePanelDto> tableModel = createTableModel();
			JTable table = new JTable(tableModel);
			TableStyler.applyStyle(table);

			paginator = TablePaginator.create(table, new EmployeePageProvider(tableModel), new int[]{5, 10, 20, 50}, 10, 22, 18, 60);
			tablePanel.setLayout(new BorderLayout());
			tablePanel.add(paginator.getContentPanel(), BorderLayout.CENTER);
			// Fills the first page before the dialog is shown.
			paginator.reload();
		} catch (Exception ex) {
			logger.error("Exception", ex);
			// Any failure while building is rethrown, so the caller never gets a dialog without a
			// table.
			throw new IllegalStateException("Employee list could not be initialized", ex);
		}
	}

	/**
	 * The workstation's employees matching the search text, or, while the logged-in button is
	 * pressed, the employees logged in on the panel.
	 */
	private class EmployeePageProvider implements PageDataProvider<EmployeePanelDto> {

		private final ObjectTableModel<EmployeePanelDto> tableModel;
		/**
		 * Count from the latest loadRows call, zero before the first one; count and page come from
		 * two separate DAO calls, one after the other.
		 */
		private int totalRowCount = 0;

		EmployeePageProvider(ObjectTableModel<EmployeePanelDto> tableModel) {
			this.tableModel = tableModel;
		}

		@Override
		public int getTotalRowCount() {
			return totalRowCount;
		}

		@Override
		public List<EmployeePanelDto> loadRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending) {
			// A sort column index of -1 means no sort. The login date column has no DB name, so
			// sorting by it also passes null.
			String sortField = sortColumnIndex != -1 ? tableModel.getDbColumnName(sortColumnIndex) : null;
			WorkstationOperatorDao dao = WorkstationOperatorDao.getInstance();
			// While the toggle is pressed the search text is ignored.
			if (loggedInButton.isSelected()) {
				totalRowCount = dao.getExistingEmployeeCount();
				// Converts the paginator's range to an offset and a length: startIndex 20 and
				// endIndex 30 give offset 20 and 10 rows.
				return dao.getExistingEmployeesInPaging2(startIndex, endIndex - startIndex, sortField, sortDescending);
			}
			String searchText = searchField.getText();
			totalRowCount = dao.getEmployeeSearchCount2(searchText);
			return dao.getEmployeesSearchInPaging2(startIndex, endIndex - startIndex, sortField, sortDescending, searchText);
		}
	}

	private ObjectTableModel<EmployeePanelDto> createTableModel() {
		// One formatter per table model, shared by every row of the login date column.
		final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
		return new ObjectTableModel<EmployeePanelDto>() {

			@Override
			public Object getCellValue(EmployeePanelDto employee, int columnIndex) {
				switch (columnIndex) {
				case 0:
					return employee.getEmployeeId();
				case 1:
					return employee.getFirstName();
				case 2:
					return employee.getLastName();
				case 3:
					// Employees without a login date show an empty cell.
					return employee.getLoginDate() == null ? "" : dateFormat.format(employee.getLoginDate());
				}
				return null;
			}

			@Override
			public Class<?> getColumnClass(int columnIndex) {
				// The id column is typed Integer so JTable sorts and renders it as a number; the
				// other three columns are text.
				return columnIndex == 0 ? Integer.class : String.class;
			}

			@Override
			public int getColumnCount() {
				return 4;
			}

			@Override
			public String getColumnName(int column) {
				switch (column) {
				case 0:
					return AppContext.getInstance().translate("employee-id");
				case 1:
					return AppContext.getInstance().translate("first-name");
				case 2:
					return AppContext.getInstance().translate("last-name");
				case 3:
					return AppContext.getInstance().translate("login-date");
				}
				return null;
			}

			@Override
			public String getDbColumnName(int column) {
				switch (column) {
				case 0:
					return "EMPLOYEE_ID";
				case 1:
					return "FIRST_NAME";
				case 2:
					return "LAST_NAME";
				}
				return null;
			}
		};
	}

	/**
	 * Null, with a message, when no row is selected.
	 */
	@SuppressWarnings("unchecked")
	private EmployeePanelDto getSelectedEmployee() {
		JTable table = paginator.getTable();
		// getSelectedRow gives a view index; convertRowIndexToModel below maps it to the model row
		// in case a sorter reordered the view.
		int row = table.getSelectedRow();
		// A negative row means nothing is selected; the message is shown here, so callers only
		// check for null.
		if (row < 0) {
			MessageDialogs.showMessage(this, AppContext.getInstance().translate("PLEASE_SELECT_EMPLOYEE"), JOptionPane.ERROR_MESSAGE);
			return null;
		}
		// The model holds only the rows of the current page, which is the page the selection is
		// on.
		List<EmployeePanelDto> rows = paginator.getObjectTableModel().getObjectRows();
		return rows.get(table.convertRowIndexToModel(row));
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		headerPanel = new JPanel();
		searchField = new JTextField();
		searchButton = new JButton();
		loggedInButton = new JToggleButton();
		tablePanel = new JPanel();
		footerPanel = new JPanel();
		loginButton = new JButton();
		logoutButton = new JButton();
		closeButton = new JButton();

		// Fixed pixel layout: the header sits at y 10, the table runs from y 70 to 570 and the
		// footer starts at y 585, all inside the 1280 by 660 size set in the constructor.
		setBackground(new Color(18, 21, 32));
		setUndecorated(true);
		getContentPane().setBackground(new Color(18, 21, 32));
		getContentPane().setLayout(new AbsoluteLayout());

		headerPanel.setBackground(new Color(18, 21, 32));
		headerPanel.setLayout(new AbsoluteLayout());

		searchField.setFont(new Font("Tahoma", 1, 18)); // NOI18N
		headerPanel.add(searchField, new AbsoluteConstraints(0, 0, 500, 50));

		searchButton.setBackground(new Color(53, 86, 99));
		searchButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
		searchButton.setForeground(new Color(255, 255, 255));
		searchButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/filter-40.png"))); // NOI18N
		searchButton.setText("Search");
		searchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onSearch(evt);
			}
		});
		headerPanel.add(searchButton, new AbsoluteConstraints(510, 0, 190, 50));

		loggedInButton.setBackground(new Color(255, 153, 51));
		loggedInButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
		loggedInButton.setForeground(new Color(255, 255, 255));
		loggedInButton.setText("Logged in");
		// The toggle's selected state flips before this fires, so the reload in onSearch already
		// reads the new mode.
		loggedInButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onSearch(evt);
			}
		});
		headerPanel.add(loggedInButton, new AbsoluteConstraints(1000, 0, 250, 50));

		getContentPane().add(headerPanel, new AbsoluteConstraints(10, 10, 1260, 50));

		getContentPane().add(tablePanel, new AbsoluteConstraints(10, 70, 1260, 500));

		footerPanel.setBackground(new Color(18, 21, 32));
		footerPanel.setLayout(new AbsoluteLayout());

		loginButton.setBackground(new Color(91, 184, 56));
		loginButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
		loginButton.setForeground(new Color(255, 255, 255));
		loginButton.setText("Login");
		loginButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onLogin(evt);
			}
		});
		footerPanel.add(loginButton, new AbsoluteConstraints(0, 0, 230, 60));

		logoutButton.setBackground(new Color(231, 80, 22));
		logoutButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
		logoutButton.setForeground(new Color(255, 255, 255));
		logoutButton.setText("Logout");
		logoutButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onLogout(evt);
			}
		});
		footerPanel.add(logoutButton, new AbsoluteConstraints(250, 0, 230, 60));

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
	 * Shared by the search button and the toggle; both only refetch, because loadRows reads the
	 * field and the toggle itself.
	 */
	private void onSearch(ActionEvent evt) {
		paginator.reload();
	}

	/**
	 * The attendance row is written first, then the employee joins the panel's session.
	 */
	private void onLogin(ActionEvent evt) {
		EmployeePanelDto employee = getSelectedEmployee();
		if (employee == null) {
			return;
		}
		try {
			// The same false flag goes to both services. An exception from LoginService leaves the
			// attendance row already written, since nothing here reverses it.
			AttendanceService.getInstance().login(employee.getEmployeeId(), false);
			LoginService.getInstance().login(employee.getEmployeeId(), false);
			// Reloads so the login date column and the logged-in list show the change.
			paginator.reload();
		} catch (Exception e) {
			logger.error("EmployeeListForm | login", e);
			// Falls back to toString when the exception has no message, so the dialog never shows
			// blank text.
			MessageDialogs.showMessage(this, e.getMessage() == null ? e.toString() : e.getMessage(), JOptionPane.ERROR_MESSAGE);
		}
	}

	private void onLogout(ActionEvent evt) {
		EmployeePanelDto employee = getSelectedEmployee();
		if (employee == null) {
			return;
		}
		try {
			// Only the panel session is ended here; AttendanceService is not called on logout.
			LoginService.getInstance().logout(false, employee.getEmployeeId());
			paginator.reload();
		} catch (Exception e) {
			logger.error("EmployeeListForm | logout", e);
			MessageDialogs.showMessage(this, e.getMessage() == null ? e.toString() : e.getMessage(), JOptionPane.ERROR_MESSAGE);
		}
	}

	private void onClose(ActionEvent evt) {
		dispose();
	}

	private JButton closeButton;
	private JPanel footerPanel;
	private JPanel headerPanel;
	private JToggleButton loggedInButton;
	private JButton loginButton;
	private JButton logoutButton;
	private JButton searchButton;
	private JTextField searchField;
	private JPanel tablePanel;
}
