/*
 * Builds a touch-screen panel for recording scrap against the current job order: the operator
 * picks a stock, then a scrap type, then a cause, and that opens the scrap entry dialog.
 * buildScrapPanels collects the job order's stocks and their media and fetches scrap types from
 * the web service. From these it builds a material stock grid (direction 1), a component stock
 * grid (direction below 1), and a pair of material and component cause grids behind each type
 * button, plus an "all" button. All grids share one scroll pane, and showPanel swaps its viewport
 * and disables the button that chose the visible grid. selectedStock, set by the stock buttons,
 * must be non-null before any type or cause click acts.
 */
package com.bellerel.desktop.dcdnet;

import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.scrapcause.ResponseScrapCauseDto;
import com.bellerel.dto.scraptype.RequestScrapTypeFilterDto;
import com.bellerel.dto.scraptype.ResponseScrapTypeDto;
import com.bellerel.enums.MediaTableTypeEnum;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.enums.DialogResult;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.event.ChangeFormEvent;
import com.bellerel.desktop.event.ChangeFormListener;
import com.bellerel.desktop.dto.MediaFile;
import com.bellerel.desktop.webservice.ScrapWebService;
import com.bellerel.desktop.util.StretchIcon;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.dao.ProductionRepository;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.multi.deneme.EventBus;
import com.multi.deneme.Refreshable;

public class ScrapCauseForm extends javax.swing.JPanel implements Refreshable {

	private static Logger logger = LoggerFactory.getLogger(ScrapCauseForm.class);

	/**
	 * True when opened to end a setup: the "all" list then keeps only setup causes, and an
	 * accepted scrap entry closes the enclosing window.
	 */
	private boolean setupMode;
	private ChangeFormListener changeFormListener;
	ScrapWebService scrapTypeService = ScrapWebService.getInstance();
	ProductionRepository mediaService = ProductionRepository.getInstance();
	/**
	 * Despite its name, this also supplies the current job order, plant id and main frame.
	 */
	AppContext translator = AppContext.getInstance();
	/**
	 * Two panels per type button, the material cause panel first and then the component one;
	 * hideAllPanels hides them all.
	 */
	List<JPanel> causePanels = new ArrayList<>();
	/**
	 * Type buttons in creation order; index 0 is the "all" button, which a stock click triggers.
	 */
	List<JButton> causeButtons = new ArrayList<>();
	JScrollPane scrollPane;
	/**
	 * Column count for every stock and cause GridLayout and the divisor for their row count.
	 */
	public static int CAUSE_COLUMN_SIZE = 6;
	/**
	 * Stocks to use, auxiliary stocks and stocks to produce, merged per build; clearData empties
	 * it so rebuilds don't duplicate entries.
	 */
	private List<JobOrderStockState> stocks = new ArrayList<>();
	/**
	 * Stock whose button was last pressed; null before any press and after Back, and type and
	 * cause clicks refuse to act while it is null.
	 */
	private JobOrderStockState selectedStock = null;
	private List<MediaFile> stockMedia = new ArrayList<>();
	/**
	 * Employee number passed to the scrap type query; null unless the role button was just
	 * pressed.
	 */
	private String employeeNo;
	/**
	 * Job order operation of the last queued build, compared by reloadInBackground to skip
	 * redundant rebuilds.
	 */
	private int lastJobOrderOperationId = 0;
	private List<ResponseScrapTypeDto> scrapTypes;
	/**
	 * Null until the first build, hence the check in refreshTexts.
	 */
	private JButton allButton;
	/**
	 * Dialog hosting this panel, disposed on Back; may be null, as in main.
	 */
	private JDialog containerDialog;

	@Override
	public void reloadTexts() {
		refreshTexts();
	}

	/**
	 * Relabels the buttons from the current translations; the selection label always returns to
	 * the material wording, even while a component is selected.
	 */
	void refreshTexts() {
		backButton.setText(AppContext.getInstance().translate("back"));
		selectionLabel.setText(AppContext.getInstance().translate("selected-material"));
		scrapListButton.setText(AppContext.getInstance().translate("scrap-list"));
		materialButton.setText(AppContext.getInstance().translate("material"));
		componentButton.setText(AppContext.getInstance().translate("component"));
		if (allButton != null)
			allButton.setText(AppContext.getInstance().translate("all"));
	}

	/**
	 * Any failure during setup is logged and swallowed, leaving a partly built panel rather than
	 * throwing to the caller.
	 */
	public ScrapCauseForm(ChangeFormListener changeFormEventListener, boolean endSetup, JDialog containerDialog) {

		try {
			initComponents();
			this.containerDialog = containerDialog;
			changeFormListener = changeFormEventListener;
			setupMode = endSetup;
			EventBus.getInstance().register(this);
			refreshTexts();
		} catch (Exception e) {
			logger.error("Exception", e);
		}

	}

	/**
	 * Set only at the end of a build that threw nothing; read by reloadInBackground.
	 */
	private boolean loaded = false;

	/**
	 * Skips the rebuild when a successful build exists for the same job order operation and it
	 * produced at least one scrap type. Otherwise the build is queued on the event thread, so the
	 * caller returns at once.
	 */
	public void reloadInBackground() {
		// Read now on the caller's thread, so the value recorded after the build is the one this
		// skip test compared.
		int currentJobOrderOperationId = translator.getJobOrder1().getJobOrderOperationId();

		if (loaded && currentJobOrderOperationId == lastJobOrderOperationId && scrapTypes != null
				&& !scrapTypes.isEmpty())
			return;
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				refreshTexts();
				buildScrapPanels();
				lastJobOrderOperationId = currentJobOrderOperationId;
			}
		});
	}

	/**
	 * Rebuilds at once on the calling thread and, unlike reloadInBackground, never skips.
	 */
	public void refreshView() {
		refreshTexts();
		onRefreshClicked(null);
	}

	/**
	 * Resets per-build state so a rebuild starts empty; removeAll also drops the scroll panes that
	 * the previous build added to the two host panels.
	 */
	private void clearData() {

		if (scrapTypes != null)
			scrapTypes.clear();
		stocks.clear();
		stockNameLabel.setText("");
		selectedStock = null;

		scrapCausesPanel.removeAll();
		scrapTypesPanel.removeAll();

		causePanels.clear();
		causeButtons.clear();
	}

	/**
	 * Appends to stocks, so clearData must run first; fetches media for all collected stock ids in
	 * one call.
	 */
	public void loadStocks() {
		JobOrderData jobOrder = null;
		jobOrder = translator.getJobOrder1();
		stocks.addAll(jobOrder.getStockToUseList());
		stocks.addAll(jobOrder.getStockAuxList());
		stocks.addAll(jobOrder.getStockToProduceList());
		List<Integer> stockIdList = stocks.stream().map(stock -> stock.getStockId()).collect(Collectors.toList());

		stockMedia = mediaService.getMediaListByIdList2(stockIdList, MediaTableTypeEnum.STOCK.getMessage());
	}

	public void buildScrapPanels() {

		try {
			// Clearing must come before loadStocks, which appends to stocks.
			clearData();
			loadStocks();

			scrapTypes = getScrapTypes();

			// Replaces the GroupLayouts set in initComponents so the scroll panes fill the host
			// panels.
			scrapCausesPanel.setLayout(new BorderLayout());
			scrapTypesPanel.setLayout(new BorderLayout());

			// Every cause and stock panel built below sets itself as this pane's viewport, so the
			// pane must exist first; showPanel later picks the visible one.
			scrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			scrapCausesPanel.add(scrollPane, BorderLayout.CENTER);

			JScrollPane scrollPaneForScrapTypes = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			scrapTypesPanel.add(scrollPaneForScrapTypes, BorderLayout.CENTER);

			JPanel btnPanel = new JPanel();
			btnPanel.setBackground(new Color(18, 21, 32));
			btnPanel.setLayout(new GridBagLayout());
			scrollPaneForScrapTypes.setViewportView(btnPanel);
			DesktopUtils.resizeScrollPanes(scrapTypesPanel, 30);

			GridBagConstraints scrapTypeButtonConstraints = new GridBagConstraints();
			// Five pixels to the left of each type button; gridy stays 0, so all types share one
			// horizontally scrolling row.
			scrapTypeButtonConstraints.insets = new Insets(0, 5, 0, 0);

			// Links each cause back to its type before any button captures the causes.
			scrapTypes.forEach(item -> {
				if (item.getScrapCauseList() != null && !item.getScrapCauseList().isEmpty())
					item.getScrapCauseList().forEach(it -> it.setScrapType(item));
			});

			// Gathers the causes of every type into one list for the "all" button; flatMap treats
			// the null returned for a type without causes as an empty stream. In setup mode only
			// causes flagged isSetup are kept, so 5 causes with 2 setup ones give 2.
			List<ResponseScrapCauseDto> all = scrapTypes.stream().flatMap(item -> {
				if (item.getScrapCauseList() != null) {
					return item.getScrapCauseList().stream()
							.filter(x -> (!setupMode) || (setupMode && x.isSetup() == true));
				}
				return null;
			}).collect(Collectors.toList());
			// Takes grid column 0 and, because a collected list is never null, is always created,
			// so it is the first entry of causeButtons.
			allButton = addScrapTypeButton(btnPanel, scrapTypeButtonConstraints, 0, all, translator.translate("all"));
			// cause buttons & panels
			for (int i = 0; i < scrapTypes.size(); i++) {
				ResponseScrapTypeDto scrapTypeDto = scrapTypes.get(i);
				// Types sit one column right of "all"; a type with a null cause list gets no
				// button, and its column stays unused.
				addScrapTypeButton(btnPanel, scrapTypeButtonConstraints, i + 1, scrapTypeDto.getScrapCauseList(),
						scrapTypeDto.getScrapDescription());
			}

			// trick to show small number of buttons in left position
			scrapTypeButtonConstraints.gridx = scrapTypes.size() + 1;
			// Only the glue has weightx, so GridBagLayout gives it all spare width and the buttons
			// stay packed at the left.
			scrapTypeButtonConstraints.weightx = 100;
			btnPanel.add(Box.createGlue(), scrapTypeButtonConstraints);

			// Both stock grids are rebuilt each time, replacing the old field values; the material
			// grid is shown first with its button disabled.
			componentPanel = createStockPanel(false);
			materialPanel = createStockPanel(true);
			showPanel(materialPanel, materialButton);
			// Reached only if no step above threw.
			loaded = true;
		} catch (Exception e) {
			logger.error("Exception", e);
			// Falls back to toString when the exception has no message, so the dialog still shows
			// the exception type.
			String message = e.getMessage() == null ? e.toString() : e.getMessage();
			MessageDialogs.showMessage(this, message, JOptionPane.ERROR_MESSAGE);

		}
	}

	/**
	 * Splits the causes into a material panel (isScrapMaterial) and a component panel
	 * (isScrapRawMaterial) behind one button; a cause with both flags lands in both, and one with
	 * neither lands in none. For a null list it adds nothing and returns null.
	 */
	private JButton addScrapTypeButton(JPanel btnPanel, GridBagConstraints scrapTypeButtonConstraints, int index,
			List<ResponseScrapCauseDto> scrapCauseDtoList, String description) {
		if (scrapCauseDtoList == null)
			return null;
		List<ResponseScrapCauseDto> materialCause = scrapCauseDtoList.stream()
				.filter(ResponseScrapCauseDto::isScrapMaterial).collect(Collectors.toList());
		List<ResponseScrapCauseDto> componentCause = scrapCauseDtoList.stream()
				.filter(ResponseScrapCauseDto::isScrapRawMaterial).collect(Collectors.toList());
		JPanel matCausePanel = createCausePanel(materialCause);
		JPanel compCausePanel = createCausePanel(componentCause);
		causePanels.add(matCausePanel);
		causePanels.add(compCausePanel);

		// The component panel goes first to match createScrapTypeButton's parameter order.
		JButton button = createScrapTypeButton(compCausePanel, matCausePanel, description, null);
		scrapTypeButtonConstraints.gridx = index;
		scrapTypeButtonConstraints.gridy = 0;
		btnPanel.add(button, scrapTypeButtonConstraints);
		causeButtons.add(button);

		return button;

	}

	/**
	 * Builds the stock grid for one direction: true keeps direction 1, false keeps directions
	 * below 1, so stocks with a direction above 1 appear in neither grid.
	 */
	private JPanel createStockPanel(final boolean material) {
		JPanel materialPanel = new JPanel();
		materialPanel.setBackground(new Color(18, 21, 32));
		if (stocks != null) {
			// filter by direction (PRODUCT or COMPONENT)
			List<JobOrderStockState> materials = stocks.stream().filter(item ->
			((material && item.getDirection() == 1) || (!material && item.getDirection() < 1)))

					.collect(Collectors.toList());

			// Rows are count/6 + 1 with a floor of 2, so 4 stocks give 2 rows and 13 give 3.
			int couseRowSize = ((materials.size() / CAUSE_COLUMN_SIZE) + 1);
			if (couseRowSize < 2) {
				couseRowSize = 2;
			}
			materialPanel.setLayout(new GridLayout(couseRowSize, CAUSE_COLUMN_SIZE, 5, 5));

			// Sets the viewport as a side effect; showPanel decides the final one.
			scrollPane.setViewportView(materialPanel);
			// add a button for each material
			for (JobOrderStockState stock : materials) {

				JButton newButton = new JButton();
				if (material) {

					newButton.setBackground(new Color(20, 141, 141));
					newButton.setForeground(new Color(255, 255, 255));
				} else {

					newButton.setBackground(new Color(172, 118, 58));
					newButton.setForeground(new Color(255, 255, 255));
				}
				newButton.setFont(new Font("Tahoma", 1, 18));
				newButton.setPreferredSize(new Dimension(150, 80));
				newButton.setText(DesktopUtils.toHtml(stock.getStockNo() + "\n" + stock.getStockName()));
				newButton.setHorizontalTextPosition(SwingConstants.CENTER);
				newButton.setVerticalTextPosition(SwingConstants.CENTER);

				try {

					// Uses the first media entry whose reference id equals the stock id; without
					// one the button stays text-only, and a failed load is logged without stopping
					// the other buttons.
					Optional<MediaFile> stockPicture = stockMedia.stream()
							.filter(media -> media.getReferenceId().longValue() == stock.getStockId()).findFirst();
					if (stockPicture.isPresent()) {
						URL url = new URL(stockPicture.get().getPath());
						BufferedImage image = ImageIO.read(url);
						// ImageIO.read returns null when no registered reader understands the
						// data, so such a file also leaves the button without an icon.
						if (image != null) {
							StretchIcon stretchIcon = new StretchIcon(image);
							newButton.setIcon(stretchIcon);
						}
					}
				} catch (Exception e) {
					logger.error("Exception", e);
				}

				newButton.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						// Each listener captures its own stock, so this records exactly the
						// pressed stock for later type and cause clicks.
						selectedStock = stock;
						if (material) {

							selectionLabel.setForeground(new Color(153, 255, 255));
							selectionLabel.setText(AppContext.getInstance().translate("selected-material") + ":");
						} else {

							selectionLabel.setForeground(new Color(246, 187, 121));
							selectionLabel.setText(AppContext.getInstance().translate("selected-component") + ":");
						}

						stockNameLabel.setText(stock.getStockName());
						// Opens a cause grid at once by clicking the first type button, which is
						// the "all" button after a normal build.
						if (causePanels.size() > 0 && causeButtons.size() > 0)
							causeButtons.get(0).doClick();
						else
							MessageDialogs.showMessage(ScrapCauseForm.this, "No Scrap Type found!", JOptionPane.ERROR_MESSAGE);

					}
				});
				materialPanel.add(newButton);

			}

			// Pads to 8 cells with invisible buttons, which GridLayout still lays out. Because the
			// row count is non-zero, GridLayout derives the columns from the component count, so 3
			// stocks plus 5 fillers in 2 rows give 4 columns.
			for (int placeholderIndex = materials.size(); placeholderIndex < 8; placeholderIndex++) {
				JButton btn = new JButton();
				btn.setVisible(false);
				materialPanel.add(btn);
			}
		}
		return materialPanel;
	}

	/**
	 * Lays out one button per cause with the same row and padding scheme as the stock grid; a null
	 * list gives an empty panel with the default layout.
	 */
	private JPanel createCausePanel(List<ResponseScrapCauseDto> causeList) {
		JPanel causePanel = new JPanel();
		causePanel.setBackground(new Color(18, 21, 32));

		try {

			if (causeList != null) {

				int couseRowSize = ((causeList.size() / CAUSE_COLUMN_SIZE) + 1);
				if (couseRowSize < 2) {
					couseRowSize = 2;
				}
				causePanel.setLayout(new GridLayout(couseRowSize, CAUSE_COLUMN_SIZE, 5, 5));
				scrollPane.setViewportView(causePanel);
				for (final ResponseScrapCauseDto scrapCause : causeList) {
					JButton tempButton = createCauseButton(scrapCause);
					causePanel.add(tempButton);
				}

				for (int placeholderIndex = causeList.size(); placeholderIndex < 8; placeholderIndex++) {
					JLabel btn = new JLabel();
					btn.setVisible(false);
					causePanel.add(btn);
				}
			}
		} catch (Exception e) {
			logger.error("getNewCausePanel() method, reason={}", e);
		}
		return causePanel;
	}

	/**
	 * Assumes both stock panels exist; buildScrapPanels creates them together before any showPanel
	 * call that gets this far.
	 */
	private void hideAllPanels() {
		for (JPanel panel : causePanels) {
			panel.setVisible(false);
		}
		materialPanel.setVisible(false);
		componentPanel.setVisible(false);
	}

	/**
	 * Re-enables all type and grid toggle buttons, so showPanel can then disable only the one for
	 * the visible grid.
	 */
	private void enableButtons() {
		for (JButton button : causeButtons) {
			button.setEnabled(true);
		}
		materialButton.setEnabled(true);
		componentButton.setEnabled(true);
	}

	/**
	 * Button that keeps the cause it was created for, readable through getCause.
	 */
	class CauseButton extends JButton {
		ResponseScrapCauseDto cause;

		public CauseButton(ResponseScrapCauseDto scrapCause) {
			this.cause = scrapCause;
		}

		public ResponseScrapCauseDto getCause() {
			return cause;
		}

		public void setCause(ResponseScrapCauseDto scrapCause) {
			this.cause = scrapCause;
		}

	}

	/**
	 * On a cause click, refuses if no stock is selected; otherwise opens the scrap entry dialog
	 * for this cause and the selected stock and acts on its result.
	 */
	private JButton createCauseButton(final ResponseScrapCauseDto scrapCause) {
		CauseButton newButton = new CauseButton(scrapCause);
		newButton.setBackground(new Color(154, 71, 71));
		newButton.setFont(new Font("Tahoma", 1, 18));
		newButton.setForeground(Color.WHITE);
		newButton.setPreferredSize(new Dimension(150, 80));
		newButton.setText(DesktopUtils.toHtml(scrapCause.getScrapCauseName()));
		newButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {

				if (selectedStock == null) {
					MessageDialogs.showMessage(ScrapCauseForm.this, translator.translate("PLEASE_SELECT_MATERIAL"),
							JOptionPane.ERROR_MESSAGE);
					return;
				}

				DialogEnterScrap dialogEnterScrap = new DialogEnterScrap(scrapCause, selectedStock,
						null);
				DialogResult result = dialogEnterScrap.getValue();
				// Any other result leaves the panel as it is.
				if (result == DialogResult.OK || result == DialogResult.OK_AND_MAIN) {
					// In setup mode an accepted entry closes the whole window that holds this
					// panel; otherwise only OK_AND_MAIN goes on to Back.
					if (setupMode) {

						Window w = SwingUtilities.getWindowAncestor(ScrapCauseForm.this);
						w.dispose();
					} else {
						if (result.equals(DialogResult.OK_AND_MAIN)) {
							onBackClicked(null);
						}
					}
				}
			}

		});

		return newButton;
	}

	/**
	 * Requests page 1 with a page size of 10000, so up to that many types arrive in one page;
	 * scrap types only, rework excluded.
	 */
	private List<ResponseScrapTypeDto> getScrapTypes() throws IOException {

		RequestScrapTypeFilterDto filter = new RequestScrapTypeFilterDto();
		filter.setPageNumber(1);
		filter.setPlantId(translator.getPlantId());
		filter.setPageSize(10000);
		filter.setTypeScrap(true);
		filter.setTypeRework(false);
		filter.setEmployeeNo(employeeNo);

		List<ResponseScrapTypeDto> scrapTypeList = scrapTypeService.filterScrapTypes(filter);
		// Clears the role filter after one use, so the next refresh sends no employee number.
		employeeNo = null;

		return scrapTypeList;

	}

	/**
	 * The plain text from the constructor is replaced by its toHtml form. Unless both panels are
	 * given, the button gets no listener and does nothing when pressed.
	 */
	private JButton createScrapTypeButton(final JPanel componentPanel, final JPanel materialPanel, String buttonText,
			String buttonIconResourcePath) {

		final JButton btnNewOperationalButton = new JButton(buttonText);

		btnNewOperationalButton.setBackground(new Color(154, 71, 71));
		btnNewOperationalButton.setFont(new Font("Tahoma", 1, 18));
		btnNewOperationalButton.setForeground(new Color(255, 255, 255));

		btnNewOperationalButton.setPreferredSize(new Dimension(175, 76));

		btnNewOperationalButton.setText(DesktopUtils.toHtml(buttonText));

		if (componentPanel != null && materialPanel != null) {

			btnNewOperationalButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent arg0) {

					if (selectedStock == null) {
						MessageDialogs.showMessage(ScrapCauseForm.this, translator.translate("PLEASE_SELECT_MATERIAL"),
								JOptionPane.ERROR_MESSAGE);
						return;
					}

					// Direction 1 marks a material stock, so the cause panel shown matches the
					// grid the stock came from.
					if (selectedStock.getDirection() == 1) {
						showPanel(materialPanel, btnNewOperationalButton);
					} else {
						showPanel(componentPanel, btnNewOperationalButton);
					}
				}
			});
		}

		return btnNewOperationalButton;
	}

	/**
	 * A null panel is ignored, which covers Material, Component or Back before the first build.
	 * Otherwise the panel becomes the only visible viewport, and the button that chose it is
	 * disabled to mark it active.
	 */
	private void showPanel(JPanel panel, JButton button) {
		if (panel == null)
			return;
		hideAllPanels();
		enableButtons();
		scrollPane.setViewportView(panel);
		panel.setVisible(true);
		button.setEnabled(false);
	}

	/**
	 * Standalone preview in an undecorated frame with no listener and no dialog, so Back only
	 * resets the view; Nimbus is applied when it is installed.
	 */
	public static void main(String args[]) {

		try {
			for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
				if ("Nimbus".equals(info.getName())) {
					UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (Exception e) {
			logger.error("Exception", e);
		}

		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {

				JPanel scp = new ScrapCauseForm(null, false, null);
				JFrame frame = new JFrame();
				frame.getContentPane().setLayout(new BorderLayout());
				frame.getContentPane().add(scp, BorderLayout.CENTER);
				frame.setUndecorated(true);
				frame.getRootPane().setWindowDecorationStyle(JRootPane.NONE);
				frame.setSize(scp.getPreferredSize());
				frame.setVisible(true);
			}
		});
	}

	/**
	 * Places the children at fixed pixel positions in a 1280x664 area with AbsoluteLayout; the
	 * GroupLayouts given to the two host panels here only hold their size until buildScrapPanels
	 * replaces them.
	 */
	private void initComponents() {

		backButton = new javax.swing.JButton();

		scrapCausesPanel = new javax.swing.JPanel();

		scrapTypesPanel = new javax.swing.JPanel();

		materialButton = new javax.swing.JButton();

		componentButton = new javax.swing.JButton();

		refreshButton = new javax.swing.JButton();

		headerPanel = new javax.swing.JPanel();

		selectionLabel = new javax.swing.JLabel();

		stockNameLabel = new javax.swing.JLabel();

		scrapTypeRoleButton = new javax.swing.JButton();

		scrapListButton = new javax.swing.JButton();

		setBackground(new Color(18, 21, 32));

		setMinimumSize(new java.awt.Dimension(0, 0));

		setPreferredSize(new java.awt.Dimension(1280, 664));

		setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		backButton.setBackground(new Color(53, 86, 99));

		backButton.setFont(new Font("Tahoma", 1, 18));

		backButton.setForeground(new Color(255, 255, 255));

		backButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png"))); // NOI18N

		backButton.setText("BACK");

		backButton.setFocusTraversalPolicyProvider(true);

		backButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onBackClicked(evt);
			}
		});

		add(backButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 560, 140, 90));

		scrapCausesPanel.setBackground(new Color(18, 21, 32));

		javax.swing.GroupLayout panelScrapsLayout = new javax.swing.GroupLayout(scrapCausesPanel);

		scrapCausesPanel.setLayout(panelScrapsLayout);

		panelScrapsLayout
				.setHorizontalGroup(panelScrapsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGap(0, 1270, Short.MAX_VALUE));

		panelScrapsLayout.setVerticalGroup(panelScrapsLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 500, Short.MAX_VALUE));

		add(scrapCausesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(2, 53, 1270, 500));

		scrapTypesPanel.setBackground(new Color(18, 21, 32));

		javax.swing.GroupLayout panelButtonsLayout = new javax.swing.GroupLayout(scrapTypesPanel);

		scrapTypesPanel.setLayout(panelButtonsLayout);

		panelButtonsLayout
				.setHorizontalGroup(panelButtonsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGap(0, 1120, Short.MAX_VALUE));

		panelButtonsLayout.setVerticalGroup(panelButtonsLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 100, Short.MAX_VALUE));

		add(scrapTypesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 560, 1120, 100));

		materialButton.setBackground(new Color(20, 141, 141));

		materialButton.setFont(new Font("Dialog", 1, 18)); // NOI18N

		materialButton.setForeground(new Color(255, 255, 255));

		materialButton.setText("Material");

		materialButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onMaterialClicked(evt);
			}
		});

		add(materialButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 0, 130, 50));

		componentButton.setBackground(new Color(172, 118, 58));

		componentButton.setFont(new Font("Dialog", 1, 18)); // NOI18N

		componentButton.setForeground(new Color(255, 255, 255));

		componentButton.setText("Component");

		componentButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onComponentClicked(evt);
			}
		});

		add(componentButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 0, 150, 50));

		refreshButton.setBackground(new Color(53, 86, 99));

		refreshButton.setForeground(new Color(255, 255, 255));

		refreshButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/refresh_25.png"))); // NOI18N

		refreshButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onRefreshClicked(evt);
			}
		});

		add(refreshButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1200, 0, 50, 50));

		headerPanel.setBackground(new Color(18, 21, 32));

		selectionLabel.setFont(new Font("Dialog", 1, 18));

		selectionLabel.setForeground(new Color(153, 255, 255));

		selectionLabel.setText("Selected Stock:");

		selectionLabel.setToolTipText("");

		stockNameLabel.setFont(new Font("Dialog", 1, 18));

		stockNameLabel.setForeground(new Color(255, 255, 255));

		stockNameLabel.setHorizontalAlignment(SwingConstants.LEFT);

		stockNameLabel.setText(" ");

		scrapTypeRoleButton.setBackground(new Color(53, 86, 99));

		scrapTypeRoleButton.setFont(new Font("Tahoma", 1, 15));

		scrapTypeRoleButton.setForeground(new Color(255, 255, 255));

		scrapTypeRoleButton.setText("Scrap Type Role");

		scrapTypeRoleButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onScrapTypeRoleClicked(evt);
			}
		});

		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(headerPanel);

		headerPanel.setLayout(jPanel1Layout);

		jPanel1Layout
				.setHorizontalGroup(
						jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(jPanel1Layout.createSequentialGroup().addComponent(selectionLabel)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(stockNameLabel)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 390,
												Short.MAX_VALUE)
										.addComponent(scrapTypeRoleButton).addContainerGap()));

		jPanel1Layout.setVerticalGroup(jPanel1Layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap(20, Short.MAX_VALUE)
						.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(selectionLabel).addComponent(stockNameLabel))
						.addContainerGap())
				.addComponent(scrapTypeRoleButton, -1, -1, Short.MAX_VALUE));

		add(headerPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 0, 710, 50));

		scrapListButton.setBackground(new Color(53, 86, 99));

		scrapListButton.setFont(new Font("Tahoma", 1, 18));

		scrapListButton.setForeground(new Color(255, 255, 255));

		scrapListButton.setText("Scrap List");

		scrapListButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onScrapListClicked(evt);
			}
		});

		add(scrapListButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1034, 0, 160, 50));

	}

	/**
	 * Notifies the listener and disposes the host dialog, then resets, so a reused panel reopens
	 * with no stock selected and the material grid shown.
	 */
	private void onBackClicked(ActionEvent evt) {

		if (changeFormListener != null) {
			ChangeFormEvent changeFormEvent = new ChangeFormEvent(this, FormTarget.BACK);
			changeFormListener.changeForm(changeFormEvent);
		}

		if (containerDialog != null)
			containerDialog.dispose();

		showPanel(materialPanel, materialButton);
		selectedStock = null;
		componentButton.setEnabled(true);
		selectionLabel.setForeground(new Color(153, 255, 255));
		selectionLabel.setText(AppContext.getInstance().translate("selected-material") + ":");
		stockNameLabel.setText("");
	}

	private void onMaterialClicked(ActionEvent evt) {
		// The cast holds because only the Material and Component buttons send their events here.
		showPanel(materialPanel, (JButton) evt.getSource());
	}

	private void onComponentClicked(ActionEvent evt) {
		showPanel(componentPanel, (JButton) evt.getSource());
	}

	private void onRefreshClicked(ActionEvent evt) {
		buildScrapPanels();
	}

	/**
	 * Opens the scrap list dialog owned by the main frame; an OK_AND_MAIN result goes on to Back.
	 */
	private void onScrapListClicked(ActionEvent evt) {
		ScrapListDialog scrapListForm = new ScrapListDialog(translator.getMainFrame(), true);
		scrapListForm.setVisible(true);
		if (scrapListForm.getValue().equals(DialogResult.OK_AND_MAIN)) {
			onBackClicked(null);
		}
	}

	/**
	 * Rebuilds with the number of the current mode employee in the query, or with none when no
	 * employee is active.
	 */
	private void onScrapTypeRoleClicked(ActionEvent evt) {

		PanelEmployeeDto emp = AppContext.getInstance().getCurrentModeEmployee();
		if(emp != null) {
			employeeNo = emp.getEmployeeNo();
		} else {
			employeeNo = null;
		}
		
		buildScrapPanels();

	}

	/**
	 * Stock grids, null until the first build and replaced on every rebuild.
	 */
	private javax.swing.JPanel materialPanel;

	private javax.swing.JPanel componentPanel;

	private javax.swing.JButton componentButton;

	private javax.swing.JButton materialButton;

	private javax.swing.JButton backButton;

	private javax.swing.JButton scrapListButton;

	private javax.swing.JButton refreshButton;

	private javax.swing.JPanel headerPanel;

	private javax.swing.JLabel selectionLabel;

	private javax.swing.JLabel stockNameLabel;

	private javax.swing.JPanel scrapTypesPanel;

	private javax.swing.JPanel scrapCausesPanel;

	private javax.swing.JButton scrapTypeRoleButton;

}
