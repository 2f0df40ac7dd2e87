// Stand-in for the terminal's REST server (the `host` setting, e.g. http://127.0.0.1:6199/), which
// can't be had here: answers the paths the web clients in com.bellerel.desktop.webservice call, with
// the methods, bodies and reply shapes they send and read, storing what they post in a RestStore.
package stubs.rest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.bellerel.enums.MaintenanceOrderNotificationTypeEnum;
import com.bellerel.enums.MaintenancePriorityEnum;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The REST server stand-in on the JDK's HttpServer. Run {@code main [port] [seed file]} (defaults
 * 6199 and stubs/rest-seed.json), or {@link #start(int)} / {@link #stop()} in-process (port 0 picks
 * a free port). A handler's result is written as JSON (JsonNode), plain text (String) or an empty
 * 200 body (null); a {@link RestError} becomes its status with the body {errorCode, args, error,
 * message}. Who is logged in on a workstation (isStopMaster) is read from the terminal's MariaDB.
 */
public class RestServerStub {

    private static final Logger logger = LoggerFactory.getLogger(RestServerStub.class);

    public static final int DEFAULT_PORT = 6199;
    public static final String DEFAULT_SEED = "stubs/rest-seed.json";

    /** The collection whose object a print's itemId names, by template type. */
    private static final Map<String, String> PRINT_ITEMS = Map.of("PALLET", "pallet", "PALLET_LOG", "palletLog",
            "SCRAP", "scrap", "JOB_ORDER", "jobOrder");

    /** A handler's answer for a 204 without a body, which the client reads as null. */
    private static final Object NO_CONTENT = new Object();

    private static HttpServer server;
    private static ExecutorService executor;

    private final ObjectMapper mapper = new ObjectMapper();
    private final RestStore store = new RestStore(mapper);
    private final List<Route> routes = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port, Paths.get(args.length > 1 ? args[1] : DEFAULT_SEED));
    }

    public static HttpServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_SEED));
    }

    public static synchronized HttpServer start(int port, Path seed) throws IOException {
        stop();
        RestServerStub stub = new RestServerStub();
        current = stub;
        stub.loadSeed(seed);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", stub::handle);
        server.start();
        logger.info("RestServerStub | start | listening on http://127.0.0.1:{}/ seed {}", server.getAddress().getPort(), seed);
        return server;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private RestServerStub() {
        // -- health / misc
        get("panel/ping", c -> "OK");
        get("actuator/health", c -> mapper.createObjectNode().put("status", "UP"));
        get("maintenanceNotificationPriority", c -> mapper.valueToTree(MaintenancePriorityEnum.values()));
        list("GET", "panel/alertSubject/alertMessageSubjectList/{plantId}", "alertMessageSubject");
        // -- warehouse / batch / common codes
        filter("panel/warehouse/filter", "wareHouse", null);
        filter("panel/batch/filter", "batch", null);
        post("panel/createNewCode", c -> nextCode(c.object()));
        post("panel/getLastCommonCode", c -> codeSetting(c.object()));
        get("panel/getNewbarcode/{type}/{plantId}", c -> newBarcode(c.criteria()));
        // -- OPC / IO card configuration
        filter("panel/opcKeySetting/filter", "opcKeySetting", null);
        post("panel/newIO/create", c -> store.save("newIOData", c.object()).get(RestStore.idField("newIOData")));
        save("panel/newIO/update", "newIOData");
        last("POST", "panel/newIO", "newIOData");
        // -- shifts
        list("GET", "panel/shift/shiftList", "shift");
        list("GET", "panel/shift/shiftList/{plantId}", "shift");
        // -- employees
        // a card of no employee: no content, which EmployeeWebService.getEmployeeDetailByRfid answers as null
        get("panel/employee/detailByRFID/vs2/{rfid}/{plantId}", c -> {
            List<ObjectNode> rows = store.find("employee", c.criteria(), null);
            return rows.isEmpty() ? NO_CONTENT : rows.get(0);
        });
        one("panel/employee/detailByBadgeNumber/{badgeNumber}/{plantId}", "employee", false, null);
        post("panel/employee/loginSummary", c -> mapper.valueToTree(store.find("msfLoginSummary", c.criteria(), s -> s.path("logoutDate").asLong() >= c.criteria().path("startDate").asLong(0))));
        list("POST", "panel/employeeSummary", "msfLoginSummary");
        // -- check-list questions and answers
        one("panel/checkListQuestion/detail/{scrapCauseQuestionId}", "checkListQuestion", true, null);
        filter("panel/checkListQuestion/filter", "checkListQuestion", null);
        one("panel/checkListQuestionAnswer/detail/{scrapCauseQuestionAnswerId}", "checkListQuestionAnswer", true, null);
        delete("GET", "panel/checkListQuestionAnswer/delete/{id}", "checkListQuestionAnswer");
        filter("panel/checkListQuestionAnswer/filter", "checkListQuestionAnswer", null);
        post("panel/checkListQuestionAnswer/filterByGroup", c -> answersByDate(c.criteria()));
        save("panel/checkListQuestionAnswer/save", "checkListQuestionAnswer");
        // -- scrap / rework
        filter("panel/scrap/type/filter", "scrapType",
                t -> store.withChildren("scrapType", t, "scrapCauseList", "scrapCause", "scrapTypeId"));
        filter("panel/scrap/cause/filter", "scrapCause", null);
        save("panel/scrap/save", "scrap");
        saveAll("panel/scrap/save/list", "scrap");
        post("panel/scrap/filter", c -> store.page(scraps(c.criteria(), null), c.criteria()));
        delete("DELETE", "panel/scrap/delete/{id}", "scrap");
        one("panel/scrap/detail/{scrapId}", "scrap", true, null);
        post("panel/scrap/filter/labels", c -> mapper.valueToTree(scraps(c.criteria(), null)));
        patch("panel/scrap/update/label", "scrap", "labelSerialNumberReplaced", "labelSerialNumber", "labelStartupCode");
        post("panel/filter/wastage", c -> mapper.valueToTree(
                scraps(c.criteria(), s -> s.path("scrapCause").path("wastage").asBoolean(false))));
        // -- maintenance notifications
        get("panel/MaintenanceOrderNotificationTypeEnum", c -> mapper.valueToTree(MaintenanceOrderNotificationTypeEnum.values()));
        post("panel/maintenance/notification/save", c -> saveNotification(c.object()));
        post("panel/maintenance/notification/completeByStopId", c -> completeByStopId(c.object()));
        route("PATCH", "panel/maintenance/notification/updateStopId", c -> updateStopId(c.criteria()));
        filter("panel/maintenance/notification/filter", "maintenanceNotification", null);
        patch("panel/maintenance/notification/statusChange", "maintenanceNotification", "notificationStatus", "responsebyId", "comments");
        // -- maintenance orders / operations / components
        filter("panel/maintenance/order/filter", "maintenanceOrder", null);
        save("panel/maintenance/order/save", "maintenanceOrder");
        update("panel/maintenance/order/setMaintenanceReason", "maintenanceOrder");
        one("panel/maintenance/order/detail/{maintenanceId}", "maintenanceOrder", true, o -> store.withChildren("maintenanceOrder",
                store.withChildren("maintenanceOrder", o, "maintenanceOrderComponentList", "maintenanceOrderComponent", "maintenanceOrderId"),
                "maintenanceOrderOperationList", "maintenanceOrderOperation", "maintenanceOrderId"));
        post("panel/maintenance/order/finish", c -> stamp(c.object(), "maintenanceOrder", "maintenanceStatus", "COMPLETED", "actualFinishDate", true));
        filter("panel/maintenance/order/operation/filter", "maintenanceOrderOperation", null);
        save("panel/maintenance/order/operation/save", "maintenanceOrderOperation");
        delete("DELETE", "panel/maintenance/order/operation/delete/{id}", "maintenanceOrderOperation");
        last("GET", "panel/last/maintenance/order/operation/{maintenanceOrderId}", "maintenanceOrderOperation");
        post("panel/maintenance/order/operation/start", c -> stamp(c.object(), "maintenanceOrderOperation", "operationStatus", "INPROCESS", "actualStartDate", false));
        post("panel/maintenance/order/operation/finish", c -> stamp(c.object(), "maintenanceOrderOperation", "operationStatus", "COMPLETED", "actualFinishDate", true));
        filter("panel/maintenance/reason/filter", "maintenanceReason", null);
        filter("panel/maintenance/functionallocation/filter", "maintenanceFunctionalLocation", null);
        filter("panel/equipmentPlannerGroup/filter", "equipmentPlannerGroup", null);
        filter("panel/equipment/abcIndicator/filter", "equipmentAbcIndicator", null);
        filter("panel/equipment/operation/filter", "equipmentOperation", null);
        filter("panel/maintenance/order/component/filter", "maintenanceOrderComponent", null);
        save("panel/maintenance/order/component/save", "maintenanceOrderComponent");
        delete("DELETE", "panel/maintenance/order/component/delete/{id}", "maintenanceOrderComponent");
        // -- stock transfer notifications (a confirmation is stored per notification detail)
        saveAll("panel/stocktransferreceiptnotification/confirmNotificationList", "stockTransferConfirmation");
        delete("GET", "panel/stocktransferreceiptnotification/cancelCompletedNotification/{id}", "stockTransferConfirmation");
        // -- message audit log
        save("panel/messageAuditLog/save", "messageAuditLog");
        filter("panel/messageAuditLog/filter", "messageAuditLog", null);
        last("POST", "panel/messageAuditLog/filterLastMessage", "messageAuditLog");
        // -- workstation / components / calendar
        list("GET", "panel/workstation/getWorkstationUnitList", "workstationUnit");
        saveAll("panel/workstation/component/list/update", "workStationComponent");
        filter("panel/workstation/component/filter", "workStationComponent", null);
        post("panel/workstation/workcenter/calendar/save", c -> saveCalendar(c.object()));
        post("panel/workstation/workcenter/calendar/removeTimeRange", c -> removeTimeRange(c.object()));
        filter("panel/workstation/workcenter/calendar/filter", "workCenterCalendar", null);
        delete("DELETE", "panel/workstation/workcenter/calendar/delete/workstationCalendarId/{id}", "workCenterCalendar");
        get("panel/workstation/checkWorkingTime/{workStationId}", c -> workingTime(c.var("workStationId")));
        get("panel/workstation/isPanelMaster/{jobOrderOperationId}",
                c -> String.valueOf(require("jobOrderOperation", c.var("jobOrderOperationId")).path("panelMaster").asBoolean(false)));
        get("panel/updatePanelWorkstations/{jobOrderId}", c -> {
            require("jobOrder", c.var("jobOrderId"));
            return null;
        });
        get("panel/workstation/isStopMaster/{workStationId}", c -> stopMaster(c.var("workStationId")));
        // -- job orders, operations, production orders
        one("panel/jobOrderOperation/detail/{jobOrderOperationId}", "jobOrderOperation", true, this::operationDetail);
        post("panel/jobOrder/clone", c -> splitJobOrder(c.object(), false));
        post("panel/jobOrder/divide", c -> splitJobOrder(c.object(), true));
        saveAll("panel/jobOrderOperation/inputVariable/save/list", "jobOrderOperationInputVariable");
        one("panel/productOrder/detail/{prodOrderId}", "prodOrder", true, p -> store.withChildren("prodOrder",
                store.withChildren("prodOrder", p, "jobOrderList", "jobOrder", "prodOrderId"),
                "jobOrderOperationList", "jobOrderOperation", "prodOrderId"));
        // -- equipment, measuring points, sensor documents, scanner transactions
        post("panel/equipment/filter", c -> store.page(store.find("equipment",
                renamed(c.criteria(), "workstationId", "maintenanceWorkstationId"), null), c.criteria()));
        filter("panel/equipment/measuringPoint/filter", "equipmentMeasuringPoint", null);
        saveAll("panel/equipment/document/save/list", "measurementDocument");
        save("panel/aiData/save", "aiData");
        post("panel/equipment/scanner/transaction/save", c -> withScanner(store.save("scannerTransaction", c.object())));
        post("panel/equipment/scanner/transaction/filter", c -> {
            ObjectNode criteria = c.criteria();
            if (!criteria.path("orderByDirection").isTextual()) {
                criteria.put("orderByDirection", "DESC"); // newest first: the client takes the first
            }
            List<ObjectNode> rows = store.find("scannerTransaction", criteria, null);
            rows.replaceAll(this::withScanner);
            return store.page(rows, criteria);
        });
        // -- pallets, pallet logs, stock pallets
        post("panel/pallet/create", c -> createPallet(c.object()));
        post("panel/pallet/auto", c -> autoPallet(c.object(), false));
        post("panel/pallet/log/auto", c -> autoPallet(c.object(), true));
        post("panel/pallet/filter", c -> store.page(store.find("pallet", c.criteria(), within(c.criteria(), "createDate")), c.criteria()));
        filter("panel/pallet/log/filter", "palletLog", l -> store.refreshed("palletLog", l));
        one("panel/pallet/detail/{palletId}", "pallet", true, null);
        filter("panel/stockPallet/filter", "stockPallet", null);
        patch("panel/pallet/update/printed", "pallet", "printed");
        // -- stocks and warehouse stock lots
        one("panel/stock/detail/{stockId}", "stock", true, s -> {
            ObjectNode template = store.get("template", s.path("defaultTemplateId").asInt(0));
            return template == null ? s : (ObjectNode) s.set("defaultTemplate", template);
        });
        post("panel/warehouse/stock/tracking/filter", c -> stockTracking(c.criteria()));
        save("panel/warehouse/stock/save", "warehouseStock");
        // -- label templates, prints, printers, e-mail
        filter("panel/cms/filter", "template", null);
        post("panel/print/create", c -> createPrint(c.object()));
        last("POST", "panel/printer/detail", "printer");
        save("panel/email/send", "emailNotification");
    }

    // ---------------------------------------------------------------- route kinds

    private void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template.split("/"), handler));
    }

    private void get(String template, Handler handler) {
        route("GET", template, handler);
    }

    private void post(String template, Handler handler) {
        route("POST", template, handler);
    }

    /** POST filter DTO: the list envelope of one page of matches, each shown through the view. */
    private void filter(String template, String collection, UnaryOperator<ObjectNode> view) {
        post(template, c -> {
            List<ObjectNode> rows = store.find(collection, c.criteria(), null);
            if (view != null) {
                rows.replaceAll(view);
            }
            return store.page(rows, c.criteria());
        });
    }

    /** All matches of the body/path criteria as a bare JSON array. */
    private void list(String method, String template, String collection) {
        route(method, template, c -> mapper.valueToTree(store.find(collection, c.criteria(), null)));
    }

    /** The first match of the path variables; a miss is a 404 or, where the client takes it, an empty body. */
    private void one(String template, String collection, boolean missingIs404, UnaryOperator<ObjectNode> view) {
        get(template, c -> {
            List<ObjectNode> rows = store.find(collection, c.criteria(), null);
            if (rows.isEmpty()) {
                if (missingIs404) {
                    throw RestError.notFound(collection, c.vars.values());
                }
                return null;
            }
            return view != null ? view.apply(rows.get(0)) : rows.get(0);
        });
    }

    /** The last (highest id) match of the criteria, or an empty body. */
    private void last(String method, String template, String collection) {
        route(method, template, c -> {
            List<ObjectNode> rows = store.find(collection, c.criteria(), null);
            return rows.isEmpty() ? null : rows.get(rows.size() - 1);
        });
    }

    /** Insert, or merge into the stored object with the body's id; answers the stored object. */
    private void save(String template, String collection) {
        post(template, c -> store.save(collection, c.object()));
    }

    /** Merge into an existing object; an unknown id is a 404. */
    private void update(String template, String collection) {
        post(template, c -> {
            require(collection, RestStore.idOf(collection, c.object()));
            return store.save(collection, c.object());
        });
    }

    /**
     * Merges only the named fields the body sets into the stored object its id names (the request
     * DTOs carry primitives that would overwrite the rest); an unknown id is a 404.
     */
    private void patch(String template, String collection, String... fields) {
        post(template, c -> {
            Integer id = RestStore.idOf(collection, c.object());
            require(collection, id);
            ObjectNode patch = mapper.createObjectNode().put(RestStore.idField(collection), id);
            for (String field : fields) {
                if (c.object().hasNonNull(field)) {
                    patch.set(field, c.object().get(field));
                }
            }
            return store.save(collection, patch.put("updateDate", System.currentTimeMillis()));
        });
    }

    private void saveAll(String template, String collection) {
        post(template, c -> {
            ArrayNode saved = mapper.createArrayNode();
            for (JsonNode item : c.array()) {
                saved.add(store.save(collection, (ObjectNode) item));
            }
            return saved;
        });
    }

    /** Removes by the path's {id} and answers the removed id; an unknown id is a 404. */
    private void delete(String method, String template, String collection) {
        route(method, template, c -> {
            require(collection, c.var("id"));
            Integer id = Integer.valueOf(c.var("id"));
            store.delete(collection, id);
            return mapper.getNodeFactory().numberNode(id);
        });
    }

    private ObjectNode require(String collection, Object id) {
        Integer key = id == null || !String.valueOf(id).matches("[0-9]+") ? null : Integer.valueOf(String.valueOf(id));
        ObjectNode stored = store.get(collection, key);
        if (stored == null) {
            throw RestError.notFound(collection, List.of(String.valueOf(id)));
        }
        return stored;
    }

    // ---------------------------------------------------------------- rules that need code

    /** Scrap/rework filter: "type" SCRAP or REWORK selects by the scrap type's typeScrap/typeRework. */
    private List<ObjectNode> scraps(ObjectNode criteria, Predicate<ObjectNode> extra) {
        String type = criteria.path("type").asText("");
        criteria.remove("type");
        String flag = "SCRAP".equalsIgnoreCase(type) ? "typeScrap" : "REWORK".equalsIgnoreCase(type) ? "typeRework" : null;
        Predicate<ObjectNode> test = s -> flag == null || s.path("scrapType").path(flag).asBoolean(false)
                || s.path("scrapCause").path("scrapType").path(flag).asBoolean(false);
        return store.find("scrap", criteria, extra == null ? test : test.and(extra));
    }

    private ObjectNode saveNotification(ObjectNode body) {
        if (RestStore.idOf("maintenanceNotification", body) == null && !body.path("notificationStatus").isTextual()) {
            body.put("notificationStatus", "OUTSTANDING");
        }
        return store.save("maintenanceNotification", body);
    }

    /** Completes the latest notification opened for the body's stopId: merges the body, stamps malfunctionEnd. */
    private ObjectNode completeByStopId(ObjectNode body) {
        List<ObjectNode> hits = body.path("stopId").isNumber() ? store.find("maintenanceNotification",
                mapper.createObjectNode().put("stopId", body.path("stopId").asInt()), null) : List.of();
        if (hits.isEmpty()) {
            throw RestError.notFound("maintenanceNotification", List.of("stopId=" + body.path("stopId").asText()));
        }
        body.put("maintenanceNotificationId", RestStore.idOf("maintenanceNotification", hits.get(hits.size() - 1)));
        if (body.path("malfunctionEnd").isMissingNode() || body.path("malfunctionEnd").isNull()) {
            body.put("malfunctionEnd", System.currentTimeMillis());
        }
        return store.save("maintenanceNotification", body);
    }

    /** Moves every notification of currentStopId to newStopId; answers the last one moved. */
    private ObjectNode updateStopId(ObjectNode query) {
        String current = query.path("currentStopId").asText();
        List<ObjectNode> hits = current.matches("[0-9]+")
                ? store.find("maintenanceNotification", mapper.createObjectNode().put("stopId", Integer.parseInt(current)), null)
                : List.of();
        if (hits.isEmpty()) {
            throw RestError.notFound("maintenanceNotification", List.of("stopId=" + current));
        }
        ObjectNode moved = null;
        for (ObjectNode hit : hits) {
            ObjectNode patch = mapper.createObjectNode().put("maintenanceNotificationId", RestStore.idOf("maintenanceNotification", hit));
            patch.put("stopId", query.path("newStopId").asInt());
            moved = store.save("maintenanceNotification", patch);
        }
        return moved;
    }

    /** Sets the status and stamps the date (unless the body gives them), then saves or, if mustExist, updates. */
    private ObjectNode stamp(ObjectNode body, String collection, String statusField, String status, String dateField, boolean mustExist) {
        if (mustExist) {
            require(collection, RestStore.idOf(collection, body));
        }
        if (!body.path(statusField).isTextual()) {
            body.put(statusField, status);
        }
        if (!body.path(dateField).isNumber()) {
            body.put(dateField, System.currentTimeMillis());
        }
        return store.save(collection, body);
    }

    /** The common-code setting of plantId/type/stockId/equipmentId (exactly, nulls included), or null. */
    private ObjectNode codeSetting(ObjectNode request) {
        List<ObjectNode> hits = store.find("commonCodeSetting", mapper.createObjectNode(), row -> {
            for (String key : new String[] {"plantId", "type", "stockId", "equipmentId"}) {
                JsonNode a = row.path(key);
                JsonNode b = request.path(key);
                boolean aNone = a.isMissingNode() || a.isNull();
                boolean bNone = b.isMissingNode() || b.isNull();
                if (aNone != bNone || (!aNone && !a.asText().equals(b.asText()))) {
                    return false;
                }
            }
            return true;
        });
        return hits.isEmpty() ? null : hits.get(hits.size() - 1);
    }

    /** Counts the setting up by one (creating it from the request on first use) and answers it. */
    private ObjectNode nextCode(ObjectNode request) {
        ObjectNode setting = codeSetting(request);
        if (setting == null) {
            setting = mapper.createObjectNode();
            for (String key : new String[] {"plantId", "type", "stockId", "equipmentId", "fromNumber", "toNumber"}) {
                setting.set(key, request.path(key).isMissingNode() ? null : request.get(key));
            }
            setting.put("startupCode", request.path("groupCode").asText(""));
        }
        int from = setting.path("fromNumber").asInt(0) > 0 ? setting.path("fromNumber").asInt() : 1;
        int next = setting.path("currentNumber").isNumber() ? setting.path("currentNumber").asInt() + 1 : from;
        int to = setting.path("toNumber").asInt(0);
        if (to > 0 && next > to) {
            throw new RestError(409, "COMMON_CODE_RANGE_EXHAUSTED", List.of(String.valueOf(to)), "Conflict",
                    "no code left in range " + from + "-" + to);
        }
        setting.put("currentNumber", next);
        return store.save("commonCodeSetting", setting);
    }

    /** The next barcode of the plant's setting for the type, as text: startupCode + 5-digit number. */
    private String newBarcode(ObjectNode vars) {
        ObjectNode request = mapper.createObjectNode().put("type", vars.path("type").asText());
        request.set("plantId", vars.path("plantId").asText().matches("[0-9]+") ? mapper.getNodeFactory().numberNode(vars.path("plantId").asInt()) : null);
        ObjectNode setting = nextCode(request);
        return setting.path("startupCode").asText("") + String.format("%05d", setting.path("currentNumber").asInt());
    }

    /** Answers grouped by their createDate: {"content": {date: [answers]}} (date keys as Jackson writes them). */
    private JsonNode answersByDate(ObjectNode criteria) {
        Map<Date, List<ObjectNode>> groups = new LinkedHashMap<>();
        for (ObjectNode answer : store.find("checkListQuestionAnswer", criteria, null)) {
            groups.computeIfAbsent(new Date(answer.path("createDate").asLong()), k -> new ArrayList<>()).add(answer);
        }
        return mapper.valueToTree(Map.of("content", groups));
    }

    /** Saves a calendar entry carrying its workstation's name, which the calendar filter and list show. */
    private ObjectNode saveCalendar(ObjectNode body) {
        ObjectNode saved = store.save("workCenterCalendar", body);
        if (saved.path("workStation").isObject() && !saved.path("workStationName").isTextual()) {
            saved = store.save("workCenterCalendar", mapper.createObjectNode()
                    .put("workCenterCalendarId", RestStore.idOf("workCenterCalendar", saved))
                    .put("workStationName", saved.path("workStation").path("workStationName").asText()));
        }
        return saved;
    }

    /** "true" while a calendar entry of the workstation covers now. */
    private String workingTime(String workStationId) {
        require("workStation", workStationId);
        long now = System.currentTimeMillis();
        return String.valueOf(!store.find("workCenterCalendar",
                mapper.createObjectNode().put("workStationId", Integer.parseInt(workStationId)),
                e -> e.path("startTime").asLong() <= now && now < e.path("endTime").asLong()).isEmpty());
    }

    /**
     * Cuts [startTime, endTime) out of the entry named by workCenterCalendarId, or else out of every
     * entry of workStationId: an entry inside the range goes, one around it splits in two, one
     * overlapping an end is shortened. Answers the workstation's entries afterwards.
     */
    private JsonNode removeTimeRange(ObjectNode body) {
        String coll = "workCenterCalendar";
        if (!body.path("startTime").isNumber() || !body.path("endTime").isNumber()) {
            throw new RestError(400, "BAD_REQUEST", List.of("startTime", "endTime"), "Bad Request", "startTime and endTime are required");
        }
        long s = body.path("startTime").asLong();
        long e = body.path("endTime").asLong();
        Integer id = RestStore.idOf(coll, body);
        if (id == null && !body.path("workStationId").isNumber()) {
            throw new RestError(400, "BAD_REQUEST", List.of("workCenterCalendarId", "workStationId"), "Bad Request",
                    "workCenterCalendarId or workStationId is required");
        }
        List<ObjectNode> entries = id != null ? List.of(require(coll, id))
                : store.find(coll, mapper.createObjectNode().put("workStationId", body.path("workStationId").asInt()), null);
        int workStationId = id != null ? entries.get(0).path("workStationId").asInt() : body.path("workStationId").asInt();
        for (ObjectNode entry : entries) {
            long a = entry.path("startTime").asLong();
            long b = entry.path("endTime").asLong();
            Integer entryId = RestStore.idOf(coll, entry);
            if (e <= a || b <= s) {
                continue;
            }
            if (s <= a && e >= b) {
                store.delete(coll, entryId);
                continue;
            }
            if (s > a && e < b) {
                ObjectNode rest = entry.deepCopy();
                rest.remove(RestStore.idField(coll));
                rest.remove("createDate");
                store.save(coll, rest.put("startTime", e).put("endTime", b));
            }
            ObjectNode patch = mapper.createObjectNode().put(RestStore.idField(coll), entryId);
            store.save(coll, s <= a ? patch.put("startTime", e) : patch.put("endTime", s));
        }
        ObjectNode criteria = mapper.createObjectNode().put("orderByProperty", "startTime").put("workStationId", workStationId);
        return mapper.valueToTree(store.find(coll, criteria, null));
    }

    /** The criteria with a field moved to the name the stored objects give it. */
    private static ObjectNode renamed(ObjectNode criteria, String from, String to) {
        JsonNode value = criteria.remove(from);
        if (value != null) {
            criteria.set(to, value);
        }
        return criteria;
    }

    /** Objects whose date field lies in the criteria's [startDate, finishDate] (either may be absent). */
    private static Predicate<ObjectNode> within(ObjectNode criteria, String field) {
        JsonNode start = criteria.path("startDate");
        JsonNode finish = criteria.path("finishDate");
        return row -> (!start.isNumber() || row.path(field).asLong() >= start.asLong())
                && (!finish.isNumber() || row.path(field).asLong() <= finish.asLong());
    }

    /** A scanner transaction carrying its scanner, the equipment its scannerId names. */
    private ObjectNode withScanner(ObjectNode transaction) {
        ObjectNode scanner = store.get("equipment", transaction.path("scannerId").asInt(0));
        if (scanner != null) {
            transaction.set("scanner", scanner);
        }
        return transaction;
    }

    /** An operation with the job order stocks it produces (direction 1) and uses (direction -1). */
    private ObjectNode operationDetail(ObjectNode operation) {
        List<ObjectNode> stocks = store.find("jobOrderStock", mapper.createObjectNode()
                .put("jobOrderOperationId", RestStore.idOf("jobOrderOperation", operation)), null);
        operation.set("jobOrderStockProduceList", mapper.valueToTree(stocks.stream().filter(s -> s.path("direction").asInt() == 1).toList()));
        operation.set("jobOrderStockUseList", mapper.valueToTree(stocks.stream().filter(s -> s.path("direction").asInt() == -1).toList()));
        return operation;
    }

    /**
     * Clone: a new job order for each quantity (cycles), copying the job order's operations and
     * their stocks. Divide: the quantities (pieces of the produced stock) share the job order out;
     * it keeps the first and a new job order takes each further one. Each operation's quantity and
     * its stocks' needs follow its share of the produced need. Answers the job orders.
     */
    private JsonNode splitJobOrder(ObjectNode request, boolean divide) {
        ObjectNode jobOrder = require("jobOrder", RestStore.idOf("jobOrder", request));
        JsonNode quantities = request.path("quantityList");
        if (!quantities.isArray() || quantities.isEmpty()) {
            throw new RestError(400, "BAD_REQUEST", List.of("quantityList"), "Bad Request", "quantityList is required");
        }
        double total = 0;
        for (JsonNode quantity : quantities) {
            total += quantity.asDouble();
        }
        List<ObjectNode> operations = store.find("jobOrderOperation",
                mapper.createObjectNode().put("jobOrderId", RestStore.idOf("jobOrder", jobOrder)), null);
        List<List<ObjectNode>> stocks = new ArrayList<>();
        for (ObjectNode operation : operations) {
            stocks.add(store.find("jobOrderStock", mapper.createObjectNode()
                    .put("jobOrderOperationId", RestStore.idOf("jobOrderOperation", operation)), null));
        }
        ArrayNode result = mapper.createArrayNode();
        for (int i = 0; i < quantities.size(); i++) {
            boolean keep = divide && i == 0;
            ObjectNode target = keep ? jobOrder : insertCopy("jobOrder", jobOrder, mapper.createObjectNode().put("jobOrderStatus", "READY"));
            int jobOrderId = RestStore.idOf("jobOrder", target);
            for (int k = 0; k < operations.size(); k++) {
                ObjectNode produced = stocks.get(k).stream().filter(s -> s.path("direction").asInt() == 1).findFirst().orElse(null);
                double rate = produced != null && produced.path("cycleProducedRate").asDouble() > 0 ? produced.path("cycleProducedRate").asDouble() : 1;
                double pieces = divide ? quantities.get(i).asDouble() : quantities.get(i).asDouble() * rate;
                double need = produced != null ? produced.path("neededQuantity").asDouble() : 0;
                ObjectNode patch = mapper.createObjectNode().put("jobOrderId", jobOrderId).put("quantity", pieces / rate);
                if (divide) {
                    patch.put("dividedQuantity", pieces).put("dividedRate", pieces / total);
                } else {
                    patch.put("cloned", true);
                }
                ObjectNode operation;
                if (keep) {
                    operation = store.save("jobOrderOperation", patch.put("jobOrderOperationId", RestStore.idOf("jobOrderOperation", operations.get(k))));
                } else {
                    patch.put("currentQuantity", 0).put("actualTotalDuration", 0).put("operationStatus", "READY").put("panelActive", false);
                    operation = insertCopy("jobOrderOperation", operations.get(k), patch);
                }
                for (ObjectNode stock : stocks.get(k)) {
                    double needed = stock.path("neededQuantity").asDouble();
                    ObjectNode stockPatch = mapper.createObjectNode().put("jobOrderId", jobOrderId)
                            .put("jobOrderOperationId", RestStore.idOf("jobOrderOperation", operation))
                            .put("neededQuantity", need > 0 ? needed * pieces / need : needed);
                    if (keep) {
                        store.save("jobOrderStock", stockPatch.put("jobOrderStockId", RestStore.idOf("jobOrderStock", stock)));
                    } else {
                        insertCopy("jobOrderStock", stock, stockPatch.put("quantity", 0));
                    }
                }
            }
            result.add(store.get("jobOrder", jobOrderId));
        }
        return result;
    }

    /**
     * Inserts a copy of a stored object (without its id, createDate and the objects joined to it)
     * with the patch over it; a referenceId gets the new id appended, so it stays unique.
     */
    private ObjectNode insertCopy(String collection, ObjectNode stored, ObjectNode patch) {
        ObjectNode copy = stored.deepCopy();
        List<String> names = new ArrayList<>();
        copy.fieldNames().forEachRemaining(names::add);
        for (String name : names) {
            if (copy.get(name).isObject() && copy.has(name + "Id")) {
                copy.remove(name);
            }
        }
        copy.remove(RestStore.idField(collection));
        copy.remove("createDate");
        copy.setAll(patch);
        ObjectNode created = store.save(collection, copy);
        if (!created.path("referenceId").isTextual()) {
            return created;
        }
        Integer id = RestStore.idOf(collection, created);
        return store.save(collection, mapper.createObjectNode().put(RestStore.idField(collection), id)
                .put("referenceId", created.path("referenceId").asText() + "-" + id));
    }

    /**
     * A new pallet on the operation whose referenceId the body's jobOrderRefId names, of the
     * material's stock; answers it with its id.
     */
    private ObjectNode createPallet(ObjectNode body) {
        if (body.path("jobOrderRefId").isTextual()) {
            List<ObjectNode> operations = store.find("jobOrderOperation",
                    mapper.createObjectNode().put("referenceId", body.path("jobOrderRefId").asText()), null);
            if (!operations.isEmpty()) {
                onOperation(body, operations.get(operations.size() - 1));
            }
        }
        if (body.path("material").path("stockId").isNumber()) {
            body.put("stockId", body.path("material").path("stockId").asInt());
        }
        return store.save("pallet", body);
    }

    /** Puts the operation's ids and workstation on a pallet. */
    private static ObjectNode onOperation(ObjectNode pallet, ObjectNode operation) {
        pallet.put("jobOrderOperationId", operation.path("jobOrderOperationId").asInt())
                .put("jobOrderId", operation.path("jobOrderId").asInt())
                .put("prodOrderId", operation.path("prodOrderId").asInt());
        pallet.set("workstationNo", operation.get("workStationNo"));
        pallet.set("workstationName", operation.get("workStationName"));
        return pallet;
    }

    /**
     * Produced quantity reported for an operation: pallet/auto puts it on a new pallet of the
     * operation's produced stock in the target warehouse; pallet/log/auto adds it as a pallet log
     * to the operation's open (REQUESTED) pallet, opening one if there is none. Answers the pallet
     * or the log.
     */
    private ObjectNode autoPallet(ObjectNode request, boolean log) {
        ObjectNode operation = require("jobOrderOperation", request.path("currentJobOrderOperationId").asText());
        int operationId = RestStore.idOf("jobOrderOperation", operation);
        double quantity = request.path("producedQuantity").asDouble();
        List<ObjectNode> open = log ? store.find("pallet", mapper.createObjectNode().put("palletStatus", "REQUESTED"),
                p -> p.path("jobOrderOperationId").asInt() == operationId) : List.of();
        ObjectNode pallet = open.isEmpty() ? null : open.get(open.size() - 1);
        if (pallet == null) {
            pallet = onOperation(mapper.createObjectNode(), operation).put("palletStatus", "REQUESTED").put("palletType", "GOOD")
                    .put("goodQuantity", log ? 0 : quantity).put("reportedBy", request.path("reportedBy").asInt())
                    .put("wareHouseId", request.path("targetWarehouseId").asInt());
            List<ObjectNode> produced = store.find("jobOrderStock",
                    mapper.createObjectNode().put("jobOrderOperationId", operationId).put("direction", 1), null);
            if (!produced.isEmpty()) {
                pallet.put("stockId", produced.get(0).path("stockId").asInt()).set("stockNo", produced.get(0).get("stockNo"));
            }
            pallet = store.save("pallet", pallet);
            if (!log) {
                return pallet;
            }
        }
        Integer palletId = RestStore.idOf("pallet", pallet);
        store.save("pallet", mapper.createObjectNode().put("palletId", palletId)
                .put("goodQuantity", pallet.path("goodQuantity").asDouble() + quantity));
        ObjectNode entry = mapper.createObjectNode().put("palletId", palletId).put("quantity", quantity).put("active", true);
        entry.set("stockId", pallet.get("stockId"));
        return store.save("palletLog", entry);
    }

    /**
     * One page of warehouse stock lots as ResponseStockTrackingDto rows: filtered by the lot's
     * fields (stockId, barcode, batch, plantId ...) and, for a workStationId, to the lots in that
     * workstation's input and output warehouses.
     */
    private ObjectNode stockTracking(ObjectNode criteria) {
        List<Integer> warehouses = new ArrayList<>();
        if (criteria.path("workStationId").asInt() > 0) {
            ObjectNode workStation = require("workStation", criteria.path("workStationId").asText());
            for (String field : new String[] {"warehouseId", "outputWarehouseId"}) {
                if (workStation.path(field).isNumber()) {
                    warehouses.add(workStation.path(field).asInt());
                }
            }
        }
        List<ObjectNode> rows = store.find("warehouseStock", renamed(criteria, "wareHouseId", "warehouseId"),
                lot -> warehouses.isEmpty() || warehouses.contains(lot.path("warehouseId").asInt()));
        rows.replaceAll(lot -> {
            ObjectNode warehouse = store.get("wareHouse", lot.path("warehouseId").asInt(0));
            ObjectNode stock = store.get("stock", lot.path("stockId").asInt(0));
            ObjectNode row = mapper.createObjectNode();
            row.set("warehouseName", warehouse == null ? null : warehouse.get("wareHouseName"));
            row.set("locationNo", lot.get("locationNo"));
            row.set("materialNo", stock == null ? null : stock.get("stockNo"));
            row.set("materialName", stock == null ? null : stock.get("stockName"));
            row.set("barcode", lot.get("barcode"));
            row.set("quantity", lot.get("quantity"));
            return row;
        });
        return store.page(rows, criteria);
    }

    /**
     * Fills a label template (templateId, else the plant's default one of templateTypeCode) with
     * the fields of the item printed and of the request: each ${path} becomes the value at that
     * path (e.g. ${stock.stockNo}), or nothing. Stores the print; answers {printText, printCount,
     * autoPrint}.
     */
    private ObjectNode createPrint(ObjectNode request) {
        ObjectNode template;
        if (RestStore.idOf("template", request) != null) {
            template = require("template", RestStore.idOf("template", request));
        } else {
            List<ObjectNode> templates = store.find("template", mapper.createObjectNode().put("plantId", request.path("plantId").asInt())
                    .put("commonTemplateType", request.path("templateTypeCode").asText()), null);
            if (templates.isEmpty()) {
                throw RestError.notFound("template", List.of(request.path("templateTypeCode").asText()));
            }
            template = templates.stream().filter(t -> t.path("defaultTemplate").asBoolean()).findFirst().orElse(templates.get(0));
        }
        String type = request.path("templateTypeCode").isTextual() ? request.path("templateTypeCode").asText()
                : template.path("commonTemplateType").asText();
        ObjectNode values = mapper.createObjectNode();
        if (PRINT_ITEMS.containsKey(type)) {
            values.setAll(require(PRINT_ITEMS.get(type), request.path("itemId").asText()));
        }
        request.fields().forEachRemaining(e -> {
            if (!e.getValue().isNull()) {
                values.set(e.getKey(), e.getValue());
            }
        });
        Matcher field = Pattern.compile("\\$\\{([\\w.]+)}").matcher(template.path("content").asText(""));
        StringBuilder text = new StringBuilder();
        while (field.find()) {
            JsonNode value = values.at("/" + field.group(1).replace('.', '/'));
            field.appendReplacement(text, Matcher.quoteReplacement(value.isValueNode() && !value.isNull() ? value.asText() : ""));
        }
        field.appendTail(text);
        ObjectNode print = mapper.createObjectNode().put("printText", text.toString()).put("printCount", 1)
                .put("autoPrint", template.path("autoPrint").asBoolean(false));
        ObjectNode record = print.deepCopy().put("templateId", RestStore.idOf("template", template));
        record.set("request", request);
        store.save("print", record);
        return print;
    }

    /**
     * "true" while an employee logged in on the workstation (an open row of the terminal's
     * tbl_workstation_operators, in the MariaDB that remote.properties names) is a stop master.
     */
    private String stopMaster(String workStationId) throws Exception {
        Properties db = new Properties();
        try (InputStream in = RestServerStub.class.getResourceAsStream("/remote.properties")) {
            db.load(in);
        }
        String sql = "SELECT DISTINCT employee_id FROM tbl_workstation_operators WHERE workstation_id = ? AND actual_finish_time IS NULL";
        try (Connection con = DriverManager.getConnection(db.getProperty("mysql.datasource.jdbcUrl"),
                db.getProperty("mysql.datasource.username"), db.getProperty("mysql.datasource.password"));
                PreparedStatement statement = con.prepareStatement(sql)) {
            statement.setInt(1, Integer.parseInt(workStationId));
            try (ResultSet rs = statement.executeQuery()) {
                while (rs.next()) {
                    ObjectNode employee = store.get("employee", rs.getInt(1));
                    if (employee != null && employee.path("stopMaster").asBoolean(false)) {
                        return "true";
                    }
                }
            }
        }
        return "false";
    }

    // ---------------------------------------------------------------- seed and HTTP plumbing

    /** Seed file: {"collection": [objects...], ...}, saved in file order (referenced collections first). */
    private void loadSeed(Path seed) throws IOException {
        if (!Files.exists(seed)) {
            logger.warn("RestServerStub | loadSeed | no seed file {}", seed);
            return;
        }
        JsonNode root = mapper.readTree(seed.toFile());
        root.fields().forEachRemaining(e -> e.getValue().forEach(item -> store.save(e.getKey(), (ObjectNode) item.deepCopy())));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        // Read off the raw target: a URI parse would take "//actuator/health" (host ending in "/"
        // plus the health endpoint) for an authority.
        String target = exchange.getRequestURI().toString();
        int q = target.indexOf('?');
        String rawQuery = q < 0 ? null : target.substring(q + 1);
        String path = URLDecoder.decode((q < 0 ? target : target.substring(0, q)).replace("+", "%2B"), StandardCharsets.UTF_8)
                .replaceAll("^/+", "");
        int status = 200;
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Object result = dispatch(method, path, rawQuery, text);
            if (result == NO_CONTENT) {
                status = 204;
                out = new byte[0];
            } else if (result instanceof String) {
                type = "text/plain;charset=UTF-8";
                out = ((String) result).getBytes(StandardCharsets.UTF_8);
            } else {
                out = result == null ? new byte[0] : mapper.writeValueAsBytes(result);
            }
        } catch (RestError error) {
            status = error.status;
            out = mapper.writeValueAsBytes(error.body(mapper));
        } catch (Exception ex) {
            logger.error("RestServerStub | handle | {} {}", method, path, ex);
            status = ex instanceof IOException || ex instanceof ClassCastException ? 400 : 500;
            out = mapper.writeValueAsBytes(new RestError(status, status == 400 ? "BAD_REQUEST" : "INTERNAL_ERROR",
                    List.of(), status == 400 ? "Bad Request" : "Internal Server Error", String.valueOf(ex.getMessage())).body(mapper));
        }
        logger.info("RestServerStub | {} {} -> {}", method, path, status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private Object dispatch(String method, String path, String rawQuery, String text) throws Exception {
        String[] segments = path.split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> vars = route.match(segments);
            if (vars == null) {
                continue;
            }
            pathKnown = true;
            if (route.method.equals(method)) {
                JsonNode body = text.isBlank() ? MissingNode.getInstance() : mapper.readTree(text);
                // One request at a time, so read-then-write rules (code counters, merges) stay atomic.
                synchronized (store) {
                    return route.handler.handle(new Call(vars, query(rawQuery), body));
                }
            }
        }
        throw pathKnown ? new RestError(405, "METHOD_NOT_ALLOWED", List.of(method), "Method Not Allowed", method + " /" + path)
                : new RestError(404, "NOT_FOUND", List.of(path), "Not Found", "no endpoint /" + path);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] template;
        final Handler handler;

        Route(String method, String[] template, Handler handler) {
            this.method = method;
            this.template = template;
            this.handler = handler;
        }

        /** The path variables if the segments fit the template, else null. */
        Map<String, String> match(String[] segments) {
            if (segments.length != template.length) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < template.length; i++) {
                if (template[i].startsWith("{")) {
                    vars.put(template[i].substring(1, template[i].length() - 1), segments[i]);
                } else if (!template[i].equals(segments[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    /** One request: path variables, query parameters and the parsed body. */
    private final class Call {
        final Map<String, String> vars;
        final Map<String, String> query;
        final JsonNode body;

        Call(Map<String, String> vars, Map<String, String> query, JsonNode body) {
            this.vars = vars;
            this.query = query;
            this.body = body;
        }

        String var(String name) {
            return vars.get(name);
        }

        ObjectNode object() {
            if (!body.isObject()) {
                throw new RestError(400, "BAD_REQUEST", List.of(), "Bad Request", "a JSON object body is required");
            }
            return (ObjectNode) body;
        }

        ArrayNode array() {
            if (!body.isArray()) {
                throw new RestError(400, "BAD_REQUEST", List.of(), "Bad Request", "a JSON array body is required");
            }
            return (ArrayNode) body;
        }

        /** The body's fields (if an object) with the query parameters and path variables over them. */
        ObjectNode criteria() {
            ObjectNode criteria = body.isObject() ? ((ObjectNode) body).deepCopy() : mapper.createObjectNode();
            query.forEach(criteria::put);
            vars.forEach(criteria::put);
            return criteria;
        }
    }

    /** A non-2xx answer with the error body the clients' HttpService reads. */
    static final class RestError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String errorCode;
        final List<String> args;
        final String error;

        RestError(int status, String errorCode, List<String> args, String error, String message) {
            super(message);
            this.status = status;
            this.errorCode = errorCode;
            this.args = args;
            this.error = error;
        }

        static RestError notFound(String collection, java.util.Collection<String> keys) {
            return new RestError(404, "RESOURCE_NOT_FOUND", new ArrayList<>(keys), "Not Found",
                    collection + " " + String.join("/", keys) + " not found");
        }

        ObjectNode body(ObjectMapper mapper) {
            ObjectNode body = mapper.createObjectNode().put("errorCode", errorCode);
            body.set("args", mapper.valueToTree(args));
            return body.put("error", error).put("message", getMessage());
        }
    }

    /** The stand-in started last, whose store {@link #stored} reads. */
    private static RestServerStub current;

    /** Copies of what the running stand-in holds in the collection, e.g. what the terminal posted there. */
    public static synchronized List<ObjectNode> stored(String collection) {
        return current == null ? List.of() : current.store.find(collection, current.mapper.createObjectNode(), null);
    }
}
