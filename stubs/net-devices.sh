#!/usr/bin/env bash
# Stand-ins for the network devices and PLCs this machine lacks (stubs/java/stubs/net), started in
# the background on 127.0.0.1:
#   opc     OPC UA server (Eclipse Milo)   port opc.port of opc.properties (4840); node PLC.MaterialNo
#           names the material produced (empty at start; "opc material CODE" sets it)
#   s7      Siemens S7 PLC (ISO-on-TCP)    port s7.port of system.ini (10102)
#   modbus  Modbus TCP device              port 5020 (the workstation's Modbus host and port name it)
#   mc      Mitsubishi MC PLC (3E binary)  port mc.port of system.ini (5000)
#   k8      K8 laser marker (ASCII frames) port 2001 (the labeler equipment's host and port name it)
#
#   stubs/net-devices.sh [start] [--cycle MS] [opc[=PORT]] [s7[=PORT]] [modbus[=PORT]] [mc[=PORT]] [k8[=PORT]]
#   stubs/net-devices.sh stop
#
# Each counts one good part per cycle (default 1000 ms) while it runs. Control, from any shell:
#   echo "s7 stop" > /tmp/net-devices/control       (DEVICE run | DEVICE stop | DEVICE count N | show)
#   echo "opc material P-001" > /tmp/net-devices/control   (the OPC UA material number)
# Answers and the stand-ins' log go to /tmp/net-devices/net-devices.log.
set -euo pipefail
cd "$(dirname "$0")/.."

WORK=${NET_DEVICES_DIR:-/tmp/net-devices}
mkdir -p "$WORK"
PID_FILE=$WORK/net-devices.pid

stop() {
    if [ -s "$PID_FILE" ] && kill -0 "$(cat "$PID_FILE")" 2>/dev/null; then
        kill "$(cat "$PID_FILE")"
        echo "net-devices: stopped" >&2
    fi
    rm -f "$PID_FILE" "$WORK/control"
}

case "${1:-start}" in
    stop) stop; exit 0 ;;
    start) [ $# -gt 0 ] && shift ;;
esac
stop

[ -s "$WORK/cp.txt" ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile="$WORK/cp.txt" > /dev/null
CP=$(cat "$WORK/cp.txt")
# the stand-ins and what they use of the tree: the settings reader and the EasyModbus server stand-in
javac -nowarn -proc:none -d "$WORK/classes" -cp "$CP" -sourcepath src/main/java:stubs/java stubs/java/stubs/net/*.java

cat > "$WORK/logback.xml" <<'XML'
<configuration>
  <appender name="FILE" class="ch.qos.logback.core.ConsoleAppender">
    <encoder><pattern>%d{HH:mm:ss.SSS} %-5level %logger{0} - %msg%n</pattern></encoder>
  </appender>
  <root level="INFO"><appender-ref ref="FILE"/></root>
</configuration>
XML
expected=0
for arg in "$@"; do [[ $arg =~ ^(opc|s7|modbus|mc|k8)(=|$) ]] && expected=$((expected + 1)); done
[ $expected -gt 0 ] || expected=5

mkfifo "$WORK/control"
nohup java -Dlogback.configurationFile="$WORK/logback.xml" -cp "$WORK/classes:src/main/resources:$CP" \
    stubs.net.NetDevices --control "$WORK/control" "$@" < /dev/null > "$WORK/net-devices.log" 2>&1 &
echo $! > "$PID_FILE"
for _ in $(seq 300); do
    started=$(grep -c "stand-in on" "$WORK/net-devices.log" 2>/dev/null || true)
    [ "${started:-0}" -ge $expected ] && break
    kill -0 "$(cat "$PID_FILE")" 2>/dev/null || { cat "$WORK/net-devices.log" >&2; exit 1; }
    sleep 0.2
done
grep "stand-in on" "$WORK/net-devices.log" >&2
echo "net-devices: pid $(cat "$PID_FILE") | control: $WORK/control | log: $WORK/net-devices.log" >&2
