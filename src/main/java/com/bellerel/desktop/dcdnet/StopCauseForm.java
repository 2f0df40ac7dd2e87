/*
 * Shows a touch-screen panel of stop causes grouped by cause type. populateCauses fetches causes
 * from EmployeeService and builds one grid of cause buttons per type, plus a row of type buttons
 * that swap which grid sits in the shared scroll pane. Clicking a cause stores it as
 * selectedStopCause and checks stop-master authorization when the cause needs it. In unknown-cause
 * mode a confirmed cause closes the enclosing window; otherwise a confirmed cause ends a matching
 * current stop, starts a new stop on the resolved job order and navigates back. initComponents
 * must run before loadTexts and populateCauses, which use its buttons and panels.
 */
package com.bellerel.desktop.dcdnet;

import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto2.StopDuration;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.event.ChangeFormEvent;
import com.bellerel.desktop.event.ChangeFormListener;
import com.bellerel.desktop.security.AuthorizationService;
import com.bellerel.desktop.service.EmployeeService;
import com.bellerel.desktop.quantity.VirtualKeyboardLauncher;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.dto.ResponseStopCausesFilterListDto;
import com.bellerel.dto.StopCauseTypeDto;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.multi.deneme.EventBus;
import com.multi.deneme.Refreshable;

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
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StopCauseForm extends javax.swing.JPanel implements Refreshable {

    private static Logger logger = LoggerFactory.getLogger(StopCauseForm.class);

	/**
	 * When true, the form runs in unknown-cause mode: the back button is hidden, and a confirmed
	 * cause closes the window instead of starting a stop.
	 */
	private boolean unknownStopCause;
	/**
	 * Receives FormTarget.BACK events after back is pressed or after a stop has been started.
	 */
	private ChangeFormListener changeFormListener;

	AuthorizationService authorizationService = AuthorizationService.getInstance();

	AppContext systemSettings = AppContext.getInstance();
	/**
	 * Distinct cause types from the last fetch, ordered by type id; entry i matches entry i of
	 * causePanels and typeButtons.
	 */
	List<StopCauseTypeDto> stopCauseTypes;
	/**
	 * One grid per type, filled in the same order as typeButtons, so index 0 of both lists is the
	 * default tab.
	 */
	List<JPanel> causePanels = new ArrayList<JPanel>();
	/**
	 * Shared scroll pane whose viewport showPanel swaps to the grid of the selected type.
	 */
	JScrollPane causeScrollPane;
	/**
	 * Passed to GridLayout as the column count and also used to divide the cause count when sizing
	 * rows; it is public, static and not final.
	 */
	public static int CAUSE_COLUMN_SIZE = 6;
	/**
	 * Last cause clicked; it is set before authorization, so it stays set even when the check
	 * rejects that cause.
	 */
	ResponseStopCausesFilterListDto selectedStopCause;
	List<JButton> typeButtons = new ArrayList<JButton>();

	/**
	 * Translated dialog texts filled by loadTexts; they stay null until it runs.
	 */
	private String automaticStopMessage;
	private String selectedStopCauseMessage;
	private String continueMessage;
	private String loadJobFirstMessage;

	public ResponseStopCausesFilterListDto getSelectedStopCause() {
		return selectedStopCause;
	}

	public void setSelectedStopCause(ResponseStopCausesFilterListDto selectedStopCause) {
		this.selectedStopCause = selectedStopCause;
	}

	@Override
	public void reloadTexts() {
		loadTexts();
	}

	/**
	 * Re-reads the button labels and dialog texts from AppContext, so a language change shows
	 * after reloadTexts; loadInBackground and refresh also call it before populating.
	 */
	void loadTexts() {
		backButton.setText(AppContext.getInstance().translate("back"));
		stopListButton.setText(AppContext.getInstance().translate("stop-list"));

		selectedStopCauseMessage = AppContext.getInstance().translate("SELECTED_STOP_CAUSE_IS");
		continueMessage = AppContext.getInstance().translate("WISH_TO_CONTINUE");
		loadJobFirstMessage = AppContext.getInstance().translate("PLEASE_LOAD_JOB_FIRST");
		automaticStopMessage = AppContext.getInstance().translate("automatic_stop_exist");
	}

	/**
	 * Builds the widgets, keeps the listener and the mode, registers with the EventBus and loads
	 * texts; causes are not fetched here, so loadInBackground, refresh or the refresh button must
	 * run before any cause appears. Any exception is only logged, which leaves a partly built
	 * form.
	 */
	public StopCauseForm(ChangeFormListener changeFormEventListener, boolean unknownStopCause) {
		try {
			initComponents();
			changeFormListener = changeFormEventListener;
			this.unknownStopCause = unknownStopCause;
			EventBus.getInstance().register(this);

			loadTexts();
		} catch (Exception e) {
			logger.error("Exception", e);
		}
	}

	/**
	 * Set only at the end of a populateCauses call that threw nothing; loadInBackground and
	 * refresh read it as their guard.
	 */
	private boolean initialized = false;

	/**
	 * Returns early only when a previous populate succeeded and found at least one type. Otherwise
	 * it loads again on the event thread, so an empty result is retried on each call.
	 */
	public void loadInBackground() {
		if (initialized && (stopCauseTypes != null && !stopCauseTypes.isEmpty()))
			return;
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				loadTexts();
				populateCauses();
				// Back is hidden in unknown-cause mode, so the user has to pick a cause.
				if (unknownStopCause) {
					backButton.setVisible(false);
				} else
					backButton.setVisible(true);
			}
		});
	}

	/**
	 * Empties both lists and all children of the two host panels, so a repopulate starts from
	 * nothing and the list indexes are rebuilt together.
	 */
	private void clearCausePanels() {
		typeButtons.clear();
		causePanels.clear();
		causesPanel.removeAll();
		typeButtonsPanel.removeAll();
	}

	/**
	 * Runs on the caller's thread and does nothing after any successful populate, even one that
	 * found no types; loadInBackground, by contrast, retries on an empty list. The refresh button
	 * and the filter box call populateCauses directly instead.
	 */
	public void refresh() {
		if (initialized)
			return;
		loadTexts();
		populateCauses();
		if (unknownStopCause) {
			backButton.setVisible(false);
		} else
			backButton.setVisible(true);
	}

	/**
	 * Rebuilds everything from a fresh fetch. Causes are grouped by type id, each group becomes
	 * one grid panel and one type button in GridBag column i, and the first type is then shown.
	 * Failures are logged and shown in an error dialog, and initialized keeps its old value.
	 */
	public void populateCauses() {
		try {
			clearCausePanels();

			// The host panels start with the GroupLayout from initComponents; BorderLayout here
			// lets each scroll pane fill its host.
			causesPanel.setLayout(new BorderLayout());
			typeButtonsPanel.setLayout(new BorderLayout());

			causeScrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			causesPanel.add(causeScrollPane, BorderLayout.CENTER);

			// The type row scrolls only horizontally, because all type buttons sit in a single
			// GridBag row.
			JScrollPane scrollPaneForScrapTypes = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			typeButtonsPanel.add(scrollPaneForScrapTypes, BorderLayout.CENTER);

			JPanel btnPanel = new JPanel();
			btnPanel.setBackground(new java.awt.Color(18, 21, 32));
			btnPanel.setLayout(new GridBagLayout());

			scrollPaneForScrapTypes.setViewportView(btnPanel);

			DesktopUtils.resizeScrollPanes(typeButtonsPanel, 30);

			GridBagConstraints scrapTypeButtonConstraints = new GridBagConstraints();
			// A five-pixel left inset separates neighbouring type buttons.
			scrapTypeButtonConstraints.insets = new Insets(0, 5, 0, 0);

			Integer workCenterId = null;
			// Hepsini sor, false ise
			if (filterWorkstationCheckBox.isSelected()) {
				// When the box is unchecked, workCenterId stays null and is passed to
				// getStopCauses as null.
				workCenterId = systemSettings.getWorkCenterId();
			}

			List<ResponseStopCausesFilterListDto> filteredStopCauseList = EmployeeService.getInstance()
					.getStopCauses(workCenterId);

			// Types come from the causes themselves, deduplicated and ordered by type id. For
			// example, causes with type ids 3, 1 and 3 yield types 1 and 3, so a type with no
			// causes never gets a button.
			stopCauseTypes = filteredStopCauseList.stream().map(ResponseStopCausesFilterListDto::getStopCauseTye)
					.filter(DesktopUtils.distinctByKey(StopCauseTypeDto::getStopCauseTypeId))
					.sorted(Comparator.comparing(StopCauseTypeDto::getStopCauseTypeId)).collect(Collectors.toList());

			// The grouping key is the same type id used above, so every type in stopCauseTypes
			// finds its group in this map.
			Map<Integer, List<ResponseStopCausesFilterListDto>> stopCauseListMap = filteredStopCauseList.stream()
					.collect(Collectors.groupingBy(item -> item.getStopCauseTye().getStopCauseTypeId()));

			for (int i = 0; i < stopCauseTypes.size(); i++) {
				StopCauseTypeDto stopTypeDto = stopCauseTypes.get(i);

				// Within a type, causes are ordered by their upper-cased name so that case does
				// not split the order: "belt" sorts before "Motor".
				List<ResponseStopCausesFilterListDto> stopCauseList = stopCauseListMap
						.get(stopTypeDto.getStopCauseTypeId()).stream()
						.sorted(Comparator.comparing(
								item -> item.getStopCauseName().toUpperCase()))
						.collect(Collectors.toList());
				JPanel panel = createCausePanel(stopCauseList);
				causePanels.add(panel);

				JButton button = createTypeButton(panel, stopTypeDto.getStopCauseTypeName(), null);
				typeButtons.add(button);

				// gridx = i keeps the type buttons in the same order as stopCauseTypes and
				// causePanels.
				scrapTypeButtonConstraints.gridx = i;
				scrapTypeButtonConstraints.gridy = 0;
				btnPanel.add(button, scrapTypeButtonConstraints);
			}

			// Glue in the column after the last button takes the spare width through weightx 100,
			// which keeps the buttons packed to the left.
			scrapTypeButtonConstraints.gridx = stopCauseTypes.size();
			scrapTypeButtonConstraints.weightx = 100;
			btnPanel.add(Box.createGlue(), scrapTypeButtonConstraints);

			// With no types, nothing is shown and the scroll pane keeps an empty viewport.
			if (causePanels.size() > 0)
				showPanel(causePanels.get(0), typeButtons.get(0));

			initialized = true;
		} catch (Exception e) {
			logger.error("Exception", e);
			String message = e.getMessage() == null ? e.toString() : e.getMessage();
			MessageDialogs.showMessage(this, message, JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Builds one type's grid of cause buttons and also sets that grid as the shared viewport;
	 * populateCauses then overrides the viewport through showPanel. Exceptions are logged, and the
	 * partly filled panel is still returned.
	 */
	private JPanel createCausePanel(List<ResponseStopCausesFilterListDto> causeList) {
		JPanel causePanel = new JPanel();
		causePanel.setBackground(new java.awt.Color(18, 21, 32));
		try {
			// Rows are count / 6 + 1, with a minimum of 2: 13 causes give 3 rows, and 4 causes
			// give 1, raised to 2. GridLayout with a nonzero row count derives the columns from
			// the component count, so 13 buttons in 3 rows lay out in 5 columns.
			int couseRowSize = (causeList.size() / CAUSE_COLUMN_SIZE) + 1;
			if (couseRowSize < 2)
				couseRowSize = 2;
			causePanel.setLayout(new GridLayout(couseRowSize, CAUSE_COLUMN_SIZE, 5, 5));
			causeScrollPane.setViewportView(causePanel);

			for (ResponseStopCausesFilterListDto stopCause : causeList) {
				JButton tempButton = createCauseButton(stopCause);
				causePanel.add(tempButton);
			}

			// pad the grid with invisible buttons up to at least 8 cells
			for (int i = causeList.size(); i < 8; i++) {
				// Hidden buttons still take GridLayout cells. With 4 causes, 4 hidden buttons make
				// 8 cells in 2 rows of 4, so a few causes do not stretch across the whole area.
				JButton btn = new JButton();
				btn.setVisible(false);
				causePanel.add(btn);
			}

		} catch (Exception e) {
			logger.error("getNewCausePanel() method, reason={}", e);
		}
		return causePanel;
	}

	/**
	 * Hides every grid so that only the one showPanel makes visible is drawn.
	 */
	private void hideCausePanels() {
		for (JPanel panel : causePanels) {
			panel.setVisible(false);
		}
	}

	/**
	 * The button keeps its own DTO, so the listener reads the cause from the button rather than
	 * from a loop variable.
	 */
	private JButton createCauseButton(ResponseStopCausesFilterListDto stopCause) {
		final StopCauseButton newButton = new StopCauseButton(stopCause);
		newButton.setBackground(new java.awt.Color(53, 86, 99));
		newButton.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));
		newButton.setForeground(Color.WHITE);
		newButton.setPreferredSize(new Dimension(150, 80));

		String text = stopCause.getStopCauseName();
		newButton.setText(DesktopUtils.toHtml(text));

		newButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Raised before any check; each rejection or failure below lowers it again, while
				// a successfully started stop leaves it raised.
				VirtualKeyboardLauncher.MANUAL_STOP_SELECTED = true;

				// The workstation starts as the settings value. When both an employee and job
				// order 1 exist, the registry operation whose id matches the employee's replaces
				// jobOrder1 (the original is kept if none matches). The workstation then comes
				// from that operation's detail when present, else from the employee: an employee
				// on 4 with a detail on 7 gives 7.
				AppContext systemSettings = AppContext.getInstance();
				JobOrderData jobOrder1 = systemSettings.getJobOrder1();
				PanelEmployeeDto emp = systemSettings.getCurrentModeEmployee();
				int workstationId = systemSettings.getWorkstationId();
				if (emp != null && jobOrder1 != null) {
					jobOrder1 = JobOrderRegistry.getInstance().getOperations().stream().filter(
							k -> k.getJobOrderOperationId() == emp.getJobOrderOperationId()).findFirst()
							.orElse(jobOrder1);

					workstationId = emp.getWorkStationId();
					if (jobOrder1.getJobOrderOperationDetailDto() != null) {
						if (!jobOrder1.getJobOrderOperationDetailDto().getWorkStationId().equals(workstationId))
							workstationId = jobOrder1.getJobOrderOperationDetailDto().getWorkStationId();
					}
				}

				// Stored before authorization, so a rejected cause still remains the selected one.
				setSelectedStopCause(newButton.getStopCause());
				// stopMaster yetki kontrolü
				if (newButton.getStopCause().getStopMaster() != null && newButton.getStopCause().getStopMaster().equals(true)) {
					try {
						// An IOException from the authorization call blocks the selection the same
						// way a refusal does.
						boolean master = authorizationService.isStopMaster(workstationId);
						if (!master) {
							VirtualKeyboardLauncher.MANUAL_STOP_SELECTED = false;
							MessageDialogs.showMessage(StopCauseForm.this, "OPERATOR_NOT_AUTHORIZED_TO_SELECT_THIS_STOP_REASON",
									JOptionPane.ERROR_MESSAGE);
							return;
						}

					} catch (IOException e1) {
						VirtualKeyboardLauncher.MANUAL_STOP_SELECTED = false;
						logger.error("stopMasterAutorization ", e1);
						MessageDialogs.showMessage(StopCauseForm.this,
								e1.getMessage() == null ? e1.toString() : e1.getMessage(), JOptionPane.ERROR_MESSAGE);
						return;
					}
				}

				logger.info("selected stop cause is {}", newButton.getStopCause());

				// No stop is started in this mode. A reply of 0, treated as yes, closes the
				// enclosing window and leaves the choice in selectedStopCause for whoever opened
				// it; declining keeps the form open.
				if (unknownStopCause) {
					int value = MessageDialogs.showConfirmDialog(StopCauseForm.this, selectedStopCauseMessage + " "
							+ selectedStopCause.getStopCauseName() + ". " + continueMessage, JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
					if (value == 0) {
						Window w = SwingUtilities.getWindowAncestor(StopCauseForm.this);
						w.dispose();
					}

					VirtualKeyboardLauncher.MANUAL_STOP_SELECTED = false;
					return;
				}

				// Without a loaded job order, the user is only told to load one first, and no stop
				// is started.
				if (jobOrder1 == null || !jobOrder1.isLoaded()) {
					MessageDialogs.showConfirmDialog(StopCauseForm.this, loadJobFirstMessage, JOptionPane.QUESTION_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
					VirtualKeyboardLauncher.MANUAL_STOP_SELECTED = false;
				} else {
					/**
					 * Otomatik duruş ise Kullanıcı manuel durdurduğunda
					 */
					StopDuration lastStop = jobOrder1.getCurrentStopDto();
					// A current stop carrying either of these two cause ids is ended before the
					// new one starts; if ending it fails, the click ends there with an error
					// dialog.
					if (lastStop != null
							&& (lastStop.getStopCauseId() == 999998 || lastStop.getStopCauseId() == 999996)) {

						try {
							EmployeeService.getInstance().endCurrentStop(jobOrder1);
							VirtualKeyboardLauncher.MANUAL_STOP_SELECTED = false;
						} catch (Exception e1) {
							VirtualKeyboardLauncher.MANUAL_STOP_SELECTED = false;
							e1.printStackTrace();
							MessageDialogs.showMessage(StopCauseForm.this,
									e1.getMessage() == null ? e1.toString() : e1.getMessage(), JOptionPane.ERROR_MESSAGE);
							return;
						}
					}

					// The new stop starts only on a reply of 0 and is stamped with the current
					// time, after which the listener is asked to go back. If startStop throws, its
					// message is shown and the form stays open.
					int value = MessageDialogs.showConfirmDialog(StopCauseForm.this, selectedStopCauseMessage + " "
							+ selectedStopCause.getStopCauseName() + ". " + continueMessage, JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
					if (value == 0) {
						try {

							EmployeeService.getInstance().startStop(jobOrder1, selectedStopCause, new Date(),
									StopCauseForm.this);

							VirtualKeyboardLauncher.MANUAL_STOP_SELECTED = true;

							ChangeFormEvent changeFormEvent = new ChangeFormEvent(this, FormTarget.BACK);
							changeFormListener.changeForm(changeFormEvent);
						} catch (Exception exception) {
							MessageDialogs.showMessage(StopCauseForm.this, exception.getMessage(), JOptionPane.ERROR_MESSAGE);
							VirtualKeyboardLauncher.MANUAL_STOP_SELECTED = false;
						}
					}
				}

			}
		});
		return newButton;

	}

	/**
	 * The click listener is attached only when a panel is given, so a null panel yields a button
	 * that does nothing on click.
	 */
	private JButton createTypeButton(JPanel panel, String buttonText, String buttonIconResourcePath) {
		final JButton btnNewOperationalButton = new JButton(buttonText);
		btnNewOperationalButton.setBackground(new java.awt.Color(53, 86, 99));
		btnNewOperationalButton.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));
		btnNewOperationalButton.setForeground(new java.awt.Color(255, 255, 255));
		btnNewOperationalButton.setPreferredSize(new Dimension(175, 76));
		btnNewOperationalButton.setText(DesktopUtils.toHtml(buttonText));
		if (panel != null) {
			btnNewOperationalButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					showPanel(panel, btnNewOperationalButton);
				}
			});
		}
		return btnNewOperationalButton;
	}

	/**
	 * Re-enables every type button, so that showPanel can then disable only the active one as the
	 * marker of the current tab.
	 */
	private void enableTypeButtons() {
		for (JButton button : typeButtons) {
			button.setEnabled(true);
		}
	}

	/**
	 * The order matters: hide all grids, enable all type buttons, put the chosen grid in the
	 * viewport, show it, and only then disable its own button.
	 */
	private void showPanel(final JPanel panel, final JButton btnNewOperationalButton) {
		hideCausePanels();
		enableTypeButtons();
		causeScrollPane.setViewportView(panel);
		panel.setVisible(true);
		btnNewOperationalButton.setEnabled(false);
	}

	/**
	 * A JButton that carries the cause DTO it represents, for the click listener to read.
	 */
	class StopCauseButton extends JButton {

		ResponseStopCausesFilterListDto stopCause;

		public StopCauseButton(ResponseStopCausesFilterListDto stopCause) {
			this.stopCause = stopCause;
		}

		public ResponseStopCausesFilterListDto getStopCause() {
			return stopCause;
		}

		public void setStopCause(ResponseStopCausesFilterListDto stopCause) {
			this.stopCause = stopCause;
		}

	}

	/**
	 * Applies the Nimbus look and feel when it is installed, then shows the form in an undecorated
	 * frame sized to its preferred 1280x664. The form gets a null listener and is not populated.
	 */
	public static void main(String args[]) {
		/*
		 * Set the Nimbus look and feel
		 */
		// <editor-fold defaultstate="collapsed" desc=" Look and feel setting code
		// (optional) ">
		/*
		 * If Nimbus is not available, stay with the default look and feel.
		 */
		try {
			for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
				if ("Nimbus".equals(info.getName())) {
					javax.swing.UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (Exception e) {
			logger.error("Exception", e);
		}
		// </editor-fold>
		java.awt.EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				JPanel scp = new StopCauseForm(null, false);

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

	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed"
	// desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		backButton = new javax.swing.JButton();
		causesPanel = new javax.swing.JPanel();
		typeButtonsPanel = new javax.swing.JPanel();
		refreshButton = new javax.swing.JButton();
		stopListButton = new javax.swing.JButton();
		filterWorkstationCheckBox = new javax.swing.JCheckBox();

		setBackground(new java.awt.Color(18, 21, 32));
		setMinimumSize(new java.awt.Dimension(0, 0));
		setPreferredSize(new java.awt.Dimension(1280, 664));
		setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		backButton.setBackground(new java.awt.Color(53, 86, 99));
		backButton.setFont(new java.awt.Font("Tahoma", Font.BOLD, 18));
		backButton.setForeground(new java.awt.Color(255, 255, 255));
		backButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png"))); // NOI18N
		backButton.setText("BACK");
		backButton.setFocusTraversalPolicyProvider(true);
		backButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onBackClicked(evt);
			}
		});
		add(backButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1100, 560, 160, 82));

		causesPanel.setBackground(new java.awt.Color(18, 21, 32));

		javax.swing.GroupLayout panelScrapsLayout = new javax.swing.GroupLayout(causesPanel);
		causesPanel.setLayout(panelScrapsLayout);
		panelScrapsLayout.setHorizontalGroup(
				panelScrapsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGap(0, 1250, Short.MAX_VALUE));
		panelScrapsLayout.setVerticalGroup(
				panelScrapsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGap(0, 490, Short.MAX_VALUE));

		add(causesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 53, 1250, 490));

		typeButtonsPanel.setBackground(new java.awt.Color(18, 21, 32));

		javax.swing.GroupLayout panelButtonsLayout = new javax.swing.GroupLayout(typeButtonsPanel);
		typeButtonsPanel.setLayout(panelButtonsLayout);
		panelButtonsLayout.setHorizontalGroup(
				panelButtonsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGap(0, 1080, Short.MAX_VALUE));
		panelButtonsLayout.setVerticalGroup(
				panelButtonsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGap(0, 100, Short.MAX_VALUE));

		add(typeButtonsPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 550, 1080, 100));

		refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/refresh_25.png"))); // NOI18N
		refreshButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onRefreshClicked(evt);
			}
		});
		add(refreshButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1190, 10, -1, 40));

		stopListButton.setBackground(new java.awt.Color(255, 102, 102));
		stopListButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 18));
		stopListButton.setForeground(new java.awt.Color(255, 255, 255));
		stopListButton.setText("Stop List");
		stopListButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onStopListClicked(evt);
			}
		});
		add(stopListButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1010, 10, 170, 50));

		filterWorkstationCheckBox.setBackground(new java.awt.Color(255, 102, 102));
		filterWorkstationCheckBox.setFont(new java.awt.Font("Dialog", Font.BOLD, 18));
		filterWorkstationCheckBox.setForeground(new java.awt.Color(255, 255, 255));
		filterWorkstationCheckBox.setText("Filter WS ");
		filterWorkstationCheckBox.setIconTextGap(10);
		filterWorkstationCheckBox.setMargin(new java.awt.Insets(2, 14, 2, 14));
		filterWorkstationCheckBox.setPreferredSize(new java.awt.Dimension(115, 32));
		filterWorkstationCheckBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onFilterClicked(evt);
			}
		});
		add(filterWorkstationCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 10, 180, 40));
	}// </editor-fold>//GEN-END:initComponents

	/**
	 * After navigating back, the form resets to the first type, so the next visit opens on it.
	 */
	private void onBackClicked(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_onBackClicked
		ChangeFormEvent changeFormEvent = new ChangeFormEvent(this, FormTarget.BACK);
		changeFormListener.changeForm(changeFormEvent);
		if (causePanels.size() > 0)
			showPanel(causePanels.get(0), typeButtons.get(0));
	}// GEN-LAST:event_onBackClicked

	/**
	 * Refetches unconditionally, bypassing the initialized guard used by refresh and
	 * loadInBackground.
	 */
	private void onRefreshClicked(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_onRefreshClicked
		populateCauses();
	}// GEN-LAST:event_onRefreshClicked

	/**
	 * Each click opens a new StopListForm, with the main frame from AppContext as its owner.
	 */
	private void onStopListClicked(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_onStopListClicked
		StopListForm form = new StopListForm(systemSettings.getMainFrame());
		form.setVisible(true);
	}// GEN-LAST:event_onStopListClicked

	/**
	 * Toggling the box refetches at once, so the grids follow the new work-center filter.
	 */
	private void onFilterClicked(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_onFilterClicked
		populateCauses();
	}// GEN-LAST:event_onFilterClicked

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton backButton;
	/**
	 * Hosts causeScrollPane once populateCauses has run; typeButtonsPanel below hosts the
	 * horizontal scroll pane of type buttons.
	 */
	private javax.swing.JPanel causesPanel;
	private javax.swing.JCheckBox filterWorkstationCheckBox;
	private javax.swing.JButton refreshButton;
	private javax.swing.JButton stopListButton;
	private javax.swing.JPanel typeButtonsPanel;
	// End of variables declaration//GEN-END:variables
}
