/*
 * Lists supported languages under both two-letter and three-letter codes and parses any code, or a
 * constant name, case-insensitively. The two forms share ids (EN and ENG are both 1), so an id
 * alone does not identify a constant. A static map built once at class load backs fromText, which
 * falls back to EN for null, blank or unknown input. @JsonValue writes the message string.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

public enum LanguageEnum {

    EN(1, "en"),
    SR(2, "sr"),
    HU(3, "hu"),
    DE(4, "de"),
    FR(5, "fr"),
    ES(6, "es"),
    IT(7, "it"),
    TR(8, "tr"),
    ZH(9, "zh"),
    JA(10, "ja"),
    RU(11, "ru"),
    AR(12, "ar"),
    PT(13, "pt"),
    NL(14, "nl"),
    PL(15, "pl"),
    CS(16, "cs"),
    SK(17, "sk"),
    SL(18, "sl"),
    HR(19, "hr"),
    BG(20, "bg"),
    RO(21, "ro"),
    EL(22, "el"),
    KO(23, "ko"),
    MK(24, "mk"),
    HI(25, "hi"),

    /**
     * Three-letter forms reuse the two-letter ids 1 to 24; HI (25) has no three-letter counterpart
     * here.
     */
    ENG(1, "eng"),
    SRP(2, "srp"),
    HUN(3, "hun"),
    DEU(4, "deu"),
    FRA(5, "fra"),
    SPA(6, "spa"),
    ITA(7, "ita"),
    TUR(8, "tur"),
    ZHO(9, "zho"),
    JPN(10, "jpn"),
    RUS(11, "rus"),
    ARA(12, "ara"),
    POR(13, "por"),
    NLD(14, "nld"),
    POL(15, "pol"),
    CES(16, "ces"),
    SLK(17, "slk"),
    SLV(18, "slv"),
    HRV(19, "hrv"),
    BUL(20, "bul"),
    RON(21, "ron"),
    ELL(22, "ell"),
    KOR(23, "kor"),
    MAK(24, "mak");

    private final int id;
    private final String message;

    // Case-insensitive lookup (lowercased). Accepts message ("en") and enum name ("EN").
    private static final Map<String, LanguageEnum> LOOKUP;
    static {
        // Both keys of a constant are lowercased, so EN adds "en" twice and ENG adds "eng". No key
        // collides between constants, so put never overwrites another language.
        Map<String, LanguageEnum> map = new HashMap<>();
        for (LanguageEnum e : LanguageEnum.values()) {
            // add both message and name
            Stream.of(e.message, e.name())
                    .filter(Objects::nonNull)
                    .forEach(k -> map.put(k.toLowerCase(Locale.ROOT), e));
        }
        LOOKUP = Collections.unmodifiableMap(map);
    }

    LanguageEnum(int id, String message) {
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    @JsonValue
    public String getMessage() {
        return message;
    }

    @JsonCreator
    public static LanguageEnum fromText(String value) {
        if (value == null) return EN;
        // Locale.ROOT keeps lowercasing independent of the default locale; "  De " becomes "de"
        // and resolves to DE.
        String key = value.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) return EN;
        LanguageEnum found = LOOKUP.get(key);
        return (found != null) ? found : EN;   // default fallback
    }

    public static List<LanguageEnum> getList() {
        return Arrays.asList(LanguageEnum.values());
    }
}
