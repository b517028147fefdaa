#!/bin/bash
# R.java for the app + every AAR package, and target/resources.ap_ for Robolectric. Debian: aapt, android-framework-res.
set -euo pipefail
cd "$(dirname "$0")"
AARS=../android-deps/target/aars
S=(); P=(); A=()
[ -d ../src/main/res ] && S+=(-S ../src/main/res)
[ -d ../src/main/assets ] && A+=(-A ../src/main/assets)
for d in "$AARS"/*/; do
  [ -d "$d/res" ] || continue
  S+=(-S "$d/res")
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# com.ixnonia.android.rider.sdk and theme: R classes the code imports from modules not in this tree, written from the same resources
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M ../src/main/AndroidManifest.xml "${S[@]}" "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${P[@]}" com.ixnonia.android.rider.sdk theme | sort -u | paste -sd:)" \
  -J target/generated-sources/r -F target/resources.ap_
# core names android:lStar (dropped in unpack-aars.sh): alias its styleable index to app:lStar
find target/generated-sources/r -name R.java -exec sed -i -E \
  's/^(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar=\3;/' {} +
