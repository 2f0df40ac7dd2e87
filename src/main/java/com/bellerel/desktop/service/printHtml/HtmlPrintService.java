/*
 * Prints an HTML document by turning it into a PDF and sending that PDF to a Java print job. The
 * HTML is first searched for a target page size in millimetres, then normalized to XHTML with
 * jsoup, rendered in memory with openhtmltopdf, and printed through PDFBox's PDFPrintable at
 * actual size. The detected size drives three settings that must agree: the orientation fallback,
 * the MediaPrintableArea request attribute and the custom Paper on the PageFormat. Resolution
 * comes from a printer lookup keyed by AppContext's plant and panel ids and defaults to 300 DPI.
 * Font files for the preferred CSS family are read from disk and registered before rendering.
 */
package com.bellerel.desktop.service.printHtml;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.webservice.PrintService;
import com.bellerel.dto.print.RequestPrintDto;
import com.bellerel.dto.print.ResponsePrintDto;
import com.bellerel.dto.printer.PrinterDto;
import com.openhtmltopdf.outputdevice.helper.BaseRendererBuilder;
import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.DialogOwner;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PrinterResolution;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.printing.PDFPrintable;
import org.apache.pdfbox.printing.Scaling;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Entities;
import org.jsoup.parser.Parser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton service; callers obtain it through getInstance, and it keeps no per-print state, so
 * every value of a print lives in locals of printContent.
 */
public class HtmlPrintService {

    private static final Logger logger = LoggerFactory.getLogger(HtmlPrintService.class);
    /**
     * Created on the first getInstance call and returned unchanged afterward.
     */
    private static HtmlPrintService instance;
    /**
     * Fetched once when the class initializes and reused for every printer lookup.
     */
    private static final PrintService printerService = PrintService.getInstance();

    private HtmlPrintService() {
    }

    public static HtmlPrintService getInstance() {
        if (instance == null) {
            instance = new HtmlPrintService();
        }
        return instance;
    }

    /**
     * Orientation 1 means portrait and 0 means landscape; any other value, or null, is derived
     * from the detected page size. The owner, when not null, parents the print dialog. Both the
     * empty-content check and any later failure end in a PrinterException.
     */
    public void printContent(ResponsePrintDto printDto, Integer orientation, Window owner) throws PrinterException {
        logger.info("OpenHtmlPrintService | printContent | start");

        String html = printDto.getPrintText() == null ? "" : printDto.getPrintText();
        // Whitespace-only content is rejected here, before any parsing or rendering work is done.
        if (html.trim().isEmpty()) {
            logger.warn("HTML içerik boş, yazdırma iptal");
            throw new PrinterException("HTML içerik boş veya geçersiz");
        }

        // HTML'den hedef sayfa ölçüsünü bul (tek kaynak)
        PageSize pageSizeMm = detectPageSize(html);
        // Both values log as null when neither pattern in detectPageSize matched.
        logger.info("Detected pageSize from HTML: {}x{} mm",
                pageSizeMm != null ? pageSizeMm.widthMm : null,
                pageSizeMm != null ? pageSizeMm.heightMm : null);

        // HTML -> XHTML normalize (CSS kaynak olarak korunur)
        String xhtml = normalizeHtml(html);

        // The document is closed only after job.print returns, which matters because PDFPrintable
        // reads the pages while printing.
        try (PDDocument doc = renderHtmlToPdf(xhtml)) {
            PrinterJob job = PrinterJob.getPrinterJob();
            // A null, zero or negative print count falls back to one copy; for example, 0 gives 1
            // and 3 gives 3.
            int copies = (printDto.getPrintCount() != null && printDto.getPrintCount() > 0) ? printDto.getPrintCount() : 1;
            job.setCopies(copies);

            // Computed once and reused for the request attribute, the printable area and the
            // PageFormat, so all three describe the same orientation.
            int awtOrientation = resolveOrientation(orientation, pageSizeMm);

            // Yazdırma şartlarını hazırla
            PrintRequestAttributeSet attrs = new HashPrintRequestAttributeSet();
            if (awtOrientation == PageFormat.PORTRAIT) {
                attrs.add(OrientationRequested.PORTRAIT);
            } else {
                attrs.add(OrientationRequested.LANDSCAPE);
            }

            if (pageSizeMm != null) {
                // The area is swapped for landscape, the same way createPageFormat swaps the
                // paper. For example, a detected 80x150 mm page with landscape requested becomes
                // an area 150 mm wide and 80 mm high.
                float widthMm = (float) (awtOrientation == PageFormat.LANDSCAPE ? pageSizeMm.heightMm : pageSizeMm.widthMm);
                float heightMm = (float) (awtOrientation == PageFormat.LANDSCAPE ? pageSizeMm.widthMm : pageSizeMm.heightMm);
                // MediaPrintableArea için mm -> 1/1000 mm dönüşümü (origin 0,0)
                attrs.add(new MediaPrintableArea(0f, 0f, widthMm, heightMm, MediaPrintableArea.MM));
            }

            // Çözünürlüğü yazıcıdan al (varsa)
            PrinterDto printerDto = null;
            // Kept at 300 when the lookup throws, returns null, or reports a null or non-positive
            // DPI.
            int defaultDpi = 300;
            try {
                RequestPrintDto dto = new RequestPrintDto();
                dto.setPlantId(AppContext.getInstance().getPlantId());
                dto.setPanelId(AppContext.getInstance().getPanelId());
                printerDto = printerService.getPrinter(dto);
                if (printerDto != null && printerDto.getDpi() != null && printerDto.getDpi() > 0) {
                    defaultDpi = printerDto.getDpi();
                }
            } catch (java.io.IOException e) {
                logger.error("OpenHtmlPrintService | printContent | printer fetch error", e);
            }

            // The same DPI is requested for both axes and is also passed as the DPI argument of
            // PDFPrintable below.
            attrs.add(new PrinterResolution(defaultDpi, defaultDpi, PrinterResolution.DPI));
            if (owner != null) {
                attrs.add(new DialogOwner(owner));
            }

            PageFormat pf = createPageFormat(job, pageSizeMm, awtOrientation);
            // ACTUAL_SIZE keeps the PDF pages unscaled, so the millimetre sizes from the HTML
            // carry through to the paper.
            PDFPrintable printable = new PDFPrintable(doc, Scaling.ACTUAL_SIZE, false, defaultDpi);
            job.setPrintable(printable, pf);

            // A null auto-print flag is treated as false, so the dialog is shown.
            if (Boolean.TRUE.equals(printDto.getAutoPrint())) {
                job.print(attrs);
                logger.info("OpenHtmlPrintService | job | auto printed");
            } else if (job.printDialog(attrs)) {
                job.print(attrs);
                logger.info("OpenHtmlPrintService | job | dialog printed");
            }
        } catch (Exception e) {
            logger.error("OpenHtmlPrintService | printContent | error", e);
            // The original exception is logged above; only its message is carried into the new
            // PrinterException.
            throw new PrinterException("HTML yazdırma hatası: " + e.getMessage());
        }
    }

    private PageFormat createPageFormat(PrinterJob job, PageSize size, int awtOrientation) {
        // Orientation is set before the paper. For landscape the paper is given with width and
        // height swapped, so PageFormat's rotation yields the detected size. With no detected
        // size, the printer's default paper and margins are kept.
        PageFormat pf = job.defaultPage();
        pf.setOrientation(awtOrientation);
        if (size != null) {
            // Points are derived from millimetres; for example, a portrait 80x150 mm page gives
            // paper of about 226.77x425.20 pt, and the same page in landscape gives 425.20x226.77
            // pt.
            double wpt = mmToPoints(awtOrientation == PageFormat.LANDSCAPE ? size.heightMm : size.widthMm);
            double hpt = mmToPoints(awtOrientation == PageFormat.LANDSCAPE ? size.widthMm : size.heightMm);
            Paper paper = new Paper();
            // imageable area'yı tam kağıt ile eşitle (kenar boşlukları HTML'na bırakılsın)
            paper.setSize(wpt, hpt);
            paper.setImageableArea(0, 0, wpt, hpt);
            pf.setPaper(paper);
            logger.info("Applied custom Paper: {}x{} pt ({}x{} mm)", wpt, hpt, size.widthMm, size.heightMm);
        }
        return pf;
    }

    // HTML içinden legal/thermal CSS ölçülerini ayıkla
    // - @page { size: WmmHmm } varsa
    // - aksi halde <div class="legal|thermal"> ... width:w;height:h; şeklinde ise mm olarak çek
    private PageSize detectPageSize(String html) {
        try {
            // Every failure and every missing size comes back as null, which callers read as "use
            // printer defaults".
            if (html == null) return null;
            // @page size: Wmm Hmm
            Pattern p = Pattern.compile("@page\\s*\\{[^}]*?size\\s*:\\s*([0-9]+(?:\\.[0-9]+)?)\\s*mm\\s+([0-9]+(?:\\.[0-9]+)?)\\s*mm", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            // The lazy [^}]* part keeps the search inside one @page block, and both numbers must
            // carry the mm unit. For example, "@page { size: 80mm 200mm }" gives 80x200, while a
            // named size or any other unit falls through to the width and height search.
            Matcher m = p.matcher(html);
            if (m.find()) {
                double w = Double.parseDouble(m.group(1));
                double h = Double.parseDouble(m.group(2));
                return new PageSize(w, h);
            }

            // .legal/... width:Wmm; height:Hmm;
            Pattern p2w = Pattern.compile("\\bwidth\\s*:\\s*([0-9]+(?:\\.[0-9]+)?)\\s*mm\\b[^{}<>]*?\\bheight\\s*:\\s*([0-9]+(?:\\.[0-9]+)?)\\s*mm\\b", Pattern.CASE_INSENSITIVE);
            Pattern p2h = Pattern.compile("\\bheight\\s*:\\s*([0-9]+(?:\\.[0-9]+)?)\\s*mm\\b[^{}<>]*?\\bwidth\\s*:\\s*([0-9]+(?:\\.[0-9]+)?)\\s*mm\\b", Pattern.CASE_INSENSITIVE);
            Matcher mw = p2w.matcher(html);
            Matcher mh = p2h.matcher(html);
            // The first width in mm and height in mm found together in the same rule or style
            // attribute are paired, in either order. "max-width:80mm" also matches, because '-'
            // forms a word boundary. For example, "width:80mm; height:150mm" in one rule gives
            // 80x150.
            boolean fw = mw.find();
            boolean fh = mh.find();
            // When both orders match, the one starting earlier in the text wins. For example, in
            // "height:150mm; width:80mm" the height-first match is earlier, and its groups are
            // swapped below to give 80x150.
            if (fw && (!fh || mw.start() <= mh.start())) {
                double w = Double.parseDouble(mw.group(1));
                double h = Double.parseDouble(mw.group(2));
                return new PageSize(w, h);
            }
            if (fh) {
                double w = Double.parseDouble(mh.group(2));
                double h = Double.parseDouble(mh.group(1));
                return new PageSize(w, h);
            }
        } catch (Exception e) {
            logger.error("detectPageSizeFromHtml | error", e);
        }
        return null;
    }

    /**
     * The literals 1 and 0 equal PageFormat.PORTRAIT and PageFormat.LANDSCAPE, which is why the
     * result can be compared to those constants and passed to setOrientation.
     */
    private int resolveOrientation(Integer awt, PageSize size) {
        // 1 -> portrait, 0 -> landscape
        if (awt != null && (awt == 1 || awt == 0)) return awt;
        if (size != null) {
            // Eğer genişlik <= yükseklik ise portrait, aksi halde landscape
            return (size.widthMm <= size.heightMm) ? 1 : 0;
        }
        // Reached only when the caller gave no usable value and no size was detected.
        return 0; // varsayılan landscape
    }

    private String normalizeHtml(String html) {
        try {
            // jsoup adds any missing html, head and body elements, so the output is a complete
            // document.
            Document doc = Jsoup.parse(html, "", Parser.htmlParser());
            // XML syntax closes void elements such as br and img, which the XHTML input of
            // openhtmltopdf requires.
            doc.outputSettings()
                    .syntax(Document.OutputSettings.Syntax.xml)
                    .escapeMode(Entities.EscapeMode.xhtml)
                    .prettyPrint(false)
                    .charset(StandardCharsets.UTF_8);
            // html düğümüne xmlns ekleyelim
            Element htmlEl = doc.selectFirst("html");
            // An existing xmlns attribute is left as it is and never overwritten.
            if (htmlEl != null && !htmlEl.hasAttr("xmlns")) {
                htmlEl.attr("xmlns", "http://www.w3.org/1999/xhtml");
            }
            return doc.outerHtml();
        } catch (Exception e) {
            // The raw HTML is returned so rendering can still be tried; it may then fail in
            // renderHtmlToPdf and end as a PrinterException.
            logger.warn("normalizeHtmlWithJsoup | fallback raw html | error={}", e.getMessage());
            return html;
        }
    }

    /**
     * Renders the whole document to a byte array, then loads it as a PDDocument whose ownership
     * passes to the caller, who must close it.
     */
    private PDDocument renderHtmlToPdf(String xhtml) throws Exception {
        logger.info("OpenHtmlPrintService | renderHtmlToPdf | Level - 1");
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PdfRendererBuilder builder = new PdfRendererBuilder();
            builder.useFastMode();
            // Metaya charset ekle (zorunlu değil ama güvenli)
            String prepared = ensureMetaUtf8(xhtml);
            builder.withHtmlContent(prepared, "");

            // Tercih edilen font-family adını belirle (örn: 'Arial', 'DejaVu Sans')
            String preferred = determinePreferredFontFamily(prepared);
            // Fonts have to be registered on the builder before run, because the layout is
            // computed during run.
            if (preferred != null && !preferred.isBlank()) {
                // preferred font için regular/bold/italic/bold-italic varyantlarını yükle ve kaydet
                registerSystemFont(builder, preferred);
            }

            builder.toStream(out);
            builder.run();
            PDDocument doc = PDDocument.load(out.toByteArray());
            logger.info("OpenHtmlPrintService | renderHtmlToPdf | Level - 2 | pageCount={}", doc.getNumberOfPages());
            // Extra pages are only logged; PDFPrintable still receives every page.
            if (doc.getNumberOfPages() > 1) {
                logger.warn("OpenHtmlPrintService | renderHtmlToPdf | Level - 3 | extraPages={}", doc.getNumberOfPages() - 1);
            }
            return doc;
        } catch (Exception e) {
            logger.error("OpenHtmlPrintService | renderHtmlToPdf | Level - 3", e);
            // Rethrown after logging so printContent wraps it in a PrinterException.
            throw e;
        }
    }

    /**
     * Scans every font-family declaration in document order. The prioritized family is returned as
     * soon as any of its tokens matches, even deep in a list; otherwise the first name that is not
     * a CSS generic family is returned. For example, "font-family: 'Foo', sans-serif" yields
     * "Foo". Returns null when nothing qualifies.
     */
    private String determinePreferredFontFamily(String xhtml) {
        logger.info("OpenHtmlPrintService | renderHtmlToPdf | determinePreferredFontFamily | Level - 1");
        if (xhtml == null || xhtml.isBlank()) return null;
        String firstNonGeneric = null;
        try {
            Pattern p = Pattern.compile("font-family\\s*:\\s*([^;}{]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            Matcher m = p.matcher(xhtml);
            while (m.find()) {
                String list = m.group(1);
                // Splitting on commas turns one declaration into its fallback list; each entry is
                // trimmed and unquoted before it is compared.
                String[] tokens = list.split(",");
                for (String t : tokens) {
                    String name = t.trim();
                    // tırnakları kaldır
                    if ((name.startsWith("\"") && name.endsWith("\"")) || (name.startsWith("'") && name.endsWith("'"))) {
                        name = name.substring(1, name.length() - 1);
                    }
                    // Eğer 'arial' varsa onu öncelikli kabul et
                    if ("arial".equalsIgnoreCase(name)) {
                        return "Arial";
                    }
                    if (firstNonGeneric == null && !isGenericFontFamily(name)) {
                        firstNonGeneric = name;
                    }
                }
            }
            return firstNonGeneric;
        } catch (Exception e) {
            logger.warn("OpenHtmlPrintService | renderHtmlToPdf | determinePreferredFontFamily | Level - 2");
            // Any name found before the failure is still returned.
            return firstNonGeneric;
        }
    }

    private boolean isGenericFontFamily(String name) {
        // Comparison is case-insensitive and ignores surrounding spaces; a null name becomes ""
        // and is not treated as generic.
        String n = name == null ? "" : name.trim().toLowerCase();
        return "serif".equals(n) || "sans-serif".equals(n) || "monospace".equals(n) ||
                "cursive".equals(n) || "fantasy".equals(n) || "system-ui".equals(n) ||
                "emoji".equals(n) || "math".equals(n) || "fangsong".equals(n);
    }

    /**
     * Three families have their own candidate files for each weight and style; any other family
     * gets only a regular face, found by trying its name as written and with spaces removed, as
     * .ttf or .otf, in the top-level OS font directories. For example, "My Font" also tries
     * "MyFont.ttf". A variant with no file found is simply not registered, and any exception is
     * logged and swallowed, so rendering goes on with the renderer's own fonts.
     */
    private void registerSystemFont(com.openhtmltopdf.pdfboxout.PdfRendererBuilder builder, String family) {
        logger.info("OpenHtmlPrintService | renderHtmlToPdf | registerSystemFont | Level - 1");
        if (family == null || family.isBlank()) return;
        String fam = family.trim();
        try {
            java.nio.file.Path reg = null;
            java.nio.file.Path bold = null;
            java.nio.file.Path italic = null;
            java.nio.file.Path boldItalic = null;

            if ("arial".equalsIgnoreCase(fam)) {
                // The Windows path uses the WINDIR environment variable and falls back to
                // C:\Windows when it is unset; candidates are checked in the order listed.
                reg = firstExistingPath("registerSystemFont", java.nio.file.Paths.get("/usr/share/fonts/truetype/msttcorefonts/Arial.ttf"), java.nio.file.Paths.get("/usr/share/fonts/truetype/msttcorefonts/arial.ttf"), java.nio.file.Paths.get(System.getenv("WINDIR") == null ? "C:\\Windows" : System.getenv("WINDIR"), "Fonts", "arial.ttf"), java.nio.file.Paths.get("/Library/Fonts/Arial.ttf"), java.nio.file.Paths.get("/System/Library/Fonts/Supplemental/Arial.ttf"));
                bold = firstExistingPath("registerSystemFont", java.nio.file.Paths.get("/usr/share/fonts/truetype/msttcorefonts/Arial_Bold.ttf"), java.nio.file.Paths.get("/usr/share/fonts/truetype/msttcorefonts/arialbd.ttf"), java.nio.file.Paths.get(System.getenv("WINDIR") == null ? "C:\\Windows" : System.getenv("WINDIR"), "Fonts", "arialbd.ttf"), java.nio.file.Paths.get("/Library/Fonts/Arial Bold.ttf"), java.nio.file.Paths.get("/System/Library/Fonts/Supplemental/Arial Bold.ttf"));
                italic = firstExistingPath("registerSystemFont", java.nio.file.Paths.get("/usr/share/fonts/truetype/msttcorefonts/Arial_Italic.ttf"), java.nio.file.Paths.get(System.getenv("WINDIR") == null ? "C:\\Windows" : System.getenv("WINDIR"), "Fonts", "ariali.ttf"), java.nio.file.Paths.get("/Library/Fonts/Arial Italic.ttf"), java.nio.file.Paths.get("/System/Library/Fonts/Supplemental/Arial Italic.ttf"));
                boldItalic = firstExistingPath("registerSystemFont", java.nio.file.Paths.get("/usr/share/fonts/truetype/msttcorefonts/Arial_Bold_Italic.ttf"), java.nio.file.Paths.get(System.getenv("WINDIR") == null ? "C:\\Windows" : System.getenv("WINDIR"), "Fonts", "arialbi.ttf"), java.nio.file.Paths.get("/Library/Fonts/Arial Bold Italic.ttf"), java.nio.file.Paths.get("/System/Library/Fonts/Supplemental/Arial Bold Italic.ttf"));
            } else if ("dejavu sans".equalsIgnoreCase(fam)) {
                reg = firstExistingPath("registerSystemFont", java.nio.file.Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"));
                bold = firstExistingPath("registerSystemFont", java.nio.file.Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf"));
                italic = firstExistingPath("registerSystemFont", java.nio.file.Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans-Oblique.ttf"));
                boldItalic = firstExistingPath("registerSystemFont", java.nio.file.Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans-BoldOblique.ttf"));
            } else if ("arial unicode ms".equalsIgnoreCase(fam)) {
                // Windows'ta genellikle 'arialuni.ttf' olur
                reg = firstExistingPath("registerSystemFont", java.nio.file.Paths.get(System.getenv("WINDIR") == null ? "C:\\Windows" : System.getenv("WINDIR"), "Fonts", "arialuni.ttf"), java.nio.file.Paths.get(System.getenv("WINDIR") == null ? "C:\\Windows" : System.getenv("WINDIR"), "Fonts", "ARIALUNI.TTF"), java.nio.file.Paths.get("/Library/Fonts/Arial Unicode.ttf"), java.nio.file.Paths.get( "/Library/Fonts/Arial Unicode MS.ttf"));
            } else {
                // Genel durum: OS'lerde olası dosya adlarını dene
                String base = fam.replace(" ", "");
                reg = firstExistingPath("registerSystemFont",
                        java.nio.file.Paths.get("/usr/share/fonts/truetype", fam + ".ttf"),
                        java.nio.file.Paths.get("/usr/share/fonts/truetype", base + ".ttf"),
                        java.nio.file.Paths.get("/usr/share/fonts/opentype", fam + ".otf"),
                        java.nio.file.Paths.get("/usr/share/fonts/opentype", base + ".otf"),
                        java.nio.file.Paths.get("/Library/Fonts", fam + ".ttf"),
                        java.nio.file.Paths.get("/Library/Fonts", fam + ".otf"),
                        java.nio.file.Paths.get("/Library/Fonts", base + ".ttf"),
                        java.nio.file.Paths.get("/Library/Fonts", base + ".otf"),
                        java.nio.file.Paths.get(System.getenv("WINDIR") == null ? "C:\\Windows" : System.getenv("WINDIR"), "Fonts", fam + ".ttf"),
                        java.nio.file.Paths.get(System.getenv("WINDIR") == null ? "C:\\Windows" : System.getenv("WINDIR"), "Fonts", base + ".ttf")
                );
            }

            // Font files are read fully into memory so that each supplier below can hand out a
            // fresh stream every time the renderer asks.
            byte[] regBytes = (reg != null) ? loadFontBytes(reg) : null;
            byte[] boldBytes = (bold != null) ? loadFontBytes(bold) : null;
            byte[] italicBytes = (italic != null) ? loadFontBytes(italic) : null;
            byte[] boldItalicBytes = (boldItalic != null) ? loadFontBytes(boldItalic) : null;

            // Regular
            if (regBytes != null) {
                // The face is registered under the trimmed family name, so CSS must use that same
                // name to select it; 400 and 700 are the CSS normal and bold weights.
                builder.useFont(() -> new java.io.ByteArrayInputStream(regBytes), fam, 400, BaseRendererBuilder.FontStyle.NORMAL, true);
            } else {
                logger.warn("OpenHtmlPrintService | renderHtmlToPdf | registerSystemFont | Level - 2");
            }

            // Bold
            if (boldBytes != null) {
                builder.useFont(() -> new java.io.ByteArrayInputStream(boldBytes), fam, 700, BaseRendererBuilder.FontStyle.NORMAL, true);
            }

            // Italic
            if (italicBytes != null) {
                builder.useFont(() -> new java.io.ByteArrayInputStream(italicBytes), fam, 400, BaseRendererBuilder.FontStyle.ITALIC, true);
            }

            // Bold Italic
            if (boldItalicBytes != null) {
                builder.useFont(() -> new java.io.ByteArrayInputStream(boldItalicBytes), fam, 700, BaseRendererBuilder.FontStyle.ITALIC, true);
            }
        } catch (Exception e) {
            logger.error("OpenHtmlPrintService | renderHtmlToPdf | registerSystemFont | Level - 3", e);
        }
    }

    /**
     * Returns null instead of throwing when the file cannot be read, so that variant is skipped.
     */
    private byte[] loadFontBytes(java.nio.file.Path path) {
        logger.info("OpenHtmlPrintService | renderHtmlToPdf | registerSystemFont | loadFontBytes | Level - 1");
        if (path == null) return null;
        try {
            return java.nio.file.Files.readAllBytes(path);
        } catch (java.io.IOException e) {
            logger.warn("OpenHtmlPrintService | renderHtmlToPdf | registerSystemFont | loadFontBytes | Level - 2");
            return null;
        }
    }

    /**
     * outerName is used only in the log line. Candidates are tried in order and the first that
     * exists wins; a candidate whose check throws is skipped.
     */
    private java.nio.file.Path firstExistingPath(String outerName, java.nio.file.Path... candidates) {
        logger.info("OpenHtmlPrintService | {} | firstExisting | Level - 1" , outerName);
        if (candidates == null) return null;
        for (var p : candidates) {
            try {
                if (p != null && java.nio.file.Files.exists(p)) return p;
            } catch (Exception ignored) {}
        }
        return null;
    }

    private String ensureMetaUtf8(String xhtml) {
        logger.info("OpenHtmlPrintService | renderHtmlToPdf | ensureMetaUtf8 | Level - 1");
        if (xhtml == null) return "";
        // Any occurrence of "charset", in any case and anywhere in the text, skips the insertion.
        if (!xhtml.toLowerCase().contains("charset")) {
            // When the input came through jsoup, a head element always exists before body, so this
            // finds it.
            int headIdx = xhtml.toLowerCase().indexOf("<head");
            if (headIdx >= 0) {
                int closeHead = xhtml.indexOf(">", headIdx);
                if (closeHead > 0) {
                    String meta = "<meta charset=\"UTF-8\"/>";
                    // The meta tag goes right after the head start tag's closing '>', so it
                    // becomes the first child of head.
                    return xhtml.substring(0, closeHead + 1) + meta + xhtml.substring(closeHead + 1);
                }
            }
        }
        return xhtml;
    }

    private double mmToPoints(double mm) {
        // Uses 72 points and 25.4 mm per inch; for example, 80 mm gives about 226.77 pt.
        return mm * 72.0 / 25.4;
    }

    private double mmToScreenPixels(double mm) {
        int dpi = 96;
        try {
            int awtDpi = Toolkit.getDefaultToolkit().getScreenResolution();
            if (awtDpi > 0) {
                dpi = awtDpi;
            }
        } catch (Exception ignored) {
        }
        return mm * dpi / 25.4;
    }

    /**
     * Holds the size as parsed, not turned to portrait, so width can exceed height; orientation is
     * applied only where it is used.
     */
    private static final class PageSize {
        final double widthMm;
        final double heightMm;

        PageSize(double widthMm, double heightMm) {
            this.widthMm = widthMm;
            this.heightMm = heightMm;
        }
    }
}
