/*
 * Builds a fixed-size operator dashboard for one workstation and keeps it current by listening to
 * shared session state. The constructor lays out labels, fields, a cycle progress bar and a
 * scrollable quantity table. It then registers one property-change listener on the AppContext
 * singleton for workstation, machine, maintenance and timer values, and a second on the current
 * job order for order, quantity and production-state values. Each event is matched by property
 * name to an enum constant and turned into text, colors or button enablement. Label text is
 * translated again when the LanguageManager calls refresh, removeListeners detaches both
 * listeners, and the two buttons pass navigation to the FormEventListener given at construction.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.core.DassCommonUtils;
import com.bellerel.desktop.config.UiColors;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dcdnet.stock.CycleProgressBar;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dcdnet.stock.StockTablePanel;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.event.JobOrderEvent;
import com.bellerel.desktop.event.WorkstationEventType;
import com.bellerel.desktop.events.FormEvent;
import com.bellerel.desktop.events.FormEventListener;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.service.AuthService;
import com.bellerel.enums.MachineStateEnum;
import com.bellerel.enums.MaintenanceStateEnum;
import com.bellerel.enums.WorkStationStateEnum;

import java.awt.BorderLayout;
import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.MatteBorder;
import javax.swing.border.SoftBevelBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements Refreshable so the LanguageManager given to the constructor can call refresh after a
 * language change; the theme id goes straight to ThemedPanel.
 */
public class CountFormPanel extends ThemedPanel  implements Refreshable  {
    
    private static final Logger logger = LoggerFactory.getLogger(CountFormPanel.class);
    /**
     * Final and assigned once in the constructor, so removeListeners can detach the exact instance
     * that was registered on AppContext.
     */
    private final PropertyChangeListener workstationListener;
    /**
     * Same rule as workstationListener, but registered on the job order returned by getJobOrder1()
     * at construction time.
     */
    private final PropertyChangeListener jobOrderListener ;
    /**
     * Receives a FormEvent naming the target form whenever a button asks to switch forms; it must
     * be non-null before either button is clicked.
     */
    private FormEventListener changeFormListener;
    /**
     * Used only by the click handler on the good-quantity field.
     */
    AuthService service = AuthService.getInstance();
    /**
     * The language subject this panel observes; refresh is called through it.
     */
    private LanguageManager subject;
    
    /**
     * Read for current values such as workstation name, employees and job order, and also the
     * source of workstation events.
     */
    private AppContext sessionState = AppContext.getInstance();
    
    /**
     * Created in the constructor; its maximum comes from PLANNED_QUANTITY events and its value
     * from PRODUCED_CYCLE events.
     */
    private CycleProgressBar progressBar;
    /**
     * Shown inside quantityPanel's scroll pane; its totals are recalculated on every
     * PRODUCED_CYCLE event.
     */
    private StockTablePanel cycleGraph;
    private JButton moreDetailsButton;
    private JButton nextJobsButton;
    private JLabel plannedCycleLabel;
    private JLabel goodQuantityLabel;
    private JLabel dateTimeLabel;
    private JLabel employeeLabel;
    private JLabel jobOrderLabel;
    private JLabel jobOrderIdLabel;
    private JLabel operationLabel;
    private JLabel operationValueLabel;
    private JLabel pwoValueLabel;
    private JLabel onSchedulePercentLabel;
    private JLabel pwoLabel;
    private JLabel recentStopLabel;
    private JLabel runningTimeLabel;
    private JLabel shiftStopLabel;
    private JLabel workingPersonelLabel;
    private JLabel workstationLabel;
    private JLabel employeeNamesLabel;
    private JPanel quantityPanel;
    private JPanel chartPanel;
    /**
     * Text and colors follow the MachineStateEnum carried by MACHINE_STATE events.
     */
    private JTextField machineStateField;
    /**
     * Hidden while the maintenance state is NORMAL and shown for any other state.
     */
    private JTextField maintenanceField;
    private JTextField onScheduleField;
    private JTextField employeeOnScheduleField;
    private JTextField plannedQuantityField;
    private JTextField goodQuantityField;
    private JTextField lastStopDurationField;
    private JTextField runningTimeField;
    private JTextField workstationStateField;
    private JTextField shiftStopField;
    private JTextField workstationNameField;

    @Override
    public void refresh() {
        applyTranslations();
    }
    
    @Override
    public java.awt.Container getFontContainer() {
        // Delegates to the inherited getAutoContainer.
        return getAutoContainer();
    }

    /**
     * Each caption is looked up again on every call, so a language switch takes effect at once.
     * Two keys are passed through DesktopUtils.toHtml before being set. shiftStopLabel and the
     * value labels are not touched here and keep their current text. jobOrderLabel uses the key
     * "job-order" here, while PRODUCTION_STATE events set it from a different key, so the label
     * shows whichever ran last.
     */
    void applyTranslations() {
        runningTimeLabel.setText(AppContext.getInstance().translate("countForm_lblRunningTime"));
        nextJobsButton.setText(AppContext.getInstance().translate("next_job"));
        recentStopLabel.setText(AppContext.getInstance().translate("countForm_lbl_RecentStopDuration"));
        plannedCycleLabel.setText(AppContext.getInstance().translate("lblPlannedCycleTime"));
        onSchedulePercentLabel.setText(DesktopUtils.toHtml(AppContext.getInstance().translate("on-schedule-percentage")));
        goodQuantityLabel.setText(DesktopUtils.toHtml(AppContext.getInstance().translate("employee_goods_quantity")));
        pwoLabel.setText(AppContext.getInstance().translate("pwo"));
        employeeLabel.setText(AppContext.getInstance().translate("employee"));
        workstationLabel.setText(AppContext.getInstance().translate("workstation"));
        jobOrderLabel.setText(AppContext.getInstance().translate("job-order"));
        workingPersonelLabel.setText(AppContext.getInstance().translate("countForm_lblWorkingPersonal"));
        operationLabel.setText(AppContext.getInstance().translate("operation"));
    }
    
    public CountFormPanel(int themeId, FormEventListener changeFormEventListener,LanguageManager subject) {
        // The theme id is handed to ThemedPanel before any component exists.
        super(themeId);
        this.subject = subject;
        // Registering before initComponents means a refresh must not arrive until the labels below
        // exist, because applyTranslations dereferences every label it sets.
        this.subject.addObserver(this);
        // Every statement after this uses fields created by initComponents, so it has to run
        // first.
        initComponents();

        // Hide the maintenance state field until a maintenance state arrives
        maintenanceField.setVisible(false);
        // Initialize the progress bar component
        progressBar = new CycleProgressBar();
        // chartPanel already has a BorderLayout from initComponents, so the progress bar fills its
        // 240 by 240 area.
        chartPanel.add(progressBar, BorderLayout.CENTER);
        
        // Initialize the quantity table component
        cycleGraph = new StockTablePanel(false);
        // Replaces the GroupLayout set in initComponents so the scroll pane can be placed in
        // BorderLayout.CENTER.
        quantityPanel.setLayout(new BorderLayout());
        
        // Wrap the panel inside a JScrollPane to handle overflow content
        JScrollPane scrollPane = new JScrollPane(cycleGraph,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        
        // Making the scroll pane, its viewport and the panel non-opaque and borderless lets the
        // dark panel background show around the table.
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportBorder(BorderFactory.createEmptyBorder());
        
        quantityPanel.setOpaque(false);
        // Add the scrollPane to the target panel
        quantityPanel.add(scrollPane, BorderLayout.CENTER);
        // Runs after the scroll pane is added to quantityPanel, with 50 as its second argument.
        DesktopUtils.resizeScrollPanes(quantityPanel,50);

        // Stored here and used later by openJobOrderDetail and onNextJobsClick.
        changeFormListener = changeFormEventListener;
        
        // When the session has a nonzero workstation id the field shows "workstation / warehouse"
        // at once; otherwise it keeps its "WORKSTATION NAME" placeholder until a WORKSTATION_NAME
        // or WAREHOUSE_NAME event arrives.
        if(sessionState.getWorkstationId() != 0)
            workstationNameField.setText(sessionState.getWorkstationName() + " / " + sessionState.getWareHouseName());
        
        // Writes a process-wide UIManager default, so it affects every component created
        // afterwards that reads the nimbusOrange key, not only this panel.
        UIManager.put("nimbusOrange", Color.green);
        
        // Handles events fired by AppContext. The property name must match a WorkstationEventType
        // constant name exactly, and each branch casts getNewValue() to the type that event
        // carries, so a value of another type throws ClassCastException.
        workstationListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                // Enum.valueOf throws NullPointerException for a null name, so events without a
                // property name are dropped here.
                if(event.getPropertyName() == null) return;                         
                
                // Enum.valueOf throws IllegalArgumentException for any name that is not a
                // WorkstationEventType constant.
                WorkstationEventType eventEnum = WorkstationEventType.valueOf(event.getPropertyName());

                if (eventEnum == null) return;
                
                switch (eventEnum) {
                    case WORKSTATION_NAME:
                        // Only the name part changes; the warehouse part is read again from
                        // AppContext so both halves stay in step.
                        workstationNameField.setText( event.getNewValue() + " / " + sessionState.getWareHouseName());
                        break;
                    case WAREHOUSE_NAME:
                        // Mirror of the case above: the new warehouse name is combined with the
                        // workstation name currently stored in AppContext.
                        workstationNameField.setText(sessionState.getWorkstationName() + " / " + event.getNewValue());
                        break;                       
                    case LAST_STOP_DURATION:
                        // The value is a whole number of seconds as an Integer. For example, 3725
                        // gives 1 hour, 62 minus 60 = 2 minutes and 3725 minus 3720 = 5 seconds,
                        // shown as "01:02:05".
                        int duration = (int) event.getNewValue();
                        long hours   =   TimeUnit.SECONDS.toHours(duration);
                        // Total minutes minus the minutes already counted in whole hours leaves
                        // minutes in the range 0 to 59; the seconds line does the same one unit
                        // lower.
                        long minutes =   TimeUnit.SECONDS.toMinutes(duration) - TimeUnit.SECONDS.toHours(duration) * 60;
                        long seconds =   TimeUnit.SECONDS.toSeconds(duration) - TimeUnit.SECONDS.toMinutes(duration) * 60;
                        
                        // The %02d pad only sets a minimum width, so durations of 100 hours or
                        // more show three or more hour digits.
                        lastStopDurationField.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
                        break;
                    case SHIFT_STOP_DURATION:
                        // Unlike LAST_STOP_DURATION, this value is a Long in milliseconds. Integer
                        // division drops the remainder, so 3725999 ms becomes 3725 s and shows as
                        // "01:02:05".
                        long shiftDuration    = (long) event.getNewValue() / 1000;
                        long shiftStopHour    =   TimeUnit.SECONDS.toHours(shiftDuration);
                        long shiftStopMinute  =   TimeUnit.SECONDS.toMinutes(shiftDuration) - TimeUnit.SECONDS.toHours(shiftDuration) * 60;
                        long shiftStopSecond  =   TimeUnit.SECONDS.toSeconds(shiftDuration) - TimeUnit.SECONDS.toMinutes(shiftDuration) * 60;
                        
                        shiftStopField.setText(String.format("%02d:%02d:%02d", shiftStopHour, shiftStopMinute, shiftStopSecond));
                        break;

                    case BACKGROUND_COLOR:
                        // The event carries a Color that is applied as it is; the state text is
                        // left unchanged.
                        workstationStateField.setBackground((Color) event.getNewValue());
                        break;

                    case RUNNING_TIME:
                        // Running time is a Long in seconds, split into days, hours, minutes and
                        // seconds. For example, 90061 gives 1 day, 25 minus 24 = 1 hour, 1501
                        // minus 1500 = 1 minute and 90061 minus 90060 = 1 second, shown as "001
                        // 01:01:01".
                        long runningTime = (long) event.getNewValue();
                                                                        
                        int days         = (int) TimeUnit.SECONDS.toDays(runningTime);
                        // Subtracting whole days keeps hours in the range 0 to 23; the minutes and
                        // seconds lines strip whole hours and whole minutes in the same way.
                        long hours1      = TimeUnit.SECONDS.toHours(runningTime) - (days * 24);
                        long minutes1    = TimeUnit.SECONDS.toMinutes(runningTime) - TimeUnit.SECONDS.toHours(runningTime) * 60;
                        long seconds1    = TimeUnit.SECONDS.toSeconds(runningTime) - TimeUnit.SECONDS.toMinutes(runningTime) * 60;
                        
                        // Days are padded to three digits. The date-time label is set from the
                        // current clock on each running-time event, so it advances at the same
                        // rate those events arrive.
                        runningTimeField.setText(String.format("%03d %02d:%02d:%02d", days, hours1, minutes1, seconds1));
                        dateTimeLabel.setText(DesktopUtils.formatDateTime(Calendar.getInstance().getTime()));
                        break;
                                        
                    case MACHINE_STATE:
                        // The field shows the enum constant name as it is, without translation.
                        MachineStateEnum state = (MachineStateEnum) event.getNewValue();
                        machineStateField.setText(state.name());
                        
                        // Each known state sets both background and foreground so contrast holds;
                        // the default branch changes the text but leaves the previous colors.
                        switch (state) {
                            case Closed:
                                machineStateField.setBackground(Color.BLACK);
                                machineStateField.setForeground(Color.WHITE);
                                break;
                            case StandBy:
                                machineStateField.setBackground(Color.YELLOW);
                                machineStateField.setForeground(Color.BLACK);
                                break;
                            case Running:
                                machineStateField.setBackground(Color.GREEN);
                                machineStateField.setForeground(Color.BLACK);
                                break;
                            case Setup:
                                machineStateField.setBackground(Color.ORANGE);
                                machineStateField.setForeground(Color.BLACK);
                                break;
                            case Stopped:
                                machineStateField.setBackground(Color.RED);
                                machineStateField.setForeground(Color.WHITE);
                                break;
                            case Manipulation:
                                machineStateField.setBackground(Color.MAGENTA);
                                machineStateField.setForeground(Color.WHITE);
                                break;
                            case Malfunction:
                                machineStateField.setBackground(Color.BLUE);
                                machineStateField.setForeground(Color.WHITE);
                                break;
                            // Loading shares the orange background used for Setup, and only the
                            // white text tells the two apart.
                            case Loading:
                                machineStateField.setBackground(Color.ORANGE);
                                machineStateField.setForeground(Color.WHITE);
                                break;
                            default:
                                break;
                        }
                        break;  
                    case MAINTENANCE_STATE:
                        // MAINTENANCE and MALFUNCTION_MNTC share one background and MALFUNCTION
                        // has its own. INSPECTION_REQUIRED changes only the background, so the
                        // field keeps the text of the previous maintenance state.
                        MaintenanceStateEnum maintenanceState = (MaintenanceStateEnum) event.getNewValue();
                        if (maintenanceState.equals(MaintenanceStateEnum.MAINTENANCE) || maintenanceState.equals(MaintenanceStateEnum.MALFUNCTION_MNTC)) {
                            maintenanceField.setText(maintenanceState.getName());
                            maintenanceField.setBackground(UiColors.MAINTENANCE_STATE_BG);
                        } else if (maintenanceState.equals(MaintenanceStateEnum.MALFUNCTION)) {
                            maintenanceField.setText(maintenanceState.getName());
                            maintenanceField.setBackground(UiColors.MALFUNCTION_STATE_BG);
                        } else if (maintenanceState.equals(MaintenanceStateEnum.INSPECTION_REQUIRED)) {
                            maintenanceField.setBackground(UiColors.INSPECTION_STATE_BG);
                        }
                        // NORMAL hides the field. Any other state shows it, including states with
                        // no branch above, which keep the previous text and color.
                        maintenanceField.setVisible(!maintenanceState.equals(MaintenanceStateEnum.NORMAL));
                        break;
                    default:
                        break;
                }
            }
        };
        // Registered only after every component exists, because AppContext may fire events as soon
        // as the listener is attached.
        sessionState.addPropertyChangeListener(workstationListener);
        
        // Handles events fired by the current job order. Casts follow the same pattern as the
        // workstation listener: Integer for ids and counts, Double for quantities and percentages,
        // and enum types for states.
        jobOrderListener = new PropertyChangeListener() {
            
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                if(event.getPropertyName() == null) return;                
                // The constant name is the part before '#': in manual counting mode the job order
                // fires its events as NAME#id.
                JobOrderEvent eventEnum = JobOrderEvent.valueOf(event.getPropertyName().split("#")[0]);
                if ( eventEnum  == null) return;
                
                switch(eventEnum) {
                        
                    case JOB_ORDER_OPERATION_ID:
                        // Zero or negative means no operation, so the label is cleared instead of
                        // showing "0".
                        if( (int) event.getNewValue()  > 0) {
                            operationValueLabel.setText("" + event.getNewValue());
                        } else {
                            operationValueLabel.setText("");
                        }
                        break;
                        
                    case JOB_ORDER_ID:
                        if( (int) event.getNewValue()  > 0) {
                            // The text is read from the job order in AppContext rather than from
                            // the event value, and the event value only decides whether anything
                            // is shown.
                            jobOrderIdLabel.setText(String.valueOf(AppContext.getInstance().getJobOrder1().getJobOrderId()));
                        } else {
                            jobOrderIdLabel.setText("");
                        }
                        // Both buttons start disabled in initComponents and become usable only
                        // while a positive job-order id is present.
                        moreDetailsButton.setEnabled( (int) event.getNewValue() > 0);
                        nextJobsButton.setEnabled(    (int) event.getNewValue() > 0);
                        break;

                    case PWO:
                        // String.valueOf(null) returns the text "null", which this line turns into
                        // "-".
                        String referenceId = String.valueOf(event.getNewValue());
                        referenceId = (referenceId == null  || referenceId.equals("null")) ? "-" : referenceId;
                        pwoValueLabel.setText(referenceId);
                        break;
                        
                    case PLANNED_QUANTITY:
                        // The text is always updated, but the progress maximum changes only for a
                        // positive value, so a planned quantity of 0 keeps the previous maximum.
                        plannedQuantityField.setText("" + event.getNewValue());
                        if( (int) event.getNewValue() > 0) {
                            progressBar.setMaximum( (int) event.getNewValue());
                        }
                        break;

                    case PRODUCED_CYCLE:
                        // The produced count moves the progress bar, and the quantity table then
                        // recalculates its totals.
                        progressBar.setValue((int) event.getNewValue());
                        cycleGraph.updateTotals();
                        break;

                    case EMPLOYEE_TOTAL_GOOD_QUANTITY_IN_LOGIN:
                        // The Double total is passed to DassCommonUtils.double2Scale with scale 2
                        // before it is shown.
                        goodQuantityField.setText("" + DassCommonUtils.double2Scale( (double) event.getNewValue(), 2) );
                        break;

                    case PRODUCTION_STATE:
                        // Besides the state field, this event rebuilds the job-order and personnel
                        // captions, the job-order id and the employee list from AppContext.
                        WorkStationStateEnum state = (WorkStationStateEnum) event.getNewValue();
                        jobOrderLabel.setText(AppContext.getInstance().translate("countForm_lblJobOrderId"));
                        workingPersonelLabel.setText(AppContext.getInstance().translate("countForm_lblWorkingPersonal"));
                        // The id follows the job order's loaded flag at the time of the event,
                        // whatever JOB_ORDER_ID last reported.
                        if(sessionState.getJobOrder1().isLoaded()) {
                            jobOrderIdLabel.setText("" + sessionState.getJobOrder1().getJobOrderId());
                        } else {
                            jobOrderIdLabel.setText("");
                        }
                                                
                        // Full names are joined with a comma and no space: employees "A B" and "C
                        // D" give "A B,C D", and an empty list gives an empty label.
                        String employee = sessionState.getEmployeeList().stream()
                                .map(item -> item.getFirstName() + " " + item.getLastName())
                                .collect(Collectors.joining(","));
                        employeeNamesLabel.setText(employee);
                        // The translated state message is set first; the STOPPED branch below
                        // overwrites it with a longer text.
                        workstationStateField.setText(sessionState.translate(state.getMessage()));

                        // States without a branch in this chain keep the text set above and the
                        // colors from the previous state.
                        if (state.equals(WorkStationStateEnum.PRODUCTION)) {
                            workstationStateField.setBackground(Color.GREEN);
                            workstationStateField.setForeground(Color.black);
                        } else if (state.equals(WorkStationStateEnum.WAITING_FOR_JOB)) {
                            workstationStateField.setBackground(Color.BLACK);
                            workstationStateField.setForeground(Color.white);
                        } else if (state.equals(WorkStationStateEnum.WAITING_FOR_LABOR)) {
                            workstationStateField.setBackground(Color.BLACK);
                            workstationStateField.setForeground(Color.white);
                        } else if (state.equals(WorkStationStateEnum.WAITING_FOR_MAINTENANCE)) {
                            workstationStateField.setBackground(Color.BLACK);
                            workstationStateField.setForeground(Color.white);
                        } else if (state.equals(WorkStationStateEnum.WAITING_FOR_QUALITY)) {
                            workstationStateField.setBackground(Color.BLACK);
                            workstationStateField.setForeground(Color.white);
                        } else if (state.equals(WorkStationStateEnum.SETUP)) {
                            // SETUP and SETUP_OVERTIME use custom RGB backgrounds with black text.
                            workstationStateField.setBackground(new Color(32, 168, 216));
                            workstationStateField.setForeground(Color.black);
                        } else if (state.equals(WorkStationStateEnum.SETUP_OVERTIME)) {
                            workstationStateField.setBackground(new Color(128, 107, 248));
                            workstationStateField.setForeground(Color.black);
                        } else if (state.equals(WorkStationStateEnum.STOPPED)) {
                            String stopped = sessionState.translate(state.getMessage());
                            // The text becomes the translated message, an underscore and the stop
                            // cause name. With no current stop it ends in a bare underscore.
                            workstationStateField.setText(stopped + "_" + ( sessionState.getJobOrder1().getCurrentStopDto() == null ? "" : sessionState.getJobOrder1().getCurrentStopDto().getStopCauseName()));
                            workstationStateField.setBackground(Color.RED);
                            workstationStateField.setForeground(Color.black);
                        } else if (state.equals(WorkStationStateEnum.UNKNOWN_STOPPED)) {
                            workstationStateField.setBackground(Color.RED);
                            workstationStateField.setForeground(Color.black);
                        } else if (state.equals(WorkStationStateEnum.MANIPULATION)) {
                            workstationStateField.setBackground(Color.YELLOW);
                            workstationStateField.setForeground(Color.black);
                        } else if (state.equals(WorkStationStateEnum.CLOSED)) {
                            workstationStateField.setBackground(Color.BLACK);
                            workstationStateField.setForeground(Color.white);
                        }
                        break;
                        
                    case JOB_ORDER_ON_SCHEDULE:
                        // The Double ratio goes to DassCommonUtils.getPercentage with 2 as its
                        // second argument, and the result is shown through String.valueOf.
                        onScheduleField.setText(String.valueOf(DassCommonUtils.getPercentage((double) event.getNewValue(), 2)));
                        break;
                        
                    case EMPLOYEE_JOB_ON_SCHEDULE:
                        // Same conversion as the workstation on-schedule value, shown in the
                        // employee field.
                        employeeOnScheduleField.setText(String.valueOf(DassCommonUtils.getPercentage((double) event.getNewValue(), 2)));
                        break;
                        
                    default:
                        break;
                }
            }
        };
        // Bound to the job-order object current at construction; events from any other job-order
        // object do not reach this panel.
        sessionState.getJobOrder1().addPropertyChangeListener(jobOrderListener);
    }
    
    public void onDisplay() {
    }

 
                          
    /**
     * Builds every component and places it with AbsoluteConstraints as x, y, width and height in
     * pixels on a 1280-wide panel. Captions set here are defaults that applyTranslations and the
     * event listeners replace later.
     */
    private void initComponents() {

        workstationNameField = new JTextField();
        workstationStateField = new JTextField();
        jobOrderLabel = new JLabel();
        jobOrderIdLabel = new JLabel();
        plannedQuantityField = new JTextField();
        onSchedulePercentLabel = new JLabel();
        goodQuantityField = new JTextField();
        employeeNamesLabel = new JLabel();
        recentStopLabel = new JLabel();
        shiftStopLabel = new JLabel();
        workingPersonelLabel = new JLabel();
        runningTimeLabel = new JLabel();
        runningTimeField = new JTextField();
        dateTimeLabel = new JLabel();
        chartPanel = new JPanel();
        shiftStopField = new JTextField();
        lastStopDurationField = new JTextField();
        goodQuantityLabel = new JLabel();
        quantityPanel = new JPanel();
        moreDetailsButton = new JButton();
        onScheduleField = new JTextField();
        plannedCycleLabel = new JLabel();
        machineStateField = new JTextField();
        maintenanceField = new JTextField();
        nextJobsButton = new JButton();
        employeeOnScheduleField = new JTextField();
        employeeLabel = new JLabel();
        workstationLabel = new JLabel();
        operationLabel = new JLabel();
        operationValueLabel = new JLabel();
        pwoLabel = new JLabel();
        pwoValueLabel = new JLabel();

        // Dark background shared by several fields and the chart panel so they blend in.
        setBackground(new java.awt.Color(18, 21, 32));
        setToolTipText("");
        // A minimum height of 585 matches the bottom of quantityPanel, placed at y 405 with height
        // 180.
        setMinimumSize(new java.awt.Dimension(1280, 585));
        setPreferredSize(new java.awt.Dimension(1280, 580));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        workstationNameField.setBackground(new java.awt.Color(92, 115, 134));
        // Font style 1 is Font.BOLD and 0 is Font.PLAIN throughout this method.
        workstationNameField.setFont(new java.awt.Font("Tahoma", 1, 24));
        workstationNameField.setForeground(new java.awt.Color(255, 255, 255));
        workstationNameField.setHorizontalAlignment(JTextField.CENTER);
        workstationNameField.setText("WORKSTATION NAME");
        workstationNameField.setBorder(new MatteBorder(null));
        // The name field spans x 10 to 670 and the state field spans 690 to 1270, forming the top
        // row.
        add(workstationNameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 660, 56));

        workstationStateField.setBackground(new java.awt.Color(0, 0, 0));
        workstationStateField.setFont(new java.awt.Font("Tahoma", 1, 24));
        workstationStateField.setForeground(new java.awt.Color(255, 255, 255));
        workstationStateField.setHorizontalAlignment(JTextField.CENTER);
        // Placeholder until the first PRODUCTION_STATE event sets the translated state and its
        // colors.
        workstationStateField.setText("WAITING FOR JOB");
        workstationStateField.setBorder(new SoftBevelBorder(BevelBorder.RAISED, new java.awt.Color(102, 102, 102), new java.awt.Color(233, 225, 225), new java.awt.Color(153, 153, 153), new java.awt.Color(204, 204, 204)));
        workstationStateField.setVerifyInputWhenFocusTarget(false);
        add(workstationStateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 10, 580, 56));

        jobOrderLabel.setFont(new java.awt.Font("Tahoma", 1, 16));
        jobOrderLabel.setForeground(new java.awt.Color(125, 159, 186));
        jobOrderLabel.setText("Job Order");
        add(jobOrderLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 170, 20));

        jobOrderIdLabel.setFont(new java.awt.Font("Tahoma", 0, 16));
        jobOrderIdLabel.setForeground(new java.awt.Color(255, 255, 255));
        // Left empty here; JOB_ORDER_ID and PRODUCTION_STATE events fill it.
        add(jobOrderIdLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 160, 300, 20));

        plannedQuantityField.setEditable(false);
        plannedQuantityField.setBackground(new java.awt.Color(92, 115, 134));
        plannedQuantityField.setFont(new java.awt.Font("Tahoma", 1, 36));
        plannedQuantityField.setForeground(new java.awt.Color(210, 210, 210));
        plannedQuantityField.setHorizontalAlignment(JTextField.CENTER);
        plannedQuantityField.setText("0");
        plannedQuantityField.setToolTipText("");
        add(plannedQuantityField, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 320, 190, 70));

        onSchedulePercentLabel.setFont(new java.awt.Font("Tahoma", 1, 16));
        onSchedulePercentLabel.setForeground(new java.awt.Color(255, 255, 255));
        onSchedulePercentLabel.setHorizontalAlignment(JLabel.CENTER);
        onSchedulePercentLabel.setText("ON SCHEDULE %");
        add(onSchedulePercentLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 150, 210, 30));

        goodQuantityField.setEditable(false);
        goodQuantityField.setBackground(new java.awt.Color(60, 226, 104));
        goodQuantityField.setFont(new java.awt.Font("Tahoma", 1, 36));
        goodQuantityField.setForeground(new java.awt.Color(0, 102, 218));
        goodQuantityField.setHorizontalAlignment(JTextField.CENTER);
        goodQuantityField.setText("0");
        // A click anywhere on the good-quantity field opens the good-quantity view for the current
        // job order.
        goodQuantityField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                onJobOrderMouseClick(evt);
            }
        });
        add(goodQuantityField, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 320, 170, 70));

        employeeNamesLabel.setFont(new java.awt.Font("Tahoma", 0, 16));
        employeeNamesLabel.setForeground(new java.awt.Color(255, 255, 255));
        add(employeeNamesLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 70, 300, 20));

        recentStopLabel.setBackground(new java.awt.Color(92, 115, 134));
        recentStopLabel.setFont(new java.awt.Font("Tahoma", 1, 16));
        recentStopLabel.setForeground(new java.awt.Color(255, 255, 255));
        recentStopLabel.setHorizontalAlignment(JLabel.CENTER);
        recentStopLabel.setText("Recent Stop Duration");
        recentStopLabel.setBorder(BorderFactory.createEtchedBorder());
        recentStopLabel.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        recentStopLabel.setOpaque(true);
        add(recentStopLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 280, 190, 35));

        shiftStopLabel.setBackground(new java.awt.Color(92, 115, 134));
        shiftStopLabel.setFont(new java.awt.Font("Tahoma", 1, 16));
        shiftStopLabel.setForeground(new java.awt.Color(255, 255, 255));
        shiftStopLabel.setHorizontalAlignment(JLabel.CENTER);
        shiftStopLabel.setText("Shift Stop Duration");
        shiftStopLabel.setBorder(BorderFactory.createEtchedBorder());
        shiftStopLabel.setOpaque(true);
        add(shiftStopLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 320, 190, 35));

        workingPersonelLabel.setFont(new java.awt.Font("Tahoma", 1, 16));
        workingPersonelLabel.setForeground(new java.awt.Color(125, 159, 186));
        workingPersonelLabel.setText("Working Personel");
        add(workingPersonelLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 170, 20));

        runningTimeLabel.setBackground(new java.awt.Color(92, 115, 134));
        runningTimeLabel.setFont(new java.awt.Font("Tahoma", 1, 16));
        runningTimeLabel.setForeground(new java.awt.Color(255, 255, 255));
        runningTimeLabel.setHorizontalAlignment(JLabel.CENTER);
        runningTimeLabel.setText("Running Time");
        runningTimeLabel.setBorder(BorderFactory.createEtchedBorder());
        runningTimeLabel.setOpaque(true);
        add(runningTimeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 240, 190, 35));

        runningTimeField.setEditable(false);
        runningTimeField.setBackground(new java.awt.Color(18, 21, 32));
        runningTimeField.setFont(new java.awt.Font("Tahoma", 1, 16));
        runningTimeField.setForeground(new java.awt.Color(187, 187, 187));
        runningTimeField.setHorizontalAlignment(JTextField.CENTER);
        runningTimeField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(70, 70, 70), 2));
        add(runningTimeField, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 240, 190, 35));

        dateTimeLabel.setFont(new java.awt.Font("Tahoma", 1, 16));
        dateTimeLabel.setForeground(new java.awt.Color(255, 0, 51));
        // 4 is SwingConstants.RIGHT, so the date text lines up with the right edge of its
        // 220-pixel slot.
        dateTimeLabel.setHorizontalAlignment(4);
        dateTimeLabel.setText("Date Time");
        add(dateTimeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(1040, 150, 220, 30));

        chartPanel.setBackground(new java.awt.Color(18, 21, 32));
        chartPanel.setPreferredSize(new java.awt.Dimension(248, 248));

        chartPanel.setLayout(new java.awt.BorderLayout());
        // The explicit 240 by 240 constraint decides the size here, not the 248 preferred size set
        // above.
        add(chartPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 110, 240, 240));

        shiftStopField.setEditable(false);
        shiftStopField.setBackground(new java.awt.Color(18, 21, 32));
        shiftStopField.setFont(new java.awt.Font("Tahoma", 1, 16));
        shiftStopField.setForeground(new java.awt.Color(187, 187, 187));
        shiftStopField.setHorizontalAlignment(JTextField.CENTER);
        shiftStopField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(70, 70, 70), 2));
        add(shiftStopField, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 320, 190, 35));

        lastStopDurationField.setEditable(false);
        lastStopDurationField.setBackground(new java.awt.Color(18, 21, 32));
        lastStopDurationField.setFont(new java.awt.Font("Tahoma", 1, 16));
        lastStopDurationField.setForeground(new java.awt.Color(187, 187, 187));
        lastStopDurationField.setHorizontalAlignment(JTextField.CENTER);
        lastStopDurationField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(70, 70, 70), 2));
        add(lastStopDurationField, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 280, 190, 35));

        goodQuantityLabel.setFont(new java.awt.Font("Tahoma", 1, 16));
        goodQuantityLabel.setForeground(new java.awt.Color(255, 255, 255));
        goodQuantityLabel.setHorizontalAlignment(JLabel.CENTER);
        goodQuantityLabel.setText("Employee Good Quantity");
        add(goodQuantityLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 280, 190, 40));

        quantityPanel.setAutoscrolls(true);

        // Only gives the empty panel a 1250 by 180 size; the constructor replaces this layout with
        // a BorderLayout.
        GroupLayout panelQuantityLayout = new GroupLayout(quantityPanel);
        quantityPanel.setLayout(panelQuantityLayout);
        panelQuantityLayout.setHorizontalGroup(
            panelQuantityLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1250, Short.MAX_VALUE)
        );
        panelQuantityLayout.setVerticalGroup(
            panelQuantityLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 180, Short.MAX_VALUE)
        );
        add(quantityPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 405, 1250, 180));

        moreDetailsButton.setBackground(new java.awt.Color(255, 153, 51));
        moreDetailsButton.setFont(new java.awt.Font("Tahoma", 1, 16));
        moreDetailsButton.setForeground(new java.awt.Color(255, 255, 255));
        moreDetailsButton.setText("More Details");
        // Stays disabled until a positive JOB_ORDER_ID event arrives.
        moreDetailsButton.setEnabled(false);
        moreDetailsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onMoreDetailsClick(evt);
            }
        });
        add(moreDetailsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, 190, 40));

        onScheduleField.setBackground(new java.awt.Color(60, 226, 104));
        onScheduleField.setFont(new java.awt.Font("Tahoma", 1, 36));
        onScheduleField.setHorizontalAlignment(JTextField.CENTER);
        onScheduleField.setText("0");
        add(onScheduleField, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 210, 160, 70));

        plannedCycleLabel.setFont(new java.awt.Font("Tahoma", 1, 16));
        plannedCycleLabel.setForeground(new java.awt.Color(255, 255, 255));
        plannedCycleLabel.setHorizontalAlignment(JLabel.CENTER);
        plannedCycleLabel.setText("Planned Prod. Cycle");
        add(plannedCycleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 280, 190, 40));

        machineStateField.setEditable(false);
        machineStateField.setBackground(new java.awt.Color(0, 0, 0));
        machineStateField.setFont(new java.awt.Font("Tahoma", 1, 36));
        machineStateField.setForeground(new java.awt.Color(255, 255, 255));
        machineStateField.setHorizontalAlignment(JTextField.CENTER);
        machineStateField.setText("Closed");
        add(machineStateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(1010, 80, 260, 60));

        maintenanceField.setEditable(false);
        maintenanceField.setBackground(new java.awt.Color(0, 204, 255));
        maintenanceField.setFont(new java.awt.Font("Tahoma", 1, 24));
        maintenanceField.setForeground(new java.awt.Color(255, 255, 255));
        maintenanceField.setHorizontalAlignment(JTextField.CENTER);
        // Placeholder text; the constructor hides this field and MAINTENANCE_STATE events set its
        // real text.
        maintenanceField.setText("MALFUNCTION_MNTC");
        add(maintenanceField, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 80, 270, 60));

        nextJobsButton.setBackground(new java.awt.Color(53, 86, 99));
        nextJobsButton.setFont(new java.awt.Font("Tahoma", 1, 16));
        nextJobsButton.setForeground(new java.awt.Color(255, 255, 255));
        nextJobsButton.setText("Next Jobs");
        // Enabled together with moreDetailsButton by JOB_ORDER_ID events.
        nextJobsButton.setEnabled(false);
        nextJobsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNextJobsClick(evt);
            }
        });
        add(nextJobsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 190, 190, 40));

        employeeOnScheduleField.setEditable(false);
        employeeOnScheduleField.setBackground(new java.awt.Color(0, 153, 153));
        employeeOnScheduleField.setFont(new java.awt.Font("Tahoma", 1, 36));
        employeeOnScheduleField.setHorizontalAlignment(JTextField.CENTER);
        employeeOnScheduleField.setText("0");
        add(employeeOnScheduleField, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 210, 160, 70));

        employeeLabel.setFont(new java.awt.Font("Tahoma", 1, 14));
        employeeLabel.setForeground(new java.awt.Color(255, 255, 255));
        employeeLabel.setHorizontalAlignment(JLabel.CENTER);
        employeeLabel.setText("Employee");
        add(employeeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 180, 120, 20));

        workstationLabel.setFont(new java.awt.Font("Tahoma", 1, 14));
        workstationLabel.setForeground(new java.awt.Color(255, 255, 255));
        workstationLabel.setHorizontalAlignment(JLabel.CENTER);
        workstationLabel.setText("Workstation");
        add(workstationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 180, 160, 20));

        operationLabel.setFont(new java.awt.Font("Tahoma", 1, 16));
        operationLabel.setForeground(new java.awt.Color(125, 159, 186));
        operationLabel.setText("Operation");
        add(operationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 170, 20));

        operationValueLabel.setFont(new java.awt.Font("Tahoma", 0, 16));
        operationValueLabel.setForeground(new java.awt.Color(255, 255, 255));
        add(operationValueLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 130, 300, 20));

        pwoLabel.setFont(new java.awt.Font("Tahoma", 1, 16));
        pwoLabel.setForeground(new java.awt.Color(125, 159, 186));
        pwoLabel.setText("PWO");
        add(pwoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 170, 20));

        pwoValueLabel.setFont(new java.awt.Font("Tahoma", 0, 16));
        pwoValueLabel.setForeground(new java.awt.Color(255, 255, 255));
        add(pwoValueLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 100, 250, 20));
    }                       

    @Override
    public void removeListeners() {
        // Must be called when the panel is discarded; otherwise AppContext and the job order keep
        // references to these listeners and keep updating this panel.
        if(workstationListener != null) {
            sessionState.removePropertyChangeListener(workstationListener);
        }
        if(jobOrderListener != null) {
            // getJobOrder1() is called again here, so removal acts on the job-order object
            // returned at this moment.
            sessionState.getJobOrder1().removePropertyChangeListener(jobOrderListener);
        }
    }
    
    private void openJobOrderDetail() {
        // This panel is the event source, and FormTarget.JOB_ORDER_DETAIL tells the listener which
        // form to show.
        FormEvent changeFormEvent = new FormEvent(this, FormTarget.JOB_ORDER_DETAIL);
        changeFormListener.onFormEvent(changeFormEvent); 
    }
    
    private void onJobOrderMouseClick(java.awt.event.MouseEvent evt) {                                      
        // Hands the job order currently held by AppContext to AuthService.showGoodQuantities.
        service.showGoodQuantities(sessionState.getJobOrder1());
    }                                     

    private void onMoreDetailsClick(java.awt.event.ActionEvent evt) {                                    
        openJobOrderDetail();
    }                                   

    private void onNextJobsClick(java.awt.event.ActionEvent evt) {                                 
        // Without a database connection a translated warning is shown and no form-change event is
        // fired.
        if(!sessionState.isDbConnection()) {
            String msg = AppContext.getInstance().translate("countForm_databaseAlert");
            MessageDialogs.showMessage(this, msg, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        
        // Asks the form listener to switch to the job-loading form.
        FormEvent changeFormEvent = new FormEvent(this, FormTarget.LOAD_JOB_FORM);
        changeFormListener.onFormEvent(changeFormEvent);
    }                                
  
}
