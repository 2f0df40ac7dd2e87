/*
 * Drives a live current-versus-time chart for setting up and testing machine current thresholds,
 * fed by datagrams from the shared device connection. Each incoming point goes into four chart
 * series at once: full history and a 300-point sliding window, each as a line and as dots. The
 * chart shows one of these, chosen by the dot/line and sliding toggles. A step counter guides the
 * user through placing nine draggable markers with the Offline and Confirm buttons, and each
 * confirmed value is stored in a ThresholdSettings object. A test run then classifies each new
 * point against those values to show machine state and count cycles, while Save/Edit copies the
 * values to GlobalThresholds and the PAT Flash buttons write them to the device and read them back
 * for checking.
 */
package com.bellerel.desktop.chart;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.events.FormEvent;
import com.bellerel.desktop.events.FormEventListener;
import com.bellerel.desktop.device.BytesListener;
import com.bellerel.desktop.device.CurrentEvent;
import com.bellerel.desktop.device.CurrentLimits;
import com.bellerel.desktop.device.CurrentListener;
import com.bellerel.desktop.device.DatagramEvent;
import com.bellerel.desktop.device.DeviceConnection;
import com.bellerel.desktop.device.PatDatagramListener;
import com.bellerel.desktop.device.ReceivedMessageEvent;
import com.bellerel.desktop.device.ReceivedMessageListener;
import com.bellerel.desktop.device.TransmittedBytesEvent;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.NumericDocumentFilter;
import com.bellerel.desktop.quantity.VirtualKeyboardLauncher;
import com.bellerel.enums.MachineStateEnum;
import com.steema.teechart.TChart;
import com.steema.teechart.drawing.Color;
import com.steema.teechart.styles.FastLine;
import com.steema.teechart.styles.Points;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Also serves as the ActionListener for the eight sensor-capacity radio buttons (see
 * actionPerformed). Its fields are read and written from Swing handlers, device listener callbacks
 * and short-lived Timer threads.
 */
public class PatSetupPanel extends JPanel implements ActionListener {

	private static final Logger log = LoggerFactory.getLogger(PatSetupPanel.class);

	private JFrame ownerFrame;
	private FormEventListener changeFormListener;
	/**
	 * Shared keyboard launcher used by both tolerance-field listeners.
	 */
	VirtualKeyboardLauncher inputHandler = VirtualKeyboardLauncher.getInstance();
    private TChart chart;
    /**
     * Records whether the line or dot form is on the chart; onSlidingToggled and onDotGraphClicked
     * use it to pick which series to add.
     */
    private GraphType graphType;
    /**
     * Full-history pair: lineSeries and dotSeries receive exactly the same points and deletions,
     * so they always hold the same count.
     */
    private FastLine lineSeries;
    private Points dotSeries;
    /**
     * Sliding-window copies of the same points, each trimmed to the last slidingPoints entries.
     */
    private FastLine filteredLineSeries;
    private Points filteredDotSeries;
    /**
     * Cap on the full-history series. When a new point pushes the count above it, the oldest point
     * is deleted, so at most 100000 remain.
     */
    private final int maxPoints = 100000; // maximum points displayed
    /**
     * Window size for the filtered series, trimmed the same way, so the sliding graph shows the
     * latest 300 samples.
     */
    private final int slidingPoints = 300;
    private PointQueue patModel = new PointQueue();
    private Timer refreshTimer;
    /**
     * Takes the values Stopped, Running, Test_Run and Test_Stop here. Datagrams are plotted only
     * in Running and Test_Run, and only Test_Run evaluates them against the thresholds.
     */
    private RunState runState;
    /**
     * Last state set by evaluatePoint; it is kept when a value falls in a band that sets no new
     * state.
     */
    private MachineStateEnum machineState;
    /**
     * Thresholds collected by the setup steps or loaded in resetForm; every resetForm call
     * replaces it with a fresh object.
     */
    private ThresholdSettings setupValues;
    /**
     * Cycles counted during test runs and shown in productionCountField; only resetForm sets it
     * back to zero.
     */
    private int cycleCount;
    /**
     * Set when the current rises above min peek. It is cleared only when the current falls below
     * min peek after the cycle has already been counted.
     */
    private boolean inCycle;
    /**
     * Wall-clock millis of the current cycle's first point; the cycle duration is measured from
     * it.
     */
    private long cycleStartTime;
    /**
     * Makes sure each cycle is counted once: set when the counted duration is reached, cleared at
     * the next cycle start.
     */
    private boolean durationExceeded; 
    /**
     * The nine setup markers in step order; step n of onOfflineClicked and onConfirmClicked uses
     * index n - 1.
     */
    private List<LineMarker> lineItems = new ArrayList<LineMarker>();
    /**
     * Current setup step, 1 to 9. After step 9 is confirmed it becomes 10, which matches no case
     * in onOfflineClicked or onConfirmClicked.
     */
    private int setupStep;
    /**
     * Set after limits are sent to the device, so the next current-limits reply is compared
     * against setupValues instead of just being displayed.
     */
    private boolean awaitingConfirm = false;
    /**
     * Set by Show PAT Flash so the next current-limits reply is shown in a dialog; it is checked
     * only when awaitingConfirm is clear.
     */
    private boolean awaitingCurrentInfo = false;
    /**
     * Left-axis maximum used whenever automatic scaling is off. It is taken from the sensor type
     * in resetForm and from yMaxBox.
     */
    private double yAxisMax = 200;
    private JButton startButton = new JButton("<html>Start</html>");
    private JButton setupButton = new JButton("<html>Setup<br/>Values</html>");
    private JButton dotGraphButton = new JButton("<html>Dot<br/>Graph</html>");
    private JButton offlineButton = new JButton("<html>Offline</html>");
    /**
     * Public field that shows the active marker's value; the same field is passed to every
     * LineMarker.
     */
    public JTextField tfSetupValue = new JTextField();
    private JButton confirmButton = new JButton("<html>Confirm</html>");
    private JPanel sensorPanel = new JPanel();
    private JRadioButton radio60 = new JRadioButton("60");
    private JRadioButton radio120 = new JRadioButton("120");
    private JRadioButton radio200 = new JRadioButton("200");
    private JRadioButton radio250 = new JRadioButton("250");
    private JRadioButton radio400 = new JRadioButton("400");
    private JRadioButton radio600 = new JRadioButton("600");
    private JRadioButton radio750 = new JRadioButton("750");
    private JRadioButton radio1000 = new JRadioButton("1000");
    private JButton sensorConfirmButton = new JButton("Confirm");
    private JCheckBox leftAxisAutoBox = new JCheckBox("LEFT-AXIS AUTO");
    private JCheckBox slidingGraphBox = new JCheckBox("SLIDING GRAPH");
    private JPanel valuesPanel = new JPanel();
    private JLabel minStandbyLabel = new JLabel("Min StandBy (i)");
    private JTextField minStandbyField = new JTextField();
    private JTextField minRunField = new JTextField();
    private JLabel minRunLabel = new JLabel("Min Run (i)");  // run
    private JTextField cycleStartField = new JTextField();
    private JLabel cycleStartLabel = new JLabel("Cycle Start (t)");
    private JTextField maxStandbyField = new JTextField();
    private JLabel maxStandbyLabel = new JLabel("Max StandBy (i)");
    private JLabel setValuesLabel = new JLabel("Set Values");
    private JLabel maxRunLabel = new JLabel("Max Run (i)");
    private JTextField maxRunField = new JTextField();
    private JLabel cycleStopLabel = new JLabel("Cycle Stop (t)");
    private JTextField cycleStopField = new JTextField();
    private JLabel offlineLabel = new JLabel("Offline (i)");
    private JTextField offlineField = new JTextField();
    private JLabel overloadLabel = new JLabel("Overload (i)");
    private JLabel overhighLabel = new JLabel("Overhigh (i)");
    private JTextField overloadField = new JTextField();
    private JTextField overhighField = new JTextField();
    private JButton testRunButton = new JButton("<html>Test<br/>Run</html>");
    private JButton clearGraphButton = new JButton("<html>Clear<br/>Graph</html>");
    private JButton saveEditButton = new JButton("<html>Save/Edit</html>");
    private JButton backButton = new JButton("Back");
    private JTextField currentField = new JTextField();
    private JPanel statusPanel = new JPanel();
    private JTextField machineStatusField = new JTextField();
    private JTextField productionCountField = new JTextField();
    private JTextField toleranceField = new JTextField();
    private JTextField cycleAvgField = new JTextField();
    private JButton showPatFlashButton= new JButton("<html>Show PAT<br/>Flash</html>");
    private JButton setPatFlashButton= new JButton("<html>Set to<br/>PAT Flash</html>");
    /**
     * Picks the fixed left-axis maximum; its listener updates yAxisMax.
     */
    private JComboBox yMaxBox = new JComboBox();
    /**
     * Shared connection used to send and request current limits and to deliver device events to
     * the four listeners.
     */
    private DeviceConnection deviceConnection;
    private ReceivedMessageListener noOpStatusListener;
    private PatDatagramListener datagramListener;
    private CurrentListener currentListener;
    private BytesListener bytesListener;
    /**
     * Millis of the first Start or Test Run click since the last resetForm; zero means not yet
     * set. Plot x values are seconds since this moment.
     */
    private long startTime;

	/**
	 * Order matters here. The chart must exist before markers are created on it, and both chart
	 * and controls must exist before resetForm configures them. The device listeners are added
	 * last, so no datagram reaches onDatagram before the series exist.
	 */
	public PatSetupPanel(JFrame parentFrame, FormEventListener changeFormEventListener) {
        setPreferredSize(new Dimension(1280, 671));
        setLayout(new BorderLayout());
        ownerFrame = parentFrame;
		changeFormListener = changeFormEventListener;
		deviceConnection = DeviceConnection.getInstance();
        buildChart();
        createLineItems();
        buildControls();
        resetForm();
        
     // user events on toleranceField
        toleranceField.addActionListener(new ToleranceFieldAction());
        // Both a click and an action event on the tolerance field open the on-screen keyboard for
        // it.
        toleranceField.addMouseListener(new ToleranceMouseListener());
     // Only numeric input for toleranceField
        PlainDocument doc = (PlainDocument) toleranceField.getDocument();
        // The cast relies on the field's document being a PlainDocument, which is the default for
        // a JTextField. The filter restricts typed text to numeric input.
        doc.setDocumentFilter(new NumericDocumentFilter());
     
       // Create listeners
        noOpStatusListener = new NoOpStatusListener();
        datagramListener = new DatagramListener();
        currentListener = new CurrentInfoListener();
        bytesListener = new BytesLogListener();

        // Register them with DeviceConnection
        deviceConnection.addCurrentListener(currentListener);
        deviceConnection.addReceivedMessageListener(noOpStatusListener);
        deviceConnection.addDatagramListener(datagramListener);
        deviceConnection.addBytesListener(bytesListener);
    }
	  
	/**
	 * Opens the keyboard when the field fires its action event, as a JTextField does on Enter. The
	 * cast means it may only be attached to text components.
	 */
	public class ToleranceFieldAction implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent arg0) {
			inputHandler.openRealKeyboard(ownerFrame, arg0, (JTextComponent) arg0.getSource());
		}
	}
	
	/**
	 * Opens the keyboard for whichever text component was clicked; like the action listener, it
	 * must only be attached to text components.
	 */
	public class ToleranceMouseListener extends MouseAdapter
	{
		@Override
		public void mouseClicked(MouseEvent e1) {
			inputHandler.openRealKeyboard((Frame) ownerFrame, e1, (JTextComponent) e1.getSource());
		}
	}
  
  /**
   * Returns the panel to its starting state: fresh series, hidden markers, step 1, Stopped, new
   * thresholds and a tolerance of 10. It then reloads the stored PAT settings; if they hold a
   * saved record, it fills the value fields and enables the test and PAT Flash controls. Any
   * exception is logged and the remaining steps are skipped, so a failure part way through leaves
   * the earlier changes in place.
   */
  public void resetForm()
  {
  	try {
              // Reset Graph and toolbar button
          startTime = 0;
          // The configured sensor type also sets the default y-axis maximum; for example, 400
          // gives an axis top of 400.
          yAxisMax = AppContext.getInstance().getPatSettings().getSensorType();
          // Selecting the matching combo entry (e.g. "400") also fires yMaxBox's action listener,
          // which sets the axis maximum again and unchecks LEFT-AXIS AUTO.
          yMaxBox.setSelectedItem(""+(int)yAxisMax);
          chart.getAxes().getLeft().setAutomatic(false);
          chart.getAxes().getLeft().setMaximum(yAxisMax);
          chart.getAxes().getBottom().setVisible(false);
          graphType = GraphType.Line_Graph;
          // New series objects drop all old points and colors, whereas the Clear Graph button only
          // empties the existing ones.
          lineSeries = new FastLine();
          dotSeries = new Points();
          lineSeries.setColorEach(true);
          dotSeries.setColorEach(true);
          filteredLineSeries = new FastLine();
          filteredDotSeries = new Points();
          filteredLineSeries.setColorEach(true);
          filteredDotSeries.setColorEach(true);
          // Only the full line series is shown after reset, matching graphType Line_Graph and the
          // sliding box being unchecked below.
          chart.removeAllSeries();
          chart.addSeries(lineSeries);
          // Markers stay attached to the chart but inactive until their setup step shows them.
          for (int i = 0; i < lineItems.size(); i++) {
              lineItems.get(i).getLine().setActive(false);
              lineItems.get(i).getAnnotation().setActive(false);
          }
          setupStep = 1;
          runState = RunState.Stopped;
          machineState = MachineStateEnum.Closed;
          setupValues = new ThresholdSettings();
          cycleCount = 0;
          inCycle = false;
          durationExceeded = false;
          // Setup Values stays disabled until Start is clicked and then clicked again to stop. The
          // other setup controls open step by step.
          setupButton.setEnabled(false);
          offlineButton.setEnabled(false);
          confirmButton.setEnabled(false);
          testRunButton.setEnabled(false);
          toleranceField.setEnabled(false);
          clearGraphButton.setEnabled(true);
          saveEditButton.setEnabled(false);
          startButton.setText("<html>Start</html>");
          startButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/play.png")));
          dotGraphButton.setText("<html>Dot<br/>Graph</html>");
          dotGraphButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/dot_graph.png")).getImage().getScaledInstance(24, 24,  java.awt.Image.SCALE_SMOOTH)));
          offlineButton.setText("<html>Offline</html>");
          testRunButton.setText("<html>Test<br/>Run</html>");
          testRunButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/play.png")));
          radio400.setSelected(true);
          leftAxisAutoBox.setSelected(false);
          slidingGraphBox.setSelected(false);

          // Reset values panel
          toleranceField.setText("10");
          setupValues.setTolerance(10);
          
          tfSetupValue.setText("");
          offlineField.setText("");
          minStandbyField.setText("");
          maxStandbyField.setText("");
          minRunField.setText("");
          maxRunField.setText("");
          cycleStartField.setText("");
          cycleStopField.setText("");

          // Reset status panel
          currentField.setText("");
          machineStatusField.setText("");
          productionCountField.setText("0");
          overloadField.setText("");
          overhighField.setText("");
          // Values panel visible, sensor-capacity panel hidden; the two share almost the same area
          // of the toolbar.
          valuesPanel.setVisible(true);
          sensorPanel.setVisible(false);
          // The status panel stays hidden until a test run shows it.
          statusPanel.setVisible(false);
          
          // Static thresholds
    		GlobalThresholds.reset();
          
          AppContext.getInstance().getPatSettings().load();

          // if there is a PAT Flash id, load from it, and enable buttons
          if (AppContext.getInstance().getPatSettings().getPatDataId()> 0) {
          	setupValues.setMaxOffline(AppContext.getInstance().getPatSettings().getMaxOffline());
          	offlineField.setText(DesktopUtils.formatTwoDecimals(AppContext.getInstance().getPatSettings().getMaxOffline()));
          	
          	setupValues.setMinStandby(AppContext.getInstance().getPatSettings().getMinStandby());
          	minStandbyField.setText(DesktopUtils.formatTwoDecimals(AppContext.getInstance().getPatSettings().getMinStandby()));
          	
          	setupValues.setMaxStandby(AppContext.getInstance().getPatSettings().getMaxStandby());
          	maxStandbyField.setText(DesktopUtils.formatTwoDecimals(AppContext.getInstance().getPatSettings().getMaxStandby()));
          	
          	// The Min/Max Run settings map to the min/max peek values of ThresholdSettings.
          	setupValues.setMinPeek(AppContext.getInstance().getPatSettings().getMinRun());
          	minRunField.setText(DesktopUtils.formatTwoDecimals(AppContext.getInstance().getPatSettings().getMinRun()));
          	
          	setupValues.setMaxPeek(AppContext.getInstance().getPatSettings().getMaxRun());
          	maxRunField.setText(DesktopUtils.formatTwoDecimals(AppContext.getInstance().getPatSettings().getMaxRun()));
          	
          	setupValues.setCycleDuration(AppContext.getInstance().getPatSettings().getCycleDuration());
          	cycleAvgField.setText(DesktopUtils.formatTwoDecimals(AppContext.getInstance().getPatSettings().getCycleDuration()));
          	
          	setupValues.setOverload(AppContext.getInstance().getPatSettings().getOverload());
          	overloadField.setText(DesktopUtils.formatTwoDecimals(AppContext.getInstance().getPatSettings().getOverload()));
          	
          	setupValues.setOverhigh(AppContext.getInstance().getPatSettings().getOverhigh());
          	overhighField.setText(DesktopUtils.formatTwoDecimals(AppContext.getInstance().getPatSettings().getOverhigh()));
         
          	setupValues.setTolerance(AppContext.getInstance().getPatSettings().getTolerance());
          	toleranceField.setText(""+AppContext.getInstance().getPatSettings().getTolerance());
          	
          	// With stored values, a test run can start right away without the nine setup steps;
          	// setupStep still stays 1.
          	testRunButton.setEnabled(true);
              toleranceField.setEnabled(true);
              clearGraphButton.setEnabled(true);
              setPatFlashButton.setEnabled(true);
              showPatFlashButton.setEnabled(true);
              saveEditButton.setEnabled(true);
              toleranceField.setEditable(true);
          	
          }
  	
  	}
  	catch(Exception e1)
  	{
  		log.error("Exception", e1);	
  	}
  }
  
  /**
   *  class to receive the bytes transmitted to the device
   */
  public class BytesLogListener implements BytesListener {
      @Override
      public void onBytesTransmitted(TransmittedBytesEvent e1) {
          // Format the transmitted bytes as hex
          StringBuilder msg = new StringBuilder();
          // Formats each transmitted byte as two hex digits followed by a space; for example,
          // bytes 0x0A and 0xFF give "0A FF ".
          for (byte b1 : e1.getfTransmittedBytes()) {
              msg.append(String.format("%02X ", b1));
          }
      }
  }
  
  /**
   *  class to check and show the current limits read back from the device
   */
  public class CurrentInfoListener implements CurrentListener {
      /**
       * Handles a current-limits reply in one of two modes. A pending confirm is checked before a
       * pending info request, and each flag is cleared as it is used, so one reply serves at most
       * one of them. A reply with neither flag set is ignored.
       */
      @Override
      public void onCurrentReceived(CurrentEvent e) {
        	// A reply without a limits payload is ignored and leaves both flags set.
        	if (e.getfCur() == null)
            return;
            
          // The flag is cleared first so that a later reply is not checked again.
          if (awaitingConfirm) {
            	awaitingConfirm = false;
            	// check if all the fields are equals
            	boolean isConfirmed = true;
            	// Compares the six fields one by one, and any mismatch fails the whole check. Each
            	// expected value goes through formatTwoDecimals and Float.parseFloat, the same
            	// conversion Set to PAT Flash used to build what it sent, so an unchanged value
            	// compares equal as a float.
            	if (e.getfCur().getfBekMinCurr() != Float.parseFloat(DesktopUtils.formatTwoDecimals(setupValues.getMinStandby())))
            		isConfirmed = false;
            	if (e.getfCur().getfBekMaxCurr() != Float.parseFloat(DesktopUtils.formatTwoDecimals(setupValues.getMaxStandby())))
            		isConfirmed = false;
            	if (e.getfCur().getfWorkMinCurr() != Float.parseFloat(DesktopUtils.formatTwoDecimals(setupValues.getMinPeek())))
            		isConfirmed = false;
            	if (e.getfCur().getfWorkMaxCurr() != Float.parseFloat(DesktopUtils.formatTwoDecimals(setupValues.getMaxPeek())))
            		isConfirmed = false;
            	if (e.getfCur().getfOverMinCurr() != Float.parseFloat(DesktopUtils.formatTwoDecimals(setupValues.getOverload())))
            		isConfirmed = false;
            	if (e.getfCur().getfOverMaxCurr() != Float.parseFloat(DesktopUtils.formatTwoDecimals(setupValues.getOverhigh())))
            		isConfirmed = false;
            	
            	// Each dialog opens on a new thread, so this listener returns to the device
            	// connection at once instead of waiting for the user to close it.
            	if (isConfirmed)
            	{
            		new Thread() 
	 					{
    						public void run()
    						{
    							JOptionPane.showMessageDialog(null, "Parameters are set successfully.", "Info Message", JOptionPane.INFORMATION_MESSAGE);
    						}
	 					}.start();  	
            	}
            	else
            	{
            		new Thread() 
	 					{
    						public void run()
    						{
    							// Show a warning message dialog
    		                    JOptionPane.showMessageDialog( null,
    		                            "Parameters are not set successfully!",
    		                            "Warning Message",
    		                            JOptionPane.WARNING_MESSAGE );
    						}
	 					}.start();
            	}
            	return;
            }
            
            // A reply that arrives with no pending request is ignored.
            if (awaitingCurrentInfo) {
            	awaitingCurrentInfo = false;
 					// Show the Current limits dialog
            	new Thread() 
	 					{
    						public void run()
    						{
    							// Six label/value lines, each value printed with two decimals; the
    							// braces in the format string appear literally around each label
    							// and value.
    							JOptionPane.showMessageDialog(
    									null,
    									String.format(
    			                                  		"{%s} = {%.2f}\n" +
    			                                       "{%s} = {%.2f}\n" +
    			                                       "{%s} = {%.2f}\n" +
    			                                       "{%s} = {%.2f}\n" +
    			                                       "{%s} = {%.2f}\n" +
    			                                       "{%s} = {%.2f}",
    			                               		"Bekleme Min Akım", e.getfCur().getfBekMinCurr(),
    			                               		"Bekleme Max Akım", e.getfCur().getfBekMaxCurr(),
    			                               		"Çalışma Min Akım", e.getfCur().getfWorkMinCurr(),
    			                               		"Çalışma Max Akım", e.getfCur().getfWorkMaxCurr(),
    			                               		"Overload Min Akım", e.getfCur().getfOverMinCurr(),
    			                               		"Overload Max Akım", e.getfCur().getfOverMaxCurr()),
    			                               "Current Info",
    			                               JOptionPane.PLAIN_MESSAGE);
    						}
	 					}.start();
            	}
      }
  }
  
  /**
   *  Forwards datagrams to the graph while running or test running
   */
  public class DatagramListener implements PatDatagramListener {
      /**
       * Drops datagrams unless the state is Running or Test_Run. onDatagram repeats the check
       * because it is public and can be called directly.
       */
      @Override
      public void onDatagramReceived(DatagramEvent e1) {
     	  if(runState == RunState.Running || runState == RunState.Test_Run)
     		{
     			onDatagram(e1);
     		}
      }
  }
  
  // Ignores received messages
  public class NoOpStatusListener implements ReceivedMessageListener {
      /**
       * Accepts received messages and does nothing with them.
       */
      @Override
      public void onMessageReceived(ReceivedMessageEvent e) {
      }
  }
  
  /**
   * Turns one datagram into a plot point: y is the datagram's average current and x is the seconds
   * since startTime. For example, startTime 10000 ms and now 12500 ms give x = 2.5. In Test_Run it
   * also calls evaluatePoint and repositions the markers. Any exception is logged and handling of
   * that point stops.
   */
  public void onDatagram(DatagramEvent e1)
  	{
  		try
  		{    		
  			// No payload means no point is plotted.
  			if (e1.getfPDatagram() == null)
  				return;
  			if(runState == RunState.Running || runState == RunState.Test_Run)
  			{
  				long currentTime = System.currentTimeMillis();
  				PlotPoint newPoint = new PlotPoint();
  				newPoint.setY(e1.getfPDatagram().getCurrAvarage());
              double x = ((double) (currentTime - startTime)) / 1000;
              newPoint.setX(x);
              // The point goes into all four series whichever is displayed, so switching views
              // keeps the history. Points start blue; evaluatePoint recolors in-cycle points
              // green.
              lineSeries.add(newPoint.getX(), newPoint.getY(), Color.BLUE);
              dotSeries.add(newPoint.getX(), newPoint.getY(), Color.BLUE);
              // Only lineSeries is counted; dotSeries gets the same adds and deletes, so both stay
              // the same length.
              if (lineSeries.getCount() > maxPoints) // Check if data exceeds max
              {
                  lineSeries.delete(0);
                  dotSeries.delete(0);
              }
              // The sliding pair is trimmed on its own to the last 300 points; the 301st add
              // deletes the oldest.
              filteredLineSeries.add(newPoint.getX(), newPoint.getY(), Color.BLUE);
              filteredDotSeries.add(newPoint.getX(), newPoint.getY(), Color.BLUE);
              if (filteredLineSeries.getCount() > slidingPoints) // Check if data exceeds sliding window
              {
                  filteredLineSeries.delete(0);
                  filteredDotSeries.delete(0);
              }
        		// Shows the latest current with two decimals in both running modes.
        		currentField.setText(DesktopUtils.formatTwoDecimals(newPoint.getY()));
        		
              // evaluatePoint recolors the last point of each series, so it must run after all
              // four adds.
              if (runState == RunState.Test_Run) {
					evaluatePoint(newPoint);
					// Markers are realigned after every test-run point.
					for (int i1 = 0; i1 < lineItems.size(); i1++) {
						lineItems.get(i1).updatePosition();
					}
				}
  			}
  		}
  		catch(Exception ex)
  		{
  			log.error("Exception",ex);
  		}
  		
  	}

  

  /**
   * Creates the 2D chart without a legend and places it in the panel's center. It must run before
   * createLineItems, which attaches the markers to this chart.
   */
  private void buildChart() {
      chart = new TChart();
      chart.setText("PAT SETUP GRAPH");
      chart.getAspect().setView3D(false);
      chart.getLegend().setVisible(false);
      chart.setSize(new Dimension(1290, 480));
      add(chart, BorderLayout.CENTER);
  }
  
  /**
   * Builds the nine markers in setup-step order. The two cycle markers pass false for the flag
   * where all the others pass true. onOfflineClicked places those two by time (x) value and all
   * the others by current (y) value.
   */
  private void createLineItems() {
	  LineMarker lineItem1 = new LineMarker(chart, "Max Offline", Color.CYAN, true, tfSetupValue);
	  lineItems.add(lineItem1);
	  LineMarker lineItem2 = new LineMarker(chart, "Min Standby", Color.GREEN, true, tfSetupValue);
	  lineItems.add(lineItem2);
	  LineMarker lineItem3 = new LineMarker(chart, "Max Standby", Color.GREEN, true, tfSetupValue);
	  lineItems.add(lineItem3);
	  LineMarker lineItem4 = new LineMarker(chart, "Min Run", Color.RED, true, tfSetupValue);
	  lineItems.add(lineItem4);
	  LineMarker lineItem5 = new LineMarker(chart, "Max Run", Color.RED, true, tfSetupValue);
	  lineItems.add(lineItem5);
	  LineMarker lineItem6 = new LineMarker(chart, "Cycle Begin", Color.BLUE, false, tfSetupValue);
	  lineItems.add(lineItem6);
	  LineMarker lineItem7 = new LineMarker(chart, "Cycle End", Color.BLUE, false, tfSetupValue);
	  lineItems.add(lineItem7);
	  LineMarker lineItem8 = new LineMarker(chart, "Overload", Color.ORANGE, true, tfSetupValue);
	  lineItems.add(lineItem8);
	  LineMarker lineItem9 = new LineMarker(chart, "Overhigh", Color.PURPLE, true, tfSetupValue);
	  lineItems.add(lineItem9);
  }

  /**
   * Lays out the bottom toolbar with absolute bounds (null layouts) and connects each control to
   * its handler. The values panel and the sensor panel cover almost the same rectangle; resetForm
   * shows the first and hides the second.
   */
  private void buildControls() {
      JPanel setupPanel = new JPanel();
      setupPanel.setBackground(Color.LIGHT_GRAY);
      setupPanel.setPreferredSize(new Dimension(1290,180));
      setupPanel.setLayout(null);
      add(setupPanel, BorderLayout.SOUTH);

      startButton.setFont(new Font("Tahoma", Font.BOLD, 18));
      startButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/play.png")));
      startButton.setForeground(new Color(255, 255, 0));
      startButton.setBackground(new Color(102, 102, 102));
      // Start toggles between Stopped and Running (see onStartClicked).
      startButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
              onStartClicked(e);
          }
      });
      
  	valuesPanel.setBounds(305, 1, 357, 140);
      valuesPanel.setLayout(null);
      setupPanel.add(valuesPanel);

      minStandbyLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
      minStandbyLabel.setBounds(6, 32, 108, 18);
      valuesPanel.add(minStandbyLabel);

      minStandbyField.setFont(new Font("Tahoma", Font.PLAIN, 15));
      minStandbyField.setBounds(113, 28, 60, 25);
      minStandbyField.setColumns(10);
      minStandbyField.setEditable(false);
      minStandbyField.setHorizontalAlignment(JTextField.CENTER);
      valuesPanel.add(minStandbyField);

      minRunField.setFont(new Font("Tahoma", Font.PLAIN, 15));
      minRunField.setColumns(10);
      minRunField.setBounds(113, 56, 60, 25);
      minRunField.setEditable(false);
      minRunField.setHorizontalAlignment(JTextField.CENTER);
      valuesPanel.add(minRunField);

      minRunLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
      minRunLabel.setBounds(6, 60, 100, 18);
      valuesPanel.add(minRunLabel);

      cycleStartField.setFont(new Font("Tahoma", Font.PLAIN, 15));
      cycleStartField.setColumns(10);
      cycleStartField.setBounds(113, 84, 60, 25);
      cycleStartField.setEditable(false);
      cycleStartField.setHorizontalAlignment(JTextField.CENTER);
      valuesPanel.add(cycleStartField);

      cycleStartLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
      cycleStartLabel.setBounds(6, 88, 100, 18);
      valuesPanel.add(cycleStartLabel);

      maxStandbyField.setFont(new Font("Tahoma", Font.PLAIN, 15));
      maxStandbyField.setColumns(10);
      maxStandbyField.setBounds(289, 28, 60, 25);
      maxStandbyField.setEditable(false);
      maxStandbyField.setHorizontalAlignment(JTextField.CENTER);
      valuesPanel.add(maxStandbyField);

      maxStandbyLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
      maxStandbyLabel.setBounds(177, 32, 110, 18);
      valuesPanel.add(maxStandbyLabel);

      setValuesLabel.setFont(new Font("Tahoma", Font.PLAIN, 16));
      setValuesLabel.setBounds(6, 1, 130, 18);
      valuesPanel.add(setValuesLabel);

      maxRunLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
      maxRunLabel.setBounds(180, 60, 100, 18);
      valuesPanel.add(maxRunLabel);

      maxRunField.setFont(new Font("Tahoma", Font.PLAIN, 15));
      maxRunField.setColumns(10);
      maxRunField.setBounds(289, 56, 60, 25);
      maxRunField.setEditable(false);
      maxRunField.setHorizontalAlignment(JTextField.CENTER);
      valuesPanel.add(maxRunField);

      cycleStopLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
      cycleStopLabel.setBounds(180, 88, 100, 18);
      valuesPanel.add(cycleStopLabel);

      cycleStopField.setFont(new Font("Tahoma", Font.PLAIN, 15));
      cycleStopField.setColumns(10);
      cycleStopField.setBounds(289, 84, 60, 25);
      cycleStopField.setEditable(false);
      cycleStopField.setHorizontalAlignment(JTextField.CENTER);
      valuesPanel.add(cycleStopField);

      offlineLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
      offlineLabel.setBounds(180, 5, 100, 16);
      valuesPanel.add(offlineLabel);

      offlineField.setFont(new Font("Tahoma", Font.PLAIN, 15));
      offlineField.setColumns(10);
      offlineField.setBounds(289, 1, 60, 25);
      offlineField.setEditable(false);
      offlineField.setHorizontalAlignment(JTextField.CENTER);
      valuesPanel.add(offlineField);

      overloadLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
      overloadLabel.setBounds(6, 116, 100, 18);
      valuesPanel.add(overloadLabel);

      overhighLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
      overhighLabel.setBounds(180, 116, 100, 18);
      valuesPanel.add(overhighLabel);
      
      overloadField.setHorizontalAlignment(SwingConstants.CENTER);
      overloadField.setFont(new Font("Tahoma", Font.PLAIN, 15));
      overloadField.setEditable(false);
      overloadField.setColumns(10);
      overloadField.setBounds(113, 112, 60, 25);
      valuesPanel.add(overloadField);

      overhighField.setHorizontalAlignment(SwingConstants.CENTER);
      overhighField.setFont(new Font("Tahoma", Font.PLAIN, 15));
      overhighField.setEditable(false);
      overhighField.setColumns(10);
      overhighField.setBounds(289, 112, 60, 25);
      valuesPanel.add(overhighField);
      
      startButton.setBounds(12, 3, 135, 55);
      setupPanel.add(startButton);

      
      
      setupButton.setFont(new Font("Tahoma", Font.BOLD, 18));
      setupButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/Settings.png")).getImage().getScaledInstance(24, 24,  java.awt.Image.SCALE_SMOOTH)));
      setupButton.setForeground(new Color(255, 255, 0));
      setupButton.setBackground(new Color(102, 102, 102));
      // Begins marker placement; from here the Offline and Confirm buttons alternate through the
      // steps. Graph clearing is disabled during setup, and confirming step 9 enables it again.
      setupButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
          	clearGraphButton.setEnabled(false);
              setupButton.setEnabled(false);
              offlineButton.setEnabled(true);
              setupStep = 1;
          }
      });
      setupButton.setBounds(12, 62, 135, 55);
      setupPanel.add(setupButton);
      
      dotGraphButton.setFont(new Font("Tahoma", Font.BOLD, 18));
      dotGraphButton.setForeground(new Color(255, 255, 0));
      dotGraphButton.setBackground(new Color(102, 102, 102));
      dotGraphButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/dot_graph.png")).getImage().getScaledInstance(24, 24,  java.awt.Image.SCALE_SMOOTH)));
      dotGraphButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
              onDotGraphClicked(e);
          }
      });
      dotGraphButton.setBounds(12, 121, 135, 55);
      setupPanel.add(dotGraphButton);

      
      offlineButton.setFont(new Font("Tahoma", Font.BOLD, 18));
      offlineButton.setForeground(new Color(255, 255, 0));
      offlineButton.setBackground(new Color(102, 102, 102));
      offlineButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/checklist.png")).getImage().getScaledInstance(32, 32,  java.awt.Image.SCALE_SMOOTH)));
      offlineButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
              onOfflineClicked(e);
          }
      });
      offlineButton.setBounds(163, 3, 135, 55);
      setupPanel.add(offlineButton);

      JLabel lblSetupValue = new JLabel("Setup Value");
      lblSetupValue.setFont(new Font("Tahoma", Font.BOLD, 16));
      lblSetupValue.setBounds(180, 63, 110, 21);
      setupPanel.add(lblSetupValue);

      tfSetupValue.setFont(new Font("Tahoma", Font.PLAIN, 15));
      tfSetupValue.setBounds(163, 82, 135, 35);
      tfSetupValue.setColumns(10);
      tfSetupValue.setHorizontalAlignment(JTextField.CENTER);
      tfSetupValue.setEditable(false);
      setupPanel.add(tfSetupValue);
      
      confirmButton.setFont(new Font("Tahoma", Font.BOLD, 18));
      confirmButton.setForeground(new Color(255, 255, 0));
      confirmButton.setBackground(new Color(102, 102, 102));
      confirmButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/Ok-icon.png")).getImage().getScaledInstance(24, 24,  java.awt.Image.SCALE_SMOOTH)));
      confirmButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
              onConfirmClicked(e);
          }
      });
      confirmButton.setBounds(163, 121, 135, 55);
      setupPanel.add(confirmButton);
      
      //sensor panel
      sensorPanel.setBackground(new java.awt.Color(0, 204, 153));
      sensorPanel.setBounds(312, 1, 350,140);
      sensorPanel.setLayout(null);
      setupPanel.add(sensorPanel);

      JLabel lblSensorCapacity = new JLabel("Select Current Sensor Capacity");
      lblSensorCapacity.setForeground(java.awt.Color.YELLOW);
      lblSensorCapacity.setFont(new Font("Tahoma", Font.BOLD, 16));
      lblSensorCapacity.setBounds(46, 1, 258, 33);
      sensorPanel.add(lblSensorCapacity);
      
      radio60.setForeground(new java.awt.Color(255, 255, 255));
      radio60.setOpaque(false);
      radio60.setFont(new Font("Tahoma", Font.BOLD, 18));
      radio60.setBounds(8, 30, 64, 30);
      // The panel itself handles radio clicks (see actionPerformed).
      radio60.addActionListener(this);
      sensorPanel.add(radio60);
      
      radio120.setForeground(new java.awt.Color(255, 255, 255));
      radio120.setOpaque(false);
      radio120.setFont(new Font("Tahoma", Font.BOLD, 18));
      radio120.setBounds(8, 65, 64, 30);
      radio120.addActionListener(this);
      sensorPanel.add(radio120);

      radio200.setForeground(new java.awt.Color(255, 255, 255));
      radio200.setOpaque(false);
      radio200.setFont(new Font("Tahoma", Font.BOLD, 18));
      radio200.setBounds(8, 100, 64, 30);
      radio200.addActionListener(this);
      sensorPanel.add(radio200);
      
      radio250.setForeground(new java.awt.Color(255, 255, 255));
      radio250.setOpaque(false);
      radio250.setFont(new Font("Tahoma", Font.BOLD, 18));
      radio250.setBounds(95, 30, 64, 30);
      radio250.addActionListener(this);
      sensorPanel.add(radio250);
      
      radio400.setForeground(new java.awt.Color(255, 255, 255));
      radio400.setOpaque(false);
      radio400.setFont(new Font("Tahoma", Font.BOLD, 18));
      radio400.setBounds(95, 65, 64, 30);
      radio400.setSelected(true);
      radio400.addActionListener(this);
      sensorPanel.add(radio400);
      
      radio600.setForeground(new java.awt.Color(255, 255, 255));
      radio600.setOpaque(false);
      radio600.setFont(new Font("Tahoma", Font.BOLD, 18));
      radio600.setBounds(95, 100, 64, 30);
      radio600.addActionListener(this);
      sensorPanel.add(radio600);
           
      radio750.setForeground(new java.awt.Color(255, 255, 255));
      radio750.setOpaque(false);
      radio750.setFont(new Font("Tahoma", Font.BOLD, 18));
      radio750.setBounds(180, 30, 64, 30);
      radio750.addActionListener(this);
      sensorPanel.add(radio750);
      
      radio1000.setForeground(new java.awt.Color(255, 255, 255));
      radio1000.setOpaque(false);
      radio1000.setFont(new Font("Tahoma", Font.BOLD, 18));
      radio1000.setBounds(260, 30, 82, 30);
      radio1000.addActionListener(this);
      sensorPanel.add(radio1000);
      
      // Groups the radios so that at most one is selected at a time.
      ButtonGroup group = new ButtonGroup();
  	group.add(radio60);
  	group.add(radio120);
  	group.add(radio200);
  	group.add(radio250);
  	group.add(radio400);
  	group.add(radio600);
  	group.add(radio750);
  	group.add(radio1000);
  	
  	sensorConfirmButton.setFont(new Font("Tahoma", Font.BOLD, 18));
  	sensorConfirmButton.setForeground(new Color(255, 255, 0));
  	sensorConfirmButton.setBackground(new Color(102, 102, 102));
  	sensorConfirmButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/Ok-icon.png")).getImage().getScaledInstance(24, 24,  java.awt.Image.SCALE_SMOOTH)));
  	sensorConfirmButton.addActionListener(new ActionListener() {
  		@Override
      public void actionPerformed(ActionEvent e) {
      }
  	});
      sensorConfirmButton.setBounds(197, 74, 135, 50);
      sensorPanel.add(sensorConfirmButton);
      
      //status panel
      statusPanel.setBounds(819, 71, 244,105);
      statusPanel.setLayout(null);
      statusPanel.setVisible(false);
      setupPanel.add(statusPanel);
      
      machineStatusField.setBounds(106,13,130,40);
      machineStatusField.setBackground(new Color(102, 204, 255));
		machineStatusField.setHorizontalAlignment(JTextField.CENTER);
		machineStatusField.setFont(new Font("Tahoma", Font.PLAIN, 18));
		machineStatusField.setEditable(false);
      machineStatusField.setColumns(10);
      statusPanel.add(machineStatusField);
      
      productionCountField.setText("0");
      productionCountField.setBounds(107, 59, 80, 40);
      productionCountField.setBackground(new Color(102, 204, 255));
      productionCountField.setHorizontalAlignment(JTextField.CENTER);
      productionCountField.setFont(new Font("Tahoma", Font.PLAIN, 18));
      productionCountField.setEditable(false);
      productionCountField.setColumns(10);
      statusPanel.add(productionCountField);
      
      JLabel lblproductioncount = new JLabel("<html>Production<br/>Count</html>");
      lblproductioncount.setFont(new Font("Tahoma", Font.BOLD, 15));
      lblproductioncount.setBounds(13, 59, 88, 40);
      statusPanel.add(lblproductioncount);
      
      
      JLabel lblmachinestatus = new JLabel("<html>Machine<br/>Status</html>");
      lblmachinestatus.setFont(new Font("Tahoma", Font.BOLD, 15));
      lblmachinestatus.setBounds(12, 13, 88, 40);
      statusPanel.add(lblmachinestatus);
      
      
  	
  	leftAxisAutoBox.setFont(new Font("Tahoma", Font.PLAIN, 16));
      leftAxisAutoBox.setBounds(318, 142, 164, 35);
      leftAxisAutoBox.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
              onLeftAxisAutoToggled(e);
          }
      });
      setupPanel.add(leftAxisAutoBox);

  	slidingGraphBox.setFont(new Font("Tahoma", Font.PLAIN, 16));
      slidingGraphBox.setBounds(499, 142, 159, 35);
      slidingGraphBox.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
              onSlidingToggled(e);
          }
      });
      setupPanel.add(slidingGraphBox);
      testRunButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
          	onTestRunClicked(e);
          }
      });
      testRunButton.setFont(new Font("Tahoma", Font.BOLD, 16));
      testRunButton.setBounds(671  , 130, 135, 43);
      testRunButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/play.png")).getImage().getScaledInstance(32, 32,  java.awt.Image.SCALE_SMOOTH)));
      testRunButton.setForeground(new Color(255, 255, 0));
      testRunButton.setBackground(new Color(102, 102, 102));
      setupPanel.add(testRunButton);
      
      clearGraphButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/clean.png")).getImage().getScaledInstance(32, 32,  java.awt.Image.SCALE_SMOOTH)));
      clearGraphButton.setForeground(new Color(255, 255, 0));
      clearGraphButton.setBackground(new Color(102, 102, 102));
      // Empties all four series in place. Markers, thresholds and startTime remain, so new points
      // continue from the same time origin.
      clearGraphButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
              lineSeries.clear();
              dotSeries.clear();
              filteredLineSeries.clear();
              filteredDotSeries.clear();
          }
      });
      
      clearGraphButton.setFont(new Font("Tahoma", Font.BOLD, 18));
      clearGraphButton.setBounds(1145, 3, 135, 55);
      setupPanel.add(clearGraphButton);
      
      saveEditButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/save-icon40.png")).getImage().getScaledInstance(24, 24,  java.awt.Image.SCALE_SMOOTH)));
      saveEditButton.setForeground(new Color(255, 255, 0));
      saveEditButton.setBackground(new Color(102, 102, 102));
      // Copies the current thresholds into the static GlobalThresholds fields, then asks the form
      // listener to switch to the save/edit view. Cycle begin and end are not copied, only their
      // difference as the cycle duration. The event's source is this anonymous listener, not the
      // panel.
      saveEditButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
          	GlobalThresholds.maxOffline = setupValues.getMaxOffline();
          	GlobalThresholds.minStandby = setupValues.getMinStandby();
          	GlobalThresholds.maxStandby = setupValues.getMaxStandby();
          	GlobalThresholds.minPeek = setupValues.getMinPeek();
          	GlobalThresholds.maxPeek = setupValues.getMaxPeek();
          	GlobalThresholds.cycleDuration = setupValues.getCycleDuration();
          	GlobalThresholds.tolerance = setupValues.getTolerance();
          	GlobalThresholds.overload = setupValues.getOverload();
          	GlobalThresholds.overhigh = setupValues.getOverhigh();
          	
      		FormEvent changeFormEvent = new FormEvent(this, FormTarget.PANEL_SAVE_EDIT_CHART_PARAM);
      		changeFormListener.onFormEvent(changeFormEvent);
          	
          }
      });
      
      saveEditButton.setFont(new Font("Tahoma", Font.BOLD, 18));
      saveEditButton.setBounds(1145, 62, 135, 55);
      setupPanel.add(saveEditButton);
      
      backButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png")).getImage().getScaledInstance(32, 32,  java.awt.Image.SCALE_SMOOTH)));
      backButton.setForeground(new Color(255, 255, 0));
      backButton.setBackground(new Color(102, 102, 102));
      backButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
          	onBackClicked(e);
          }
      });
      
      backButton.setFont(new Font("Tahoma", Font.BOLD, 16));
      backButton.setBounds(1170, 121, 110, 55);
      setupPanel.add(backButton);
      
      currentField.setBackground(new Color(102, 204, 255));
      currentField.setFont(new Font("Tahoma", Font.PLAIN, 18));
		currentField.setEditable(false);
      currentField.setColumns(10);
      currentField.setBounds(819, 35, 70, 30);
      currentField.setHorizontalAlignment(JTextField.CENTER);
      setupPanel.add(currentField);
      
		// Initial tolerance text; resetForm sets the same value together with setupValues.
		toleranceField.setText("10");
		toleranceField.setHorizontalAlignment(JTextField.CENTER);
		toleranceField.setFont(new Font("Tahoma", Font.PLAIN, 15));
		toleranceField.setEditable(false);
      toleranceField.setColumns(2);
      toleranceField.setBounds(1063, 36, 79, 30);
      // Enter commits the typed tolerance, clamps it to 0..100 and writes it back; for example,
      // 150 becomes 100 and -5 becomes 0.
      toleranceField.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
				
			}
			
			@Override
			public void keyReleased(KeyEvent e) {
				
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					setupValues.setTolerance(DesktopUtils.parseLocalizedDouble(toleranceField.getText()));
					if (setupValues.getTolerance() < 0)
						setupValues.setTolerance(0);
					else if (setupValues.getTolerance() > 100)
						setupValues.setTolerance(100);
					toleranceField.setText(""+setupValues.getTolerance());       
				}
			}
		});
      setupPanel.add(toleranceField);
      

      JLabel lblTolerance = new JLabel("Tolerance: %");
      lblTolerance.setFont(new Font("Tahoma", Font.BOLD, 15));
      lblTolerance.setBounds(894, 35, 120, 30);
      setupPanel.add(lblTolerance);
  	
      JLabel lblCycleDuration = new JLabel("Cycle Duration (sec)");
      lblCycleDuration.setFont(new Font("Tahoma", Font.BOLD, 15));
      lblCycleDuration.setBounds(894, 5, 172, 30);
      setupPanel.add(lblCycleDuration);
		
		cycleAvgField.setHorizontalAlignment(JTextField.CENTER);
		cycleAvgField.setFont(new Font("Tahoma", Font.PLAIN, 15));
		cycleAvgField.setEditable(false);
		cycleAvgField.setColumns(2);
		cycleAvgField.setBounds(1063, 5, 79, 30);
      setupPanel.add(cycleAvgField);
  	
      JLabel lblCtavg = new JLabel("CT AVG.");
      lblCtavg.setFont(new Font("Tahoma", Font.BOLD, 15));
      lblCtavg.setBounds(819, 5, 70, 30);
      setupPanel.add(lblCtavg);
      
      // Asks the device for its stored limits and marks the next reply for display by
      // CurrentInfoListener.
      showPatFlashButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
          	deviceConnection.requestCurrentLimits();
          	awaitingCurrentInfo = true;
          }
      });
      showPatFlashButton.setForeground(java.awt.Color.YELLOW);
      showPatFlashButton.setFont(new Font("Tahoma", Font.BOLD, 16));
      showPatFlashButton.setEnabled(false);
      showPatFlashButton.setBackground(new java.awt.Color(102, 102, 102));
      showPatFlashButton.setBounds(671, 85, 135, 43);
      setupPanel.add(showPatFlashButton);
      
      
      // Sends the thresholds to the device, each formatted to two decimals and parsed back to a
      // float, then reads them back after one second so CurrentInfoListener can compare the reply.
      // Min/max standby, min/max peek, overload and overhigh fill the six limits; the offline and
      // cycle values are not sent.
      setPatFlashButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
          	CurrentLimits c = new CurrentLimits();
          	c.setfBekMinCurr(Float.parseFloat(DesktopUtils.formatTwoDecimals(setupValues.getMinStandby())));
          	c.setfBekMaxCurr(Float.parseFloat(DesktopUtils.formatTwoDecimals(setupValues.getMaxStandby())));
          	c.setfWorkMinCurr(Float.parseFloat(DesktopUtils.formatTwoDecimals(setupValues.getMinPeek())));
          	c.setfWorkMaxCurr(Float.parseFloat(DesktopUtils.formatTwoDecimals(setupValues.getMaxPeek())));
          	c.setfOverMinCurr(Float.parseFloat(DesktopUtils.formatTwoDecimals(setupValues.getOverload())));
          	c.setfOverMaxCurr(Float.parseFloat(DesktopUtils.formatTwoDecimals(setupValues.getOverhigh())));
          	deviceConnection.sendCurrentLimits(c);
          	// Set after sending, so the read-back reply is treated as a confirmation.
          	awaitingConfirm = true;
          	// Read the limits back after 1000 ms to confirm them
 				final Timer timer = new Timer();
 				timer.schedule(new TimerTask() {
 					@Override
 					public void run() {
 						deviceConnection.requestCurrentLimits();
 						timer.cancel();
 					}
 				}, 1000);	
          }
      });
      setPatFlashButton.setForeground(java.awt.Color.YELLOW);
      setPatFlashButton.setFont(new Font("Tahoma", Font.BOLD, 16));
      setPatFlashButton.setEnabled(false);
      setPatFlashButton.setBackground(new java.awt.Color(102, 102, 102));
      setPatFlashButton.setBounds(671, 40, 135, 43);
      setupPanel.add(setPatFlashButton);
      
      //main page button
      JButton btnMain = new JButton("<html>Main<br/>Page</html>");
      // Returns to the main page; the event's source is this anonymous listener object.
      btnMain.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
          	FormEvent changeFormEvent = new FormEvent(this, FormTarget.BACK);
        		changeFormListener.onFormEvent(changeFormEvent);
          }
      });
      btnMain.setForeground(java.awt.Color.YELLOW);
      btnMain.setFont(new Font("Tahoma", Font.BOLD, 16));
      btnMain.setBackground(new java.awt.Color(102, 102, 102));
      btnMain.setBounds(1064, 121, 103, 55);
      setupPanel.add(btnMain);
      
	  // Applies the chosen Y maximum with automatic scaling off and unchecks LEFT-AXIS AUTO to
	  // match. Choosing "750" sets yAxisMax to 750, which is also what unchecking LEFT-AXIS AUTO
	  // later restores.
	  yMaxBox.addActionListener(new ActionListener() {
		  @Override
		  public void actionPerformed(ActionEvent e) {
			  yAxisMax = DesktopUtils.parseLocalizedDouble((String)yMaxBox.getSelectedItem());
			  chart.getAxes().getLeft().setAutomatic(false);
			  chart.getAxes().getLeft().setMaximum(yAxisMax);
			  leftAxisAutoBox.setSelected(false);
		  }
	  });
	  yMaxBox.setFont(new Font("Tahoma", Font.PLAIN, 15));
	  // Every entry must parse with parseLocalizedDouble. resetForm selects an entry using the
	  // sensor value written as an integer string.
	  yMaxBox.setModel(new DefaultComboBoxModel<String>(new String[] {"30", "60", "90", "120", "200", "250", "400", "600", "750", "1000","1500", "2000", "2200","2500", "2750","3000", "4000","5000"}));
	  yMaxBox.setBounds(728, 5, 80, 30);
  	  setupPanel.add(yMaxBox);
  	  
  	  JLabel lblYMax = new JLabel("Y Max");
  	  lblYMax.setFont(new Font("Tahoma", Font.BOLD, 15));
  	  lblYMax.setBounds(666, 5, 60, 30);
  	  setupPanel.add(lblYMax);
  }

		/**
		 * When checked, only the left axis's maximum becomes automatic. When unchecked, the axis
		 * returns to the fixed yAxisMax, which comes from the last combo choice or resetForm, not
		 * from the radio buttons.
		 */
		protected void onLeftAxisAutoToggled(ActionEvent e1) {
			if (leftAxisAutoBox.isSelected())
				chart.getAxes().getLeft().setAutomaticMaximum(true);
			else {
				chart.getAxes().getLeft().setAutomaticMaximum(false);
				chart.getAxes().getLeft().setMaximum(yAxisMax);
			}
			
			// trigger movement of the lineSeries
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					for (int i = 0; i < lineItems.size(); i++) {
						lineItems.get(i).updatePosition();
					}
					timer.cancel();
				}
			}, 50);
		}

		/**
		 * Shows exactly one series: sliding or full according to the checkbox, line or dot
		 * according to graphType. All four keep receiving points, so swapping loses no data.
		 */
		protected void onSlidingToggled(ActionEvent e) {
			chart.removeAllSeries();
        if (slidingGraphBox.isSelected()) {
            if (graphType == GraphType.Line_Graph) {
                chart.addSeries(filteredLineSeries);
            } else if (graphType == GraphType.Dot_Graph) {
                chart.addSeries(filteredDotSeries);
            }
        } else {
            if (graphType == GraphType.Line_Graph) {
                chart.addSeries(lineSeries);
            } else if (graphType == GraphType.Dot_Graph) {
                chart.addSeries(dotSeries);
            }
        }
        // trigger movement of the lineSeries
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                for (int i = 0; i < lineItems.size(); i++) {
                    lineItems.get(i).updatePosition();
                }
                timer.cancel();
            }
        }, 50);
		}

		/**
		 * Toggles only between Stopped and Running; in Test_Run or Test_Stop the click only sets
		 * the time origin if it is unset. While running, Setup Values and Test Run are disabled.
		 * Stopping enables both, which is how setup first becomes reachable after resetForm.
		 */
		protected void onStartClicked(ActionEvent e1) {
			// The origin is set once per reset, so x keeps growing across a stop and restart. For
			// example, a pause from 30 s to 40 s leaves a 10 s gap on the axis.
			if(startTime == 0) startTime = System.currentTimeMillis();
			if (runState == RunState.Stopped) {
				runState = RunState.Running;
				startButton.setText("<html>Stop</html>");
				startButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/stop.png")).getImage().getScaledInstance(32, 32,  java.awt.Image.SCALE_SMOOTH  )));
				setupButton.setEnabled(false);
				testRunButton.setEnabled(false);
			} else if (runState == RunState.Running) {
				runState = RunState.Stopped;
				startButton.setText("<html>Start</html>");
				startButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/play.png")).getImage().getScaledInstance(32, 32,  java.awt.Image.SCALE_SMOOTH  )));
				setupButton.setEnabled(true);
				testRunButton.setEnabled(true);
			}
		}

		/**
		 * Flips graphType and swaps in the other form of whichever series (sliding or full) is
		 * shown. The button text then names the form that the next click will show.
		 */
		protected void onDotGraphClicked(ActionEvent e) {
			chart.removeAllSeries();
        if (slidingGraphBox.isSelected()) {
            if (graphType == GraphType.Line_Graph) {
                chart.addSeries(filteredDotSeries);
                graphType = GraphType.Dot_Graph;
                dotGraphButton.setText("<html>Line<br/>Graph</html>");
                dotGraphButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/line_graph.png")).getImage().getScaledInstance(24, 24,  java.awt.Image.SCALE_SMOOTH)));
            } else if (graphType == GraphType.Dot_Graph) {
                chart.addSeries(filteredLineSeries);
                graphType = GraphType.Line_Graph;
                dotGraphButton.setText("<html>Dot<br/>Graph</html>");
                dotGraphButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/dot_graph.png")).getImage().getScaledInstance(24, 24,  java.awt.Image.SCALE_SMOOTH)));
            }
        } else {
            if (graphType == GraphType.Line_Graph) {
                chart.addSeries(dotSeries);
                graphType = GraphType.Dot_Graph;
                dotGraphButton.setText("<html>Line<br/>Graph</html>");
                dotGraphButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/line_graph.png")).getImage().getScaledInstance(24, 24,  java.awt.Image.SCALE_SMOOTH)));
            } else if (graphType == GraphType.Dot_Graph) {
                chart.addSeries(lineSeries);
                graphType = GraphType.Line_Graph;
                dotGraphButton.setText("<html>Dot<br/>Graph</html>");
                dotGraphButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/dot_graph.png")).getImage().getScaledInstance(24, 24,  java.awt.Image.SCALE_SMOOTH)));
            }
        }
		}

		/**
		 * Shows the marker for the current setup step at a starting position and waits for
		 * confirmation. Offline is disabled and Confirm enabled until onConfirmClicked stores the
		 * value and advances; the Offline label now names the next step.
		 */
		protected void onOfflineClicked(ActionEvent e) {
			// Half the span between the bottom axis's max and min values; for example, 4 to 24
			// gives 10.
			double xCenterValue = (chart.getAxes().getBottom().getMaxXValue() - chart.getAxes().getBottom().getMinXValue())
                  / 2d;
          // Same for the left axis; for example, 0 to 400 gives 200 as the start value for current
          // markers.
          double yCenterValue = (chart.getAxes().getLeft().getMaxYValue() - chart.getAxes().getLeft().getMinYValue())
                  / 2d;
          // With the sliding graph, the time start value is instead the midpoint of the 300-point
          // window; for example, x from 100 to 130 gives 115.
          if (slidingGraphBox.isSelected()) {
              xCenterValue = (filteredLineSeries.getMaxXValue() + filteredLineSeries.getMinXValue()) / 2d;
          }
          // Steps 6 and 7 (cycle begin and end) start from the time value; all other steps start
          // from the current value. A setupStep outside 1..9, such as 10 after the last confirm,
          // places nothing but still toggles the buttons below.
          switch (setupStep) {
          case 1:
              // Each case activates its marker, positions it, makes it draggable, shows its
              // annotation and updates its label position.
              lineItems.get(0).getLine().setActive(true);
              lineItems.get(0).getLine().setValue(yCenterValue);
              lineItems.get(0).getLine().setAllowDrag(true);
              lineItems.get(0).getAnnotation().setActive(true);
              lineItems.get(0).updatePosition();
              tfSetupValue.setText(DesktopUtils.formatTwoDecimals(yCenterValue));
              offlineButton.setText("<html>Min<br/>Standby</html>");
              break;
          case 2:
              lineItems.get(1).getLine().setActive(true);
              lineItems.get(1).getLine().setValue(yCenterValue);
              lineItems.get(1).getLine().setAllowDrag(true);
              lineItems.get(1).getAnnotation().setActive(true);
              lineItems.get(1).updatePosition();
              tfSetupValue.setText(DesktopUtils.formatTwoDecimals(yCenterValue));
              offlineButton.setText("<html>Max<br/>Standby</html>");
              break;
          case 3:
              lineItems.get(2).getLine().setActive(true);
              lineItems.get(2).getLine().setValue(yCenterValue);
              lineItems.get(2).getLine().setAllowDrag(true);
              lineItems.get(2).getAnnotation().setActive(true);
              lineItems.get(2).updatePosition();
              tfSetupValue.setText(DesktopUtils.formatTwoDecimals(yCenterValue));
              offlineButton.setText("<html>Min<br/>Run</html>");
              break;
          case 4:
              lineItems.get(3).getLine().setActive(true);
              lineItems.get(3).getLine().setValue(yCenterValue);
              lineItems.get(3).getLine().setAllowDrag(true);
              lineItems.get(3).getAnnotation().setActive(true);
              lineItems.get(3).updatePosition();
              tfSetupValue.setText(DesktopUtils.formatTwoDecimals(yCenterValue));
              offlineButton.setText("<html>Max<br/>Run</html>");
              break;
          case 5:
              lineItems.get(4).getLine().setActive(true);
              lineItems.get(4).getLine().setValue(yCenterValue);
              lineItems.get(4).getLine().setAllowDrag(true);
              lineItems.get(4).getAnnotation().setActive(true);
              lineItems.get(4).updatePosition();
              tfSetupValue.setText(DesktopUtils.formatTwoDecimals(yCenterValue));
              offlineButton.setText("<html>Cycle<br/>Begin</html>");
              break;
          case 6:
              lineItems.get(5).getLine().setActive(true);
              lineItems.get(5).getLine().setValue(xCenterValue);
              lineItems.get(5).getLine().setAllowDrag(true);
              lineItems.get(5).getAnnotation().setActive(true);
              lineItems.get(5).updatePosition();
              tfSetupValue.setText(DesktopUtils.formatTwoDecimals(xCenterValue));
              offlineButton.setText("<html>Cycle<br/>End</html>");
              break;
          case 7:
              lineItems.get(6).getLine().setActive(true);
              lineItems.get(6).getLine().setValue(xCenterValue);
              lineItems.get(6).getLine().setAllowDrag(true);
              lineItems.get(6).getAnnotation().setActive(true);
              lineItems.get(6).updatePosition();
              tfSetupValue.setText(DesktopUtils.formatTwoDecimals(xCenterValue));
              offlineButton.setText("<html>Overload</html>");
              break;
          case 8:
              lineItems.get(7).getLine().setActive(true);
              lineItems.get(7).getLine().setValue(yCenterValue);
              lineItems.get(7).getLine().setAllowDrag(true);
              lineItems.get(7).getAnnotation().setActive(true);
              lineItems.get(7).updatePosition();
              tfSetupValue.setText(DesktopUtils.formatTwoDecimals(yCenterValue));
              offlineButton.setText("<html>Overhigh</html>");
              break;
          case 9:
              lineItems.get(8).getLine().setActive(true);
              lineItems.get(8).getLine().setValue(yCenterValue);
              lineItems.get(8).getLine().setAllowDrag(true);
              lineItems.get(8).getAnnotation().setActive(true);
              lineItems.get(8).updatePosition();
              tfSetupValue.setText(DesktopUtils.formatTwoDecimals(yCenterValue));
              offlineButton.setText("<html>Overhigh</html>");
              break;
          }
          // trigger movement of the lineSeries
          final Timer timer = new Timer();
          timer.schedule(new TimerTask() {
              @Override
              public void run() {
                  if (setupStep > 0 && setupStep <= lineItems.size()) {
                		lineItems.get(setupStep - 1).updatePosition();
                  }
                  timer.cancel();
              }
          }, 50);
          offlineButton.setEnabled(false);
          confirmButton.setEnabled(true);
		}

		/**
		 * Stores the current step's dragged marker value in its field and in setupValues, locks
		 * the marker and advances setupStep. For the paired steps (standby, run and cycle), the
		 * pair is swapped if the second value is below the first. Step 9 does not re-enable
		 * Offline; it enables test run, tolerance, clearing, save and the PAT Flash buttons
		 * instead.
		 */
		protected void onConfirmClicked(ActionEvent e) {
			switch (setupStep) {
			case 1:
				lineItems.get(0).getLine().setAllowDrag(false);
				offlineField.setText(DesktopUtils.formatTwoDecimals(lineItems.get(0).getLine().getValue()));
				offlineButton.setEnabled(true);
				setupStep++;
				setupValues.setMaxOffline(lineItems.get(0).getLine().getValue());
				break;
			case 2:
				lineItems.get(1).getLine().setAllowDrag(false);
				minStandbyField.setText(DesktopUtils.formatTwoDecimals(lineItems.get(1).getLine().getValue()));
				offlineButton.setEnabled(true);
				setupStep++;
				setupValues.setMinStandby(lineItems.get(1).getLine().getValue());
				break;
			case 3:
				lineItems.get(2).getLine().setAllowDrag(false);
				maxStandbyField.setText(DesktopUtils.formatTwoDecimals(lineItems.get(2).getLine().getValue()));
				offlineButton.setEnabled(true);
				setupStep++;
				setupValues.setMaxStandby(lineItems.get(2).getLine().getValue());
				// Swaps the pair when max is below min: with min 12 and the max line at 8, min
				// becomes 8 and max becomes 12. The marker lines stay where they are.
				if (setupValues.getMaxStandby() < setupValues.getMinStandby()) {
					setupValues.setMaxStandby(setupValues.getMinStandby());
					setupValues.setMinStandby(lineItems.get(2).getLine().getValue());
					minStandbyField.setText(DesktopUtils.formatTwoDecimals(setupValues.getMinStandby()));
					maxStandbyField.setText(DesktopUtils.formatTwoDecimals(setupValues.getMaxStandby()));
				}
				break;
			case 4:
				lineItems.get(3).getLine().setAllowDrag(false);
				minRunField.setText(DesktopUtils.formatTwoDecimals(lineItems.get(3).getLine().getValue()));
				offlineButton.setEnabled(true);
				setupStep++;
				setupValues.setMinPeek(lineItems.get(3).getLine().getValue());
				break;
			case 5:
				lineItems.get(4).getLine().setAllowDrag(false);
				maxRunField.setText(DesktopUtils.formatTwoDecimals(lineItems.get(4).getLine().getValue()));
				offlineButton.setEnabled(true);
				setupStep++;
				setupValues.setMaxPeek(lineItems.get(4).getLine().getValue());
				// Same swap for the run pair.
				if (setupValues.getMaxPeek() < setupValues.getMinPeek()) {
					setupValues.setMaxPeek(setupValues.getMinPeek());
					setupValues.setMinPeek(lineItems.get(4).getLine().getValue());
					minRunField.setText(DesktopUtils.formatTwoDecimals(setupValues.getMinPeek()));
					maxRunField.setText(DesktopUtils.formatTwoDecimals(setupValues.getMaxPeek()));
				}
				break;
			case 6:
				lineItems.get(5).getLine().setAllowDrag(false);
				cycleStartField.setText(DesktopUtils.formatTwoDecimals(lineItems.get(5).getLine().getValue()));
				offlineButton.setEnabled(true);
				setupStep++;
				setupValues.setCycleBegin(lineItems.get(5).getLine().getValue());
				break;
			case 7:
				lineItems.get(6).getLine().setAllowDrag(false);
				cycleStopField.setText(DesktopUtils.formatTwoDecimals(lineItems.get(6).getLine().getValue()));
				offlineButton.setEnabled(true);
				setupStep++;
				setupValues.setCycleEnd(lineItems.get(6).getLine().getValue());
				// Same swap for the cycle times, followed by duration = end - begin; for example,
				// begin 3.5 s and end 18.0 s give 14.5 s.
				if (setupValues.getCycleEnd() < setupValues.getCycleBegin()) {
					setupValues.setCycleEnd(setupValues.getCycleBegin());
					setupValues.setCycleBegin(lineItems.get(6).getLine().getValue());
					cycleStartField.setText(DesktopUtils.formatTwoDecimals(setupValues.getCycleBegin()));
					cycleStopField.setText(DesktopUtils.formatTwoDecimals(setupValues.getCycleEnd()));
				}
				setupValues.setCycleDuration(setupValues.getCycleEnd() - setupValues.getCycleBegin());
				cycleAvgField.setText(DesktopUtils.formatTwoDecimals(setupValues.getCycleDuration()));
				break;
			case 8:
				lineItems.get(7).getLine().setAllowDrag(false);
				overloadField.setText(DesktopUtils.formatTwoDecimals(lineItems.get(7).getLine().getValue()));
				offlineButton.setEnabled(true);
				setupStep++;
				setupValues.setOverload(lineItems.get(7).getLine().getValue());
				break;
			case 9:
				lineItems.get(8).getLine().setAllowDrag(false);
				overhighField.setText(DesktopUtils.formatTwoDecimals(lineItems.get(8).getLine().getValue()));
				setupStep++;
				setupValues.setOverhigh(lineItems.get(8).getLine().getValue());
				testRunButton.setEnabled(true);
				toleranceField.setEnabled(true);
				clearGraphButton.setEnabled(true);
				setPatFlashButton.setEnabled(true);
				showPatFlashButton.setEnabled(true);
				saveEditButton.setEnabled(true);
				break;
			}
			// Confirm is disabled after every click, so each step needs a new Offline click first.
			confirmButton.setEnabled(false);
		}
		
		/**
		 * Applied to each test-run point after it has been added to all four series. Points are
		 * colored green from the first reading above min peek. The cycle is counted once its
		 * duration reaches the upper tolerance bound, and it ends at the next reading below min
		 * peek after that. The machine state is then set from the bands below.
		 */
		private void evaluatePoint(PlotPoint value) {
			// check if not in cycle and current exceeds the min peek value
			if (!inCycle && value.getY() > setupValues.getMinPeek()) {
				inCycle = true;
				durationExceeded = false;
				cycleStartTime = System.currentTimeMillis();
				// Recolors the point just added at the end of each series.
				lineSeries.getPoint(lineSeries.getCount() - 1).setColor(Color.GREEN);
				dotSeries.getPoint(dotSeries.getCount() - 1).setColor(Color.GREEN);
				filteredLineSeries.getPoint(filteredLineSeries.getCount() - 1).setColor(Color.GREEN);
				filteredDotSeries.getPoint(filteredDotSeries.getCount() - 1).setColor(Color.GREEN);
			} 
			// check if it is currently within cycle
			else if (inCycle) {
				lineSeries.getPoint(lineSeries.getCount() - 1).setColor(Color.GREEN);
				dotSeries.getPoint(dotSeries.getCount() - 1).setColor(Color.GREEN);
				filteredLineSeries.getPoint(filteredLineSeries.getCount() - 1).setColor(Color.GREEN);
				filteredDotSeries.getPoint(filteredDotSeries.getCount() - 1).setColor(Color.GREEN);
				long currentTime = System.currentTimeMillis();
				// Seconds since this cycle's first point.
				double duration = ((double) (currentTime - cycleStartTime)) / 1000;
				double toleratedDurationMin = setupValues.getCycleDuration()
						- ((setupValues.getCycleDuration() * setupValues.getTolerance()) / 100);
				// Upper bound = duration * (1 + tolerance / 100); for example, 20 s at 10 % gives
				// 22 s.
				double toleratedDurationMax = setupValues.getCycleDuration()
						+ ((setupValues.getCycleDuration() * setupValues.getTolerance()) / 100);
				// check if duration exceeded for this cycle
				if (!durationExceeded && duration >= toleratedDurationMax) {
					cycleCount++;
					productionCountField.setText(""+cycleCount);
					durationExceeded = true;
				}
				// check if current dropped below the min peek
				if (durationExceeded && value.getY() < setupValues.getMinPeek()) {
					inCycle = false;
				}
			}
			// check MachineState
			if (value.getY() <= setupValues.getMaxOffline()) {
				machineState = MachineStateEnum.Closed;
				machineStatusField.setText(machineState.name());
			} else if (value.getY() > setupValues.getMinStandby() && value.getY() <= setupValues.getMaxStandby()) {
				machineState = MachineStateEnum.StandBy;
				machineStatusField.setText(machineState.name());
			} else if (value.getY() > setupValues.getOverhigh()) {
				machineStatusField.setText(machineState.name());
			} else if (value.getY() > setupValues.getMaxStandby()) {
				machineState = MachineStateEnum.Running;
				machineStatusField.setText(machineState.name());
			}
		}

		/**
		 * Radio-button handler. With LEFT-AXIS AUTO on, it only makes the maximum automatic;
		 * otherwise it sets the left-axis maximum to the selected capacity. yAxisMax is not
		 * changed, so later unchecking LEFT-AXIS AUTO returns the axis to the combo's value.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			if (leftAxisAutoBox.isSelected())
				chart.getAxes().getLeft().setAutomaticMaximum(true);
			else {
				chart.getAxes().getLeft().setAutomaticMaximum(false);
				if (radio60.isSelected())
					chart.getAxes().getLeft().setMaximum(60);
				else if (radio120.isSelected())
					chart.getAxes().getLeft().setMaximum(120);
				else if (radio200.isSelected())
					chart.getAxes().getLeft().setMaximum(200);
				else if (radio250.isSelected())
					chart.getAxes().getLeft().setMaximum(250);
				else if (radio400.isSelected())
					chart.getAxes().getLeft().setMaximum(400);
				else if (radio600.isSelected())
					chart.getAxes().getLeft().setMaximum(600);
				else if (radio750.isSelected())
					chart.getAxes().getLeft().setMaximum(750);
				else if (radio1000.isSelected())
					chart.getAxes().getLeft().setMaximum(1000);
			}

			// trigger movement of the lineSeries
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					for (int i = 0; i < lineItems.size(); i++) {
						lineItems.get(i).updatePosition();
					}
					timer.cancel();
				}
			}, 50);
		}
	
		/**
		 * Toggles between Test_Run and Test_Stop, starting from Stopped or Test_Stop. In Running,
		 * the click changes nothing except showing the status panel. On start, the tolerance field
		 * is parsed again and clamped to 0..100, so a value typed without pressing Enter still
		 * takes effect, and saving and tolerance editing are locked while the test runs.
		 */
		private void onTestRunClicked(ActionEvent e1) {
			if(startTime == 0) startTime = System.currentTimeMillis();
			statusPanel.setVisible(true);
			if (runState == RunState.Stopped || runState == RunState.Test_Stop) {
				runState = RunState.Test_Run; 
				testRunButton.setText("<html>Stop<br/>Test</html>");
				testRunButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/stop.png")).getImage().getScaledInstance(32, 32,  java.awt.Image.SCALE_SMOOTH  )));
				saveEditButton.setEnabled(false);
				toleranceField.setEnabled(false);
				setupValues.setTolerance(DesktopUtils.parseLocalizedDouble(toleranceField.getText()));
				if (setupValues.getTolerance() < 0)
					setupValues.setTolerance(0);
				else if (setupValues.getTolerance() > 100)
					setupValues.setTolerance(100);
				toleranceField.setText(""+setupValues.getTolerance());  
			} else if (runState == RunState.Test_Run) {
				// Stopping keeps the counts, cycle flags and point colors, so a later Test Run
				// continues from them.
				runState = RunState.Test_Stop; 
				testRunButton.setText("<html>Test<br/>Run</html>");
				testRunButton.setIcon(new ImageIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/play.png")).getImage().getScaledInstance(32, 32,  java.awt.Image.SCALE_SMOOTH  )));
				saveEditButton.setEnabled(true);
				toleranceField.setEnabled(true);
			}
		}
		
		/**
		 * Switches to the PAT settings form, with the panel itself as the event source.
		 */
		private void onBackClicked(ActionEvent evt)
    	{
	    	FormEvent changeFormEvent = new FormEvent(this, FormTarget.BACK_TO_PAT_SETTING);
			changeFormListener.onFormEvent(changeFormEvent);
    	}

}
