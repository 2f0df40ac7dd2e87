package com.bellerel.desktop.listener.k8.stream;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.bellerel.desktop.listener.k8.protocol.ProtocolApi;

/**
 * Framework-agnostic service for K8 side-marker character streams.<br>
 * <ul>
 *   <li>Thread-safe Singleton.</li>
 *   <li>Uses {@link ProtocolApi.RawFrame} to frame ASCII payloads.</li>
 *   <li>Provides lightweight parsers for common read-backs.</li>
 * </ul>
 */
public final class CharacterStreamService {

  private static final Logger log = LoggerFactory.getLogger(CharacterStreamService.class);

  // ======================================================================
  // Singleton (thread-safe, no DI)
  // ======================================================================

  private static volatile CharacterStreamService instance;

  /**
   * Returns the singleton instance.
   *
   * @return singleton {@link CharacterStreamService}
   */
  public static CharacterStreamService getInstance() {
    log.trace("K8CharacterStreamService | getInstance | Level - 1");
    // Reading the volatile field once into a local avoids a second volatile read on the fast path.
    CharacterStreamService ref = instance;
    if (ref == null) {
      synchronized (CharacterStreamService.class) {
        // A re-read under the lock ensures that two threads racing past the first check still
        // create only one instance.
        ref = instance;
        if (ref == null) {
          ref = new CharacterStreamService();
          // Assigning a fully built object to the volatile field is what makes it visible to
          // threads that skip the lock.
          instance = ref;
        }
      }
    }
    return ref;
  }

  // ======================================================================
  // State
  // ======================================================================

  /** Current stream configuration (charset). */
  private volatile StreamConfig config = StreamConfig.builder().build();

  // ======================================================================
  // Lifecycle / configuration
  // ======================================================================

  private CharacterStreamService() {
    log.info("K8CharacterStreamService | K8CharacterStreamService | Level - 1");
  }

  /**
   * Apply a new {@link StreamConfig}.
   *
   * @param cfg non-null configuration instance
   */
  public void configure(StreamConfig cfg) {
    log.trace("K8CharacterStreamService | configure | Level - 1");
    // The whole config is replaced at once, and a null config is rejected.
    this.config = Objects.requireNonNull(cfg, "cfg");
  }

  // ======================================================================
  // Frame helpers (delegate to ProtocolApi.RawFrame)
  // ======================================================================

  /**
   * Ensure that a body (or already-wrapped frame) is framed as &lt;…&gt;.
   *
   * @param payloadOrFrame body or framed payload
   * @return the framed payload
   */
  public String wrapFrame(String payloadOrFrame) {
    log.trace("K8CharacterStreamService | frame | Level - 1");
    return ProtocolApi.RawFrame.ensureWrapped(payloadOrFrame);
  }

  /**
   * Check if a string looks like a framed payload.
   *
   * @param s input string
   * @return true when starts with &lt; and ends with &gt;
   */
  public boolean isFrame(String s) {
    log.trace("K8CharacterStreamService | isFrame | Level - 1");
    // Only the first and last characters are checked, so "<>" counts as a frame but "<" and ">"
    // alone do not.
    return s != null && s.startsWith("<") && s.endsWith(">");
  }

  /**
   * Strip one layer of framing from a complete frame.<br>
   * If input is not a valid frame, the original string is returned.
   *
   * @param frame a candidate frame
   * @return inner content
   */
  public String stripFrame(String frame) {
    log.trace("K8CharacterStreamService | strip | Level - 1");
    if (!isFrame(frame)) return frame;
    // Only one layer is removed, so "<<A>>" gives "<A>". Unframed input is returned unchanged and
    // is classified as is.
    return frame.substring(1, frame.length() - 1);
  }

  // ======================================================================
  // Parsers (reply classification)
  // ======================================================================

  /**
   * Classify a complete frame (e.g., &lt;X&gt;, &lt;XE&gt;, &lt;PE3930&gt;, &lt;?A,5&gt;).
   *
   * @param completeFrame framed string
   * @return parsed {@link StreamReply}
   */
  public StreamReply classifyFrame(String completeFrame) {
      log.trace("K8CharacterStreamService | classify | Level - 1");

      if (completeFrame == null) {
          return StreamReply.unknown(null);
      }
     
      String core = stripFrame(completeFrame);

      if (core == null) {
          return StreamReply.unknown(null);
      }

      // --- Marking start / end ---

      if ("X".equalsIgnoreCase(core)) {
          return StreamReply.ack("X");
      }
      if ("XE".equalsIgnoreCase(core)) {
          return StreamReply.printEnd();
      }

      // --- Read Responses (<?DICE1>) ---

      if (core.startsWith("?")) {
          String q = core.substring(1);
          // The -1 limit keeps trailing empty fields, so "?A," gives content "" rather than null.
          String[] parts = q.split(",", -1);

          // "?A" gives content null and "?A,5" gives content "5". Content that contains a comma is
          // read as a property instead.
          if (parts.length == 1 /* DICE1 */) {
              return StreamReply.readContent(parts[0], null);
          } else if (parts.length == 2 /* DICE1,New text */) {
              return StreamReply.readContent(parts[0], parts[1]);
          } else if (parts.length >= 3 /* DICE1,SIZE,15 */) {
              // The tail is rejoined, so "?M,TEXT,a,b" gives the value "a,b".
              return StreamReply.readProperty(parts[0], parts[1], joinTail(parts, 2, ","));
          }
      }

      // --- Management ACKs ---

      if (core.startsWith("DNEW")) {
          // Mark creation ack
          return StreamReply.ack("DNEW");
      }
      // The DNEW and DDEL checks must stay ahead of the bare D check, since both begin with D.
      if (core.startsWith("DDEL")) {
          // DDEL ack (mark deletion)
          return StreamReply.ack("DDEL");
      }
      // Any other body starting with D, such as "DMARKCOUNT,1", becomes a plain D ack.
      if (core.startsWith("D")) {
          // Edits ack (D command)
          return StreamReply.ack("D");
      }
      // Bodies that match no prefix, such as "PE3930", fall through to UNKNOWN with the stripped
      // body as the subject.
      if (core.startsWith("L")) {
          // Load confirmation ack
          return StreamReply.ack("L");
      }

      // --- Test/Echo ---

      if (core.startsWith("E")) {
          // The echo body keeps the leading 'E'
          return StreamReply.echo(core);
      }

      // --- Unknown / Fallback ---

      return StreamReply.unknown(core);
  }

  /**
   * Classify a buffer holding one or more frames and collect the READ_CONTENT replies.
   *
   * @param compoundFrame The single buffer containing one or more frames (<...><...>).
   * @return A {@link StreamReply} of kind BATCH_READ containing all parsed results,
   *         or UNKNOWN when no content reads were found.
   */
  public StreamReply classifyBatch(String compoundFrame) {
      log.trace("K8CharacterStreamService | classifyBatchFrame | Level - 1");
     
      // A HashMap keeps the last value for a repeated mark name and does not keep frame order. It
      // also stores null content for replies like "<?A>". A null buffer fails at the split below.
      Map<String, String> batchValues = new HashMap<>();
     
      // Split before every '<' and after every '>'
      String[] frames = compoundFrame.split("(?=<)|(?<=>)");
     
      // The split turns "x<?A,1><?B,2>" into "x", "<?A,1>" and "<?B,2>". Stray text between frames
      // is left as its own piece and filtered out.
      for (String frame : frames) {
          // Filter out dangling delimiters/whitespace
          if (!frame.trim().isEmpty() && frame.startsWith("<") && frame.endsWith(">")) {
              // Each piece is classified on its own. Only two-field reads qualify, so
              // "<?A,SIZE,15>" is dropped.
              StreamReply singleReply = classifyFrame(frame);
             
              // Expecting a READ_CONTENT response
              if (singleReply.kind == StreamReply.ReplyKind.READ_CONTENT &&
                  singleReply.subject != null) {
                 
                  // Map the content using the markName as the key
                  batchValues.put(singleReply.subject, singleReply.value);
              }
              // Note: Other frames (like E, DNEW acks) are intentionally ignored here.
          }
      }
     
      // An empty map means no content reads were found, and the whole raw buffer becomes the
      // UNKNOWN subject.
      if (!batchValues.isEmpty()) {
          return StreamReply.batchRead(batchValues);
      }
     
      // Return a generic UNKNOWN if no frames were successfully parsed into a batch read.
      return StreamReply.unknown(compoundFrame);
  }

  // ======================================================================
  // Tiny utilities
  // ======================================================================

  private static String joinTail(String[] arr, int from, String sep) {
    log.trace("K8CharacterStreamService | joinTail | Level - 1");
    StringBuilder sb = new StringBuilder();
    // If from is at or past the end, the loop never runs and the result is an empty string.
    for (int i = from; i < arr.length; i++) {
      if (i > from) sb.append(sep);
      sb.append(arr[i]);
    }
    return sb.toString();
  }

  // ======================================================================
  // Configuration & reply models (nested)
  // ======================================================================

  /** Immutable configuration for stream handling. */
  public static final class StreamConfig {

    /** Character set used to encode/decode the ASCII payload. */
    public final Charset charset;

    private StreamConfig(Charset charset) {
      this.charset = charset;
    }

    /** Start building a {@link StreamConfig}. */
    public static StreamConfigBuilder builder() {
      return new StreamConfigBuilder();
    }

    /** Explicit builder (no Lombok, no third-party). */
    public static final class StreamConfigBuilder {
      /**
       * ASCII is used unless a builder call replaces it. Since charset rejects null, a built
       * config never holds a null charset.
       */
      private Charset charset = StandardCharsets.US_ASCII;

      /** Set the charset for payload/readback. Defaults to {@link StandardCharsets#US_ASCII}. */
      public StreamConfigBuilder charset(Charset cs) {
        this.charset = Objects.requireNonNull(cs);
        return this;
      }

      /** Build the immutable {@link StreamConfig}. */
      public StreamConfig build() {
        return new StreamConfig(charset);
      }
    }
  }

  /** Normalized reply representation for classified frames/events. */
  public static final class StreamReply {

    /** Categories of classified replies. */
    public enum ReplyKind {
      ACK, PRINT_END, READ_CONTENT,
      READ_PROPERTY, ECHO, UNKNOWN,
      BATCH_READ
    }

    /** Reply category. */
    public final ReplyKind kind;
    /** Main subject (mark name, or ack code e.g., DNEW). */
    public final String subject;
    /** Secondary subject (property token) for READ_PROPERTY. */
    public final String key;
    /** Reply value/body (content or property value). */
    public final String value;

    // batchValues is Map<MarkName, Content> for batch operations.
    public final Map<String, String> batchValues;
   
    // Constructor for individual replies (no batch values)
    private StreamReply(ReplyKind kind, String subject, String key, String value) {
        this.kind = kind;
        this.subject = subject;
        this.key = key;
        this.value = value;
        // batchValues is non-null only for BATCH_READ, so check kind before reading it.
        this.batchValues = null; // Explicitly set to null for non-batch replies
    }

    // Constructor for the BATCH_READ reply
    private StreamReply(ReplyKind kind, Map<String, String> batchValues) {
        this.kind = kind;
        this.subject = null; // No single subject
        this.key = null;
        this.value = null;   // No single value
        // The given map is stored directly, so later changes to it by the caller show through this
        // reply.
        this.batchValues = batchValues;
    }

    // Static factory for the batch response
    public static StreamReply batchRead(Map<String, String> values) {
        return new StreamReply(ReplyKind.BATCH_READ, values);
    }

    // --- Static factories ---
    /** Build an ACK with optional ack token (e.g., "DNEW", "DDEL"). */
    public static StreamReply ack(String what) { return new StreamReply(ReplyKind.ACK, what, null, null); }
    /** Build a PRINT_END event. */
    public static StreamReply printEnd() { return new StreamReply(ReplyKind.PRINT_END, null, null, null); }
    /** Build a READ_CONTENT reply for a mark name. */
    public static StreamReply readContent(String mark, String content) {
      // A null content means the read reply carried no comma.
      return new StreamReply(ReplyKind.READ_CONTENT, mark, null, content);
    }
    /** Build a READ_PROPERTY reply for a mark name, property token and value. */
    public static StreamReply readProperty(String mark, String prop, String val) {
      return new StreamReply(ReplyKind.READ_PROPERTY, mark, prop, val);
    }

    /**
     * Build an ECHO reply (device echoed a test string).
     *
     * @param body the frame body, including the leading E
     * @return reply
     */
    public static StreamReply echo(String body) { return new StreamReply(ReplyKind.ECHO, body, null, null); }
    /** Build an UNKNOWN reply (parser could not match). */
    public static StreamReply unknown(String body) { return new StreamReply(ReplyKind.UNKNOWN, body, null, null); }
  }
}
