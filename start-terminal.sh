#!/usr/bin/env bash
# Starts the terminal on this machine: builds it, starts the REST server stand-in
# (stubs/java/stubs/rest, seed stubs/rest-seed.json) on 127.0.0.1:6199 unless one answers there,
# then runs com.bellerel.desktop.Main from the project root (under Xvfb when there is no display).
# The database comes first: bash .ci/db-setup.sh. Device stand-ins: stubs/serial-devices.sh,
# stubs/net-devices.sh.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP=target/classes:$(cat target/classpath.txt)
if ! curl -sf http://127.0.0.1:6199/panel/ping >/dev/null; then
  java -cp "$CP" stubs.rest.RestServerStub 6199 stubs/rest-seed.json > target/rest-stand-in.log 2>&1 &
  for _ in $(seq 1 50); do curl -sf http://127.0.0.1:6199/panel/ping >/dev/null && break; sleep 0.2; done
fi
if [ -z "${DISPLAY:-}" ]; then
  exec xvfb-run -a -s "-screen 0 1280x800x24" java -cp "$CP" com.bellerel.desktop.Main
fi
exec java -cp "$CP" com.bellerel.desktop.Main
