package com.bellerel.desktop.listener.k8.protocol;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Unified, framework-agnostic helpers for the K8 side-marker character stream protocol.<br>
 * All public methods are **stateless** (no MVC coupling, no builders).
 * <p>
 * Wire rules:
 * <ul>
 *   <li>Frame the ASCII body between angle brackets: <code>&lt;BODY&gt;</code></li>
 *   <li>Test/echo: <code>E + &lt;STRING&gt;</code></li>
 *   <li>Mark document (by name only): <code>L + &lt;MARK-NAME&gt;</code></li>
 *   <li>New mark: <code>DNEW,#MARK-TYPE,#MARK-NAME</code> (e.g. <code>DNEW,TEXT,my-text</code>)</li>
 *   <li>Delete mark: <code>DDEL,#MARK-NAME</code></li>
 *   <li>Edit mark content: <code>D#MARK-NAME,&lt;MARK-CONTENT&gt;</code></li>
 *   <li>Edit mark property: <code>D#MARK-NAME,#MARK-PROPERTY,&lt;MARK-PROPERTY-VALUE&gt;</code></li>
 *   <li>Read mark content: <code>?#MARK-NAME</code></li>
 *   <li>Read mark property: <code>?#MARK-NAME,#MARK-PROPERTY</code></li>
 *   <li>Start marking: <code>X</code> (machine replies <code>&lt;X&gt;</code> then later <code>&lt;XE&gt;</code>)</li>
 *   <li>Stop marking: <code>P</code></li>
 *   <li>Transform: <code>T,n,&lt;DATA&gt;</code> where n is the number of data tokens.</li>
 * </ul>
 * Logging is provided via SLF4J trace points.
 */
public final class ProtocolApi {

  private static final Logger log = LoggerFactory.getLogger(ProtocolApi.class);

  /**
   * Only static builders live here, so the class is never instantiated.
   */
  private ProtocolApi() {}

  // ======================================================================
  // Enums & Tokens
  // ======================================================================

  /** Core command tokens (ASCII). */
  public enum CommandToken {
    /** Test/Echo. */
    E("E"),
    /** Mark document by name. */
    L("L"),
    /** New mark creation: DNEW. */
    DNEW("DNEW"),
    /** Mark deletion: DDEL. */
    DDEL("DDEL"),
    /** Edit (content or property). */
    D("D"),
    /** Read (content or property). */
    Q("?"),
    /** Start marking. */
    X("X"),
    /** End of marking. */
    XE("XE"),
    /** Stop marking. */
    P("P"),
    /** Transform. */
    T("T");

    public final String token;
    /**
     * The wire token matches the constant name for every entry except Q, which sends "?". Frames
     * are therefore built from toString, never from name().
     */
    CommandToken(String t) { this.token = t; }
    @Override public String toString() { return token; }
  }

  /** Mark types for DNEW. */
  public enum MarkType {
    TEXT, BARCODE, VECTOR
  }

  /** Common mark properties supported by edit/read. */
  public enum MarkProperty {
    // Common geometry/layout
    WIDTH, HEIGHT, X, Y, ANGLE, ROTATE, SCALEX, SCALEY,
    // Text
    FONT, FONTSIZE, BOLD, ITALIC, UNDERLINE, ALIGN, LINEHEIGHT, SPACING,
    // Barcode
    BARCODETYPE, MODULE, ECLEVEL, QUIETZONE, HUMANREADABLE,
    // Content/value
    CONTENT, VALUE,
    // Offsets/margins
    DX, DY, MARGIN,
    // Miscellaneous
    MIRROR, REVERSE, PLANCOUNT, MARKCOUNT, MARKSPEED, MOVESPEED, RESETSPEED;

    @Override public String toString() { return this.name(); }

    /** Parse a property name into MarkProperty (case-insensitive). */
    public static MarkProperty parse(String s) {
      // This is a linear, case-insensitive scan, so "fontsize" resolves to FONTSIZE. A null input
      // matches nothing and ends in the exception below.
      for (MarkProperty v : values()) {
        if (v.name().equalsIgnoreCase(s)) return v;
      }
      throw new IllegalArgumentException("Unknown property: " + s);
    }
  }

  // ======================================================================
  // Helpers (framing & scalar writer)
  // ======================================================================

  /** Frame an ASCII body as <code>&lt;BODY&gt;</code>. */
  private static String wrap(String body) {
    log.trace("K8ProtocolApi | wrap | Level - 1");
    // The body goes in unchanged. Any angle brackets or commas inside it are sent as they are.
    return "<" + body + ">";
  }

  /** Join CSV parameters without spaces. */
  private static String join(Object... parts) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < parts.length; i++) {
      // Commas go only between items, so no parts gives an empty string. A null part is written as
      // the text "null".
      if (i > 0) sb.append(',');
      sb.append(String.valueOf(parts[i]));
    }
    return sb.toString();
  }

  // ======================================================================
  // Commands
  // ======================================================================

  /**
   * Builds test/echo: <code>&lt;E&lt;STRING&gt;&gt;</code>.
   *
   * @param content text content (sent verbatim)
   * @return framed frame string
   */
  public static String testEcho(String content) {
    log.trace("K8ProtocolApi | testEcho | Level - 1");
    // A null content becomes an empty echo, giving "<E>".
    String c = Objects.requireNonNullElse(content, "");
    return wrap(CommandToken.E + c);
    // example: <Esy-test>
  }

  /**
   * Builds mark document active command: <code>&lt;L&lt;MARK-NAME&gt;&gt;</code>.
   *
   * @param documentName document file name
   * @return framed frame string
   */
  public static String loadDocument(String documentName) {
    log.trace("K8ProtocolApi | loadDocument | Level - 1");
    // The name is trimmed before use, so " sy-test.sys " is sent as "<Lsy-test.sys>". A blank name
    // is rejected rather than sent as "<L>".
    String name = Objects.requireNonNull(documentName, "documentName").trim();
    if (name.isEmpty()) throw new IllegalArgumentException("documentName");
    return wrap(CommandToken.L + name);
    // example: <Lsy-test.sys>
  }

  /**
   * Builds new mark creation: <code>&lt;DNEW,#MARK-TYPE,#MARK-NAME&gt;</code>.
   *
   * @param type     mark type (TEXT | BARCODE | VECTOR)
   * @param markName unique mark name
   * @return framed frame string
   */
  public static String createMark(MarkType type, String markName) {
    log.trace("K8ProtocolApi | createMark | Level - 1");
    Objects.requireNonNull(type, "type");
    String n = Objects.requireNonNull(markName, "markName").trim();
    if (n.isEmpty()) throw new IllegalArgumentException("markName");
    // join renders enums through toString, so MarkType.TEXT is sent as "TEXT".
    return wrap(join(CommandToken.DNEW, type, n));
    // example: <DNEW,TEXT,my-text>
  }

  /**
   * Builds mark deletion: <code>&lt;DDEL,#MARK-NAME&gt;</code>.
   *
   * @param markName mark name
   * @return framed frame string
   */
  public static String deleteMark(String markName) {
    log.trace("K8ProtocolApi | deleteMark | Level - 1");
    String n = Objects.requireNonNull(markName, "markName").trim();
    if (n.isEmpty()) throw new IllegalArgumentException("markName");
    return wrap(join(CommandToken.DDEL, n));
    // example: <DDEL,my-text>
  }

  /**
   * Builds edit mark content: <code>&lt;D#MARK-NAME,&lt;MARK-CONTENT&gt;&gt;</code>.
   *
   * @param markName mark name
   * @param content  new content (sent verbatim)
   * @return framed frame string
   */
  public static String editMarkContent(String markName, String content) {
    log.trace("K8ProtocolApi | editMarkContent | Level - 1");
    String n = Objects.requireNonNull(markName, "markName").trim();
    if (n.isEmpty()) throw new IllegalArgumentException("markName");
    // Content is neither trimmed nor checked. A null becomes empty, giving "<Dmy-text,>".
    String c = Objects.requireNonNullElse(content, "");
    return wrap(CommandToken.D + n + "," + c);
    // example: <Dmy-text,new>
  }

  /**
   * Builds edit mark property: <code>&lt;D#MARK-NAME,#MARK-PROPERTY,&lt;MARK-PROPERTY-VALUE&gt;&gt;</code>.
   *
   * @param markName mark name
   * @param property property token
   * @param value    property value (string-safe)
   * @return framed frame string
   */
  public static String editMarkProperty(String markName, MarkProperty property, Object value) {
    log.trace("K8ProtocolApi | editMarkProperty | Level - 1");
    String n = Objects.requireNonNull(markName, "markName").trim();
    if (n.isEmpty()) throw new IllegalArgumentException("markName");
    Objects.requireNonNull(property, "property");
    // A null value is sent as an empty field, giving "<Dmy-text,FONTSIZE,>".
    String v = Objects.toString(value, "");
    // Content edits and property edits share the D token and differ only in their number of
    // commas.
    return wrap(CommandToken.D + n + "," + property + "," + v);
    // example: <Dmy-text,FONTSIZE,15>
  }

  /**
   * Builds read mark content: <code>&lt;?#MARK-NAME&gt;</code>.
   *
   * @param markName mark name
   * @return framed frame string
   */
  public static String readMarkContent(String markName) {
    log.trace("K8ProtocolApi | readMarkContent | Level - 1");
    String n = Objects.requireNonNull(markName, "markName").trim();
    if (n.isEmpty()) throw new IllegalArgumentException("markName");
    return wrap(CommandToken.Q + n);
    // example: <?my-text>
  }

  /**
   * Builds read mark property: <code>&lt;?#MARK-NAME,#MARK-PROPERTY&gt;</code>.
   *
   * @param markName mark name
   * @param property property token
   * @return framed frame string
   */
  public static String readMarkProperty(String markName, MarkProperty property) {
    log.trace("K8ProtocolApi | readMarkProperty | Level - 1");
    String n = Objects.requireNonNull(markName, "markName").trim();
    if (n.isEmpty()) throw new IllegalArgumentException("markName");
    Objects.requireNonNull(property, "property");
    // This has the same two-field shape that classifyFrame reads back as READ_CONTENT, not
    // READ_PROPERTY.
    return wrap(CommandToken.Q + n + "," + property);
    // example: <?my-text,FONTSIZE>
  }

  /**
   * Builds start marking: <code>&lt;X&gt;</code>.
   *
   * @return framed frame string
   */
  public static String printStart() {
    log.trace("K8ProtocolApi | printStart | Level - 1");
    return wrap(CommandToken.X.toString());
    // example: <X>
  }

  /**
   * Builds end/stop marking command: <code>&lt;P&gt;</code>.
   *
   * @return framed frame string
   */
  public static String printStop() {
    log.trace("K8ProtocolApi | printStop | Level - 11");
    return wrap(CommandToken.P.toString());
    // example: <P>
  }

  /**
   * Builds transform: <code>&lt;T,n,&lt;DATA&gt;&gt;</code> where n is the number of values.
   *
   * @param values data tokens; their count is sent as n
   * @return framed frame string
   */
  public static String transform(double... values) {
    log.trace("K8ProtocolApi | transform | Level - 12");
    Objects.requireNonNull(values, "values");
    // Slot 0 holds the T token and slot 1 holds the count, so data starts at index 2.
    String[] parts = new String[values.length + 2];
    parts[0] = CommandToken.T.toString();
    // The count is always derived from the array, so it cannot disagree with the data. An empty
    // call gives "<T,0>".
    parts[1] = Integer.toString(values.length);
    for (int i = 0; i < values.length; i++) {
      // Double.toString formats each value, so 2 becomes "2.0", 1e7 becomes "1.0E7" and NaN
      // becomes "NaN".
      parts[i + 2] = Double.toString(values[i]);
    }
    return wrap(String.join(",", parts));
    // example: <T,2,1.5,2.0>
  }

  // ------------------------------------------------------------------
  // Scalar "write" = edit D,#PARAM,value (no name)
  // ------------------------------------------------------------------

  public static String setPlanCount(int n) {
    log.trace("K8ProtocolApi | setPlanCount | Level - 1");
    // No comma follows D, so this has the same shape as editMarkContent with a mark named
    // PLANCOUNT. The int is sent unchecked, including negative values.
    return wrap("D" + MarkProperty.PLANCOUNT + "," + n);
    // example: <DPLANCOUNT,3>
  }

  public static String setMarkCount(int n) {
    log.trace("K8ProtocolApi | setMarkCount | Level - 1");
    return wrap("D" + MarkProperty.MARKCOUNT + "," + n);
    // example: <DMARKCOUNT,1>
  }

  public static String setMarkSpeed(int v) {
    log.trace("K8ProtocolApi | setMarkSpeed | Level - 1");
    return wrap("D" + MarkProperty.MARKSPEED + "," + v);
    // example: <DMARKSPEED,2000>
  }

  public static String setMoveSpeed(int v) {
    log.trace("K8ProtocolApi | setMoveSpeed | Level - 1");
    return wrap("D" + MarkProperty.MOVESPEED + "," + v);
    // example: <DMOVESPEED,3000>
  }

  public static String setResetSpeed(int v) {
    log.trace("K8ProtocolApi | setResetSpeed | Level - 1");
    return wrap("D" + MarkProperty.RESETSPEED + "," + v);
    // example: <DRESETSPEED,4000>
  }

  /** Read a device parameter without specifying a name (engine scope). */
  public static String readParameter(MarkProperty param) {
    log.trace("K8ProtocolApi | readParameter | Level - 1");
    Objects.requireNonNull(param, "param");
    // The parameter name follows "?" directly, the same shape as readMarkContent for a mark of
    // that name.
    return wrap(CommandToken.Q.toString() + param.toString());
    // example: <?PLANCOUNT>
  }

  // ======================================================================
  // Optional raw passthrough for operations not yet modeled
  // ======================================================================

  /** Raw passthrough — caller supplies a **body**; this wraps it as a frame. */
  public static final class RawFrame {
    private RawFrame() {}
    /** Return an already framed body unchanged, otherwise wrap it. */
    public static String ensureWrapped(String body) {
      // Only the first and last characters are checked. "<>" is returned as is, and an empty body
      // becomes "<>".
      log.trace("K8ProtocolApi | K8Raw | of | Level - 1");
      String b = Objects.requireNonNull(body, "body");
      if (b.startsWith("<") && b.endsWith(">")) return b;
      return wrap(b);
    }
  }

}
