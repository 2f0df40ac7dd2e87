// Stand-in for the data side of the terminal's REST server (the `host` setting), which can't be had
// here: an in-memory store of JSON objects, one collection per entity name, with generated ids,
// the filter/order/paging the `.../filter` endpoints do, and the joins their replies carry.
package stubs.rest;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Collections of Jackson ObjectNodes keyed by entity name. The id field of a collection is the
 * entity name + "Id" unless {@link #ID_FIELDS} names another; its aliases (other names the DTOs
 * give the same id) are accepted in bodies and filters. All methods are synchronized, so the
 * server's handler threads share one consistent state.
 */
public class RestStore {

    /** Id field and aliases of the collections whose id is not simply name + "Id". */
    private static final Map<String, String[]> ID_FIELDS = Map.of(
            "maintenanceOrder", new String[] {"maintenanceId", "maintenanceOrderId"},
            "maintenanceOrderOperation", new String[] {"maintenanceOperationId", "maintenanceOrderOperationId"},
            "maintenanceOrderComponent", new String[] {"maintenanceMaterialId", "maintenanceOrderComponentId"},
            "newIOData", new String[] {"iodataId", "ioDataId"},
            "checkListQuestion", new String[] {"scrapCauseQuestionId"},
            "checkListQuestionAnswer", new String[] {"scrapCauseQuestionAnswerId"},
            "msfLoginSummary", new String[] {"employeeLoginSummaryId"},
            "workStationComponent", new String[] {"workstationComponentId"},
            "stockTransferConfirmation", new String[] {"stockTransferNotificationDetailId"});

    /** Collections joined into objects that reference them ("xId" -> "x"), as the reply DTOs nest them. */
    private static final Set<String> JOINED = Set.of("scrapType", "scrapCause", "shift", "jobOrder", "workStation",
            "stopCause", "maintenanceOrder", "wareHouse", "stock", "equipment", "pallet");

    /** Filter DTO fields (FilterDto) that page and order rather than select. */
    private static final Set<String> PAGING = Set.of("pageNumber", "pageSize", "orderByProperty", "orderByDirection");

    private final ObjectMapper mapper;
    private final Map<String, Map<Integer, ObjectNode>> collections = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new LinkedHashMap<>();

    public RestStore(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    public static String idField(String collection) {
        String[] ids = ID_FIELDS.get(collection);
        return ids != null ? ids[0] : collection + "Id";
    }

    private static String[] idNames(String collection) {
        String[] ids = ID_FIELDS.get(collection);
        return ids != null ? ids : new String[] {collection + "Id"};
    }

    private Map<Integer, ObjectNode> rows(String collection) {
        return collections.computeIfAbsent(collection, k -> new LinkedHashMap<>());
    }

    /** The id a body carries under the collection's id field or one of its aliases, or null. */
    public static Integer idOf(String collection, JsonNode node) {
        for (String name : idNames(collection)) {
            JsonNode v = node.get(name);
            if (v != null && v.canConvertToInt() && v.asInt() > 0) {
                return v.asInt();
            }
            if (v != null && v.isTextual() && v.asText().matches("[1-9][0-9]*")) {
                return Integer.valueOf(v.asText());
            }
        }
        return null;
    }

    /** A copy of the stored object with that id, or null. */
    public synchronized ObjectNode get(String collection, Integer id) {
        ObjectNode stored = id == null ? null : rows(collection).get(id);
        return stored == null ? null : stored.deepCopy();
    }

    /**
     * Inserts the body, or merges its non-null fields into the stored object with the same id.
     * A new object gets the next id of its collection (or keeps the one it names) and a createDate
     * when it has none; a reference "xId" to a stored "x" of {@link #JOINED} is joined in as "x".
     */
    public synchronized ObjectNode save(String collection, ObjectNode body) {
        Integer id = idOf(collection, body);
        ObjectNode stored = id == null ? null : rows(collection).get(id);
        if (stored != null) {
            body.fields().forEachRemaining(e -> {
                if (!e.getValue().isNull()) {
                    stored.set(e.getKey(), e.getValue());
                }
            });
            join(collection, stored, body, true);
            return stored.deepCopy();
        }
        ObjectNode created = body.deepCopy();
        if (id == null) {
            id = lastIds.getOrDefault(collection, 0) + 1;
        }
        lastIds.put(collection, Math.max(id, lastIds.getOrDefault(collection, 0)));
        for (String name : idNames(collection)) {
            created.put(name, id);
        }
        if (created.path("createDate").isMissingNode() || created.path("createDate").isNull()) {
            created.put("createDate", System.currentTimeMillis());
        }
        join(collection, created, created, false);
        rows(collection).put(id, created);
        return created.deepCopy();
    }

    /** Joins "x" for each "xId" of {@code source} that names a stored object of a JOINED collection "x". */
    private void join(String collection, ObjectNode target, ObjectNode source, boolean replace) {
        List<String> names = new ArrayList<>();
        source.fieldNames().forEachRemaining(names::add);
        for (String field : names) {
            String ref = field.endsWith("Id") ? field.substring(0, field.length() - 2) : null;
            if (ref == null || ref.equals(collection) || !JOINED.contains(ref)) {
                continue;
            }
            ObjectNode referenced = rows(ref).get(idOf(ref, source));
            if (referenced != null && (replace || !target.path(ref).isObject())) {
                target.set(ref, referenced.deepCopy());
            }
        }
    }

    /** A copy of the object with its references joined again as they are stored now. */
    public synchronized ObjectNode refreshed(String collection, ObjectNode row) {
        ObjectNode copy = row.deepCopy();
        join(collection, copy, copy, true);
        return copy;
    }

    public synchronized ObjectNode delete(String collection, Integer id) {
        return id == null ? null : rows(collection).remove(id);
    }

    /**
     * Copies of the stored objects matching every set (non-null, non-zero, non-empty) field of the criteria,
     * and the extra test if given, ordered by orderByProperty/orderByDirection or else by id.
     */
    public synchronized List<ObjectNode> find(String collection, JsonNode criteria, Predicate<ObjectNode> extra) {
        List<ObjectNode> result = new ArrayList<>();
        Map<String, Boolean> known = new LinkedHashMap<>();
        for (ObjectNode row : rows(collection).values()) {
            if (matches(collection, row, criteria, known) && (extra == null || extra.test(row))) {
                result.add(row.deepCopy());
            }
        }
        String orderBy = text(criteria, "orderByProperty");
        Comparator<ObjectNode> order = Comparator.comparing(
                (ObjectNode row) -> resolve(row, orderBy != null ? orderBy : idField(collection)), RestStore::compare);
        result.sort("DESC".equalsIgnoreCase(text(criteria, "orderByDirection")) ? order.reversed() : order);
        return result;
    }

    /** The list envelope: one page (pageNumber 1-based, pageSize; no size = everything). */
    public ObjectNode page(List<ObjectNode> all, JsonNode criteria) {
        int pageNumber = Math.max(1, criteria.path("pageNumber").asInt(1));
        int pageSize = criteria.path("pageSize").asInt(0);
        long from = pageSize > 0 ? (long) (pageNumber - 1) * pageSize : 0;
        long to = pageSize > 0 ? Math.min(all.size(), from + pageSize) : all.size();
        ObjectNode message = mapper.createObjectNode();
        ArrayNode content = message.putArray("content");
        for (long i = from; i < to; i++) {
            content.add(all.get((int) i));
        }
        message.put("currentPage", pageNumber);
        message.put("totalElements", (long) all.size());
        message.put("totalPages", pageSize > 0 ? (int) ((all.size() + (long) pageSize - 1) / pageSize) : (all.isEmpty() ? 0 : 1));
        return message;
    }

    /** A copy of the parent carrying, as {@code listField}, the children whose fk names its id. */
    public synchronized ObjectNode withChildren(String collection, ObjectNode parent, String listField,
            String childCollection, String fkField) {
        ObjectNode copy = parent.deepCopy();
        ObjectNode criteria = mapper.createObjectNode().put(fkField, idOf(collection, parent));
        copy.set(listField, mapper.valueToTree(find(childCollection, criteria, null)));
        return copy;
    }

    /**
     * A field no stored object of the collection has (a filter field the entity lacks) selects
     * nothing and is skipped; a field some objects have does not match the objects without it.
     */
    private boolean matches(String collection, ObjectNode row, JsonNode criteria, Map<String, Boolean> known) {
        for (Iterator<Map.Entry<String, JsonNode>> it = criteria.fields(); it.hasNext();) {
            Map.Entry<String, JsonNode> e = it.next();
            String field = e.getKey();
            JsonNode want = e.getValue();
            if (PAGING.contains(field) || unset(want)) {
                continue;
            }
            if (idOf(collection, mapper.createObjectNode().set(field, want)) != null) {
                field = idField(collection);
            }
            if (want.isArray()) {
                String single = field.endsWith("List") ? field.substring(0, field.length() - 4) : field;
                String name = isKnown(collection, single, known) ? single : single + "Id";
                JsonNode have = resolve(row, name);
                if (!isKnown(collection, name, known) || have.isContainerNode()) {
                    continue;
                }
                boolean in = false;
                for (JsonNode w : want) {
                    in |= same(field, have, w);
                }
                if (!in) {
                    return false;
                }
                continue;
            }
            JsonNode have = resolve(row, field);
            if (!isKnown(collection, field, known) || have.isContainerNode() || want.isContainerNode()) {
                continue;
            }
            if (!same(field, have, want)) {
                return false;
            }
        }
        return true;
    }

    private boolean isKnown(String collection, String field, Map<String, Boolean> known) {
        return known.computeIfAbsent(field,
                f -> rows(collection).values().stream().anyMatch(row -> !resolve(row, f).isMissingNode()));
    }

    private static boolean unset(JsonNode v) {
        return v == null || v.isNull() || (v.isNumber() && v.asDouble() == 0)
                || (v.isTextual() && (v.asText().isEmpty() || v.asText().equals("null") || v.asText().equals("0")))
                || (v.isContainerNode() && v.isEmpty());
    }

    /** Names and free text match by "contains", ignoring case; everything else by equal value. */
    private static boolean same(String field, JsonNode have, JsonNode want) {
        if (have.isNull() || have.isMissingNode()) {
            return false;
        }
        if (have.isNumber() && want.isNumber()) {
            return have.decimalValue().compareTo(want.decimalValue()) == 0;
        }
        String h = have.asText().toLowerCase(Locale.ROOT);
        String w = want.asText().toLowerCase(Locale.ROOT);
        String f = field.toLowerCase(Locale.ROOT);
        boolean freeText = f.endsWith("name") || f.contains("description") || f.contains("defin")
                || f.endsWith("question") || f.endsWith("note") || f.endsWith("comments");
        return freeText ? h.contains(w) : h.equals(w);
    }

    /** The field itself, or for "xId" the id inside a joined object "x"; missing if neither. */
    static JsonNode resolve(JsonNode row, String field) {
        if (row.has(field)) {
            return row.get(field);
        }
        if (field.endsWith("Id") && row.path(field.substring(0, field.length() - 2)).isObject()) {
            return row.path(field.substring(0, field.length() - 2)).path(field);
        }
        return row.path(field);
    }

    private static int compare(JsonNode a, JsonNode b) {
        boolean aNone = a.isMissingNode() || a.isNull();
        boolean bNone = b.isMissingNode() || b.isNull();
        if (aNone || bNone) {
            return Boolean.compare(!aNone, !bNone);
        }
        if (a.isNumber() && b.isNumber()) {
            return a.decimalValue().compareTo(b.decimalValue());
        }
        return a.asText().compareToIgnoreCase(b.asText());
    }

    private static String text(JsonNode node, String field) {
        JsonNode v = node.path(field);
        return v.isTextual() && !v.asText().isEmpty() ? v.asText() : null;
    }
}
