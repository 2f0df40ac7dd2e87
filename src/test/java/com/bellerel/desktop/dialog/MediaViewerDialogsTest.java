/*
 * Checks the two media viewer dialogs on files made once per class in a temporary folder: a wide
 * PNG and a two-page PDF. One test registers both files for a stock record in tbl_medias and opens
 * MediaViewerDialog, stepping from the image to the PDF. The others open MediaViewerDialog2 on a
 * single MediaFile to show an image, a PDF or a video, or to download. A local polling await and a
 * recursive component search carry the checks. Every window is closed after each test so that the
 * next test finds only its own.
 */
package com.bellerel.desktop.dialog;

import static com.bellerel.desktop.TerminalTestSupport.answerOptionPane;
import static com.bellerel.desktop.TerminalTestSupport.awaitWindow;
import static com.bellerel.desktop.TerminalTestSupport.find;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.dto.MediaFile;
import com.bellerel.desktop.util.StretchIcon;
import com.bellerel.enums.MediaTableTypeEnum;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.icepdf.ri.common.views.AbstractPageViewComponent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import uk.co.caprica.vlcj.factory.discovery.NativeDiscovery;
import uk.co.caprica.vlcj.player.component.EmbeddedMediaPlayerComponent;

/**
 * J26: the images and PDFs of a record (MediaViewerDialog, as the stock table opens it, from
 * tbl_medias) and one document (MediaViewerDialog2, as the job and maintenance order details open
 * it): an image shown, PDF pages rendered, a video opened, a download written.
 */
@Timeout(60)
class MediaViewerDialogsTest {

    /**
     * Static so that makeFiles can fill it once for all tests; downloads get fresh subfolders
     * inside it.
     */
    @TempDir
    static Path files;

    private static Path wideImage;
    private static Path pdf;

    @BeforeAll
    static void makeFiles() throws Exception {
        TerminalTestSupport.start();
        wideImage = files.resolve("wide.png");
        // At 1900 / 700 ≈ 2.7, the image is proportionally wider than the 950 x 525 view at ≈ 1.8,
        // so the width limits the scale and the height shows whether the shape was kept.
        BufferedImage image = new BufferedImage(1900, 700, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, 1900, 700);
        g.dispose();
        ImageIO.write(image, "png", wideImage.toFile());

        pdf = files.resolve("drawing.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 2; i++) {
                // Two A6 pages, each with a 200 x 300 point box filled in the default colour. A6
                // is about 298 x 420 points, so the page centre near (149, 210) falls inside the
                // box from (20, 20) to (220, 320).
                PDPage page = new PDPage(PDRectangle.A6);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.addRect(20, 20, 200, 300);
                    content.fill();
                }
            }
            document.save(pdf.toFile());
        }
    }

    @AfterEach
    void closeWindows() throws Exception {
        // Run on the event thread and waited for. Each displayable window gets a closing event, so
        // its own close handling runs, and is then disposed even if that handling kept it open.
        EventQueue.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                if (window.isDisplayable()) {
                    window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
                    window.dispose();
                }
            }
        });
    }

    @Test
    void showsTheImagesAndPdfsOfARecord() throws Exception {
        // A record id that varies between runs, so rows inserted by earlier runs under another id
        // are not listed with these two.
        int stockId = 800000 + (int) (System.nanoTime() % 100000);
        try (Connection con = ConnectionPool.getConnection();
                PreparedStatement insert = con.prepareStatement("INSERT INTO tbl_medias (reference_id, table_type, path,"
                        + " file_name, extension, is_active) VALUES (?, ?, ?, ?, ?, 1)")) {
            for (Path file : List.of(wideImage, pdf)) {
                insert.setInt(1, stockId);
                insert.setString(2, MediaTableTypeEnum.STOCK.getMessage());
                // The path is stored as a file URI. The extension is whatever follows the last
                // dot, because the greedy pattern removes everything up to it: wide.png gives png
                // and drawing.pdf gives pdf.
                insert.setString(3, file.toUri().toString());
                insert.setString(4, file.getFileName().toString());
                insert.setString(5, file.getFileName().toString().replaceAll(".*\\.", ""));
                insert.executeUpdate();
            }
        }

        // Only constructed from a queued event, with no setVisible here; the test then waits for
        // the window to appear.
        EventQueue.invokeLater(() -> new MediaViewerDialog(null, stockId, MediaTableTypeEnum.STOCK));
        MediaViewerDialog viewer = awaitWindow(MediaViewerDialog.class);

        // the 1900 x 700 image is scaled into the 950 x 525 view keeping its shape: 950 x 350
        Icon shown = await(() -> {
            JLabel label = find(viewer.getContentPane(), JLabel.class, l -> l.getIcon() instanceof ImageIcon);
            return label == null ? null : label.getIcon();
        });
        // The width ratio 950 / 1900 = 0.5 is smaller than the height ratio 525 / 700 = 0.75, so
        // 0.5 scales both sides: 700 × 0.5 = 350. The probe returns null until a label with an
        // ImageIcon exists.
        assertEquals(950, shown.getIconWidth());
        assertEquals(350, shown.getIconHeight());

        // Next moves from the image to the second inserted row, the PDF.
        EventQueue.invokeAndWait(() -> find(viewer.getContentPane(), JButton.class, b -> "Next".equals(b.getText())).doClick());
        assertPdfPagesRendered(viewer.getContentPane());
    }

    @Test
    void showsOneDocumentAndDownloadsIt() throws Exception {
        MediaViewerDialog2 imageViewer = open(media(wideImage, "png", "wide.png"));
        // Only a StretchIcon counts as shown; any other icon keeps the poll going.
        assertNotNull(await(() -> messageLabel(imageViewer).getIcon() instanceof StretchIcon ? true : null));

        Path target = Files.createDirectory(files.resolve("downloads-" + System.nanoTime()));
        download(imageViewer, target);
        // The success message is answered with OK. The file written under its document name must
        // then match the source byte for byte.
        assertEquals("File successfully Downloaded", answerOptionPane(JOptionPane.OK_OPTION));
        assertArrayEquals(Files.readAllBytes(wideImage), Files.readAllBytes(target.resolve("wide.png")));
        // Back closes this viewer before the PDF viewer opens, so the searches below cannot find
        // its components.
        EventQueue.invokeAndWait(() -> find(imageViewer.getContentPane(), JButton.class, b -> "Back".equals(b.getText())).doClick());

        MediaViewerDialog2 pdfViewer = open(media(pdf, "pdf", "drawing.pdf"));
        assertPdfPagesRendered(pdfViewer.getContentPane());
    }

    /**
     * A video plays in the embedded VLC player where libvlc is installed (Debian package vlc);
     * without it the viewer says it can not play the video and offers the download.
     */
    @Test
    void opensAVideo() throws Exception {
        // discovered before the viewer looks for libvlc itself: two lookups at once can fail
        boolean vlcInstalled = new NativeDiscovery().discover();
        // The PNG is passed under an mp4 extension, so with VLC present the expected frame size is
        // the image's 1900 x 700.
        MediaViewerDialog2 viewer = open(media(wideImage, "mp4", "clip.mp4"));
        if (vlcInstalled) {
            // The player component is polled for; playback must then have run at least 1000 ms
            // with a known frame size, not merely have started.
            EmbeddedMediaPlayerComponent player = await(() ->
                    find(viewer.getContentPane(), EmbeddedMediaPlayerComponent.class, p -> true));
            // playing, with its picture on the screen (VLC's output is up before the viewer closes)
            assertNotNull(await(() -> player.mediaPlayer().status().isPlaying()
                    && player.mediaPlayer().video().videoDimension() != null
                    && player.mediaPlayer().status().time() >= 1000 ? true : null));
            assertEquals(new java.awt.Dimension(1900, 700), player.mediaPlayer().video().videoDimension());
        } else {
            // Without libvlc, the message label must begin with the fixed text that names the
            // document.
            assertNotNull(await(() -> messageLabel(viewer).getText() != null
                    && messageLabel(viewer).getText().startsWith("Can not play video 'clip.mp4'") ? true : null));
        }
    }

    @Test
    void aDocumentNameLeadingOutOfTheChosenFolderIsNotWritten() throws Exception {
        // The chosen folder is a subfolder of files, so ../escaped.png would resolve to
        // files/escaped.png, which must stay absent.
        MediaViewerDialog2 viewer = open(media(wideImage, "png", "../escaped.png"));
        Path target = Files.createDirectory(files.resolve("downloads-" + System.nanoTime()));
        download(viewer, target);
        // An empty task waited for on the event thread lets the download's queued work run before
        // the checks; the button must remain enabled afterwards.
        EventQueue.invokeAndWait(() -> { });
        assertFalse(Files.exists(files.resolve("escaped.png")));
        assertTrue(find(viewer.getContentPane(), JButton.class, b -> "Download".equals(b.getText())).isEnabled());
    }

    // ----------------------------------------------------------------

    private static MediaFile media(Path file, String extension, String name) {
        // The path is a file URI, like the database rows. Extension and document name are set
        // apart from the file, so a test can give any name.
        MediaFile media = new MediaFile();
        media.setPath(file.toUri().toString());
        media.setExtension(extension);
        media.setDocumentName(name);
        return media;
    }

    /** Opens the viewer as the details forms' View buttons do. */
    private static MediaViewerDialog2 open(MediaFile media) throws Exception {
        // Built and shown from a queued event; the reference carries the dialog out, and it is
        // returned only once it is showing.
        AtomicReference<MediaViewerDialog2> viewer = new AtomicReference<>();
        EventQueue.invokeLater(() -> {
            viewer.set(new MediaViewerDialog2(null, media));
            viewer.get().setVisible(true);
        });
        return await(() -> viewer.get() != null && viewer.get().isShowing() ? viewer.get() : null);
    }

    private static JLabel messageLabel(MediaViewerDialog2 viewer) {
        // The label that find matches with no text, or with text not starting with "Downloading",
        // is taken as the one holding the icon or the error message.
        return find(viewer.getContentPane(), JLabel.class, l -> l.getText() == null || !l.getText().startsWith("Downloading"));
    }

    /** Download: the folder chosen in the file chooser the button opens. */
    private static void download(MediaViewerDialog2 viewer, Path folder) throws Exception {
        // The click is queued rather than waited for, so this thread is free to search the open
        // dialogs for the chooser.
        EventQueue.invokeLater(() -> find(viewer.getContentPane(), JButton.class, b -> "Download".equals(b.getText())).doClick());
        JFileChooser chooser = await(() -> {
            for (Window window : Window.getWindows()) {
                JFileChooser found = window.isShowing() && window instanceof JDialog
                        ? find(((JDialog) window).getContentPane(), JFileChooser.class, c -> true) : null;
                if (found != null) {
                    return found;
                }
            }
            return null;
        });
        EventQueue.invokeAndWait(() -> {
            // The folder itself is selected and approved on the event thread.
            chooser.setSelectedFile(folder.toFile());
            chooser.approveSelection();
        });
    }

    /** The viewer holds the two-page PDF and paints its first page (the view shown, not a thumbnail) with the page's black box. */
    private static void assertPdfPagesRendered(Container container) throws Exception {
        // The page counter's text shows that the viewer loaded both pages before painting is
        // checked.
        assertNotNull(await(() -> find(container, JLabel.class, l -> "Page 1 / 2".equals(l.getText()))));
        List<AbstractPageViewComponent> pages = await(() -> {
            List<AbstractPageViewComponent> found = new java.util.ArrayList<>();
            collectPages(container, found);
            return found.isEmpty() ? null : found;
        });
        AbstractPageViewComponent first = pages.get(0);
        // Paints the first page into an image of at least 1 x 1 and reads its centre pixel with
        // alpha masked off. Only pure black (0) from a component wider than 1 pixel counts, so a
        // view not yet laid out keeps the poll going.
        assertNotNull(await(() -> {
            AtomicReference<Boolean> dark = new AtomicReference<>();
            EventQueue.invokeAndWait(() -> {
                int w = Math.max(1, first.getWidth());
                int h = Math.max(1, first.getHeight());
                BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                first.paint(g);
                g.dispose();
                int rgb = image.getRGB(w / 2, h / 2) & 0xFFFFFF;
                dark.set(w > 1 && rgb == 0 ? true : null);
            });
            return dark.get();
        }), "the first page's box was never painted");
    }

    /**
     * Depth-first search for showing page views; it does not descend into a page view once one is
     * found.
     */
    private static void collectPages(Container container, List<AbstractPageViewComponent> pages) {
        for (Component child : container.getComponents()) {
            if (child instanceof AbstractPageViewComponent && child.isShowing()) {
                pages.add((AbstractPageViewComponent) child);
            } else if (child instanceof Container) {
                collectPages((Container) child, pages);
            }
        }
    }

    /**
     * Like a Supplier but allowed to throw, so probes may call invokeAndWait.
     */
    private interface Probe<T> {
        T get() throws Exception;
    }

    /** The probe's first non-null answer, polled for up to 15 s. */
    private static <T> T await(Probe<T> probe) throws Exception {
        // 300 polls 50 ms apart give the 15 s; an exception from the probe ends the wait at once.
        for (int i = 0; i < 300; i++) {
            T value = probe.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
