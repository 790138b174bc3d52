#!/bin/bash
# Brings the AARs' classes into the build and links the app's and the AARs' resources with aapt2:
# R for every package, the resource apk, and the test_config.properties that Robolectric reads.
# Usage: bash scripts/resources.sh TARGET_DIR
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aapt
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work/flat" "$target/classes" "$target/generated-sources/r" "$target/assets"
libs=() packages=()
for file in "$target"/aar/*.aar; do
  name=$(basename "$file" .aar)
  aar=$work/aar/$name/
  mkdir -p "$aar"
  unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [[ -f $jar ]] && unzip -qo "$jar" -d "$target/classes"
  done
  if [[ -d ${aar}res ]] && [[ -n $(ls -A "${aar}res") ]]; then
    aapt2 compile --dir "${aar}res" -o "$work/flat/$name.zip"
    libs+=(-R "$work/flat/$name.zip")
  fi
  package=$(grep -o 'package="[^"]*"' "${aar}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [[ -n $package ]] && packages+=("$package")
done
aapt2 compile --dir src/main/res -o "$work/flat/app.zip"
rm -f "$target/classes/module-info.class"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${libs[@]}" -R "$work/flat/app.zip" --extra-packages "$extra" \
  --java "$target/generated-sources/r" -o "$target/app-res.apk"
mkdir -p "$target/test-classes/com/android/tools"
cat >"$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$target/app-res.apk")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_merged_assets=$(realpath "$target/assets")
android_custom_package=ph.com.TelbeBex.www
PROPS
