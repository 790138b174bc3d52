#!/bin/bash
# Starts the app in its host (Robolectric) against the shop server's stand-in, as a phone starts it,
# and walks the given steps: tap:TEXT (or tap:ID, tap:ID#N, tap:ID:left, tap:ID:right), press:TEXT (or
# press:ID), type:ID=TEXT (type:ID=@sms types the last SMS code sent), scroll:ID (scroll:ID:up), link:URI,
# clip:TEXT, back.
# Prints each screen (activity, dialog and the texts on them), each toast, each SMS sent and each step refused;
# the last screen is saved as target/screen.png. Run it after the build (mvn -B test).
# Usage: bash scripts/start.sh ['tap:Agree' ...]
cd "$(dirname "$0")/.."
steps=$(IFS="|"; echo "$*")
set -o pipefail
mvn -B -o surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "-Dstart.steps=$steps" 2>/dev/null |
  grep --line-buffered -oE '(==|->) .*|-- (saved|opens|toast:|SMS|refused:) .*|^\[ERROR\] [^ ].*'
