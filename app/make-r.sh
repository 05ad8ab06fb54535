#!/usr/bin/env bash
# Makes R (app and every AAR package) and target/resources.ap_ with aapt2,
# from the app's res folder and manifest and the unpacked AARs' res/.
set -euo pipefail
# $4: the platform to link against. Debian's framework-res.apk (Android 10) lacks android:attr/lStar,
# which androidx core's resources declare, and aapt2 cannot read the API 35 android-all jar: the API 31
# android-all jar links them (link time only).
root=$1 resdir=$2 manifest=$3 target=$4 platform=$5
aars="$root/androidlibs/target/aar"
out="$target/aapt"
mkdir -p "$out/libs" "$target/generated-sources/r"
libs=() pkgs=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  case $name in com.android.support.*) continue;; esac  # pre-androidx copies of appcompat's resources
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    zip="$out/libs/$name.zip"
    if [ ! "$zip" -nt "$dir/.done" ]; then
      res="$dir/res"
      if grep -rqs '<macro' "$res" || ls -d "$res"/*-v3[2-9] >/dev/null 2>&1; then
        res="$out/patched/$name"; python3 "$(dirname "$0")/patch-res.py" "$dir/res" "$res"
      fi
      aapt2 compile --dir "$res" -o "$zip"
    fi
    libs+=(-R "$zip")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && pkgs+=("$pkg")
done
if [ ! -f "$manifest" ]; then manifest="$out/AndroidManifest.xml"; echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.pelranex"/>' > "$manifest"; fi
app=()
if [ -d "$resdir" ]; then
  rm -f "$out/app.zip"
  aapt2 compile --dir "$resdir" -o "$out/app.zip"
  app=(-R "$out/app.zip")  # the last overlay: the app's own resources win over its libraries', as Android's merge does
fi
# com.dralanor.scratchviewmodel: the scratch view-model adapters' own R (R.id.textWatcher);
# com.pelranex.foodjourney: the food journey, once a library module, reads its own R;
# com.salesforce.android.{cases,knowledge.ui}: the Salesforce sources read their SDKs' R
extra=$(printf '%s\n' "${pkgs[@]}" com.dralanor.scratchviewmodel com.pelranex.foodjourney com.salesforce.android.cases com.salesforce.android.knowledge.ui | sort -u | paste -sd: -)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt2 link -I "$platform" --manifest "$manifest" --auto-add-overlay --no-version-vectors \
  --extra-packages "$extra" "${libs[@]}" -o "$target/resources.ap_" \
  --java "$target/generated-sources/r" "${app[@]}"
