#!/usr/bin/env bash
# Creates the terminal's database `terminal` on the local MariaDB (127.0.0.1:3306, root without a
# password) from src/main/resources/db/schema.sql and seed.sql. The statements name tables in
# upper and lower case, so MariaDB is first switched to lower_case_table_names=1 (once: a config
# file and one restart). The database is dropped and recreated, so every run gives the same state.
# Run as root.
set -euo pipefail
cd "$(dirname "$0")/.."

DB=terminal
CNF_DIR=/etc/mysql/mariadb.conf.d
CNF=$CNF_DIR/99-terminal.cnf
sql() { mariadb -uroot -h127.0.0.1 -P3306 "$@"; }

wait_up() {
  for _ in $(seq 1 120); do
    sql -e 'SELECT 1' >/dev/null 2>&1 && return 0
    sleep 0.5
  done
  echo "db-setup: MariaDB does not answer on 127.0.0.1:3306" >&2
  return 1
}

start_server() {
  start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
  wait_up
}

sql -e 'SELECT 1' >/dev/null 2>&1 || start_server

if [ "$(sql -N -e 'SELECT @@lower_case_table_names')" != 1 ]; then
  mkdir -p "$CNF_DIR"
  printf '[mysqld]\nlower_case_table_names=1\n' > "$CNF"
  grep -qs "^!includedir $CNF_DIR" /etc/mysql/my.cnf || printf '\n!includedir %s/\n' "$CNF_DIR" >> /etc/mysql/my.cnf
  pid_file=$(sql -N -e 'SELECT @@pid_file')
  pid=$(cat "$pid_file")
  mariadb-admin -uroot -h127.0.0.1 -P3306 shutdown
  while kill -0 "$pid" 2>/dev/null; do sleep 0.2; done
  start_server
  if [ "$(sql -N -e 'SELECT @@lower_case_table_names')" != 1 ]; then
    echo "db-setup: lower_case_table_names is still not 1 (is $CNF read?)" >&2
    exit 1
  fi
fi

{
  echo "DROP DATABASE IF EXISTS $DB; CREATE DATABASE $DB CHARACTER SET utf8mb4; USE $DB;"
  cat src/main/resources/db/schema.sql src/main/resources/db/seed.sql
} | sql
echo "db-setup: database $DB loaded ($(sql -N -e "SELECT COUNT(*) FROM information_schema.tables WHERE table_schema='$DB'") tables)"
