#!/bin/bash
# target/src = ../src/main/java less the files named in ../excluded-sources.txt (one path a line, from the repo root),
# plus the stand-ins in ../stubs
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/src && mkdir -p target && cp -al ../src/main/java target/src
{ grep -v '^\s*\(#\|$\)' ../excluded-sources.txt || true; } | sed 's#^src/main/java/##' | (cd target/src && xargs -r rm -f)
[ -d ../stubs ] && cp -al ../stubs target/src/stubs
exit 0
