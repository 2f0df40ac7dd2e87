#!/usr/bin/env bash
# CUPS with a PDF printer (cups-pdf, queue "PDF", the default destination) for printing labels and
# the print queue; Java prints through lpr (cups-bsd). Idempotent: installs, starts and adds only what is missing.
set -euo pipefail
if ! command -v cupsd >/dev/null || ! command -v lpstat >/dev/null || ! command -v lpr >/dev/null \
    || [ ! -e /usr/lib/cups/backend/cups-pdf ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq cups cups-bsd printer-driver-cups-pdf >/dev/null
fi
running() { lpstat -r 2>/dev/null | grep -q "is running"; }
if ! running; then
  /usr/sbin/cupsd
  for _ in $(seq 1 50); do running && break; sleep 0.1; done
fi
lpstat -p PDF >/dev/null 2>&1 || lpadmin -p PDF -E -v cups-pdf:/ -m lsb/usr/cups-pdf/CUPS-PDF_opt.ppd 2>/dev/null
lpstat -d 2>/dev/null | grep -q ": PDF$" || lpadmin -d PDF
