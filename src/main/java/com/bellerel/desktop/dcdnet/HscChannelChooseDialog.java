/*
 * Assigns an HSC channel to one employee by showing four channel buttons in a two-by-two grid. The
 * chosen channel is written into the PanelEmployeeDto the caller passed in. Each button asks
 * AppContext.getEmployeeByHsc for the channel's holder when it is built, so who holds a channel is
 * fixed when the dialog opens. The result starts as CANCEL and becomes OK only through a channel
 * choice, or at once outside manual counting mode.
 */
package com.bellerel.desktop.dcdnet;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.enums.DialogResult;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.enums.HSCEnum;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * In manual counting mode each operator counts on an HSC channel of the I/O card. This modal
 * dialog lets the operator take one of HSC_1..HSC_4; a channel another logged-in operator holds
 * cannot be taken. Outside manual counting mode it does not show and the value is OK. It shows
 * from the constructor; getValue tells how it was closed.
 */
public class HscChannelChooseDialog extends JDialog {

    private static final Logger logger = LoggerFactory.getLogger(HscChannelChooseDialog.class);

    private static final HSCEnum[] CHANNELS = {HSCEnum.HSC_1, HSCEnum.HSC_2, HSCEnum.HSC_3, HSCEnum.HSC_4};

    private final PanelEmployeeDto employee;
    /**
     * Stays CANCEL when the dialog closes through the cancel button or the window's close.
     */
    private DialogResult value = DialogResult.CANCEL;

    public HscChannelChooseDialog(PanelEmployeeDto employee) {
        // Modal on the main frame, so setVisible at the end of the constructor blocks until a
        // button disposes the dialog; getValue is settled once the constructor returns.
        super(AppContext.getInstance().getMainFrame(), true);
        this.employee = employee;
        if (!AppContext.getInstance().isManuelCountingMode()) {
            // No components are built in this case, and the dialog is never shown.
            value = DialogResult.OK;
            return;
        }
        initComponents();
        titleLabel.setText(AppContext.getInstance().translate("choose-hsc-channel"));
        cancelButton.setText(AppContext.getInstance().translate("cancel"));
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public DialogResult getValue() {
        return value;
    }

    private JButton createChannelButton(HSCEnum channel) {
        JButton button = new JButton(channel.getMessage());
        button.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        button.setForeground(new Color(255, 255, 255));
        PanelEmployeeDto holder = AppContext.getInstance().getEmployeeByHsc(channel);
        // A channel the employee already holds does not count as taken, so the employee can pick
        // it again.
        if (holder != null && holder.getEmployeeId() != employee.getEmployeeId()) {
            button.setBackground(new Color(231, 80, 22));
            button.setText("<html>" + channel.getMessage() + "<br>" + holder.getFirstName() + " " + holder.getLastName() + "</html>");
            button.setEnabled(false);
        } else {
            // Green marks the employee's current channel; free channels use the neutral colour.
            button.setBackground(channel == employee.getHscChannel() ? new Color(91, 184, 56) : new Color(53, 86, 99));
            button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    onChannelChosen(channel);
                }
            });
        }
        return button;
    }

    private void onChannelChosen(HSCEnum channel) {
        logger.info("HscChannelChooseDialog | employee {} channel {}", employee.getEmployeeId(), channel);
        // Writes into the same DTO the caller passed, so the caller sees the new channel after the
        // constructor returns.
        employee.setHscChannel(channel);
        value = DialogResult.OK;
        dispose();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        contentPanel = new JPanel();
        titleLabel = new JLabel();
        cancelButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setUndecorated(true);
        getContentPane().setLayout(new AbsoluteLayout());

        contentPanel.setBackground(new Color(18, 21, 32));
        contentPanel.setLayout(new AbsoluteLayout());

        titleLabel.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        titleLabel.setForeground(new Color(255, 204, 102));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setText("Choose HSC Channel");
        contentPanel.add(titleLabel, new AbsoluteConstraints(0, 10, 600, 50));

        for (int i = 0; i < CHANNELS.length; i++) {
            // Two buttons per row: the column is i % 2 and the row is i / 2, so HSC_4 (i = 3)
            // lands at x 310, y 160.
            contentPanel.add(createChannelButton(CHANNELS[i]), new AbsoluteConstraints(20 + (i % 2) * 290, 70 + (i / 2) * 90, 270, 80));
        }

        cancelButton.setBackground(new Color(235, 61, 64));
        cancelButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        cancelButton.setForeground(new Color(255, 255, 255));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onCancel(evt);
            }
        });
        contentPanel.add(cancelButton, new AbsoluteConstraints(160, 260, 280, 60));

        getContentPane().add(contentPanel, new AbsoluteConstraints(0, 0, 600, 340));

        // pack sizes the window to the 600 by 340 content panel.
        pack();
    }

    private void onCancel(ActionEvent evt) {
        value = DialogResult.CANCEL;
        dispose();
    }

    private JButton cancelButton;
    private JPanel contentPanel;
    private JLabel titleLabel;
}
