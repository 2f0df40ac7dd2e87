/*
 * Shows live electrical readings for one selected workstation and lets an authorised user send an
 * energy-meter reset for it. The constructor builds a fixed absolute layout and preselects the
 * application's own workstation. refresh must then be called to register with the shared protocol
 * service, rebuild the workstation list and zero every reading. Protocol events carrying an energy
 * record for the workstation chosen in the combo box are copied into read-only text fields on the
 * Swing event thread. Back and Main Page unregister the panel before handing a navigation event to
 * the form listener given at construction.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dto2.EnergyDto;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.events.FormEvent;
import com.bellerel.desktop.events.FormEventListener;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.datagram.DeviceCommands;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.quantity.DesktopUtils;

import java.awt.event.ActionEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A Swing panel that is also a protocol listener, so the same object is both shown on screen and
 * registered with the shared service. Readings reach it only through onProtocolEvent, and only
 * while it is registered. Registration happens in refresh, not in the constructor, and ends in
 * fireChangeFormEvent.
 */
public class EnergyMonitorPanel extends javax.swing.JPanel implements ProtocolEventListener {
    /**
     * Shared service obtained once in the constructor. It is used for three things only: adding
     * this panel as a listener, removing it, and sending the energy reset command for the selected
     * workstation.
     */
    private final DeviceCommands presenter;
    /**
     * Receives the navigation events built by the Back and Main Page handlers. fireChangeFormEvent
     * calls it without a null check, so a null listener given here fails only when one of those
     * buttons is pressed.
     */
    private final FormEventListener changeFormListener;
    
    /**
     * The frame argument is not stored. The constructor wires the collaborators, builds the
     * components, hides the activation checkbox and replaces the designer's placeholder combo
     * items with one entry for the application's own workstation. It does not subscribe to
     * protocol events, so the readings stay at their initial zeros until refresh is called.
     */
    public EnergyMonitorPanel(JFrame parentFrame, FormEventListener changeFormEventListener) {
        this.changeFormListener = changeFormEventListener;
        
        // Looked up before initComponents runs, though nothing in the component setup touches it.
        // It is typed as DeviceCommands, so only that interface's methods are used here.
        this.presenter = ProtocolDataSetService.getInstance();
        
        // Must come before any use of the component fields. They are plain fields that stay null
        // until this call creates them, so the two lines that follow would throw a
        // NullPointerException if they ran first.
        initComponents();
        
        // The checkbox is created, placed and wired in initComponents but hidden here, so users
        // never see or toggle it.
        activateEnergyCheckBox.setVisible(false);
        
        // Builds the single initial item in the "id - name" form that getCbSelectedWorkstationId
        // parses. For example, id 5 and name Line A give "5 - Line A", which parses back to 5.
        // Setting a new model does not raise an action event, so clearValues is not triggered
        // here.
        String value = String.valueOf(AppContext.getInstance().getWorkstationId());
        cbWorkstationId.setModel(new DefaultComboBoxModel<>(new String[]{value + " - " + AppContext.getInstance().getWorkstationName()}));
    }

    /**
     * Call this each time the panel is shown. It subscribes to protocol events, then replaces the
     * single-entry list from the constructor with every workstation known to AppContext, then
     * zeroes all readings. The readings are zeroed last so that values left over from an earlier
     * visit are never shown.
     */
    public void refresh() {
        // Every call registers this panel with the service again. fireChangeFormEvent is the
        // matching place where it is removed before the panel is left.
        this.presenter.addProtocolEventListener(this);
        
        // Rebuilding the list changes the combo selection, so the selection handler may already
        // clear the values during this step. The explicit clear below still covers an empty list.
        populateWorkstationList();
        
        // Sets every reading back to "0" so the display does not show the previous workstation's
        // numbers before the first matching record arrives.
        clearValues();
    }

    /**
     * Fills the combo box from the shared AppContext.panelWorkStationList map. Items appear in the
     * order that the map's values() iteration yields them. The label format must keep the id
     * first, because getCbSelectedWorkstationId reads the id back out of the displayed text.
     */
    private void populateWorkstationList() {
        // Removing all items sets the selection to null, and JComboBox reports that as an action
        // event. onWorkstationSelected therefore runs and clears the readings. If the map is empty
        // the box stays empty and getCbSelectedWorkstationId falls back to the application's own
        // id.
        this.cbWorkstationId.removeAllItems();

        // The first item added becomes the selection automatically. That raises another action
        // event, so the first workstation in iteration order is the one shown and matched after a
        // rebuild.
        for(WorkStationDto2 workStationDto : AppContext.panelWorkStationList.values()) {
            // Produces "id - number - name". For example, id 7, number 3 and name Press give "7 -
            // 3 - Press", and the parser takes "7" from in front of the first hyphen.
            this.cbWorkstationId.addItem(workStationDto.getWorkStationId() + " - " +
                workStationDto.getWorkStationNo() + " - " + workStationDto.getWorkStationName());
        }
    }

    // Items start with the workstation id followed by " - "
    private int getCbSelectedWorkstationId() {
        // The combo box holds only strings built by this class, so the cast holds. A null
        // selection happens when the list is empty, including the moment between removeAllItems
        // and the first addItem.
        final String selectedItem = (String) this.cbWorkstationId.getSelectedItem();
        if(selectedItem != null) {
            // Takes the text before the first hyphen and trims the space around it. Example: "12 -
            // 4 - Weld" gives substring "12 " and then trim "12", which parses to 12. Because the
            // first hyphen is used, a hyphen inside a workstation name does not affect the result.
            return Integer.parseInt(selectedItem.substring(0, selectedItem.indexOf("-")).trim());
        }

        // Fallback when nothing is selected. Incoming records and the reset command then target
        // the application's own workstation.
        return AppContext.getInstance().getWorkstationId();
    }

    /**
     * Writes "0" into all 28 reading fields, the same text initComponents puts in them. It touches
     * only the display and never the device. It is called from refresh and from the selection
     * handler, both on the Swing thread.
     */
    private void clearValues() {
        // String.valueOf(0) is simply "0". Each field here has a matching assignment in
        // onProtocolEvent, so a reading added in one place needs adding in the other.
        this.vtrfField.setText(String.valueOf(0));
        this.atrfField.setText(String.valueOf(0));
        this.connectionField.setText(String.valueOf(0));
        this.deviceWorkingField.setText(String.valueOf(0));
        this.phase1Field.setText(String.valueOf(0));
        this.phase2Field.setText(String.valueOf(0));
        this.phase3Field.setText(String.valueOf(0));
        this.current1Field.setText(String.valueOf(0));
        this.current2Field.setText(String.valueOf(0));
        this.current3Field.setText(String.valueOf(0));
        this.cosPhiField.setText(String.valueOf(0));
        this.activePowerField.setText(String.valueOf(0));
        this.inductivePowerField.setText(String.valueOf(0));
        this.capacitivePowerField.setText(String.valueOf(0));
        this.reactivePowerField.setText(String.valueOf(0));
        this.apparentPowerField.setText(String.valueOf(0));
        this.frequencyField.setText(String.valueOf(0));
        this.phase12Field.setText(String.valueOf(0));
        this.phase13Field.setText(String.valueOf(0));
        this.phase23Field.setText(String.valueOf(0));
        this.neutralField.setText(String.valueOf(0));
        this.impActiveEnergyField.setText(String.valueOf(0));
        this.impInductiveReactiveEnergyField.setText(String.valueOf(0));
        this.impCapReactiveEnergyField.setText(String.valueOf(0));
        this.exActiveEnergyField.setText(String.valueOf(0));
        this.exInductiveReactiveEnergyField.setText(String.valueOf(0));
        this.exCapReactiveEnergyField.setText(String.valueOf(0));
        this.totalApparentEnergyField.setText(String.valueOf(0));
    }

    /**
     * Called by the protocol service for every event it publishes to listeners. Events without an
     * energy record are ignored. A record is shown only when its workstation id equals the one
     * currently selected in the combo box.
     */
    @Override
    public void onProtocolEvent(IoEvent eventObject) {
        // Other kinds of protocol data share this callback, so a null energy record simply means
        // the event is not for this panel.
        if(eventObject.getEnergyDto() != null) {
            // Held in a final local so the lambda below can capture it. The fields are read later,
            // when the Swing thread runs the update.
            final EnergyDto energyDto = eventObject.getEnergyDto();

            // The null check must come first. Comparing the record's id with the int returned by
            // getCbSelectedWorkstationId unboxes it, and unboxing null would throw. Records for
            // any other workstation are dropped without touching the display.
            if(energyDto.getWorkstationId() != null && energyDto.getWorkstationId() == getCbSelectedWorkstationId()) {                
                // All text updates are posted to the event dispatch thread. Swing components
                // should be changed only there, whatever thread delivers the protocol event. Each
                // record is applied as one batch so the fields are updated together.
                SwingUtilities.invokeLater(()-> {
                    // String.valueOf turns each record value into text, so a null object value
                    // would appear as the word null rather than a number.
                    this.vtrfField.setText(String.valueOf(energyDto.getVtrf()));
                    this.atrfField.setText(String.valueOf(energyDto.getAtrf()));
                    this.connectionField.setText(String.valueOf(energyDto.getConnectionInfo()));
                    this.deviceWorkingField.setText(String.valueOf(energyDto.getDeviceWorkingInfo()));
                    this.phase1Field.setText(String.valueOf(energyDto.getVoltagePhase1()));
                    this.phase2Field.setText(String.valueOf(energyDto.getVoltagePhase2()));
                    this.phase3Field.setText(String.valueOf(energyDto.getVoltagePhase3()));
                    this.current1Field.setText(String.valueOf(energyDto.getCurrentPhase1()));
                    this.current2Field.setText(String.valueOf(energyDto.getCurrentPhase2()));
                    this.current3Field.setText(String.valueOf(energyDto.getCurrentPhase3()));
                    this.cosPhiField.setText(String.valueOf(energyDto.getCosphi()));
                    this.activePowerField.setText(String.valueOf(energyDto.getActivePower()));
                    this.inductivePowerField.setText(String.valueOf(energyDto.getInductivePower()));
                    this.capacitivePowerField.setText(String.valueOf(energyDto.getCapacitivePower()));
                    // The two resultant values go to the last two rows of the power panel, under
                    // the VAr and VA unit labels.
                    this.reactivePowerField.setText(String.valueOf(energyDto.getResultantReactivePower()));
                    this.apparentPowerField.setText(String.valueOf(energyDto.getResultantApparentPower()));
                    this.frequencyField.setText(String.valueOf(energyDto.getFrequency()));
                    this.phase12Field.setText(String.valueOf(energyDto.getVoltagePhase12()));
                    this.phase13Field.setText(String.valueOf(energyDto.getVoltagePhase13()));
                    this.phase23Field.setText(String.valueOf(energyDto.getVoltagePhase23()));
                    this.neutralField.setText(String.valueOf(energyDto.getCurrentNeutral()));
                    // The three import values fill the IMPORT panel and the three export values
                    // fill the EXPORT panel, in the same row order: active, inductive reactive,
                    // capacitive reactive.
                    this.impActiveEnergyField.setText(String.valueOf(energyDto.getActiveEnergyImport()));
                    this.impInductiveReactiveEnergyField.setText(String.valueOf(energyDto.getInductiveReactiveEnergyImport()));
                    this.impCapReactiveEnergyField.setText(String.valueOf(energyDto.getCapacitiveReactiveEnergyImport()));
                    this.exActiveEnergyField.setText(String.valueOf(energyDto.getActiveEnergyExport()));
                    this.exInductiveReactiveEnergyField.setText(String.valueOf(energyDto.getInductiveReactiveEnergyExport()));
                    this.exCapReactiveEnergyField.setText(String.valueOf(energyDto.getCapacitiveReactiveEnergyExport()));
                    // The apparent energy total is the only value placed in the TOTAL panel.
                    this.totalApparentEnergyField.setText(String.valueOf(energyDto.getApparentEnergy()));
                });
             }
        }
    }

    /**
     * The single exit path for both navigation buttons. The panel is unsubscribed first so no
     * further records are posted to it once another form takes over. A later refresh subscribes it
     * again.
     */
    private void fireChangeFormEvent(FormEvent changeFormEvent) {
        // If this step were skipped, the service would keep calling this panel while it is hidden
        // and would add it a second time on the next refresh.
        this.presenter.removeProtocolEventListener(this);
        
        // The FormEvent carries this panel as its source and the target chosen by the button
        // handler.
        this.changeFormListener.onFormEvent(changeFormEvent);
    }

    /**
     * Creates every component, then configures and places each one with absolute pixel
     * constraints, so every position and size is fixed by hand. All fonts use style 1, which is
     * Font.BOLD. The unchecked warning being suppressed comes from the generic combo box and model
     * creation.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // All components are created before any is configured. Creation order does not affect
        // placement, because each add call gives explicit coordinates.
        infoPanel = new javax.swing.JPanel();
        activateEnergyCheckBox = new javax.swing.JCheckBox();
        workstationLabel = new javax.swing.JLabel();
        cbWorkstationId = new javax.swing.JComboBox<>();
        refreshWsIdButton = new javax.swing.JButton();
        monitoringPanel = new javax.swing.JPanel();
        importPanel = new javax.swing.JPanel();
        posActiveEnergyLabel = new javax.swing.JLabel();
        impActiveEnergyField = new javax.swing.JTextField();
        whUnitLabel = new javax.swing.JLabel();
        impInductiveReactiveEnergyLabel = new javax.swing.JLabel();
        impInductiveReactiveEnergyField = new javax.swing.JTextField();
        vArhUnitLabel = new javax.swing.JLabel();
        impCapReactiveEnergyLabel = new javax.swing.JLabel();
        impCapReactiveEnergyField = new javax.swing.JTextField();
        vArhUnitLabel2 = new javax.swing.JLabel();
        exportPanel = new javax.swing.JPanel();
        exActiveEnergyField = new javax.swing.JTextField();
        negativeActiveEnergyLabel = new javax.swing.JLabel();
        whUnitLabel2 = new javax.swing.JLabel();
        exInductiveReactiveEnergyLabel = new javax.swing.JLabel();
        exInductiveReactiveEnergyField = new javax.swing.JTextField();
        vArhUnitLabel3 = new javax.swing.JLabel();
        exCapReactiveEnergyLabel = new javax.swing.JLabel();
        exCapReactiveEnergyField = new javax.swing.JTextField();
        vArhUnitLabel4 = new javax.swing.JLabel();
        apparentPanel = new javax.swing.JPanel();
        totalApparentEnergyField = new javax.swing.JTextField();
        totalApparentEnergyLabel = new javax.swing.JLabel();
        vArhUnitLabel5 = new javax.swing.JLabel();
        powerPanel = new javax.swing.JPanel();
        totalActivePowerLabel = new javax.swing.JLabel();
        activePowerField = new javax.swing.JTextField();
        wUnitLabel = new javax.swing.JLabel();
        totalInductivePowerLabel = new javax.swing.JLabel();
        inductivePowerField = new javax.swing.JTextField();
        vArUnitLabel2 = new javax.swing.JLabel();
        totalCapacitivePowerLabel = new javax.swing.JLabel();
        capacitivePowerField = new javax.swing.JTextField();
        vArUnitLabel3 = new javax.swing.JLabel();
        resultantReactivePowerLabel = new javax.swing.JLabel();
        reactivePowerField = new javax.swing.JTextField();
        vArUnitLabel = new javax.swing.JLabel();
        resultantApparentPowerLabel = new javax.swing.JLabel();
        apparentPowerField = new javax.swing.JTextField();
        vaUnitLabel = new javax.swing.JLabel();
        parametersPanel = new javax.swing.JPanel();
        phase1Label = new javax.swing.JLabel();
        phase2Label = new javax.swing.JLabel();
        phase2Field = new javax.swing.JTextField();
        phase3Field = new javax.swing.JTextField();
        phase3Label = new javax.swing.JLabel();
        current1Label = new javax.swing.JLabel();
        current1Field = new javax.swing.JTextField();
        current2Label = new javax.swing.JLabel();
        current2Field = new javax.swing.JTextField();
        current3Label = new javax.swing.JLabel();
        current3Field = new javax.swing.JTextField();
        voltageUnitLabel = new javax.swing.JLabel();
        current2UnitLabel = new javax.swing.JLabel();
        vtrfLabel = new javax.swing.JLabel();
        vtrfField = new javax.swing.JTextField();
        atrfLabel = new javax.swing.JLabel();
        atrfField = new javax.swing.JTextField();
        cosPhiLabel = new javax.swing.JLabel();
        cosPhiField = new javax.swing.JTextField();
        phase1to2Label = new javax.swing.JLabel();
        phase12Field = new javax.swing.JTextField();
        phase2to3Label = new javax.swing.JLabel();
        phase23Field = new javax.swing.JTextField();
        phase13Field = new javax.swing.JTextField();
        phase1to3Label = new javax.swing.JLabel();
        voltageUnitLabel2 = new javax.swing.JLabel();
        currentUnitLabel = new javax.swing.JLabel();
        neutralLabel = new javax.swing.JLabel();
        neutralField = new javax.swing.JTextField();
        frequencyLabel = new javax.swing.JLabel();
        frequencyField = new javax.swing.JTextField();
        frequencyUnitLabel = new javax.swing.JLabel();
        // Created late but placed at the top-left of the parameters grid, under PHASE 1, by its
        // constraints further down.
        phase1Field = new javax.swing.JTextField();
        resetEnergyMeterButton = new javax.swing.JButton();
        diagnosticPanel = new javax.swing.JPanel();
        deviceWorkingLabel = new javax.swing.JLabel();
        connectionLabel = new javax.swing.JLabel();
        connectionField = new javax.swing.JTextField();
        deviceWorkingField = new javax.swing.JTextField();
        buttonsPanel = new javax.swing.JPanel();
        backButton = new javax.swing.JButton();
        mainPageButton = new javax.swing.JButton();

        // The dark panel background shows through wherever the child panels are not opaque, for
        // example behind the info and button strips.
        setBackground(new java.awt.Color(18, 21, 32));
        // The minimum and preferred sizes match the three stacked strips added later: info at y 0
        // with height 50, monitoring at y 50 with height 550, buttons at y 600 with height 60.
        // That fills 660 of the 664 pixels.
        setMinimumSize(new java.awt.Dimension(1280, 664));
        setPreferredSize(new java.awt.Dimension(1280, 664));
        // With AbsoluteLayout, each child's AbsoluteConstraints give x, y, width and height
        // directly. Resizing the panel does not move or stretch the children.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The background colour is set, but setOpaque(false) below means it is not painted, so the
        // outer dark background is what shows.
        infoPanel.setBackground(new java.awt.Color(40, 55, 62));
        infoPanel.setName("pnlInfo"); // NOI18N
        infoPanel.setOpaque(false);
        infoPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // White bold text is used because the checkbox sits on the transparent strip over the dark
        // background.
        activateEnergyCheckBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        activateEnergyCheckBox.setForeground(new java.awt.Color(255, 255, 255));
        activateEnergyCheckBox.setText("Activate Energy Monitoring");
        activateEnergyCheckBox.setName("chxActivateEnergy"); // NOI18N
        // The handler reference is wired even though the constructor hides this checkbox.
        activateEnergyCheckBox.addActionListener(this::onActivateEnergyToggled);
        infoPanel.add(activateEnergyCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 270, 30));

        workstationLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        workstationLabel.setForeground(new java.awt.Color(255, 255, 255));
        workstationLabel.setText("Workstation");
        workstationLabel.setName("lblWorkstation"); // NOI18N
        // The label, combo and refresh button run across the top strip: the label at x 680, the
        // combo from 880 to 1230, and the 40-pixel button from 1230 to 1270.
        infoPanel.add(workstationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 10, 200, 30));

        cbWorkstationId.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        // These placeholder items never reach the user. The constructor replaces the model
        // straight after initComponents returns.
        cbWorkstationId.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cbWorkstationId.setName("cbWorkstationId"); // NOI18N
        // The handler clears the readings. It fires for user choices and also for the selection
        // changes caused by rebuilding the list.
        cbWorkstationId.addActionListener(this::onWorkstationSelected);
        infoPanel.add(cbWorkstationId, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 10, 350, 30));

        // The icon resources must be on the classpath when the panel is built. getResource returns
        // null for a missing path, and building the ImageIcon from null fails, so the panel cannot
        // be constructed.
        refreshWsIdButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/refresh_25.png"))); // NOI18N
        refreshWsIdButton.setName("btnRefreshWsId"); // NOI18N
        // The button only rebuilds the list from AppContext. It does not re-register with the
        // service or clear values itself, although the rebuild's selection events do clear them.
        refreshWsIdButton.addActionListener(this::onRefreshWorkstationClicked);
        infoPanel.add(refreshWsIdButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1230, 10, 40, 30));

        // The top strip spans the full 1280-pixel width and the first 50 pixels of height.
        add(infoPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1280, 50));

        // The monitoring panel keeps its default opacity, so this blue-grey fills the whole middle
        // strip behind the titled sub-panels.
        monitoringPanel.setBackground(new java.awt.Color(40, 55, 62));
        monitoringPanel.setName("pnlMonitoring"); // NOI18N
        monitoringPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        importPanel.setBackground(new java.awt.Color(51, 51, 51));
        // Titled borders centre their header on the top edge. The green header here and the red
        // one on the export panel are what tell the two otherwise identical panels apart.
        importPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "IMPORT", javax.swing.border.TitledBorder.CENTER, javax.swing.border.TitledBorder.TOP, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 204, 0))); // NOI18N
        importPanel.setName("pnlImport"); // NOI18N
        importPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // JLabel is not opaque by default, so the setOpaque(true) call below is what makes this
        // background colour visible. The same pattern is used for every coloured caption label.
        posActiveEnergyLabel.setBackground(new java.awt.Color(0, 204, 51));
        posActiveEnergyLabel.setForeground(new java.awt.Color(40, 40, 40));
        posActiveEnergyLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        posActiveEnergyLabel.setText("Positive Active Energy");
        posActiveEnergyLabel.setToolTipText("");
        posActiveEnergyLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        posActiveEnergyLabel.setName("lblImpActiveEnergy"); // NOI18N
        posActiveEnergyLabel.setOpaque(true);
        importPanel.add(posActiveEnergyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 200, 30));

        // Reading fields are display-only. Only clearValues and the protocol update ever change
        // their text.
        impActiveEnergyField.setEditable(false);
        impActiveEnergyField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        impActiveEnergyField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The "0" starting text matches what clearValues writes, so a freshly built panel and a
        // refreshed one look the same.
        impActiveEnergyField.setText("0");
        impActiveEnergyField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        impActiveEnergyField.setName("cs1"); // NOI18N
        importPanel.add(impActiveEnergyField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 200, 30));

        // Unit captions sit in a 50-pixel column at x 210, right of the 200-pixel field in the
        // same row.
        whUnitLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        whUnitLabel.setForeground(new java.awt.Color(255, 255, 255));
        whUnitLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        whUnitLabel.setText("Wh");
        whUnitLabel.setName("lblUnitEnergy"); // NOI18N
        importPanel.add(whUnitLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 50, 50, 30));

        impInductiveReactiveEnergyLabel.setBackground(new java.awt.Color(0, 204, 153));
        impInductiveReactiveEnergyLabel.setForeground(new java.awt.Color(40, 40, 40));
        impInductiveReactiveEnergyLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        impInductiveReactiveEnergyLabel.setText("Inductive Reactive Energy");
        impInductiveReactiveEnergyLabel.setToolTipText("");
        impInductiveReactiveEnergyLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        impInductiveReactiveEnergyLabel.setName("lblImpInductiveReaEnergy"); // NOI18N
        impInductiveReactiveEnergyLabel.setOpaque(true);
        importPanel.add(impInductiveReactiveEnergyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 200, 30));

        impInductiveReactiveEnergyField.setEditable(false);
        impInductiveReactiveEnergyField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        impInductiveReactiveEnergyField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        impInductiveReactiveEnergyField.setText("0");
        impInductiveReactiveEnergyField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        impInductiveReactiveEnergyField.setName("txtFldImpInductiveReaEnergy"); // NOI18N
        importPanel.add(impInductiveReactiveEnergyField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 200, 30));

        vArhUnitLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        vArhUnitLabel.setForeground(new java.awt.Color(255, 255, 255));
        vArhUnitLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vArhUnitLabel.setText("VArh");
        vArhUnitLabel.setName("lblUnitEnergy1"); // NOI18N
        importPanel.add(vArhUnitLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 120, 50, 30));

        impCapReactiveEnergyLabel.setBackground(new java.awt.Color(153, 204, 0));
        impCapReactiveEnergyLabel.setForeground(new java.awt.Color(40, 40, 40));
        impCapReactiveEnergyLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        impCapReactiveEnergyLabel.setText("Capacitive Reactive Energy");
        impCapReactiveEnergyLabel.setToolTipText("");
        impCapReactiveEnergyLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        impCapReactiveEnergyLabel.setName("lblImpCapReaEnergy"); // NOI18N
        impCapReactiveEnergyLabel.setOpaque(true);
        importPanel.add(impCapReactiveEnergyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 200, 30));

        impCapReactiveEnergyField.setEditable(false);
        impCapReactiveEnergyField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        impCapReactiveEnergyField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        impCapReactiveEnergyField.setText("0");
        impCapReactiveEnergyField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        impCapReactiveEnergyField.setName("txtFldImpCapReaEnergy"); // NOI18N
        importPanel.add(impCapReactiveEnergyField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 200, 30));

        vArhUnitLabel2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        vArhUnitLabel2.setForeground(new java.awt.Color(255, 255, 255));
        vArhUnitLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vArhUnitLabel2.setText("VArh");
        vArhUnitLabel2.setName("lblUnitEnergy2"); // NOI18N
        importPanel.add(vArhUnitLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 190, 50, 30));

        // The monitoring area is laid out in columns: parameters at x 10 with width 350, power at
        // 360, export at 660 and import at 960, each 300 wide. They end at 1260, leaving 20 pixels
        // at the right edge.
        monitoringPanel.add(importPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 130, 300, 230));

        exportPanel.setBackground(new java.awt.Color(51, 51, 51));
        exportPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "EXPORT", javax.swing.border.TitledBorder.CENTER, javax.swing.border.TitledBorder.TOP, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(204, 0, 51))); // NOI18N
        exportPanel.setName("pnlExport"); // NOI18N
        exportPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // This field is created before its caption but sits below it: the caption at y 20 and the
        // field at y 50.
        exActiveEnergyField.setEditable(false);
        exActiveEnergyField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        exActiveEnergyField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        exActiveEnergyField.setText("0");
        exActiveEnergyField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        exActiveEnergyField.setName("txtFldExActiveEnergy"); // NOI18N
        exportPanel.add(exActiveEnergyField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 200, 30));

        negativeActiveEnergyLabel.setBackground(new java.awt.Color(204, 0, 0));
        negativeActiveEnergyLabel.setForeground(new java.awt.Color(40, 40, 40));
        negativeActiveEnergyLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        negativeActiveEnergyLabel.setText("Negative Active Energy");
        negativeActiveEnergyLabel.setToolTipText("");
        negativeActiveEnergyLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        negativeActiveEnergyLabel.setName("lblExActiveEnergy"); // NOI18N
        negativeActiveEnergyLabel.setOpaque(true);
        exportPanel.add(negativeActiveEnergyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 200, 30));

        whUnitLabel2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        whUnitLabel2.setForeground(new java.awt.Color(255, 255, 255));
        whUnitLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        whUnitLabel2.setText("Wh");
        whUnitLabel2.setName("lblUnitEnergy3"); // NOI18N
        exportPanel.add(whUnitLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 50, 50, 30));

        exInductiveReactiveEnergyLabel.setBackground(new java.awt.Color(204, 153, 0));
        exInductiveReactiveEnergyLabel.setForeground(new java.awt.Color(40, 40, 40));
        exInductiveReactiveEnergyLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        exInductiveReactiveEnergyLabel.setText("Inductive Reactive Energy");
        exInductiveReactiveEnergyLabel.setToolTipText("");
        exInductiveReactiveEnergyLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        exInductiveReactiveEnergyLabel.setName("lblExInductiveReaEnergy"); // NOI18N
        exInductiveReactiveEnergyLabel.setOpaque(true);
        exportPanel.add(exInductiveReactiveEnergyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 200, 30));

        exInductiveReactiveEnergyField.setEditable(false);
        exInductiveReactiveEnergyField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        exInductiveReactiveEnergyField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        exInductiveReactiveEnergyField.setText("0");
        exInductiveReactiveEnergyField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        exInductiveReactiveEnergyField.setName("txtFldExInductiveReaEnergy"); // NOI18N
        exportPanel.add(exInductiveReactiveEnergyField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 200, 30));

        vArhUnitLabel3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        vArhUnitLabel3.setForeground(new java.awt.Color(255, 255, 255));
        vArhUnitLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vArhUnitLabel3.setText("VArh");
        vArhUnitLabel3.setName("lblUnitEnergy4"); // NOI18N
        exportPanel.add(vArhUnitLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 120, 50, 30));

        exCapReactiveEnergyLabel.setBackground(new java.awt.Color(204, 0, 153));
        exCapReactiveEnergyLabel.setForeground(new java.awt.Color(40, 40, 40));
        exCapReactiveEnergyLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        exCapReactiveEnergyLabel.setText("Capacitive Reactive Energy");
        exCapReactiveEnergyLabel.setToolTipText("");
        exCapReactiveEnergyLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        exCapReactiveEnergyLabel.setName("lblExCapReaEnergy"); // NOI18N
        exCapReactiveEnergyLabel.setOpaque(true);
        exportPanel.add(exCapReactiveEnergyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 200, 30));

        exCapReactiveEnergyField.setEditable(false);
        exCapReactiveEnergyField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        exCapReactiveEnergyField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        exCapReactiveEnergyField.setText("0");
        exCapReactiveEnergyField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        exCapReactiveEnergyField.setName("txtFldExCapReaEnergy"); // NOI18N
        exportPanel.add(exCapReactiveEnergyField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 200, 30));

        vArhUnitLabel4.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        vArhUnitLabel4.setForeground(new java.awt.Color(255, 255, 255));
        vArhUnitLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vArhUnitLabel4.setText("VArh");
        vArhUnitLabel4.setName("lblUnitEnergy5"); // NOI18N
        exportPanel.add(vArhUnitLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 190, 50, 30));

        // Export sits directly left of import at the same y of 130 and the same 230 height, so
        // their rows line up.
        monitoringPanel.add(exportPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 130, 300, 230));

        apparentPanel.setBackground(new java.awt.Color(51, 51, 51));
        // The TOTAL panel holds a single caption and field pair, with VArh as its unit text.
        apparentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "TOTAL", javax.swing.border.TitledBorder.CENTER, javax.swing.border.TitledBorder.TOP, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 153, 255))); // NOI18N
        apparentPanel.setName("pnlApparent"); // NOI18N
        apparentPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        totalApparentEnergyField.setEditable(false);
        totalApparentEnergyField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        totalApparentEnergyField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        totalApparentEnergyField.setText("0");
        totalApparentEnergyField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        totalApparentEnergyField.setName("txtFldTotalAppEnergy"); // NOI18N
        apparentPanel.add(totalApparentEnergyField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 200, 30));

        totalApparentEnergyLabel.setBackground(new java.awt.Color(0, 153, 255));
        totalApparentEnergyLabel.setForeground(new java.awt.Color(40, 40, 40));
        totalApparentEnergyLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        totalApparentEnergyLabel.setText("Total Apparent Energy");
        totalApparentEnergyLabel.setToolTipText("");
        totalApparentEnergyLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        totalApparentEnergyLabel.setName("lblTotalAppEnergy"); // NOI18N
        totalApparentEnergyLabel.setOpaque(true);
        apparentPanel.add(totalApparentEnergyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 200, 30));

        vArhUnitLabel5.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        vArhUnitLabel5.setForeground(new java.awt.Color(255, 255, 255));
        vArhUnitLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vArhUnitLabel5.setText("VArh");
        vArhUnitLabel5.setName("lblUnitEnergy6"); // NOI18N
        apparentPanel.add(vArhUnitLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 50, 50, 30));

        // Placed at the top of the right column, above import. Its 90-pixel height ends at y 100,
        // leaving a gap before import starts at 130.
        monitoringPanel.add(apparentPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 10, 300, 90));

        // The power panel stacks five caption and field pairs 70 pixels apart. Captions sit at y
        // 20, 90, 160, 230 and 300, and each field sits 30 below its caption, so the last field
        // ends at 360 inside the 410-pixel panel.
        powerPanel.setBackground(new java.awt.Color(51, 51, 51));
        powerPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "POWER", javax.swing.border.TitledBorder.CENTER, javax.swing.border.TitledBorder.TOP, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(204, 0, 204))); // NOI18N
        powerPanel.setName("pnlPower"); // NOI18N
        powerPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        totalActivePowerLabel.setBackground(new java.awt.Color(0, 204, 51));
        totalActivePowerLabel.setForeground(new java.awt.Color(40, 40, 40));
        totalActivePowerLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        totalActivePowerLabel.setText("Total Active Power");
        totalActivePowerLabel.setToolTipText("");
        totalActivePowerLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        totalActivePowerLabel.setName("lblActivePower"); // NOI18N
        totalActivePowerLabel.setOpaque(true);
        powerPanel.add(totalActivePowerLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 200, 30));

        activePowerField.setEditable(false);
        activePowerField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        activePowerField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        activePowerField.setText("0");
        activePowerField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        activePowerField.setName("txtFldActivePower"); // NOI18N
        powerPanel.add(activePowerField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 200, 30));

        wUnitLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        wUnitLabel.setForeground(new java.awt.Color(255, 255, 255));
        wUnitLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        wUnitLabel.setText("W");
        wUnitLabel.setName("lblUnitEnergy7"); // NOI18N
        powerPanel.add(wUnitLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 50, 50, 30));

        totalInductivePowerLabel.setBackground(new java.awt.Color(0, 204, 153));
        totalInductivePowerLabel.setForeground(new java.awt.Color(40, 40, 40));
        totalInductivePowerLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        totalInductivePowerLabel.setText("Total Inductive Power");
        totalInductivePowerLabel.setToolTipText("");
        totalInductivePowerLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // The component name differs from the lbl prefix used by the other captions. Nothing shown
        // here looks components up by name.
        totalInductivePowerLabel.setName("lbIIndPower"); // NOI18N
        totalInductivePowerLabel.setOpaque(true);
        powerPanel.add(totalInductivePowerLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 200, 30));

        inductivePowerField.setEditable(false);
        inductivePowerField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        inductivePowerField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        inductivePowerField.setText("0");
        inductivePowerField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        inductivePowerField.setName("txtFldIndPower"); // NOI18N
        powerPanel.add(inductivePowerField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 200, 30));

        vArUnitLabel2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        vArUnitLabel2.setForeground(new java.awt.Color(255, 255, 255));
        vArUnitLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vArUnitLabel2.setText("VAr");
        vArUnitLabel2.setName("lblUnitEnergy8"); // NOI18N
        powerPanel.add(vArUnitLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 120, 50, 30));

        totalCapacitivePowerLabel.setBackground(new java.awt.Color(153, 204, 0));
        totalCapacitivePowerLabel.setForeground(new java.awt.Color(40, 40, 40));
        totalCapacitivePowerLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        totalCapacitivePowerLabel.setText("Total Capacitive Power");
        totalCapacitivePowerLabel.setToolTipText("");
        totalCapacitivePowerLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        totalCapacitivePowerLabel.setName("lblCapPower"); // NOI18N
        totalCapacitivePowerLabel.setOpaque(true);
        powerPanel.add(totalCapacitivePowerLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 200, 30));

        capacitivePowerField.setEditable(false);
        capacitivePowerField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        capacitivePowerField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        capacitivePowerField.setText("0");
        capacitivePowerField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        capacitivePowerField.setName("txtFldCapPower"); // NOI18N
        powerPanel.add(capacitivePowerField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 200, 30));

        vArUnitLabel3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        vArUnitLabel3.setForeground(new java.awt.Color(255, 255, 255));
        vArUnitLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vArUnitLabel3.setText("VAr");
        vArUnitLabel3.setName("lblUnitEnergy9"); // NOI18N
        powerPanel.add(vArUnitLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 190, 50, 30));

        resultantReactivePowerLabel.setBackground(new java.awt.Color(153, 153, 255));
        resultantReactivePowerLabel.setForeground(new java.awt.Color(40, 40, 40));
        resultantReactivePowerLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        resultantReactivePowerLabel.setText("Resultant Reactive Power");
        resultantReactivePowerLabel.setToolTipText("");
        resultantReactivePowerLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        resultantReactivePowerLabel.setName("lblReaPower"); // NOI18N
        resultantReactivePowerLabel.setOpaque(true);
        powerPanel.add(resultantReactivePowerLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, 200, 30));

        reactivePowerField.setEditable(false);
        reactivePowerField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        reactivePowerField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        reactivePowerField.setText("0");
        reactivePowerField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        reactivePowerField.setName("txtFldReaPower"); // NOI18N
        powerPanel.add(reactivePowerField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, 200, 30));

        vArUnitLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        vArUnitLabel.setForeground(new java.awt.Color(255, 255, 255));
        vArUnitLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vArUnitLabel.setText("VAr");
        vArUnitLabel.setName("lblUnitEnergy10"); // NOI18N
        powerPanel.add(vArUnitLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 260, 50, 30));

        resultantApparentPowerLabel.setBackground(new java.awt.Color(0, 153, 255));
        resultantApparentPowerLabel.setForeground(new java.awt.Color(40, 40, 40));
        resultantApparentPowerLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        resultantApparentPowerLabel.setText("Resultant Apparent Power");
        resultantApparentPowerLabel.setToolTipText("");
        resultantApparentPowerLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        resultantApparentPowerLabel.setName("lblAppPower"); // NOI18N
        resultantApparentPowerLabel.setOpaque(true);
        powerPanel.add(resultantApparentPowerLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, 200, 30));

        apparentPowerField.setEditable(false);
        apparentPowerField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        apparentPowerField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        apparentPowerField.setText("0");
        apparentPowerField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        apparentPowerField.setName("txtFldAppPower"); // NOI18N
        powerPanel.add(apparentPowerField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 330, 200, 30));

        vaUnitLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        vaUnitLabel.setForeground(new java.awt.Color(255, 255, 255));
        vaUnitLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vaUnitLabel.setText("VA");
        vaUnitLabel.setName("lblUnitEnergy11"); // NOI18N
        powerPanel.add(vaUnitLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 330, 50, 30));

        // Power takes the full 410-pixel height of the lower row, matching the parameters panel
        // beside it.
        monitoringPanel.add(powerPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 130, 300, 410));

        // The parameters panel is a three-column grid at x 20, 120 and 220, each column 100 wide.
        // Captions sit on rows at y 30, 110, 190 and 270, with fields 30 below each. Neutral and
        // frequency sit on their own row at 340 and 370.
        parametersPanel.setBackground(new java.awt.Color(51, 51, 51));
        parametersPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "PARAMETERS", javax.swing.border.TitledBorder.CENTER, javax.swing.border.TitledBorder.TOP, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(255, 255, 0))); // NOI18N
        parametersPanel.setName("pnlParameters"); // NOI18N
        parametersPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        phase1Label.setBackground(new java.awt.Color(204, 0, 204));
        phase1Label.setForeground(new java.awt.Color(40, 40, 40));
        phase1Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        phase1Label.setText("PHASE 1");
        phase1Label.setToolTipText("");
        phase1Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        phase1Label.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        phase1Label.setName("lblPhase1"); // NOI18N
        phase1Label.setOpaque(true);
        // PHASE 1, 2 and 3 share one purple caption colour. A single V unit label at x 320 serves
        // the whole row of three fields.
        parametersPanel.add(phase1Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 100, 30));

        phase2Label.setBackground(new java.awt.Color(204, 0, 204));
        phase2Label.setForeground(new java.awt.Color(40, 40, 40));
        phase2Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        phase2Label.setText("PHASE 2");
        phase2Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        phase2Label.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        phase2Label.setName("lblPhase2"); // NOI18N
        phase2Label.setOpaque(true);
        parametersPanel.add(phase2Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 30, 100, 30));

        phase2Field.setEditable(false);
        phase2Field.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        phase2Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        phase2Field.setText("0");
        phase2Field.setToolTipText("");
        phase2Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        phase2Field.setName("txtAI"); // NOI18N
        parametersPanel.add(phase2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 60, 100, 30));

        phase3Field.setEditable(false);
        phase3Field.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        phase3Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        phase3Field.setText("0");
        phase3Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        phase3Field.setName("txtAO"); // NOI18N
        parametersPanel.add(phase3Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 60, 100, 30));

        phase3Label.setBackground(new java.awt.Color(204, 0, 204));
        phase3Label.setForeground(new java.awt.Color(40, 40, 40));
        phase3Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        phase3Label.setText("PHASE 3");
        phase3Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        phase3Label.setName("lblPhase3"); // NOI18N
        phase3Label.setOpaque(true);
        parametersPanel.add(phase3Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 30, 100, 30));

        current1Label.setBackground(new java.awt.Color(0, 153, 255));
        current1Label.setForeground(new java.awt.Color(40, 40, 40));
        current1Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        current1Label.setText("CURRENT 1");
        current1Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        current1Label.setName("lblCurrent1"); // NOI18N
        current1Label.setOpaque(true);
        parametersPanel.add(current1Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 100, 30));

        current1Field.setEditable(false);
        current1Field.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        current1Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        current1Field.setText("0");
        current1Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        current1Field.setName("txtAO"); // NOI18N
        parametersPanel.add(current1Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 100, 30));

        current2Label.setBackground(new java.awt.Color(0, 153, 255));
        current2Label.setForeground(new java.awt.Color(40, 40, 40));
        current2Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        current2Label.setText("CURRENT 2");
        current2Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        current2Label.setName("lblCurrent2"); // NOI18N
        current2Label.setOpaque(true);
        parametersPanel.add(current2Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 110, 100, 30));

        current2Field.setEditable(false);
        current2Field.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        current2Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        current2Field.setText("0");
        current2Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        current2Field.setName("txtAO"); // NOI18N
        parametersPanel.add(current2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 140, 100, 30));

        current3Label.setBackground(new java.awt.Color(0, 153, 255));
        current3Label.setForeground(new java.awt.Color(40, 40, 40));
        current3Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        current3Label.setText("CURRENT 3");
        current3Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        current3Label.setName("lblCurrent3"); // NOI18N
        current3Label.setOpaque(true);
        parametersPanel.add(current3Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 110, 100, 30));

        current3Field.setEditable(false);
        current3Field.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        current3Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        current3Field.setText("0");
        current3Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        current3Field.setName("txtAO"); // NOI18N
        parametersPanel.add(current3Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 140, 100, 30));

        voltageUnitLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        voltageUnitLabel.setForeground(new java.awt.Color(255, 255, 255));
        voltageUnitLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        voltageUnitLabel.setText("V");
        voltageUnitLabel.setName("lblUnitPhase"); // NOI18N
        // One unit label sits at the end of each three-field row rather than one per field. It is
        // 20 wide at x 320, ending at 340 inside the 350-pixel panel.
        parametersPanel.add(voltageUnitLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 60, 20, 30));

        current2UnitLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        current2UnitLabel.setForeground(new java.awt.Color(255, 255, 255));
        current2UnitLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        current2UnitLabel.setText("A");
        current2UnitLabel.setName("lblUnitCurrent2"); // NOI18N
        parametersPanel.add(current2UnitLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 140, 20, 30));

        // The VTRF, ATRF and cosine captions each have their own colour, and their fields have no
        // unit label.
        vtrfLabel.setBackground(new java.awt.Color(255, 255, 0));
        vtrfLabel.setForeground(new java.awt.Color(40, 40, 40));
        vtrfLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vtrfLabel.setText("VTRF");
        vtrfLabel.setToolTipText("");
        vtrfLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        vtrfLabel.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        vtrfLabel.setName("lblVtrf"); // NOI18N
        vtrfLabel.setOpaque(true);
        parametersPanel.add(vtrfLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 270, 100, 30));

        vtrfField.setEditable(false);
        vtrfField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        vtrfField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        vtrfField.setText("0");
        vtrfField.setToolTipText("");
        vtrfField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        vtrfField.setName("txtFldVtrf"); // NOI18N
        parametersPanel.add(vtrfField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 300, 100, 30));

        atrfLabel.setBackground(new java.awt.Color(255, 204, 0));
        atrfLabel.setForeground(new java.awt.Color(40, 40, 40));
        atrfLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        atrfLabel.setText("ATRF");
        atrfLabel.setToolTipText("");
        atrfLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        atrfLabel.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        atrfLabel.setName("lblAtrf"); // NOI18N
        atrfLabel.setOpaque(true);
        parametersPanel.add(atrfLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 270, 100, 30));

        atrfField.setEditable(false);
        atrfField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        atrfField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        atrfField.setText("0");
        atrfField.setToolTipText("");
        atrfField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        atrfField.setName("txtFldAtrf"); // NOI18N
        parametersPanel.add(atrfField, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 300, 100, 30));

        cosPhiLabel.setBackground(new java.awt.Color(204, 153, 255));
        cosPhiLabel.setForeground(new java.awt.Color(40, 40, 40));
        cosPhiLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cosPhiLabel.setText("COS  \u0424");
        cosPhiLabel.setToolTipText("");
        cosPhiLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        cosPhiLabel.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        cosPhiLabel.setName("lblCos"); // NOI18N
        cosPhiLabel.setOpaque(true);
        parametersPanel.add(cosPhiLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 270, 100, 30));

        cosPhiField.setEditable(false);
        cosPhiField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        cosPhiField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        cosPhiField.setText("0");
        cosPhiField.setToolTipText("");
        cosPhiField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        cosPhiField.setName("txtFldCos"); // NOI18N
        parametersPanel.add(cosPhiField, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 300, 100, 30));

        // The three PHASE (x-y) captions share a pink colour and one V unit label at the row end.
        // The captions run 1-2, 2-3, 1-3 from left to right, and the fields below follow the same
        // order.
        phase1to2Label.setBackground(new java.awt.Color(255, 102, 204));
        phase1to2Label.setForeground(new java.awt.Color(40, 40, 40));
        phase1to2Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        phase1to2Label.setText("PHASE (1-2)");
        phase1to2Label.setToolTipText("");
        phase1to2Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        phase1to2Label.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        phase1to2Label.setName("lblPhase6"); // NOI18N
        phase1to2Label.setOpaque(true);
        parametersPanel.add(phase1to2Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, 100, 30));

        phase12Field.setEditable(false);
        phase12Field.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        phase12Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        phase12Field.setText("0");
        phase12Field.setToolTipText("");
        phase12Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        phase12Field.setName("txtFldPhase12"); // NOI18N
        parametersPanel.add(phase12Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 220, 100, 30));

        phase2to3Label.setBackground(new java.awt.Color(255, 102, 204));
        phase2to3Label.setForeground(new java.awt.Color(40, 40, 40));
        phase2to3Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        phase2to3Label.setText("PHASE (2-3)");
        phase2to3Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        phase2to3Label.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        phase2to3Label.setName("lblPhase7"); // NOI18N
        phase2to3Label.setOpaque(true);
        parametersPanel.add(phase2to3Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 190, 100, 30));

        phase23Field.setEditable(false);
        phase23Field.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        phase23Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        phase23Field.setText("0");
        phase23Field.setToolTipText("");
        phase23Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        phase23Field.setName("txtFldPhase23"); // NOI18N
        parametersPanel.add(phase23Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 220, 100, 30));

        phase13Field.setEditable(false);
        phase13Field.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        phase13Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        phase13Field.setText("0");
        phase13Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        phase13Field.setName("txtFldPhase13"); // NOI18N
        parametersPanel.add(phase13Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 220, 100, 30));

        phase1to3Label.setBackground(new java.awt.Color(255, 102, 204));
        phase1to3Label.setForeground(new java.awt.Color(40, 40, 40));
        phase1to3Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        phase1to3Label.setText("PHASE (1-3)");
        phase1to3Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        phase1to3Label.setName("lblPhase8"); // NOI18N
        phase1to3Label.setOpaque(true);
        parametersPanel.add(phase1to3Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 190, 100, 30));

        voltageUnitLabel2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        voltageUnitLabel2.setForeground(new java.awt.Color(255, 255, 255));
        voltageUnitLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        voltageUnitLabel2.setText("V");
        voltageUnitLabel2.setName("lblUnitPhase1"); // NOI18N
        parametersPanel.add(voltageUnitLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 220, 20, 30));

        currentUnitLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        currentUnitLabel.setForeground(new java.awt.Color(255, 255, 255));
        currentUnitLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        currentUnitLabel.setText("A");
        currentUnitLabel.setName("lblUnitCurrent"); // NOI18N
        // This A unit belongs to the neutral field. It is placed at x 120, directly right of that
        // field's 100-pixel width.
        parametersPanel.add(currentUnitLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 370, 20, 30));

        neutralLabel.setBackground(new java.awt.Color(102, 102, 255));
        neutralLabel.setForeground(new java.awt.Color(40, 40, 40));
        neutralLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        neutralLabel.setText("NEUTRAL");
        neutralLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        neutralLabel.setName("lblCurrent4"); // NOI18N
        neutralLabel.setOpaque(true);
        parametersPanel.add(neutralLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 340, 100, 30));

        neutralField.setEditable(false);
        neutralField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        neutralField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        neutralField.setText("0");
        neutralField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        neutralField.setName("txtFldNeutral"); // NOI18N
        parametersPanel.add(neutralField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 370, 100, 30));

        frequencyLabel.setBackground(new java.awt.Color(0, 204, 255));
        frequencyLabel.setForeground(new java.awt.Color(40, 40, 40));
        frequencyLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        frequencyLabel.setText("FREQUENCY");
        frequencyLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        frequencyLabel.setName("lblFrequency"); // NOI18N
        frequencyLabel.setOpaque(true);
        // Frequency starts at x 160 rather than on the 100-pixel grid, and its Hz unit sits at
        // 260.
        parametersPanel.add(frequencyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 340, 100, 30));

        frequencyField.setEditable(false);
        frequencyField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        frequencyField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        frequencyField.setText("0");
        frequencyField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        frequencyField.setName("txtFldFrequency"); // NOI18N
        parametersPanel.add(frequencyField, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 370, 100, 30));

        frequencyUnitLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        frequencyUnitLabel.setForeground(new java.awt.Color(255, 255, 255));
        frequencyUnitLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        frequencyUnitLabel.setText("Hz");
        frequencyUnitLabel.setName("lblUnitCurrent1"); // NOI18N
        parametersPanel.add(frequencyUnitLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 370, 20, 30));

        phase1Field.setEditable(false);
        phase1Field.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        phase1Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        phase1Field.setText("0");
        phase1Field.setToolTipText("");
        phase1Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        phase1Field.setName("txtFldPhase1"); // NOI18N
        // The field is added last, but its constraints put it under PHASE 1 at the grid's first
        // column.
        parametersPanel.add(phase1Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 100, 30));

        // Its 410-pixel height ends at y 540, inside the 550-pixel monitoring strip.
        monitoringPanel.add(parametersPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 350, 410));

        // The reset button opens a permission request before any command is sent. It fills the
        // right column at y 390, below the import panel, which ends at 360.
        resetEnergyMeterButton.setBackground(new java.awt.Color(0, 153, 153));
        resetEnergyMeterButton.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        resetEnergyMeterButton.setForeground(new java.awt.Color(255, 255, 255));
        resetEnergyMeterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/red-warning-icon.png"))); // NOI18N
        resetEnergyMeterButton.setText("RESET ENERGY METER");
        resetEnergyMeterButton.setToolTipText("");
        resetEnergyMeterButton.setName("btnResetEnergyMeter"); // NOI18N
        resetEnergyMeterButton.addActionListener(this::onResetEnergyMeterClicked);
        monitoringPanel.add(resetEnergyMeterButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 390, 300, 60));

        // The diagnostic panel sits above parameters in the left column. It shows the connection
        // and device-working values as plain numbers, not as indicators.
        diagnosticPanel.setBackground(new java.awt.Color(51, 51, 51));
        diagnosticPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "DIAGNOSTIC", javax.swing.border.TitledBorder.CENTER, javax.swing.border.TitledBorder.TOP, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 255, 255))); // NOI18N
        diagnosticPanel.setName("pnlDiagnostic"); // NOI18N
        diagnosticPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        deviceWorkingLabel.setBackground(new java.awt.Color(53, 86, 99));
        deviceWorkingLabel.setFont(new java.awt.Font("Tahoma", 1, 14));
        deviceWorkingLabel.setForeground(new java.awt.Color(255, 255, 255));
        deviceWorkingLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        deviceWorkingLabel.setText("Device Working");
        deviceWorkingLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        deviceWorkingLabel.setName("lblDeviceWorking"); // NOI18N
        deviceWorkingLabel.setOpaque(true);
        diagnosticPanel.add(deviceWorkingLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 130, 30));

        connectionLabel.setBackground(new java.awt.Color(53, 86, 99));
        connectionLabel.setFont(new java.awt.Font("Tahoma", 1, 14));
        connectionLabel.setForeground(new java.awt.Color(255, 255, 255));
        connectionLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        connectionLabel.setText("Connection");
        connectionLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        connectionLabel.setName("lblConnection"); // NOI18N
        connectionLabel.setOpaque(true);
        diagnosticPanel.add(connectionLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 30, 130, 30));

        connectionField.setEditable(false);
        connectionField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        connectionField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        connectionField.setText("0");
        connectionField.setToolTipText("");
        connectionField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        connectionField.setName("txtAI"); // NOI18N
        diagnosticPanel.add(connectionField, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 60, 130, 30));

        deviceWorkingField.setEditable(false);
        deviceWorkingField.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        deviceWorkingField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        deviceWorkingField.setText("0");
        deviceWorkingField.setToolTipText("");
        deviceWorkingField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        deviceWorkingField.setName("txtFldDeviceWorking"); // NOI18N
        // Device Working is on the left and Connection on the right, each 130 wide, matching their
        // captions above.
        diagnosticPanel.add(deviceWorkingField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 130, 30));

        monitoringPanel.add(diagnosticPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 350, 110));

        // The middle strip runs from y 50 to 600, directly under the info strip.
        add(monitoringPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 1280, 550));

        // The button strip is transparent, so only the two buttons are drawn over the dark panel
        // background.
        buttonsPanel.setName("pnlButtons"); // NOI18N
        buttonsPanel.setOpaque(false);
        buttonsPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        backButton.setBackground(new java.awt.Color(53, 86, 99));
        backButton.setFont(new java.awt.Font("Tahoma", 1, 18));
        backButton.setForeground(new java.awt.Color(255, 255, 255));
        backButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png"))); // NOI18N
        backButton.setText("Back");
        backButton.setName("btnBack"); // NOI18N
        // Both navigation buttons go through fireChangeFormEvent, so the panel stops receiving
        // protocol events whichever one is used.
        backButton.addActionListener(this::onBackClicked);
        buttonsPanel.add(backButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1080, 0, 200, 60));

        mainPageButton.setBackground(new java.awt.Color(53, 86, 99));
        mainPageButton.setFont(new java.awt.Font("Tahoma", 1, 18));
        mainPageButton.setForeground(new java.awt.Color(255, 255, 255));
        mainPageButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/home-40.png"))); // NOI18N
        // Swing renders HTML in button text, and the br tag puts Main and Page on separate lines
        // to fit the 60-pixel height.
        mainPageButton.setText("<html>Main<br/>Page</html>");
        mainPageButton.setName("btnMainPage"); // NOI18N
        mainPageButton.addActionListener(this::onMainPageClicked);
        buttonsPanel.add(mainPageButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 0, 200, 60));

        // The bottom strip starts at y 600. The Main Page button sits at x 860 and Back at 1080,
        // each 200 wide.
        add(buttonsPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 600, 1280, 60));
    }

    /**
     * Any selection change, whether made by the user or by a list rebuild, blanks the readings.
     * Values from the previously selected workstation are never shown under the new one, and the
     * next matching protocol event fills them again.
     */
    private void onWorkstationSelected(java.awt.event.ActionEvent evt) {
        clearValues();
    }

    /**
     * Re-reads AppContext.panelWorkStationList, so workstations added to that map since the last
     * refresh appear. The selection resets to the first item.
     */
    private void onRefreshWorkstationClicked(java.awt.event.ActionEvent evt) {
        populateWorkstationList();
    }

    /**
     * Requests the BACK_TO_DCD_SETTING target. Unsubscribing and delivery happen in
     * fireChangeFormEvent.
     */
    private void onBackClicked(java.awt.event.ActionEvent evt) {
        final FormEvent changeFormEvent = new FormEvent(this, FormTarget.BACK_TO_DCD_SETTING);
        fireChangeFormEvent(changeFormEvent);
    }

    /**
     * The Main Page button sends the BACK target, not the one used by the Back button.
     */
    private void onMainPageClicked(java.awt.event.ActionEvent evt) {
        final FormEvent changeFormEvent = new FormEvent(this, FormTarget.BACK);
        fireChangeFormEvent(changeFormEvent);
    }

    private void onActivateEnergyToggled(java.awt.event.ActionEvent evt) {

    }

    /**
     * The reset goes through an RFID permission request with this panel as its parent component.
     * Only the callback decides whether the command is sent.
     */
    private void onResetEnergyMeterClicked(ActionEvent evt) {
        // A null employee record in the callback leaves the meter untouched. Only a non-null
        // record leads to the reset command.
        DesktopUtils.requestRfidPermission(this, (panelEmployeeDto) -> {
            if(panelEmployeeDto != null) {
                // The workstation id is read when the callback runs, not when the button was
                // clicked. A selection change between the two therefore changes which workstation
                // is reset.
                this.presenter.clearEnergyValueForModule1(getCbSelectedWorkstationId());
            }
        });
    }

    /**
     * Kept as a field so the constructor can hide it after initComponents has built it.
     */
    private javax.swing.JCheckBox activateEnergyCheckBox;
    private javax.swing.JTextField activePowerField;
    private javax.swing.JPanel apparentPanel;
    private javax.swing.JTextField apparentPowerField;
    private javax.swing.JTextField atrfField;
    private javax.swing.JLabel atrfLabel;
    private javax.swing.JButton backButton;
    private javax.swing.JPanel buttonsPanel;
    private javax.swing.JTextField capacitivePowerField;
    /**
     * The only public component field, so code elsewhere can reach the combo box directly. Items
     * put there must keep the leading id and hyphen that getCbSelectedWorkstationId parses.
     */
    public javax.swing.JComboBox<String> cbWorkstationId;
    private javax.swing.JTextField connectionField;
    private javax.swing.JLabel connectionLabel;
    private javax.swing.JTextField cosPhiField;
    private javax.swing.JLabel cosPhiLabel;
    private javax.swing.JTextField current1Field;
    private javax.swing.JLabel current1Label;
    private javax.swing.JTextField current2Field;
    private javax.swing.JLabel current2Label;
    private javax.swing.JLabel current2UnitLabel;
    private javax.swing.JTextField current3Field;
    private javax.swing.JLabel current3Label;
    private javax.swing.JLabel currentUnitLabel;
    private javax.swing.JPanel diagnosticPanel;
    private javax.swing.JTextField deviceWorkingField;
    private javax.swing.JLabel deviceWorkingLabel;
    private javax.swing.JLabel exCapReactiveEnergyLabel;
    private javax.swing.JTextField exActiveEnergyField;
    private javax.swing.JTextField exCapReactiveEnergyField;
    private javax.swing.JLabel exInductiveReactiveEnergyLabel;
    private javax.swing.JTextField exInductiveReactiveEnergyField;
    private javax.swing.JPanel exportPanel;
    private javax.swing.JTextField frequencyField;
    private javax.swing.JLabel frequencyLabel;
    private javax.swing.JLabel frequencyUnitLabel;
    /**
     * The 28 reading fields are the ones written by clearValues and onProtocolEvent. Any field
     * added here needs entries in both methods.
     */
    private javax.swing.JTextField impActiveEnergyField;
    private javax.swing.JTextField impCapReactiveEnergyField;
    private javax.swing.JLabel impCapReactiveEnergyLabel;
    private javax.swing.JTextField impInductiveReactiveEnergyField;
    private javax.swing.JLabel impInductiveReactiveEnergyLabel;
    private javax.swing.JPanel importPanel;
    private javax.swing.JPanel infoPanel;
    private javax.swing.JTextField inductivePowerField;
    private javax.swing.JButton mainPageButton;
    private javax.swing.JPanel monitoringPanel;
    private javax.swing.JLabel negativeActiveEnergyLabel;
    private javax.swing.JTextField neutralField;
    private javax.swing.JLabel neutralLabel;
    private javax.swing.JPanel parametersPanel;
    private javax.swing.JTextField phase12Field;
    private javax.swing.JTextField phase13Field;
    private javax.swing.JLabel phase1Label;
    private javax.swing.JLabel phase1to2Label;
    private javax.swing.JLabel phase1to3Label;
    private javax.swing.JTextField phase23Field;
    private javax.swing.JLabel phase2Label;
    private javax.swing.JLabel phase2to3Label;
    private javax.swing.JTextField phase2Field;
    private javax.swing.JTextField phase3Field;
    private javax.swing.JLabel phase3Label;
    private javax.swing.JTextField phase1Field;
    private javax.swing.JLabel posActiveEnergyLabel;
    private javax.swing.JPanel powerPanel;
    private javax.swing.JButton refreshWsIdButton;
    private javax.swing.JTextField reactivePowerField;
    private javax.swing.JButton resetEnergyMeterButton;
    private javax.swing.JLabel resultantApparentPowerLabel;
    private javax.swing.JLabel resultantReactivePowerLabel;
    /**
     * The only reading in the TOTAL panel, filled from the record's apparent energy value.
     */
    private javax.swing.JTextField totalApparentEnergyField;
    private javax.swing.JLabel totalApparentEnergyLabel;
    private javax.swing.JLabel totalActivePowerLabel;
    private javax.swing.JLabel totalCapacitivePowerLabel;
    private javax.swing.JLabel totalInductivePowerLabel;
    private javax.swing.JLabel vArUnitLabel;
    private javax.swing.JLabel vArUnitLabel2;
    private javax.swing.JLabel vArUnitLabel3;
    private javax.swing.JLabel vArhUnitLabel;
    private javax.swing.JLabel vArhUnitLabel2;
    private javax.swing.JLabel vArhUnitLabel3;
    private javax.swing.JLabel vArhUnitLabel4;
    private javax.swing.JLabel vArhUnitLabel5;
    private javax.swing.JLabel vaUnitLabel;
    private javax.swing.JLabel voltageUnitLabel;
    private javax.swing.JLabel voltageUnitLabel2;
    private javax.swing.JTextField vtrfField;
    private javax.swing.JLabel vtrfLabel;
    private javax.swing.JLabel wUnitLabel;
    private javax.swing.JLabel whUnitLabel;
    private javax.swing.JLabel whUnitLabel2;
    private javax.swing.JLabel workstationLabel;
}
