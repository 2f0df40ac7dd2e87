/*
 * Shows a modal, undecorated 960 by 600 dialog that pages through the media files
 * ProductionRepository returns for a reference id and media table type. The constructor fetches
 * the list, hands display of the first item to a single-thread executor that posts it to the event
 * thread, and then calls setVisible, which does not return until the dialog closes. showMedia
 * picks a viewer by file extension: PDFs go to an ICEpdf SwingController inside a reused scroll
 * pane, and anything else is read as an image from its URL and scaled to fit. Previous and Next
 * move currentIndex through the list, and close() releases the PDF controller and the language
 * observer before disposing.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dao.ProductionRepository;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto.MediaFile;
import com.bellerel.desktop.dto2.DialogCallback;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.enums.MediaTableTypeEnum;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.icepdf.ri.common.SwingController;
import org.icepdf.ri.common.SwingViewBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MediaViewerDialog extends javax.swing.JDialog implements Refreshable {

    private Logger logger = LoggerFactory.getLogger(MediaViewerDialog.class);
    private List<MediaFile> mediaList;
    /**
     * Index into mediaList of the item on screen; starts at 0, matching the first item the
     * constructor shows.
     */
    private int currentIndex = 0;
    private  ProductionRepository mediaService = ProductionRepository.getInstance();
    /**
     * Only the constructor assigns it, to 2, so getValue always returns 2.
     */
    private int resultCode = 2;
    /**
     * One worker thread. It passes the first item to the event thread so the load does not hold up
     * setVisible, which blocks because the dialog is modal.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    private boolean pdfMode = false;
    /**
     * Current PDF viewer; disposed and replaced for each new PDF, and disposed and set to null in
     * close().
     */
    private SwingController pdfController;
    /**
     * One scroll pane reused for every PDF; only its viewport view changes.
     */
    private JScrollPane scrollPane = new JScrollPane();


    void updateTexts() {
        previousButton.setText(AppContext.getInstance().getString("previous"));
        nextButton.setText(AppContext.getInstance().getString("next"));
    }

    @Override
    public void refresh() {
        updateTexts();
    }

    @Override
    public Container getFontContainer() {
        return this.getAutoContainer();
    }

    /**
     * Dialogu kapatır.
     */
    public void close() {
        // Disposes the ICEpdf controller before the window; setting the field to null keeps a
        // second close() from disposing it again.
        LanguageManager.getInstance().removeObserver(this);
        if (pdfController != null) {
            pdfController.dispose();
            pdfController = null;
        }
        this.dispose();
    }

    /**
     * Dialogun sonucunu getirir.
     *
     * @return dialog sonucu
     */
    public int getValue() {
        return resultCode;
    }

    public MediaViewerDialog(final javax.swing.JDialog parent, int referenceId, MediaTableTypeEnum mediaTableTypeEnum) {
        // A null parent falls back to the application's main frame as owner.
        super(parent != null ? (Window) parent : (Window) AppContext.getInstance().getMainFrame());

        initComponents();
        try {
            LanguageManager.getInstance().addObserver(this);
            // Modal must be set before setVisible below, which then blocks until the dialog is
            // disposed.
            setModal(true);
            // A null argument centers the dialog on the screen.
            setLocationRelativeTo(null);
            resultCode = 2;
            // Window-closing requests also go through close(), so the PDF controller and observer
            // are released on that path too.
            this.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent we) {
                    MediaViewerDialog.this.close();
                }
            });
            updateTexts();
            viewPanel.removeAll(); // Eski görseli temizle
            // The enum's getMessage() is what is passed as the table type. A null or empty result
            // leaves viewPanel blank and skips the executor.
            mediaList = mediaService.getMedias2(referenceId, mediaTableTypeEnum.getMessage());
            if (mediaList != null && !mediaList.isEmpty()) {
                // The task only posts showMedia to the event thread, where the image or PDF is
                // actually loaded. Because a showing modal dialog keeps dispatching events, the
                // posted task runs while the dialog is up.
                CompletableFuture.supplyAsync(() -> {
                    try {
                        if (!mediaList.isEmpty()) {
                            SwingUtilities.invokeLater(() -> showMedia(mediaList.get(0)));
                        }
                    } catch (Exception ex) {
                        logger.error("Exception", ex);
                    }
                    return 1;
                }, executor);
                // shutdown lets the queued task finish and then stops the thread; the executor
                // accepts no further tasks.
                executor.shutdown();
            }
        } catch (Exception e) {
            logger.error("Exception", e);
            String message = e.getMessage() == null ? e.toString() : e.getMessage();
            // The error dialog appears before this dialog is shown, and the constructor still goes
            // on to setVisible.
            MessageDialogs.showMessage(this, message, JOptionPane.ERROR_MESSAGE, DialogCallback.fromException(e));
        }
        setVisible(true);
    }

    private void showMedia(MediaFile media) {
        try {
            viewPanel.removeAll(); // Eski görsel varsa temizle
            String filePath = media.getPath();

            // The extension test ignores case, so "plan.PDF" opens as a PDF; every other path is
            // treated as an image URL.
            if (filePath.toLowerCase().endsWith(".pdf")) {
                showPdf(filePath); // PDF ise ICEpdf ile göster
            } else {
                showImage(filePath); // Görsel ise ImageIcon ile göster
            }

            // For images this repaints at once; for PDFs the view is built later by showPdf's
            // invokeLater task, which revalidates and repaints on its own.
            viewPanel.repaint();
            viewPanel.revalidate();

        } catch (Exception e) {
            logger.error("Error displaying media", e);
            String message = e.getMessage() == null ? e.toString() : e.getMessage();
            // Image loading errors are shown to the user here; PDF errors never reach this catch
            // because they happen inside the deferred task.
            MessageDialogs.showMessage(this, message, JOptionPane.ERROR_MESSAGE, DialogCallback.fromException(e));
        }
    }

    private void showImage(String filePath) throws Exception {
        pdfMode = false;
        if (viewPanel.getComponentCount() > 0 && viewPanel.getComponent(0) instanceof JScrollPane) {
            viewPanel.remove(0);
        }
        // Handle URL-based images (e.g., http://...)
        URL url = new URL(filePath);
        // ImageIO.read returns null when no reader handles the format; scaleImage then throws
        // NullPointerException, which showMedia reports.
        BufferedImage image = ImageIO.read(url);
        // 950 by 525 matches the bounds given to viewPanel in initComponents.
        ImageIcon imageIcon = scaleImage(image, 950, 525);
        JLabel jLabel = new JLabel(imageIcon);
        jLabel.setSize(viewPanel.getPreferredSize());
        // Added without a constraint, so BorderLayout puts the label in the center.
        viewPanel.add(jLabel);
    }

    private void showPdf(String filePath) {
        pdfMode = true;
        // Deferred with invokeLater, so it runs after showMedia has returned; errors are only
        // logged and the panel stays empty.
        SwingUtilities.invokeLater(() -> {
            try {
                URL url = new URL(filePath);
                viewPanel.removeAll();

                // The previous controller is disposed before a new one is built, so a single
                // document stays open.
                if (pdfController != null) {
                    pdfController.dispose();
                }
                pdfController = new SwingController();
                pdfController.setIsEmbeddedComponent(true);
                SwingViewBuilder factory = new SwingViewBuilder(pdfController);
                JPanel viewerComponentPanel = factory.buildViewerPanel();

                pdfController.openDocument(url);
                scrollPane.setViewportView(viewerComponentPanel);

                viewPanel.add(scrollPane, BorderLayout.CENTER);

                viewPanel.revalidate();
                viewPanel.repaint();

            } catch (Exception ex) {
                logger.error("ICEpdf load error", ex);
            }
        });
    }

    /**
     * Orjinal görseli maksimum genişlik ve yüksekliğe göre ölçeklendirir
     *
     * @param originalImage Orijinal görsel
     * @param maxWidth Maksimum genişlik
     * @param maxHeight Maksimum yükseklik
     * @return Ölçeklendirilmiş ImageIcon
     */
    private static ImageIcon scaleImage(BufferedImage originalImage, int maxWidth, int maxHeight) {
        int originalWidth = originalImage.getWidth();
        int originalHeight = originalImage.getHeight();

        // Görselin orijinal oranlarını koruyarak ölçeklendirme
        int newWidth = originalWidth;
        int newHeight = originalHeight;

        // Images are only shrunk, never enlarged: 400 by 300 stays 400 by 300. For 1900 by 700 the
        // ratios are 0.5 and 0.75, the smaller one wins, and the result is 950 by 350.
        if (originalWidth > maxWidth || originalHeight > maxHeight) {
            // Genişlik oranı
            float widthRatio = (float) maxWidth / originalWidth;
            // Yükseklik oranı
            float heightRatio = (float) maxHeight / originalHeight;

            // Daha küçük oranı seç, böylece görsel tamamen sığacak
            float scaleFactor = Math.min(widthRatio, heightRatio);

            newWidth = Math.round(originalWidth * scaleFactor);
            newHeight = Math.round(originalHeight * scaleFactor);
        }

        // Görseli ölçeklendir
        Image scaledImage = originalImage.getScaledInstance(
                newWidth, newHeight, Image.SCALE_SMOOTH);

        return new ImageIcon(scaledImage);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        viewPanel = new javax.swing.JPanel();
        previousButton = new javax.swing.JButton();
        nextButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        setBackground(new java.awt.Color ( 102, 102, 102 ));
        setForeground(new java.awt.Color ( 240, 240, 240 ));
        setUndecorated(true);
        // setUndecorated must run before the dialog becomes displayable; here it runs from the
        // constructor, before setVisible.
        setSize(new java.awt.Dimension(960, 600));
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        mainPanel.setBackground(new java.awt.Color(18, 21, 32));
        mainPanel.setPreferredSize(new java.awt.Dimension(360, 330));
        mainPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        viewPanel.setOpaque(false);
        viewPanel.setLayout(new java.awt.BorderLayout());
        // viewPanel uses BorderLayout inside the absolute-layout mainPanel; its 950 by 525 size is
        // also the image scaling limit.
        mainPanel.add(viewPanel,  new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 5, 950, 525));

        previousButton.setBackground(new java.awt.Color(53, 86, 99));
        previousButton.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        previousButton.setForeground(new java.awt.Color(255, 255, 255));
        previousButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/leftarrow.png"))); // NOI18N
        previousButton.setText("Previous");
        previousButton.setPreferredSize(new java.awt.Dimension(90, 25));
        previousButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showPrevious(evt);
            }
        });
        mainPanel.add(previousButton,  new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 540, 150, 50));

        nextButton.setBackground(new java.awt.Color(53, 86, 99));
        nextButton.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        nextButton.setForeground(new java.awt.Color(255, 255, 255));
        nextButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/rightarrow.png"))); // NOI18N
        nextButton.setText("Next");
        nextButton.setPreferredSize(new java.awt.Dimension(90, 25));
        nextButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showNext(evt);
            }
        });
        mainPanel.add(nextButton,  new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 540, 150, 50));

        closeButton.setBackground(new java.awt.Color(53, 86, 99));
        closeButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        closeButton.setForeground(new java.awt.Color(255, 255, 255));
        closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/close-icon.png"))); // NOI18N
        closeButton.setText("<html>Close</html>");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCloseClicked(evt);
            }
        });
        mainPanel.add(closeButton,  new org.netbeans.lib.awtextra.AbsoluteConstraints(805, 540, 150, 50));

        getContentPane().add(mainPanel,  new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 960, 600));

    }// </editor-fold>//GEN-END:initComponents

    private void showNext(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_showNext
        try {
            // Stops at the last item: with three items, index 2 gives 3 < 3, which is false, so
            // only a log line follows. A null mediaList throws here and is reported through the
            // catch.
            if (currentIndex + 1 < mediaList.size()) {
                currentIndex++;
                logger.info("LEVEL-1: x {}", currentIndex);
                showMedia(mediaList.get(currentIndex));
            } else {
                logger.info("LEVEL-2: x {}", currentIndex);
            }
        } catch (Exception e) {
            logger.error("Exception", e);
            String message = e.getMessage() == null ? e.toString() : e.getMessage();
            MessageDialogs.showMessage(this, message, JOptionPane.ERROR_MESSAGE, DialogCallback.fromException(e));
        }
    }

    private void showPrevious(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_showPrevious
        try {
            // Stops at the first item, so the index never goes below 0.
            if (currentIndex > 0) {
                currentIndex--;
                logger.info("LEVEL-1: x {}", currentIndex);
                showMedia(mediaList.get(currentIndex));
            } else {
                logger.info("LEVEL-2: x {}", currentIndex);
            }
        } catch (Exception e) {
            logger.error("Exception", e);
            String message = e.getMessage() == null ? e.toString() : e.getMessage();
            MessageDialogs.showMessage(this, message, JOptionPane.ERROR_MESSAGE, DialogCallback.fromException(e));
        }
    }//GEN-LAST:event_showPrevious

    private void onCloseClicked(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onCloseClicked
        this.close();
    }//GEN-LAST:event_onCloseClicked

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton closeButton;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JButton nextButton;
    private javax.swing.JButton previousButton;
    private javax.swing.JPanel viewPanel;
    // End of variables declaration//GEN-END:variables
}
