/*
 * Displays one MediaFile in a modal, undecorated window, picking the viewer from its lowercased
 * extension. PDFs are copied to a temporary file for an ICEpdf viewer, mp4, avi, mov and mkv play
 * in an embedded vlcj player, and anything else is read with ImageIO onto messageLabel. The
 * constructor builds the form, attaches the listener that toggles the downloading indicator, and
 * starts loadMediaAsync. Its background thread does the network reads and passes widget changes to
 * the event thread. The download button copies the same source to a chosen directory on another
 * thread. Closing through the back button or a window-closing event releases any player first.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto.MediaFile;
import com.bellerel.desktop.enums.DialogResult;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.util.StretchIcon;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileSystemView;

import org.icepdf.ri.common.MyAnnotationCallback;
import org.icepdf.ri.common.SwingController;
import org.icepdf.ri.common.SwingViewBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.caprica.vlcj.player.component.EmbeddedMediaPlayerComponent;

public class MediaViewerDialog2 extends JDialog implements Refreshable {

    private static Logger logger = LoggerFactory.getLogger(MediaViewerDialog2.class);
    /**
     * Starts as CANCEL; apart from the constructor resetting it, only setValue changes it, and
     * callers read it through getValue.
     */
    private DialogResult result = DialogResult.CANCEL;

    /**
     * Holds at most one live player: playVideo releases the previous one before creating another,
     * and releasePlayerAndClose releases it on exit; null until a video is shown.
     */
    private EmbeddedMediaPlayerComponent playerComponent;

    /**
     * Carries the on/off events for the download indicator; the constructor adds the one listener
     * that reacts to them.
     */
    PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * The file being shown, which is also the source the download button copies.
     */
    private MediaFile mediaDto;

    /**
     * Reads the "back" translation at each call; used at construction, after the media load and on
     * refresh.
     */
    void updateBackButtonText() {

        backButton.setText(AppContext.getInstance().translate("back"));

    }

    /**
     * Runs on the event thread, queued by loadMediaAsync, because it creates Swing components and
     * changes mediaPanel's children.
     */
    private void playVideo(MediaFile mediaDto) {
        try {
            // A blank path is rejected before any player is made; on a first call messageLabel is
            // still mediaPanel's child, so setting its text is enough to show the warning.
            if (mediaDto == null || mediaDto.getPath() == null || mediaDto.getPath().trim().isEmpty()) {
                logger.warn("Media path is null or empty for document '{}'", mediaDto != null ? mediaDto.getDocumentName() : "unknown");
                messageLabel.setText("Invalid video file path.");
                return;
            }

            logger.info("Initializing video player for: {}", mediaDto.getDocumentName());
            logger.debug("Video path: {}", mediaDto.getPath());

            // Release any previous player component
            if (playerComponent != null) {
                try {
                    playerComponent.mediaPlayer().controls().stop();
                    playerComponent.release();
                } catch (Exception ex) {
                    logger.warn("Failed to release existing video player", ex);
                }
            }

            // A fresh component replaces whatever mediaPanel held, messageLabel included;
            // switching from the form's GridLayout to BorderLayout lets the player fill the
            // centre.
            playerComponent = new EmbeddedMediaPlayerComponent();
            mediaPanel.setLayout(new BorderLayout());
            mediaPanel.removeAll();
            mediaPanel.add(playerComponent, BorderLayout.CENTER);
            // Revalidate and repaint are needed because the children of an already laid-out
            // container changed.
            mediaPanel.revalidate();
            mediaPanel.repaint();

            // start returns false when playback cannot begin; that case and any exception both put
            // a message in place of the player.
            boolean started = playerComponent.mediaPlayer().media().start(mediaDto.getPath());
            if (!started) {
                logger.error("Failed to start video playback for '{}'", mediaDto.getDocumentName());
                showPanelMessage("Unable to start video playback. Please try downloading the file.");
            } else {
                logger.info("Video playback started successfully.");
            }

        } catch (Exception e) {
            logger.error("Exception while playing video '{}': {}", mediaDto != null ? mediaDto.getDocumentName() : "unknown", e.getMessage(), e);
            showPanelMessage("Can not play video '" + (mediaDto != null ? mediaDto.getDocumentName() : "Unknown") + "'. Try downloading and playing with an external player.");
        }
    }

    /**
     * Puts messageLabel back as mediaPanel's only child with the given text; it is called on the
     * event thread from playVideo and from the PDF error path.
     */
    private void showPanelMessage(String text) {
        messageLabel.setText(text);
        mediaPanel.removeAll();
        mediaPanel.add(messageLabel, BorderLayout.CENTER);
        mediaPanel.revalidate();
        mediaPanel.repaint();
    }

    public DialogResult getValue() {

        return result;
    }

    public void setValue(DialogResult value) {
        this.result = value;
    }

    /**
     * Creates the media viewer dialog for the given media file.
     */
    public MediaViewerDialog2(JFrame parentFrame, MediaFile mediaDto) {
        super(parentFrame);
        this.mediaDto = mediaDto;
        // mediaDto is dereferenced for the title before the try block, so a null argument throws
        // out of the constructor instead of being logged.
        setTitle(mediaDto.getDocumentName());

        try {
            initComponents();

            LanguageManager.getInstance().addObserver(this);
            // This later call overrides the 1200x600 size set in initComponents with dimensions
            // taken from AppContext.
            setSize(new Dimension(AppContext.getInstance().getWidthNew(), AppContext.getInstance().getHeightNew() - 40));
            setModal(true);
            setLocationRelativeTo(null);

            result = DialogResult.CANCEL;

            // Any windowClosing event goes through the same release path as the back button, so
            // the native player is stopped and freed before disposal.
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(WindowEvent we) {
                    releasePlayerAndClose();
                }
            });

            updateBackButtonText();
            downloadingLabel.setVisible(false);

            // The new value is a Boolean from setProgressEnabled. False hides the indicator and
            // re-enables the download button; any other value shows the indicator and disables the
            // button while a copy runs.
            propertyChangeSupport.addPropertyChangeListener(new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    if (evt.getNewValue().equals(false)) {
                        downloadingLabel.setVisible(false);
                        downloadButton.setEnabled(true);
                    } else {
                        downloadingLabel.setVisible(true);
                        downloadButton.setEnabled(false);
                    }
                }
            });

            // Started last so the form, sizes and listener are in place before the loader thread
            // touches them.
            loadMediaAsync();

        } catch (Exception ex) {
            logger.error("Exception", ex);
        }
    }

    /**
     * Runs on the loader thread, where the path is parsed as a URL and read; only the icon
     * assignment is passed to the event thread. Any failure, including a malformed path, leaves a
     * text message on messageLabel instead.
     */
    private void showImage(MediaFile mediaDto) {
        try {
            URL url = new URL(mediaDto.getPath());

            BufferedImage image = ImageIO.read(url);
            StretchIcon stretchIcon = new StretchIcon(image);

            SwingUtilities.invokeLater(() -> messageLabel.setIcon(stretchIcon));
        } catch (Exception e) {
            logger.error(e.getMessage());
            SwingUtilities.invokeLater(() -> messageLabel.setText("Can not view document '" + mediaDto.getDocumentName() + "'. You can download and open with application on system"));
        }
    }

    /**
     * The download runs on the calling thread, so an exception there reaches loadMediaAsync's
     * handler. Only building the viewer and opening the file run on the event thread, where errors
     * become a panel message.
     */
    private void showPdf(MediaFile mediaDto) throws Exception {

        String file = this.downloadToTempFile(mediaDto);

        SwingUtilities.invokeLater(() -> {
            try {
                // The builder makes a viewer panel bound to this controller, so the controller's
                // later openDocument call fills that panel.
                SwingController controller = new SwingController();
                SwingViewBuilder factory = new SwingViewBuilder(controller);

                JPanel viewerComponentPanel = factory.buildViewerPanel();

                // add interactive mouse link annotation support via callback
                controller.getDocumentViewController().setAnnotationCallback(new MyAnnotationCallback(controller.getDocumentViewController()));

                // place the viewer panel
                mediaPanel.setLayout(new BorderLayout());
                mediaPanel.removeAll();
                // messageLabel was removed just before, so the PDF viewer becomes mediaPanel's
                // only child.
                mediaPanel.add(viewerComponentPanel);

                // Now that the GUI is all in place, we can try openning a PDF
                controller.openDocument(file);

            } catch (Exception e) {
                logger.error("Exception while opening PDF '{}'", mediaDto.getDocumentName(), e);
                showPanelMessage("Can not view document '" + mediaDto.getDocumentName() + "'. You can download and open with application on system");
            }
        });

    }

    /**
     * Copies the resource at the path URL into a new temporary file and returns that file's path.
     * The file gets the "temp" prefix and the default suffix, its location is printed to standard
     * output, and it is marked for deletion when the JVM exits normally.
     */
    private String downloadToTempFile(MediaFile mediaDto) throws Exception {
        URL url = new URL(mediaDto.getPath());
        InputStream in = url.openStream();
        ReadableByteChannel rbc = Channels.newChannel(in);

        File tempFile = File.createTempFile("temp", null);
        System.out.println(tempFile.getAbsolutePath());
        tempFile.deleteOnExit();

        String path = tempFile.getPath();
        try (FileOutputStream fos = new FileOutputStream(path)) {
            // With a count of Long.MAX_VALUE the transfer runs until the blocking source stream
            // ends; the output is closed by try-with-resources and the input in the finally block.
            fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
        } finally {
            in.close();
        }

        return path;
    }

    /**
     * An exception during player cleanup is logged, and disposal still happens afterwards.
     */
    private void releasePlayerAndClose() {
        try {
            if (playerComponent != null) {
                playerComponent.mediaPlayer().controls().stop();
                playerComponent.release();
            }
        } catch (Exception e) {
            logger.error("Video player cleanup error", e);
        }
        this.dispose();
    }

    /**
     * Refreshes only the back button text.
     */
    @Override
    public void refresh() {

        updateBackButtonText();

    }

    @Override
    public Container getFontContainer() {
        return getAutoContainer();
    }

    /**
     * Runs the whole load on one new thread per call, so the network reads for PDFs and images do
     * not hold up the event thread.
     */
    private void loadMediaAsync() {
        new Thread(() -> {
            // Declared outside the try so the handler can log it; it is still "" if the failure
            // comes before the extension is read.
            String ext = "";
            try {
                if (mediaDto == null || mediaDto.getExtension() == null) {
                    logger.warn("MediaDto or extension is null. Skipping media load.");
                    SwingUtilities.invokeLater(() -> messageLabel.setText("No media available to display."));
                    return;
                }

                // Lowercasing lets values such as "PDF" or "Mp4" match the cases below.
                ext = mediaDto.getExtension().toLowerCase();
                logger.info("Loading media: '{}', extension: '{}'", mediaDto.getDocumentName(), ext);

                switch (ext) {
                    case "pdf":
                        logger.debug("Calling showPdf for '{}'", mediaDto.getDocumentName());
                        showPdf(mediaDto);
                        break;

                    case "mp4":
                    case "avi":
                    case "mov":
                    case "mkv":
                        logger.debug("Calling showVideo for '{}'", mediaDto.getDocumentName());
                        // Only the video case is handed to the event thread as a whole, because
                        // playVideo builds Swing components; PDF and image loading do their I/O on
                        // this thread first.
                        SwingUtilities.invokeLater(() -> playVideo(mediaDto));
                        break;

                    case "jpg":
                    case "jpeg":
                    case "png":
                    case "gif":
                    case "bmp":
                        logger.debug("Calling showMedia (image) for '{}'", mediaDto.getDocumentName());
                        showImage(mediaDto);
                        break;

                    // Unknown extensions still go through the image path; if reading fails,
                    // showImage puts its own message on the label.
                    default:
                        logger.warn("Unsupported or unknown file extension '{}'. Falling back to showMedia().", ext);
                        showImage(mediaDto);
                        break;
                }

                // Runs after whichever branch was taken completes without throwing, and is queued
                // to the event thread.
                SwingUtilities.invokeLater(() -> updateBackButtonText());

            } catch (Exception e) {
                // Reached for exceptions that escape a branch, such as a failed temporary download
                // in showPdf.
                logger.error("Error while loading media ({}): {}", ext, e.getMessage(), e);
                SwingUtilities.invokeLater(() -> messageLabel.setText("Failed to load document: " + mediaDto.getDocumentName()));
            }
        }).start();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // contentPanel stacks mediaPanel above buttonPanel in a GridBagLayout, and the button row
        // holds download, indicator and back in columns 0 to 2. mediaPanel starts with
        // messageLabel as its only child, which serves as both text and image surface until a
        // viewer replaces it.
        contentPanel = new javax.swing.JPanel();
        mediaPanel = new javax.swing.JPanel();
        messageLabel = new javax.swing.JLabel();
        buttonPanel = new javax.swing.JPanel();
        downloadButton = new javax.swing.JButton();
        downloadingLabel = new javax.swing.JLabel();
        backButton = new javax.swing.JButton();

        setBackground(new java.awt.Color(18, 21, 32));
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setMaximumSize(new java.awt.Dimension(1600, 860));
        setMinimumSize(new java.awt.Dimension(1280, 600));
        // No title bar or close box, so leaving goes through the back button.
        setUndecorated(true);
        setResizable(false);
        setSize(new java.awt.Dimension(1200, 600));
        getContentPane().setLayout(new java.awt.GridBagLayout());

        contentPanel.setBackground(new java.awt.Color(18, 21, 32));
        contentPanel.setMaximumSize(new java.awt.Dimension(1600, 860));
        contentPanel.setMinimumSize(new java.awt.Dimension(1280, 760));
        contentPanel.setPreferredSize(new java.awt.Dimension(1600, 860));
        contentPanel.setLayout(new java.awt.GridBagLayout());

        mediaPanel.setMaximumSize(new java.awt.Dimension(1600, 800));
        mediaPanel.setMinimumSize(new java.awt.Dimension(1280, 700));
        mediaPanel.setOpaque(false);
        mediaPanel.setPreferredSize(new java.awt.Dimension(1600, 800));
        mediaPanel.setLayout(new java.awt.GridLayout(1, 0));

        messageLabel.setFont(new java.awt.Font("Dialog", 1, 18)); // NOI18N
        messageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        messageLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        mediaPanel.add(messageLabel);

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        contentPanel.add(mediaPanel, gridBagConstraints);

        buttonPanel.setBackground(new java.awt.Color(18, 21, 32));
        buttonPanel.setMaximumSize(new java.awt.Dimension(1600, 60));
        buttonPanel.setMinimumSize(new java.awt.Dimension(1280, 60));
        buttonPanel.setPreferredSize(new java.awt.Dimension(1600, 60));
        buttonPanel.setLayout(new java.awt.GridBagLayout());

        downloadButton.setBackground(new java.awt.Color(51, 204, 0));
        downloadButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        downloadButton.setForeground(new java.awt.Color(255, 255, 255));
        // Icons are loaded from classpath resources under /com/bellerel/image.
        downloadButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/download-40.png"))); // NOI18N
        downloadButton.setText("Download");
        downloadButton.setHideActionText(true);
        downloadButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        downloadButton.setMaximumSize(new java.awt.Dimension(250, 60));
        downloadButton.setMinimumSize(new java.awt.Dimension(250, 60));
        downloadButton.setPreferredSize(new java.awt.Dimension(250, 60));
        downloadButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDownload(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 50);
        buttonPanel.add(downloadButton, gridBagConstraints);

        downloadingLabel.setFont(new java.awt.Font("Dialog", 1, 18)); // NOI18N
        downloadingLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/cycle.gif"))); // NOI18N
        downloadingLabel.setText("Downloading. . .");
        downloadingLabel.setMaximumSize(new java.awt.Dimension(250, 60));
        downloadingLabel.setMinimumSize(new java.awt.Dimension(250, 60));
        downloadingLabel.setOpaque(true);
        downloadingLabel.setPreferredSize(new java.awt.Dimension(250, 60));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 100, 0, 100);
        buttonPanel.add(downloadingLabel, gridBagConstraints);

        backButton.setBackground(new java.awt.Color(53, 86, 99));
        backButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        backButton.setForeground(new java.awt.Color(255, 255, 255));
        backButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png"))); // NOI18N
        backButton.setText("Back");
        backButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        backButton.setMaximumSize(new java.awt.Dimension(250, 60));
        backButton.setMinimumSize(new java.awt.Dimension(250, 60));
        backButton.setPreferredSize(new java.awt.Dimension(250, 60));
        backButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onBack(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 50, 0, 0);
        buttonPanel.add(backButton, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        contentPanel.add(buttonPanel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        getContentPane().add(contentPanel, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    private void onBack(java.awt.event.ActionEvent evt)//GEN-FIRST:event_onBack
    {//GEN-HEADEREND:event_onBack
        releasePlayerAndClose();
    }//GEN-LAST:event_onBack

    /**
     * Lets the user pick a directory, starting at home, and saves the file there under its
     * document name. The indicator is turned on only for the copy, which runs on its own thread
     * and turns it off when done.
     */
    private void onDownload(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onDownload
        // open file chooser dialog
        JFileChooser jfc = new JFileChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        // The save dialog is used only to pick a target directory; the file name always comes from
        // the document name.
        jfc.setDialogTitle("Choose a directory to save your file: ");
        jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnValue = jfc.showSaveDialog(null);
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            // The chooser can return a path that does not exist, so only an existing directory
            // moves on to the copy.
            if (jfc.getSelectedFile().isDirectory()) {
                // Tells the finally block whether the copy thread now owns turning the indicator
                // off.
                boolean copyStarted = false;
                try {

                    // The source stream is opened before the name and overwrite checks, so each
                    // branch below that gives up closes it.
                    URL url = new URL(mediaDto.getPath());
                    InputStream in = url.openStream();
                    ReadableByteChannel rbc = Channels.newChannel(in);

                    File directory = jfc.getSelectedFile();
                    File f = new File(directory, mediaDto.getDocumentName());
                    // A document name that resolves outside the chosen directory, or to the
                    // directory itself, aborts with an IOException that is shown to the user.
                    if (!isInsideDirectory(directory, f)) {
                        in.close();
                        throw new IOException("Invalid document name: " + mediaDto.getDocumentName());
                    }
                    String path = f.getPath();
                    boolean loadFile = true;
                    if (f.exists()) {
                        // Choice 0 is the YES option; any other answer keeps the existing file and
                        // skips the copy.
                        int choice = MessageDialogs.showConfirmDialog(this, "File is already exist, Would you like to override it", JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
                        if (choice == 0) {
                            f.delete();
                        } else {
                            loadFile = false;
                            in.close();
                        }
                    }
                    if (loadFile) {

                        // Turned on here, on the event thread, before the copy thread starts.
                        this.setProgressEnabled(true);

                        new Thread(() -> {
                            // The already opened stream is listed as a resource so it is closed
                            // when the copy ends or fails.
                            try (in; FileOutputStream fos = new FileOutputStream(path)) {
                                fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);

                                SwingUtilities.invokeLater(() -> MessageDialogs.showTimedMessage(this, "File successfully Downloaded", JOptionPane.INFORMATION_MESSAGE, null, 2000));
                            } catch (IOException e) {
                                logger.error("Download failed", e);
                                SwingUtilities.invokeLater(() -> showDownloadError(e));
                            } finally {
                                // Queued whether the copy succeeded or failed, so the indicator
                                // ends hidden and the button enabled again.
                                SwingUtilities.invokeLater(() -> setProgressEnabled(false));
                            }
                        }).start();
                        // Set only after the thread has started, so a failure before this point is
                        // cleaned up by the finally block below.
                        copyStarted = true;

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    showDownloadError(e);
                } finally {
                    // Fires a false event to re-enable the download button when no copy thread
                    // took over.
                    if (!copyStarted) {
                        this.setProgressEnabled(false);
                    }
                }
            }
        }
    }//GEN-LAST:event_onDownload

    /**
     * Both paths are made canonical, resolving ".." and links, before comparing. Path.startsWith
     * compares whole name elements. With directory /home/u, the name "../x.pdf" resolves to
     * /home/x.pdf and fails, /home/u2/a is not taken as inside /home/u, and a name resolving to
     * /home/u itself also fails.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        File base = directory.getCanonicalFile();
        File target = file.getCanonicalFile();
        return !target.equals(base) && target.toPath().startsWith(base.toPath());
    }

    /**
     * Shows the exception's message in an error dialog; both callers run on the event thread.
     */
    private void showDownloadError(Exception e) {
        MessageDialogs.showMessage(this, "Download failed: " + e.getMessage(), JOptionPane.ERROR_MESSAGE);
    }

    // notifies the listener that toggles the downloading indicator
    private void setProgressEnabled(boolean enabled) {

        // The old value is null, so PropertyChangeSupport delivers the event on every call, even
        // when the same state is sent twice. The empty property name reaches listeners registered
        // for all properties.
        propertyChangeSupport.firePropertyChange(new PropertyChangeEvent(this, "", null, enabled));

    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton backButton;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JButton downloadButton;
    private javax.swing.JLabel downloadingLabel;
    private javax.swing.JPanel mediaPanel;
    private javax.swing.JLabel messageLabel;
    // End of variables declaration//GEN-END:variables
}
