/*
 * Builds an undecorated absolute-layout form, lets onInputChanged enable both OK buttons only for
 * a quantity above zero, and on OK assembles a RequestCreateScrapDto from the form, the stock, the
 * cause and AppContext's current job order, warehouse, workstation and employee. The request goes
 * to ScrapWebService first; only when that returns without an exception is the quantity difference
 * booked through ScrapReworkService and the dialog disposed. The rework flag, set by the subclass,
 * changes two texts and the booking kind, while value carries the outcome back to the caller.
 */
package com.bellerel.desktop.dcdnet;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.enums.DialogResult;
import com.bellerel.desktop.quantity.DecimalDocumentFilter;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.NumericFieldActionListener;
import com.bellerel.desktop.quantity.NumericFieldMouseAdapter;
import com.bellerel.desktop.service.ScrapReworkService;
import com.bellerel.desktop.webservice.ScrapWebService;
import com.bellerel.dto.StockDto;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.scrap.RequestCreateScrapDto;
import com.bellerel.dto.scrap.ResponseScrapDto;
import com.bellerel.dto.scrapcause.ResponseScrapCauseDto;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.text.PlainDocument;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Modal dialog that records a scrap (or, for DialogEnterRework, a rework) quantity of one stock of
 * the current job order with the chosen cause. The record goes to the server; the stock's defect
 * (rework) quantity and the scrap (rework) of the working operators grow by it. A record passed in
 * is saved again under its id. The dialog shows from the constructor; getValue tells how it was
 * closed.
 */
public class DialogEnterScrap extends JDialog implements InputForm {

	private static final Logger logger = LoggerFactory.getLogger(DialogEnterScrap.class);

	/**
	 * The cause supplies both its name for the label and the scrap type sent with the request.
	 */
	private final ResponseScrapCauseDto scrapCause;
	private final JobOrderStockState stock;
	/**
	 * Null for a new record; otherwise its id, quantity and description are reused.
	 */
	private final ResponseScrapDto scrap;
	/**
	 * Chooses the translated texts and tells ScrapReworkService whether to book rework or scrap.
	 */
	private final boolean rework;
	/**
	 * Starts as CANCEL, so any close other than a successful save reports CANCEL.
	 */
	private DialogResult value = DialogResult.CANCEL;

	public DialogEnterScrap(ResponseScrapCauseDto scrapCause, JobOrderStockState stock, ResponseScrapDto scrap) {
		this(scrapCause, stock, scrap, false);
	}

	/**
	 * Protected so the rework subclass can pass true; the public constructor always passes false.
	 */
	protected DialogEnterScrap(ResponseScrapCauseDto scrapCause, JobOrderStockState stock, ResponseScrapDto scrap, boolean rework) {
		super(AppContext.getInstance().getMainFrame(), true);
		this.scrapCause = scrapCause;
		this.stock = stock;
		this.scrap = scrap;
		this.rework = rework;

		// Must run first: every component field is null until initComponents creates it, and
		// applyTexts then overwrites its placeholder texts.
		initComponents();
		applyTexts();
		stockValueLabel.setText(stock.getStockNo() + " - " + stock.getStockName());
		causeValueLabel.setText(scrapCause.getScrapCauseName());

		((PlainDocument) quantityField.getDocument()).setDocumentFilter(new DecimalDocumentFilter());
		// The decimal filter set just above on the field's default PlainDocument is in place
		// before the listeners and the prefilled text, so the prefilled quantity also passes
		// through it.
		quantityField.getDocument().addDocumentListener(new ContentChangeListener(this));
		quantityField.addActionListener(new NumericFieldActionListener(this, true));
		quantityField.addMouseListener(new NumericFieldMouseAdapter(this, true));
		descriptionField.addActionListener(new NumericFieldActionListener(this, false));
		descriptionField.addMouseListener(new NumericFieldMouseAdapter(this, false));
		// Prefills from the record being saved again; setText goes through the document filter
		// like typed input.
		if (scrap != null) {
			quantityField.setText(String.valueOf(scrap.getQuantity()));
			descriptionField.setText(scrap.getDescription());
		}
		// Called directly so the buttons start in the right state even when no edit event fired,
		// as with an empty new form.
		onInputChanged();

		setLocationRelativeTo(null);
		// The dialog is modal, so this call blocks until dispose; when the constructor returns,
		// getValue holds the outcome.
		setVisible(true);
	}

	public DialogResult getValue() {
		return value;
	}

	/**
	 * Saving is possible only with a quantity above zero.
	 */
	@Override
	public void onInputChanged() {
		// Both OK buttons share this check, and save repeats it before sending anything.
		boolean valid = DesktopUtils.parseLocalizedDouble(quantityField.getText()) > 0;
		okButton.setEnabled(valid);
		okMainButton.setEnabled(valid);
	}

	private void applyTexts() {
		AppContext appContext = AppContext.getInstance();
		titleLabel.setText(appContext.translate(rework ? "rework-quantity" : "scrap-quantity"));
		stockLabel.setText(appContext.translate("material"));
		causeLabel.setText(appContext.translate(rework ? "rework" : "scrap"));
		quantityLabel.setText(appContext.translate("quantity"));
		descriptionLabel.setText(appContext.translate("description"));
		okButton.setText(appContext.translate("ok"));
		okMainButton.setText(appContext.translate("ok-and-main"));
		cancelButton.setText(appContext.translate("cancel"));
	}

	/**
	 * An empty or zero quantity, or a failed request, leaves the dialog open with a message.
	 */
	private void save(DialogResult result) {
		double quantity = DesktopUtils.parseLocalizedDouble(quantityField.getText());
		// Checked again here rather than trusting the button state.
		if (quantity <= 0) {
			MessageDialogs.showMessage(this, AppContext.getInstance().translate("PLEASE_ENTER_QUANTITY"), JOptionPane.ERROR_MESSAGE);
			return;
		}
		AppContext appContext = AppContext.getInstance();
		// The job order supplies the operation id and batch; the employee may be null.
		JobOrderData jobOrder = appContext.getJobOrder1();
		PanelEmployeeDto employee = appContext.getCurrentModeEmployee();

		RequestCreateScrapDto request = new RequestCreateScrapDto();
		if (scrap != null) {
			request.setScrapId(scrap.getScrapId());
		}
		request.setScrapCause(scrapCause);
		request.setScrapType(scrapCause.getScrapType());
		// A fresh StockDto carrying only id, number and name of the stock; the id is also sent
		// separately as materialId.
		StockDto material = new StockDto();
		material.setStockId(stock.getStockId());
		material.setStockNo(stock.getStockNo());
		material.setStockName(stock.getStockName());
		request.setMaterial(material);
		request.setMaterialId(stock.getStockId());
		request.setWareHouseId(appContext.getWareHouseId());
		request.setWorkstationId(appContext.getCurrentWorkstationId());
		request.setJobOrderOperationId(jobOrder.getJobOrderOperationId());
		request.setQuantity(quantity);
		request.setQuantityUnit(stock.getUnit());
		request.setBatch(jobOrder.getBatch());
		request.setDescription(descriptionField.getText());
		// The two flags are always opposite: direction 1 gives material true and raw material
		// false, any other direction, such as 2, gives the reverse.
		request.setIsScrapMaterial(stock.getDirection() == 1);
		request.setIsScrapRawMaterial(stock.getDirection() != 1);
		// Without a current-mode employee the login date stays unset.
		if (employee != null) {
			request.setEmployeeLoginDate(employee.getLoginDate());
		}
		// Any exception keeps the dialog open with its message, or its toString when the message
		// is null, and skips the booking, so local totals change only after the server accepted
		// the record.
		try {
			ScrapWebService.getInstance().saveScrap(request);
		} catch (Exception e) {
			logger.error("DialogEnterScrap | saveScrap", e);
			MessageDialogs.showMessage(this, e.getMessage() == null ? e.toString() : e.getMessage(), JOptionPane.ERROR_MESSAGE);
			return;
		}
		// A record saved again replaces its old quantity.
		double increment = quantity - (scrap == null ? 0 : scrap.getQuantity());
		ScrapReworkService.getInstance().book(jobOrder, stock, increment, rework);
		logger.info("DialogEnterScrap | stock {} cause {} quantity {} rework {}", stock.getStockId(), scrapCause.getScrapCauseName(), quantity, rework);

		// The result is set only after a successful save; dispose then ends the modal wait in the
		// constructor.
		value = result;
		dispose();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		mainPanel = new JPanel();
		titleLabel = new JLabel();
		stockLabel = new JLabel();
		stockValueLabel = new JLabel();
		causeLabel = new JLabel();
		causeValueLabel = new JLabel();
		quantityLabel = new JLabel();
		quantityField = new JTextField();
		descriptionLabel = new JLabel();
		descriptionField = new JTextField();
		okButton = new JButton();
		okMainButton = new JButton();
		cancelButton = new JButton();

		// Undecorated, so there is no title bar or close box; the form is closed through its own
		// buttons.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setUndecorated(true);
		setResizable(false);
		getContentPane().setLayout(new AbsoluteLayout());

		mainPanel.setBackground(new Color(18, 21, 32));
		mainPanel.setBorder(BorderFactory.createLineBorder(new Color(40, 55, 62), 15));
		mainPanel.setLayout(new AbsoluteLayout());

		titleLabel.setFont(new Font("Tahoma", Font.BOLD, 24)); // NOI18N
		titleLabel.setForeground(new Color(255, 204, 102));
		titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// Placeholder text; applyTexts replaces it and the other label and button texts with
		// translations right after.
		titleLabel.setText("Scrap Quantity");
		mainPanel.add(titleLabel, new AbsoluteConstraints(15, 15, 770, 60));

		stockLabel.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
		stockLabel.setForeground(new Color(153, 255, 255));
		stockLabel.setText("Material");
		mainPanel.add(stockLabel, new AbsoluteConstraints(40, 90, 200, 40));

		stockValueLabel.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
		stockValueLabel.setForeground(new Color(255, 255, 255));
		mainPanel.add(stockValueLabel, new AbsoluteConstraints(250, 90, 510, 40));

		causeLabel.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
		causeLabel.setForeground(new Color(153, 255, 255));
		causeLabel.setText("Cause");
		mainPanel.add(causeLabel, new AbsoluteConstraints(40, 140, 200, 40));

		causeValueLabel.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
		causeValueLabel.setForeground(new Color(255, 255, 255));
		mainPanel.add(causeValueLabel, new AbsoluteConstraints(250, 140, 510, 40));

		quantityLabel.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
		quantityLabel.setForeground(new Color(51, 204, 0));
		quantityLabel.setText("Quantity");
		mainPanel.add(quantityLabel, new AbsoluteConstraints(40, 200, 200, 60));

		quantityField.setFont(new Font("Tahoma", Font.BOLD, 24)); // NOI18N
		quantityField.setHorizontalAlignment(SwingConstants.CENTER);
		mainPanel.add(quantityField, new AbsoluteConstraints(250, 200, 200, 60));

		descriptionLabel.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
		descriptionLabel.setForeground(new Color(51, 204, 0));
		descriptionLabel.setText("Description");
		mainPanel.add(descriptionLabel, new AbsoluteConstraints(40, 280, 200, 60));

		descriptionField.setFont(new Font("Tahoma", Font.PLAIN, 18)); // NOI18N
		mainPanel.add(descriptionField, new AbsoluteConstraints(250, 280, 510, 60));

		okButton.setBackground(new Color(51, 204, 0));
		okButton.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
		okButton.setForeground(new Color(255, 255, 255));
		// Each button icon is loaded from the classpath; a missing image makes getResource return
		// null and the ImageIcon constructor fail, so the dialog is not built.
		okButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/Ok-icon.png"))); // NOI18N
		okButton.setText("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onOk(evt);
			}
		});
		mainPanel.add(okButton, new AbsoluteConstraints(290, 370, 220, 60));

		okMainButton.setBackground(new Color(0, 153, 153));
		okMainButton.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
		okMainButton.setForeground(new Color(255, 255, 255));
		okMainButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/home-40.png"))); // NOI18N
		okMainButton.setText("OK & MAIN");
		okMainButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onOkMain(evt);
			}
		});
		mainPanel.add(okMainButton, new AbsoluteConstraints(540, 370, 220, 60));

		cancelButton.setBackground(new Color(235, 61, 64));
		cancelButton.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
		cancelButton.setForeground(new Color(255, 255, 255));
		cancelButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/cancel-40.png"))); // NOI18N
		cancelButton.setText("CANCEL");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onCancel(evt);
			}
		});
		mainPanel.add(cancelButton, new AbsoluteConstraints(40, 370, 220, 60));

		// The panel fixes the content to 800 by 450 pixels, and pack sizes the dialog to it.
		getContentPane().add(mainPanel, new AbsoluteConstraints(0, 0, 800, 450));

		pack();
	}

	/**
	 * Both OK handlers run the same save and differ only in the result left for the caller.
	 */
	private void onOk(ActionEvent evt) {
		save(DialogResult.OK);
	}

	private void onOkMain(ActionEvent evt) {
		save(DialogResult.OK_AND_MAIN);
	}

	/**
	 * Closes without saving or booking anything.
	 */
	private void onCancel(ActionEvent evt) {
		value = DialogResult.CANCEL;
		dispose();
	}

	/**
	 * Component fields are assigned in initComponents and stay null before it runs.
	 */
	private JButton cancelButton;
	private JLabel causeLabel;
	private JLabel causeValueLabel;
	private JTextField descriptionField;
	private JLabel descriptionLabel;
	private JPanel mainPanel;
	private JButton okButton;
	private JButton okMainButton;
	private JTextField quantityField;
	private JLabel quantityLabel;
	private JLabel stockLabel;
	private JLabel stockValueLabel;
	private JLabel titleLabel;
}
