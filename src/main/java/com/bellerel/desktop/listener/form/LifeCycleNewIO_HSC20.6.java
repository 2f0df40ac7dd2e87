package com.bellerel.desktop.listener.form;
import com.bellerel.desktop.listener.HscCommandSender;
import com.multi.deneme.IoLifeCycle;

import java.awt.BorderLayout;
import java.util.concurrent.Executors;
import javax.swing.JFrame;
import javax.swing.UIManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Swing panel that pushes spinner values to an HscCommandSender, one handler per value. Each
 * handler blocks its caller for 200 ms after sending.
 */
@SuppressWarnings("serial")
public class LifeCycleNewIO_HSC20 extends javax.swing.JPanel implements IoLifeCycle {
	/**
	 * The logger is keyed to LifeCycleNewIO.class, so this panel's log lines appear under that
	 * class's logger name.
	 */
	private static Logger logger = LoggerFactory.getLogger(LifeCycleNewIO.class);
	/**
	 * No handler checks this for null. It must be set before any handler runs, or the
	 * NullPointerException reaches the caller.
	 */
	private HscCommandSender device;
	
	private javax.swing.JButton addButton;
	private javax.swing.JButton connectButton;
	private javax.swing.JButton disconnectButton;
	private javax.swing.JButton refreshPortsButton;
	private javax.swing.JComboBox<String> baudRateComboBox;
	private javax.swing.JComboBox portComboBox;
	private javax.swing.JComboBox parityComboBox;
		
	private javax.swing.JCheckBox hsc3CounterCheckBox;
	private javax.swing.JCheckBox hsc4CounterCheckBox;
	private javax.swing.JCheckBox hsc5CounterCheckBox;
	private javax.swing.JCheckBox hsc6CounterCheckBox;
	private javax.swing.JCheckBox hsc7CounterCheckBox;
	private javax.swing.JCheckBox hsc8CounterCheckBox;
	private javax.swing.JCheckBox hsc9CounterCheckBox;
	private javax.swing.JCheckBox hsc10CounterCheckBox;

	private javax.swing.JCheckBox hsc1CounterCheckBox;
	private javax.swing.JCheckBox hsc2CounterCheckBox;
	private javax.swing.JCheckBox hsc11CounterCheckBox;
	private javax.swing.JCheckBox hsc12CounterCheckBox;
	private javax.swing.JCheckBox hsc13CounterCheckBox;
	private javax.swing.JCheckBox hsc14CounterCheckBox;
	private javax.swing.JCheckBox hsc15CounterCheckBox;

	private javax.swing.JSpinner hsc3StandbySpinner;
	private javax.swing.JSpinner hsc4StandbySpinner;
	private javax.swing.JSpinner hsc5StandbySpinner;
	private javax.swing.JSpinner hsc6StandbySpinner;
	private javax.swing.JSpinner hsc7StandbySpinner;
	private javax.swing.JSpinner hsc8StandbySpinner;
	private javax.swing.JSpinner hsc9StandbySpinner;
	
	private javax.swing.JSpinner hsc1FilterSpinner;
	private javax.swing.JSpinner hsc2FilterSpinner;
	private javax.swing.JSpinner hsc3FilterSpinner;
	private javax.swing.JSpinner hsc4FilterSpinner;
	private javax.swing.JSpinner hsc5FilterSpinner;
	private javax.swing.JSpinner hsc6FilterSpinner;
	private javax.swing.JSpinner hsc7FilterSpinner;
	private javax.swing.JSpinner hsc8FilterSpinner;
	
	private javax.swing.JSpinner i0TimeoutSpinner;
	private javax.swing.JSpinner i1TimeoutSpinner;
	private javax.swing.JSpinner i2TimeoutSpinner;
	private javax.swing.JSpinner i3TimeoutSpinner;
	private javax.swing.JSpinner i4TimeoutSpinner;
	private javax.swing.JSpinner i5TimeoutSpinner;
	private javax.swing.JSpinner i6TimeoutSpinner;
	private javax.swing.JSpinner i7TimeoutSpinner;
	
	/**
	 * All the sendSpinnerValue handlers share one pattern. The spinner model must yield Integer
	 * values, or the cast throws a ClassCastException that the catch does not handle. The second
	 * argument is always null.
	 */
	private void sendSpinnerValueV(java.awt.event.ActionEvent evt) {
    	try {
    		device.v((Integer)hsc3StandbySpinner.getValue(), null);
			// This pause blocks the calling thread. From an action listener that is the event
			// dispatch thread, so the UI freezes for 200 ms per send. Repeated clicks queue up and
			// run one after another.
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueU(java.awt.event.ActionEvent evt) {
    	try {
    		device.u((Integer)hsc4StandbySpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
      
    /**
     * Letters do not follow spinner numbers: T reads hsc8 and S reads hsc7. Check which spinner
     * each handler reads before rewiring it.
     */
    private void sendSpinnerValueT(java.awt.event.ActionEvent evt) {
    	try {
    		device.t((Integer)hsc8StandbySpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueS(java.awt.event.ActionEvent evt) {
    	try {
    		device.s((Integer)hsc7StandbySpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueR(java.awt.event.ActionEvent evt) {
    	try {
    		device.r((Integer)hsc6StandbySpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueQ(java.awt.event.ActionEvent evt) {
    	try {
    		device.q((Integer)hsc5StandbySpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueP(java.awt.event.ActionEvent evt) {
    	try {
    		device.p((Integer)hsc1FilterSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueO(java.awt.event.ActionEvent evt) {
    	try {
    		device.o((Integer)hsc2FilterSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueN(java.awt.event.ActionEvent evt) {
    	try {
    		device.n((Integer)hsc3FilterSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueM(java.awt.event.ActionEvent evt) {
    	try {
    		device.m((Integer)hsc4FilterSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueL(java.awt.event.ActionEvent evt) {
    	try {
    		device.l((Integer)hsc5FilterSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueK(java.awt.event.ActionEvent evt) {
    	try {
    		device.k((Integer)hsc6FilterSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueJ(java.awt.event.ActionEvent evt) {
    	try {
    		device.j((Integer)hsc8FilterSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueI(java.awt.event.ActionEvent evt) {
    	try {
    		device.i((Integer)hsc7FilterSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    /**
     * H through A read the timeout spinners in mixed order, for example H reads i1 and G reads i5.
     * Only A follows the i0 position.
     */
    private void sendSpinnerValueH(java.awt.event.ActionEvent evt) {
    	try {
    		device.h((Integer)i1TimeoutSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueG(java.awt.event.ActionEvent evt) {
    	try {
    		device.g((Integer)i5TimeoutSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueF(java.awt.event.ActionEvent evt) {
    	try {
    		device.f((Integer)i2TimeoutSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueE(java.awt.event.ActionEvent evt) {
    	try {
    		device.e((Integer)i6TimeoutSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueD(java.awt.event.ActionEvent evt) {
    	try {
    		device.d((Integer)i3TimeoutSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueC(java.awt.event.ActionEvent evt) {
    	try {
    		device.c((Integer)i7TimeoutSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueB(java.awt.event.ActionEvent evt) {
    	try {
    		device.b((Integer)i4TimeoutSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    private void sendSpinnerValueA(java.awt.event.ActionEvent evt) {
    	try {
    		device.a((Integer)i0TimeoutSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    /**
     * Standalone launcher. It shows a LifeCycleNewIO form in its own window, not this panel.
     */
    public static void main(String args[]) {
        try {
            // This picks Nimbus only if it is installed. Otherwise the loop ends and the default
            // look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (Exception ex) {
        	// A failure here is only logged, and the window still opens with the current look and
        	// feel.
        	logger.error("Exception", ex);
        }
        
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
            	// Runs on the event dispatch thread through invokeLater. Both constructor
            	// arguments are null, so the form starts without the objects they would supply.
            	LifeCycleNewIO ioGui = new LifeCycleNewIO(null,null);
            	Executors.newScheduledThreadPool(1);
            	JFrame frame = new javax.swing.JFrame();
            	frame.getContentPane().setLayout(new java.awt.BorderLayout());
        		frame.getContentPane().add(ioGui,BorderLayout.CENTER);
        		frame.setSize(1360, 800);
        		frame.setVisible(true);
				// Closing this window ends the whole JVM, not just the frame.
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.setTitle("IO Application");
            }
        });
    }
}
