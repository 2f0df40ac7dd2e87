#!/usr/bin/env bash
# Stand-ins for the serial devices this machine lacks: the I/O card, the PAT current device, the RFID
# reader and the barcode scanner. Each gets a pseudo-terminal pair from socat: the terminal opens
# /tmp/tty-<device> (the port settings in src/main/resources/system.ini point there), the stand-in
# (stubs/java/stubs/device) serves /tmp/tty-<device>-dev.
#
#   stubs/serial-devices.sh [--length N] [--id N] [iocard] [pat] [rfid] [barcode]   (default: all)
#
# --length/--id: the I/O card's frame length (stream.max_packet_lenght, default 82) and card id.
# Type commands on the console, or from another shell:
#   echo "iocard pulse HSC1 5" > /tmp/serial-devices/control
# iocard:  pulse HSCn [count] | set HSCn value | input n on|off | rate ms | length n | id n | hello
#          | frame | show
# pat:     current A | cycle ms | show
# rfid:    card UID            barcode: scan CODE            help | quit
# DEV_LINKS=1 also links each port under /dev (/dev/msfio-<device>, the scanner /dev/msfbarcode), so
# the port lists of the screens (serial/PortRegistry scans /dev) can show them.
set -euo pipefail
cd "$(dirname "$0")/.."
command -v socat >/dev/null || { echo "socat is missing (apt-get install -y socat)" >&2; exit 1; }

WORK=${SERIAL_DEVICES_DIR:-/tmp/serial-devices}
mkdir -p "$WORK"
options=()
devices=()
while [ $# -gt 0 ]; do
    case "$1" in
        --length|--id) options+=("$1" "$2"); shift 2 ;;
        iocard|pat|rfid|barcode) devices+=("$1"); shift ;;
        *) echo "unknown argument $1" >&2; exit 2 ;;
    esac
done
[ ${#devices[@]} -gt 0 ] || devices=(iocard pat rfid barcode)

# slf4j and logback from the local Maven repository; the stand-ins need nothing else
[ -s "$WORK/cp.txt" ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile="$WORK/cp.txt" > /dev/null
CP=$(cat "$WORK/cp.txt")
javac -nowarn -d "$WORK/classes" -cp "$CP" stubs/java/stubs/device/*.java

pids=()
links=()
cleanup() {
    kill "${pids[@]}" 2>/dev/null || true
    rm -f "$WORK/control" "${links[@]}"
}
trap cleanup EXIT INT TERM

args=()
for device in "${devices[@]}"; do
    socat pty,raw,echo=0,link=/tmp/tty-$device pty,raw,echo=0,link=/tmp/tty-$device-dev &
    pids+=($!)
    links+=(/tmp/tty-$device /tmp/tty-$device-dev)
    args+=("$device=/tmp/tty-$device-dev")
done
for link in "${links[@]}"; do
    for _ in $(seq 50); do [ -e "$link" ] && break; sleep 0.1; done
    [ -e "$link" ] || { echo "socat did not make $link" >&2; exit 1; }
done
if [ "${DEV_LINKS:-0}" = 1 ]; then
    for device in "${devices[@]}"; do
        name=/dev/msfio-$device
        [ "$device" = barcode ] && name=/dev/msfbarcode
        ln -sfn /tmp/tty-$device $name
        links+=($name)
    done
fi
rm -f "$WORK/control"
mkfifo "$WORK/control"
echo "ports: $(for d in "${devices[@]}"; do printf '%s=/tmp/tty-%s ' "$d" "$d"; done)| control: $WORK/control" >&2
exec 3<&0
java -cp "$WORK/classes:$CP" stubs.device.SerialDevices --control "$WORK/control" "${options[@]}" "${args[@]}" <&3 &
pids+=($!)
wait $!
