/*
 * Shows a short message in a Swing popup just below a component, then removes it. The constructor
 * starts a background thread that queues the popup's creation on the event dispatch thread, sleeps
 * for the duration and then, in a finally block, queues the hide. Both show overloads use 3000 ms,
 * and a null component shows nothing.
 */
package com.bellerel.desktop.dcdnet.stock;

import com.bellerel.desktop.quantity.DesktopUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;

public class ToastMessage {

   private final JComponent component;
   private Point location;
   private final String message;
   private long duration;

    private int marginX;
    private int marginY;

   public ToastMessage(JComponent comp, Point toastLocation, String msg, long forDuration, int marginX, int marginY) {
      component = comp;
      location = toastLocation;
      message = msg;
      duration = forDuration;
      this.marginY = marginY;
      this.marginX = marginX;

      if (component != null) {

         // getLocationOnScreen runs on the calling thread and needs the component to be showing on
         // screen; otherwise AWT throws IllegalComponentStateException.
         if (location == null) {
            location = component.getLocationOnScreen();
         }

         final Thread t = new Thread(() -> {
            // A one-element array lets both lambdas share the popup created on the event thread.
            final Popup[] view = new Popup[1];

            try {
               SwingUtilities.invokeLater(() -> {
                JLabel tip = new JLabel(DesktopUtils.toHtml(message));
                tip.setForeground(Color.white);
                tip.setFont(new Font("Tahoma", Font.BOLD, 18));
                tip.setBackground(new Color(51, 204, 0));
                tip.setOpaque(true);
                tip.setBorder(BorderFactory.createLineBorder(new Color(0, 204, 0), 10, true));

               // With the show() defaults, a component at (100, 200) that is 40 high gets a popup
               // at (80, 245): x plus marginX of -20, and y plus the height, 5 and marginY of 0.
               view[0] = PopupFactory.getSharedInstance().getPopup(component, tip,
                       location.x + marginX, location.y + component.getHeight() + 5 + marginY);

               view[0].show();
               });
               Thread.sleep(duration);
            }
            catch (InterruptedException ex) {
               Logger.getLogger(ToastMessage.class.getName()).
                       log(Level.SEVERE, null, ex);
            }
            finally {
               // The hide is queued after the show task, and the event thread runs queued tasks in
               // order, so view[0] is already set when this runs.
               SwingUtilities.invokeLater(() -> view[0].hide());
            }
         });

         t.start();

      }
   }

   public static void show(JComponent component, String message) {

       new ToastMessage(component, null,
               message, 3000, -20, 0);
   }

    public static void show(JComponent component, String message, int marginX, int marginY) {

        new ToastMessage(component, null,
                message, 3000, marginX, marginY);
    }

}
