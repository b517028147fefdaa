#!/bin/bash
# target/aar-files/*.aar -> target/aars/<name>/ (res patched for aapt v1); classes -> target/classes
set -euo pipefail
cd "$(dirname "$0")/target"
# an AAR that left the dependency list leaves a stale folder behind: then unpack everything anew
for d in aars/*/; do [ -d "$d" ] && [ ! -f "aar-files/$(basename "$d").aar" ] && rm -rf aars classes && break; done
mkdir -p classes aars
for f in aar-files/*.aar; do
  d=aars/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes; done
  # nor resources for API 30 and up (framework-res.apk is API 29): drop those folders
  [ -d "$d/res" ] && find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9]' -exec rm -rf {} +
  # aapt v1 knows no <id name=".."/> (aapt2 shorthand), nor attributes past API 29 (framework-res.apk is API 29)
  [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
     -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"\s*\/>/d' \
     -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#' \
     -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#' {} +
  # and defines ids only in the order it reads them
  [ -d "$d/res" ] && find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  # nor <macro>: put each macro's value where it is used
  [ -d "$d/res" ] && python3 - "$d/res" <<'PY'
import re, sys, pathlib
files = list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macros = {}
for f in files:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text()))
if macros:
    for f in files:
        t = f.read_text()
        u = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        u = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], u)
        if u != t:
            f.write_text(u)
PY
done
rm -f classes/META-INF/MANIFEST.MF
